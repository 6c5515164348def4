package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.InjectView;
import com.shop.mdy.R;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import java.text.DecimalFormat;
import java.util.List;

public class RetailOrderActivity extends BaseActionBarActivity {

    private String mTag;//获取Tag

    @InjectView(R.id.ll_container_payment) LinearLayout mLlContainerPayment;//支付方式容器
    @InjectView(R.id.tv_accounts) TextView mTvAccounts;//实收款
    private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[numLay]; // 支付方式选择控件
    private EditText[] mEtPrices = new EditText[numLay]; // 付款金额控件数组
    private int zjInt = 0; // 支付方式的标签

    private DecimalFormat df;//设置保留位数
    private InputFilter[] mInputFilter;//设置属性
    private BiItemsBean[] biItemsBean = new BiItemsBean[numLay];//获取支付方式、折后价和支付方式
    private List<MerchandiseInventoryDataZxing> mModeDataList;//获取每个扫描来的商品
    private List<BiItemsBean> itemsBeanList;//付款方式的集合

    private LayoutInflater inflater;
    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;

    /**
     * Adds one payment row at index zjInt, which indexes the control arrays, biItemsBean and the
     * view tags alike. The method ends by advancing zjInt, so each call fills the next slot.
     */
    private void addMorePayment() {
        View paymentView = inflater.inflate(R.layout.payment_item, null);
        mLlContainerPayment.addView(paymentView);//添加支付方式的布局
        paymentView.setTag(zjInt);//刚开始默认为0
        //为当前行创建支付方式对象
        if (biItemsBean[zjInt] == null) {
            // Creates the row's bean only once, so calling again for the same row does not add a
            // second entry to itemsBeanList.
            synchronized (RetailOrderActivity.class) {
                if (biItemsBean[zjInt] == null) {
                    biItemsBean[zjInt] = new BiItemsBean();
                    biItemsBean[zjInt].setFlagnum( zjInt + "");
                    // 加入支付方式的集合当中
                    itemsBeanList.add(biItemsBean[zjInt]);
                }
            }
        }
        //给控件赋值
        mSpModeOfPayments[zjInt] = (ImageTextButton) paymentView.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfPayments[zjInt].setTag(zjInt);//标记控件的Tag将zjInt添加进Tag当中。

        mEtPrices[zjInt] = (EditText) paymentView.findViewById(R.id.et_price);//付款金额控件
        mEtPrices[zjInt].setTag(zjInt);//标记控件的Tag将zjInt添加进Tag当中。

        mEtPrices[zjInt].setFilters(mInputFilter);
        mSpModeOfPayments[zjInt].setHintText("选择支付方式");//设置提示文字
        mSpModeOfPayments[zjInt].setHintTextColor(Color.parseColor("#999999"));//设置提示文字的颜色
        // For these order types the first row defaults to cash. itemsBeanList.get(zjInt) assumes
        // the list index matches the row index.
        if (("批发单".equals(mTag) || "零售退回".equals(mTag) || "零售换货".equals(mTag)
                || "批发退回".equals(mTag) || "查看批发单".equals(mTag) ||
                "查看零售退回".equals(mTag) || "查看批发退回".equals(mTag)) && zjInt == 0) {
            if (zjInt == 0) {
                mSpModeOfPayments[zjInt].setText("现金");
                itemsBeanList.get(zjInt).setPaymentMode("cashpay");
            }
        }
        // The listener keeps its own row index, because zjInt has already moved on by the time
        // text changes.
        final int j = zjInt;
        //控件的改变事件
        mEtPrices[zjInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input starting with "." becomes "0." with the cursor at the end. setText runs
                // this watcher again with "0.".
                if (s.toString().startsWith(".")) {
                    mEtPrices[j].setText("0.");
                    CharSequence text = mEtPrices[j].getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                //判断是否为空
                if (TextUtils.isEmpty(s) && null != getBiItemsBean(j)) {
                    getBiItemsBean(j).setBankrollPrice("0");//将实收款设为0
                } else if (null != getBiItemsBean(j)) {
                    getBiItemsBean(j).setBankrollPrice(s.toString());//将实收款设为输入框里的价格
                }

                // The total is rebuilt from every row on each change, and empty fields are
                // skipped. For example, "12.5", "" and "0." give 12.5.
                double accountsMoney = 0.00;
                //计算实收款
                for (int i = 0; i < itemsBeanList.size(); i++) {
                    if (!"".equals(mEtPrices[i].getText().toString())) {
                        accountsMoney += Double.parseDouble(mEtPrices[i].getText().toString());
                    }
                }
                mTvAccounts.setText("￥" + df.format(accountsMoney));
            }
        });
        //在这几种单据类型下的第一行，不弹出支付方式选择框
        if ((("批发单".equals(mTag) || "零售退回".equals(mTag)
                || "查看零售退回".equals(mTag) || "零售换货".equals(mTag)
                || "批发退回".equals(mTag) || "查看批发单".equals(mTag)
                || "查看批发退回".equals(mTag)) && zjInt == 0)) {
        } else {
            // Other cases open the chooser at once, passing the row index as "num" under request
            // code 101.
            Intent intent = new Intent(RetailOrderActivity.this, ChooserPayModeActivity.class);
            intent.putExtra("num", zjInt);
            startActivityForResult(intent, 101);
        }
        mSpModeOfPayments[zjInt].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's tag holds its row index, so the chooser reopens for that row.
                int tag = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(RetailOrderActivity.this, ChooserPayModeActivity.class);
                intent.putExtra("num", tag);
                startActivityForResult(intent, 101);
            }
        });
        //zjInt+1，指向下一行支付方式
        zjInt++;
    }

    // 将每次扫描出来的商品加入商品扫码的集合
    private void addModelDataList(ItemsBean bean) {
        //1.获取扫描出来的商品对象
        MerchandiseInventoryDataZxing merchandiseInventoryDataZxingZxing = getMerchandiseInventoryDataZxingZxing(bean);
        //2.加入到商品扫码的集合当中
        mModeDataList.add(merchandiseInventoryDataZxingZxing);
    }

}
