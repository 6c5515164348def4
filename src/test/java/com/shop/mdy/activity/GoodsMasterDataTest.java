/*
 * Exercises the goods master data screens opened from the desk tab: colours, brands under the 手机
 * type, and goods names with a unit, prices and a commission. Before every test the desk activity
 * is opened and kept. The helpers type into fields by view id, save through a confirm dialog and
 * return the toast's text, and pick rows from tree choosers. New names carry the clock's last five
 * digits, so each run adds its own rows. Results are checked by reopening a list and searching,
 * and a new colour is also chosen on a purchase order.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.treeview.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods names and colours from the desk drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsMasterDataTest {
    /**
     * Set by signIn before each test; every helper that opens a desk row taps it.
     */
    private Activity desk;

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        desk = AppHost.tab(R.id.maintab3);
    }

    /** taps save, then the positive button of the confirm dialog; returns the toast text */
    static String save(Activity a) throws Exception {
        AppHost.settle(); // typing may have started a look-up
        GoodsPurchaseTest.click(a, R.id.tv_save);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // A toast with a custom view shows its text in the android.R.id.message TextView. Without
        // a view, the shadow's plain toast text is returned.
        TextView msg = ShadowToast.getLatestToast().getView() == null ? null
                : (TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return msg != null ? msg.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the add form with the name typed but not saved. The colour list stays open under it,
     * which is why addedColourIsListed finishes both screens.
     */
    static Activity addColor(Activity desk, String name) throws Exception {
        Activity colors = AppHost.tap(desk, "颜色设置");
        Activity add = AppHost.tap(colors, "新增");
        GoodsPurchaseTest.type(add, R.id.et_goods_type, name);
        return add;
    }

    @Test
    public void addedColourIsListed() throws Exception {
        // The name is 紫 plus the clock value mod 100000: 1700000012345 gives 紫12345. Smaller
        // remainders are not zero-padded.
        String name = "紫" + System.currentTimeMillis() % 100000;
        Activity add = addColor(desk, name);
        assertTrue(AppHost.texts(add).contains("新增颜色"));
        assertEquals("保存成功", save(add));
        add.finish();
        // After the form closes, the colour list is on top. Finishing it returns to the desk.
        AppHost.top().finish();
        AppHost.settle();
        GoodsPurchaseTest.type(AppHost.tap(desk, "颜色设置"), R.id.et_search_keywords, name); // filters the list
        assertTrue(AppHost.texts(AppHost.top()).contains(name));
        AppHost.top().finish();
        AppHost.settle();
        // the new colour is chosen for a goods on a purchase order
        GoodsPurchaseTest.click(desk, R.id.tv_jxc_more);
        Activity po = AppHost.tap(desk, "进货单");
        Activity names = GoodsPurchaseTest.click(po, R.id.et_goods);
        GoodsPurchaseTest.type(names, R.id.et_search_keywords, "充电器");
        GoodsPurchaseTest.click(names, R.id.tv_search);
        // Tapping the 充电器 row opens its colour chooser.
        Activity colors = GoodsPurchaseTest.row(names, "充电器");
        GoodsPurchaseTest.type(colors, R.id.et_input, name); // narrows the colour list
        AppHost.settle();
        GoodsPurchaseTest.row(colors, name);
        // The texts are joined because the colour may appear inside a longer text on the order
        // line.
        assertTrue(AppHost.texts(po).toString(), String.join(" ", AppHost.texts(po)).contains(name));
    }

    @Test
    public void emptyOrDuplicateColourIsRefused() throws Exception {
        // The same form is reused: an empty name is refused first, then the name 黑色 is refused as
        // existing.
        Activity add = addColor(desk, "");
        assertEquals("颜色名称不能为空", save(add));
        GoodsPurchaseTest.type(add, R.id.et_goods_type, "黑色");
        assertEquals("颜色已存在", save(add));
    }

    /** picks the row with this label in a chooser's list, as a tap after scrolling does */
    static Activity pick(Activity a, String label) throws Exception {
        // Goes through the adapter's positions rather than the visible children, so rows scrolled
        // out of view are still found. Only Node items are compared by name. The first match is
        // clicked with a row view built by the adapter. No match throws AssertionError.
        ListView lv = a.findViewById(R.id.code_list);
        for (int pos = 0; pos < lv.getCount(); pos++) {
            Object item = lv.getItemAtPosition(pos);
            if (item instanceof Node && label.equals(((Node) item).getName())) {
                lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos));
                return AppHost.settle();
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** adds a brand under 手机, then opens 商品名称's form adding a goods name to it, with the name and a 5% commission typed */
    Activity newGoods(String brand, String goods) throws Exception {
        Activity brands = AppHost.tap(desk, "品牌分类");
        Activity add = GoodsPurchaseTest.click(brands, R.id.add);
        // The brand's parent type is chosen as 手机 in the tree chooser.
        pick(GoodsPurchaseTest.click(add, R.id.et_goods_type), "手机");
        GoodsPurchaseTest.type(add, R.id.et_search_keywords, brand);
        assertEquals("保存成功", save(add));
        add.finish();
        brands.finish();
        AppHost.settle();

        Activity names = AppHost.tap(desk, "商品名称");
        add = AppHost.tap(names, "新增");
        Activity chooser = pick(GoodsPurchaseTest.click(add, R.id.et_goods_type), "手机"); // opens the type
        // The second pick, in the chooser that 手机 returned, selects the new brand. The type field
        // then shows it.
        pick(chooser, brand);
        GoodsPurchaseTest.type(add, R.id.et_search_keywords, goods);
        GoodsPurchaseTest.type(add, R.id.et_commissionPercent, "5");
        return add;
    }

    /** saves the form, closes it and the list under it, and searches 商品名称 anew for the goods */
    Activity saveAndFind(Activity form, String goods) throws Exception {
        // Two screens are closed, the form and then the 商品名称 list, before the list is opened again
        // for a fresh search.
        assertEquals("保存成功", save(form));
        form.finish();
        AppHost.settle();
        AppHost.top().finish();
        AppHost.settle();
        GoodsPurchaseTest.type(AppHost.tap(desk, "商品名称"), R.id.et_search_keywords, goods);
        return AppHost.tap(AppHost.top(), "搜索");
    }

    @Test
    public void brandAndGoodsNameAreListed() throws Exception {
        // Both names use the clock mod 100000 from two separate calls, so their digits may differ.
        String brand = "品牌" + System.currentTimeMillis() % 100000, goods = "型号" + System.currentTimeMillis() % 100000;
        Activity add = newGoods(brand, goods);
        assertEquals(brand, ((TextView) add.findViewById(R.id.et_goods_type)).getText().toString());
        assertTrue(AppHost.texts(saveAndFind(add, goods)).contains(goods));
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp") // the list shows its rows
    public void goodsNameOpensForEditAndKeepsAChangedPrice() throws Exception {
        String brand = "品牌" + System.currentTimeMillis() % 100000, goods = "型号" + System.currentTimeMillis() % 100000;
        Activity add = newGoods(brand, goods);
        ((Spinner) add.findViewById(R.id.units)).setSelection(2); // 个
        GoodsPurchaseTest.type(add, R.id.et_retail_price1, "99"); // the other prices left empty
        // Tapping the goods row in the search result opens its edit form with the saved values
        // loaded.
        Activity edit = GoodsPurchaseTest.row(saveAndFind(add, goods), goods);
        assertEquals(goods, ((TextView) edit.findViewById(R.id.et_search_keywords)).getText().toString());
        assertEquals(brand, ((TextView) edit.findViewById(R.id.et_goods_type)).getText().toString());
        assertEquals("个", ((Spinner) edit.findViewById(R.id.units)).getSelectedItem().toString());
        assertEquals("99", ((TextView) edit.findViewById(R.id.et_retail_price1)).getText().toString());
        assertEquals("5", ((TextView) edit.findViewById(R.id.et_commissionPercent)).getText().toString());
        GoodsPurchaseTest.type(edit, R.id.et_retail_price1, "109");
        Activity names = saveAndFind(edit, goods);
        // The list shows the changed retail price in its 指导零售价 label.
        assertTrue(AppHost.texts(names).contains("指导零售价:￥109"));
        edit = GoodsPurchaseTest.row(names, goods);
        assertEquals(goods, ((TextView) edit.findViewById(R.id.et_search_keywords)).getText().toString());
        assertEquals("个", ((Spinner) edit.findViewById(R.id.units)).getSelectedItem().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void brandIsRenamedFromItsEditIcon() throws Exception {
        String brand = "品牌" + System.currentTimeMillis() % 100000, renamed = brand + "改";
        Activity brands = AppHost.tap(desk, "品牌分类");
        Activity add = GoodsPurchaseTest.click(brands, R.id.add);
        pick(GoodsPurchaseTest.click(add, R.id.et_goods_type), "手机");
        GoodsPurchaseTest.type(add, R.id.et_search_keywords, brand);
        assertEquals("保存成功", save(add));
        add.finish();
        AppHost.settle(); // the list reloads
        // Tapping 手机 expands the type so its brand rows are laid out.
        GoodsPurchaseTest.row(brands, "手机");
        ListView list = brands.findViewById(R.id.code_list);
        View icon = null;
        // Only the ListView's laid-out children are scanned, so the brand must be on screen; the
        // tall qualifier gives room for it. If no row matches, icon stays null and the test fails
        // at isShown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (brand.equals(((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString())) {
                icon = list.getChildAt(i).findViewById(R.id.iv_edit);
            }
        }
        assertTrue(icon.isShown());
        icon.performClick();
        Activity edit = AppHost.settle();
        assertEquals(brand, ((TextView) edit.findViewById(R.id.et_search_keywords)).getText().toString());
        GoodsPurchaseTest.type(edit, R.id.et_search_keywords, renamed);
        assertEquals("保存成功", save(edit));
        edit.finish();
        AppHost.settle();
        GoodsPurchaseTest.row(brands, "手机");
        assertTrue(AppHost.texts(brands).contains(renamed));
        // After the rename, the old brand name is no longer listed.
        assertTrue(!AppHost.texts(brands).contains(brand));
    }
}
