/*
 * Builds the work desk from the server's menu. The cached answer is shown first; then a fresh
 * answer is requested and, when it parses, shown and cached. The answer's five lists become
 * DeskRows: four feed grid adapters that fold to eight tiles, and the fifth fills the side
 * drawer's menu, all sorted by their app sort value. A tapped tile or drawer item is matched to a
 * SCREENS entry by id, or else by name or tag, and that activity is started by reflection. Audit
 * unread counts from the intent, later replaced by sticky EventBus events, show as badges and are
 * passed to the opened screen.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.internal.LoopData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.RetABData;
import com.shop.mdy.model.RetABList;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.desk_model.RetAdvanced_capabilities;
import com.shop.mdy.model.desk_model.RetAdvanced_settinges;
import com.shop.mdy.model.desk_model.RetCRM_functions;
import com.shop.mdy.model.desk_model.RetCapitalManagement;
import com.shop.mdy.model.desk_model.RetInventory;
import com.shop.mdy.ui.widget.AdLoopView;
import com.shop.mdy.ui.widget.MyGridView;
import com.shop.mdy.util.CacheUtils;
import com.shop.mdy.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 工作台: the desk tab of MainTabActivity. Shows the menu rows the server grants the user's role
 * (typeclass menuList_v2, cached under its URL), groups 1-4 as grids and group 5 (settings) in the
 * side drawer; each row opens its screen. The permission part is stored for the bill screens.
 */
public class MainMenuDeskActivity extends BaseActionBarActivity {

	/**
	 * MENU_URL + MENU_TYPECLASS forms the cache key, so changing either constant starts once from
	 * an empty cache.
	 */
	private static final String MENU_URL = "https://mobile.shop.example/admin/zookou/ws/index/index";
	private static final String MENU_TYPECLASS = "menuList_v2";
	/** rows shown while a group is folded (two lines of four) */
	private static final int FOLDED_ROWS = 8;
	/**
	 * Only rows with these ids show badges: 883 shows mSalesNum and 4006 shows mHighGradeNum,
	 * matching the 销售审核 and 高级审核 entries of SCREENS.
	 */
	private static final int SALES_AUDIT_ID = 883;
	private static final int HIGH_AUDIT_ID = 4006;

	/**
	 * Menu id, name, screen (under com.shop.mdy.activity) and the "tag" the screen reads. Ids are
	 * the MdyPermission keys where there is one; rows are found by id, else by name.
	 */
	private static final String[][] SCREENS = {
			// 1 库存管理
			{"282", "进货单", "PurchaseOrderActivity", "进货单"},
			{"543", "进货退货单", "PurchaseOrderActivity", "进货退货"},
			{"564", "获赠单", "PurchaseOrderActivity", "获赠单"},
			{"522", "零售单", "OrderNewActivity", "零售单"},
			{"544", "零售退货单", "RetailOrderActivity", "零售退回"},
			{"545", "零售换货单", "RetailOrderActivity", "零售换货"},
			{"546", "批发单", "RetailOrderActivity", "批发单"},
			{"548", "批发退货单", "RetailOrderActivity", "批发退回"},
			{"565", "赠送单", "RetailOrderActivity", "赠送单"},
			{"739", "调拨出库", "AllotOutActivity", "调拨出库"},
			{"801", "接收入库", "OrderActivity", "接收入库"},
			{"740", "库存查询", "SearchStockFristActivity", null},
			{"741", "实时库存盘点", "RealTimeInventoryActivity", null},
			{"743", "串码跟踪", "FollowingBarCode", null},
			{"744", "库龄分析", "StockAgeAnalysisActivity", null},
			{"745", "手动成本调价", "RetailOrderActivity", "设定成本单价"},
			{"746", "报溢单", "PurchaseOrderActivity", "报溢单"},
			{"747", "报损单", "RetailOrderActivity", "报损单"},
			{"1001", "库存信息", "MdyKcxxActivity", null},
			{"1002", "商品库存", "KcSearchActivity", null},
			{"1003", "进货计划", "MdyJhjhBossActivity", null},
			{"1004", "进货申请", "MdyJhsqActivity", null},
			// 2 CRM功能
			{"2001", "我的客户", "MyCustomerActivity", null},
			{"2002", "回访计划", "TodayNextToDoActivity", null},
			{"2003", "客户统计", "CustomerStatisticsActivity", null},
			{"689", "短信群发", "SendMessageByGroupActivity", "短信群发单"},
			{"728", "积分兑换", "AccumulativePointsExchangeActivity", "积分兑换单"},
			{"442", "卡券销售", "CouponBillActivity", null},
			{"2005", "顾客统计", "MdyGktjActivity", null},
			{"2006", "职员跟单统计", "EmployeeDocumentaryStatisticsActivity", null},
			{"2007", "客户售后", "MdyShfwActivity", null},
			// 3 资金管理
			{"566", "收款单", "PaymentOrReceiptOrder", "收款单"},
			{"567", "付款单", "PaymentOrder", "付款单"},
			{"568", "其他收入单", "IncomeOrOutLayActivity", "其他收入单"},
			{"569", "一般费用单", "IncomeOrOutLayActivity", "一般费用单"},
			{"24", "资金分布调整单", "ReadjustCapitalDistributionOrder", "资金分布调整单"},
			{"742", "上缴单", "OrderActivity", "上缴单"},
			{"3001", "应收应付", "ReceivablesAndPayablesActivity", null},
			{"3002", "资金余额", "CapitalBalanceActivity", null},
			{"3003", "营业额上缴", "BusinessVolumeTurnInOrderList", null},
			{"3004", "资产负债表", "BalanceSheetActivity", null},
			{"3005", "往来单位资金", "CapitalUnitsActivity", null},
			{"3006", "应收应付统计", "MdyYsYfActivity", null},
			{"3007", "资产统计", "MdyZcActivity", null},
			{"3008", "往来单位查询", "ChooseCapitalUnitsMainActivity", "查看"},
			// 4 高级功能
			{"4001", "经营状况", "BusinessCircumstanceListActivity", null},
			{"4002", "销售图表", "TheChartsActivity", "门店销售排行榜"},
			{"4003", "考勤统计", "AttendanceStatisticsActivity", null},
			{"982", "工资支付单", "PayWagesActivity", "工资（付款单）"},
			{"681", "职员奖励单", "EmployeePunishActivity", "职员奖励单"},
			{"682", "职员惩罚单", "EmployeePunishActivity", "职员扣款单"},
			{"883", "销售审核", "OrderActivity", "销售审核"},
			{"4004", "售后服务", "AfterServiceActivity", null},
			{"4005", "碎屏险", "ChooseBrokenScreenRiskActivity", null},
			{"4006", "高级审核", "OrderActivity", "高级审核"},
			{"4007", "今日销量", "TodaySalesVolumeActivity", "今日销量"},
			{"4008", "销售汇总", "TodaySalesVolumeActivity", "销售汇总"},
			{"4009", "职员工资", "EmployeeWagesOneActivity", "职员工资"},
			{"4010", "考勤汇总", "MdyYgglActivity", "考勤统计"},
			{"4011", "我的考勤", "MdyWdkqActivity", null},
			{"4012", "分门店提成", "ChooseStorePercentageSetActivity", null},
			{"4013", "保障服务", "SecurityServiceListActivity", null},
			{"4014", "职员销售排行", "TheChartsActivity", "职员销售排行榜"},
			// 5 高级设置 (drawer)
			{"5001", "门店设置", "menu.StoreSettingActivity", null},
			{"5002", "员工信息", "menu.EmployeeInformationActivity", null},
			{"5003", "职位权限", "menu.PositionPowerActivity", null},
			{"5004", "往来单位", "menu.CooperationUnitsActivity", "查看"},
			{"5005", "商品名称", "menu.GoodsNameActivity", null},
			{"5006", "品牌分类", "menu.BrandAssortmentActivity", null},
			{"5007", "颜色设置", "menu.CorlorSettingActivity", null},
			{"5008", "资产账户", "menu.AssetAccountActivity", null},
			{"5009", "费用类型", "menu.CostTypesActivity", null},
			{"5010", "其他收入类型", "menu.OtherRevenueActivity", null},
			{"5011", "打印设置", "menu.PrintSetActivity", null},
			{"5012", "公司设置", "menu.CompanySystemActivity", null},
			{"5013", "我的公司", "MdyMyGsActivity", null},
			{"5014", "门店充值", "StoreRechargeActivity", null},
			{"5015", "退货地址", "ReturnAddressActivity", null},
			{"5016", "更多设置", "SettingMoreActivity", null},
	};

	/**
	 * Each grid group is a set of views paired in initGroup, showGroup and toggle. Inventory uses
	 * mLlCjx, mGvJxc and mIvMoreIcon, capital uses mLlZj, mGvZj and mZjMoreIcon, CRM uses mLlCRM,
	 * mGvCRM and mCrmMoreIcon, and advanced uses mLlTj, mGvTj and mTjshMoreIcon.
	 */
	TextView mTit;
	ImageView mCheckFx;
	LinearLayout mLlZj;
	LinearLayout mLlCRM;
	LinearLayout mLlTj;
	RelativeLayout mTvJxcMore;
	RelativeLayout mTvZjMore;
	RelativeLayout mTvCrmMore;
	RelativeLayout mTvTjshMore;
	MyGridView mGvJxc;
	MyGridView mGvZj;
	MyGridView mGvCRM;
	MyGridView mGvTj;
	ImageView mSetMore;
	ImageView mZjMoreIcon;
	ImageView mCrmMoreIcon;
	ImageView mTjshMoreIcon;
	AdLoopView mAdloopview;
	LinearLayout mLlCjx;
	NavigationView mNavView;
	DrawerLayout mDrawer;
	TextView mTvJxc;
	TextView mTvCrm;
	TextView mTvZj;
	TextView mTvTjsh;
	ImageView mCheckDk;
	ImageView mIvMoreIcon;

	/**
	 * One adapter per grid, created once in onCreate and refilled by showGroup, so each keeps its
	 * unfolded state across menu refreshes.
	 */
	private DeskAdapter mJxcAdapter, mZjAdapter, mCrmAdapter, mTjAdapter;
	/**
	 * Drawer rows of the latest menu, emptied and refilled by showMenu and searched by id when a
	 * drawer item is picked.
	 */
	private final List<DeskRow> mSettingRows = new ArrayList<DeskRow>();
	/**
	 * Counts for the two audit rows. They start from the intent extras, 0 when absent, and each
	 * usable MessageEvent replaces them.
	 */
	private int mSalesNum, mHighGradeNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu_desk_activity);
		ButterKnife.inject(this);
		mSalesNum = getIntent().getIntExtra("salesNum", 0);
		mHighGradeNum = getIntent().getIntExtra("highGradeNum", 0);

		mJxcAdapter = initGroup(mGvJxc);
		mZjAdapter = initGroup(mGvZj);
		mCrmAdapter = initGroup(mGvCRM);
		mTjAdapter = initGroup(mGvTj);
		// after the adapters: the count posted before this tab opened arrives at once
		if (!EventBus.getDefault().isRegistered(this)) {
			// The sticky handler calls notifyDataSetChanged on all four adapters, so registering
			// before initGroup would reach null adapters. The isRegistered check avoids a second
			// registration, which EventBus rejects with an exception.
			EventBus.getDefault().register(this);
		}

		//打卡、分享 as on the conversations tab
		mCheckDk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenuDeskActivity.this, PaperCardTimingActivity.class));
			}
		});
		mCheckFx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenuDeskActivity.this, SelectPicPopupWindow.class));
			}
		});
		// A missing USER_TYPE reads as "default". Both that and type "2" hide the clock-in icon
		// with INVISIBLE, which keeps its space in the bar.
		String userType = MdyContext.getInstance().getSharedPreferences().getString("USER_TYPE", "default");
		if ("2".equals(userType) || "default".equals(userType)) {
			mCheckDk.setVisibility(View.INVISIBLE);
		}

		mNavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem item) {
				// The drawer closes on any pick. Menu item ids are the row ids set in showMenu, so
				// the id match finds the row; false is returned when no row has that id.
				mDrawer.closeDrawer(GravityCompat.END);
				for (DeskRow row : mSettingRows) {
					if (row.id == item.getItemId()) {
						openRow(row);
						return true;
					}
				}
				return false;
			}
		});

		initBanner();
		//先显示缓存的菜单，再联网刷新
		String cache = CacheUtils.getCache(MENU_URL + MENU_TYPECLASS, MyApp.getApp());
		// With an empty or absent cache, the grids stay empty until the request below answers.
		if (!TextUtils.isEmpty(cache)) {
			showMenu(cache);
		}
		loadMenu();
	}

	/**
	 * Binds a fresh adapter to one grid. The click listener reads from that same adapter, so
	 * position indexes its sorted rows.
	 */
	private DeskAdapter initGroup(MyGridView gridView) {
		final DeskAdapter adapter = new DeskAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openRow(adapter.getItem(position));
			}
		});
		return adapter;
	}

	//轮播图: the start pictures the server hands out (cached by MainTabActivity)
	@SuppressWarnings("unchecked")
	private void initBanner() {
		// Each stored path is appended to the stored host, and item ids are list indexes; two
		// paths give items "0" and "1". If either value is missing or there are no paths, the
		// banner is hidden and never starts looping.
		List<String> paths = (List<String>) SPUtils.getList(this, "welcome_image_list");
		String host = SPUtils.getString(this, "oss_host");
		LoopData loopData = new LoopData();
		if (paths != null && host != null) {
			for (int i = 0; i < paths.size(); i++) {
				loopData.items.add(new LoopData.ItemData(String.valueOf(i), host + paths.get(i), null, null));
			}
		}
		if (loopData.items.isEmpty()) {
			mAdloopview.setVisibility(View.GONE);
			return;
		}
		mAdloopview.setVisibility(View.VISIBLE);
		mAdloopview.refreshData(loopData);
		mAdloopview.startAutoLoop();
	}

	private void loadMenu() {
		HttpNetWorkUtils httpUtils = new HttpNetWorkUtils(this, false);
		httpUtils.initParams();
		httpUtils.setParams("typeclass", MENU_TYPECLASS);
		httpUtils.setUrl(MENU_URL);
		httpUtils.post(httpUtils.getParams(), new RequestListener() {
			@Override
			public void onFailure(String msg) {
				// A null message shows nothing, and no toast is raised once the activity is
				// finishing.
				if (msg != null && !isFinishing()) {
					Toast.makeText(MainMenuDeskActivity.this, msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onSuccess(String response) {
				// Only an answer showMenu could use replaces the cache, so a reply without data
				// never overwrites the last good menu.
				if (showMenu(response)) {
					CacheUtils.setCache(MENU_URL + MENU_TYPECLASS, response, MyApp.getApp());
				}
			}
		});
	}

	/** Fills the groups from a menuList_v2 answer; false when it holds no menu. */
	private boolean showMenu(String response) {
		// The anonymous subclass keeps RetABList as its generic type argument at runtime.
		RetABList retABList = new GsonResponsePasare<RetABList>() {
		}.deal(response);
		// Returning before any view is touched leaves the current menu on screen when the answer
		// has no data.
		if (retABList == null || retABList.getData() == null) {
			return false;
		}
		if (retABList.getPermission() != null) {
			// Permission is stored only when present, so an answer without it leaves the
			// previously stored permission in place.
			SPUtils.putObject(this, "permission", retABList.getPermission());
		}
		RetABData data = retABList.getData();
		List<DeskRow> jxc = new ArrayList<DeskRow>(), crm = new ArrayList<DeskRow>(), zj = new ArrayList<DeskRow>(),
				tj = new ArrayList<DeskRow>();
		// The four group lists are new on each call and handed to the adapters. mSettingRows is
		// reused, so it is emptied first to keep drawer items from repeating.
		mSettingRows.clear();
		// A missing list leaves its group empty, which showGroup turns into a hidden group.
		if (data.getRetInventories() != null)
			for (RetInventory m : data.getRetInventories()) jxc.add(new DeskRow(m.getId(), m.getName(), m.getAppSort()));
		if (data.getRetCRM_functionses() != null)
			for (RetCRM_functions m : data.getRetCRM_functionses()) crm.add(new DeskRow(m.getId(), m.getName(), m.getAppSort()));
		if (data.getRetCapitalManagements() != null)
			for (RetCapitalManagement m : data.getRetCapitalManagements()) zj.add(new DeskRow(m.getId(), m.getName(), m.getAppSort()));
		if (data.getRetAdvanced_capabilities() != null)
			for (RetAdvanced_capabilities m : data.getRetAdvanced_capabilities()) tj.add(new DeskRow(m.getId(), m.getName(), m.getAppSort()));
		if (data.getRetAdvanced_settinges() != null)
			for (RetAdvanced_settinges m : data.getRetAdvanced_settinges()) mSettingRows.add(new DeskRow(m.getId(), m.getName(), m.getAppSort()));
		showGroup(mLlCjx, mJxcAdapter, mIvMoreIcon, jxc);
		showGroup(mLlZj, mZjAdapter, mZjMoreIcon, zj);
		showGroup(mLlCRM, mCrmAdapter, mCrmMoreIcon, crm);
		showGroup(mLlTj, mTjAdapter, mTjshMoreIcon, tj);

		// Collections.sort is stable, so rows with equal sort values keep the server's order. The
		// loop index then becomes each item's menu order.
		Collections.sort(mSettingRows, BY_SORT);
		Menu menu = mNavView.getMenu();
		menu.clear();
		for (int i = 0; i < mSettingRows.size(); i++) {
			// Each drawer item's id is the row id, which the navigation listener matches against
			// mSettingRows.
			menu.add(Menu.NONE, mSettingRows.get(i).id, i, mSettingRows.get(i).name);
		}
		mSetMore.setVisibility(mSettingRows.isEmpty() ? View.GONE : View.VISIBLE);
		return true;
	}

	private void showGroup(LinearLayout group, DeskAdapter adapter, ImageView moreIcon, List<DeskRow> rows) {
		// Sorts the list in place; the adapter then holds this same list.
		Collections.sort(rows, BY_SORT);
		adapter.setRows(rows);
		group.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
		// The fold arrow shows only when a group has more than eight rows: 11 rows show it, 8 rows
		// do not. INVISIBLE rather than GONE keeps the header layout steady.
		moreIcon.setVisibility(rows.size() > FOLDED_ROWS ? View.VISIBLE : View.INVISIBLE);
		// The arrow follows the adapter's current fold state, which a menu refresh does not reset.
		moreIcon.setImageResource(adapter.unfolded ? R.drawable.arrow_up : R.drawable.arrow_down);
	}

	public void onViewClicked(View view) {
		// Each more header toggles its own group. set_more opens the END-side drawer, or closes it
		// if it is already open.
		switch (view.getId()) {
			case R.id.tv_jxc_more:
				toggle(mJxcAdapter, mIvMoreIcon);
				break;
			case R.id.tv_zj_more:
				toggle(mZjAdapter, mZjMoreIcon);
				break;
			case R.id.tv_crm_more:
				toggle(mCrmAdapter, mCrmMoreIcon);
				break;
			case R.id.tv_tjsh_more:
				toggle(mTjAdapter, mTjshMoreIcon);
				break;
			case R.id.set_more:
				if (mDrawer.isDrawerOpen(GravityCompat.END)) {
					mDrawer.closeDrawer(GravityCompat.END);
				} else {
					mDrawer.openDrawer(GravityCompat.END);
				}
				break;
			default:
				break;
		}
	}

	//展开/收起
	private void toggle(DeskAdapter adapter, ImageView moreIcon) {
		// A group that fits in eight tiles never changes fold state, so its count and arrow stay
		// as they are.
		if (adapter.rows.size() <= FOLDED_ROWS) {
			return;
		}
		adapter.unfolded = !adapter.unfolded;
		// Refreshing makes the grid read getCount again, which switches between eight rows and all
		// rows.
		adapter.notifyDataSetChanged();
		moreIcon.setImageResource(adapter.unfolded ? R.drawable.arrow_up : R.drawable.arrow_down);
	}

	/** Opens the screen a menu row stands for. */
	private void openRow(DeskRow row) {
		// A row with no SCREENS entry, or whose class name cannot be loaded, shows the
		// desk_not_open toast instead of starting anything.
		String[] screen = findScreen(row);
		Class<?> cls = null;
		if (screen != null) {
			try {
				// The screen column is relative to this package, so "menu.StoreSettingActivity"
				// loads com.shop.mdy.activity.menu.StoreSettingActivity.
				cls = Class.forName(MainMenuDeskActivity.class.getPackage().getName() + "." + screen[2]);
			} catch (ClassNotFoundException e) {
				cls = null;
			}
		}
		if (cls == null) {
			Toast.makeText(this, getString(R.string.desk_not_open), Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, cls);
		// Rows without a tag get no tag extra, so their screens read null for it.
		if (screen[3] != null) {
			intent.putExtra("tag", screen[3]);
		}
		if ("MdyShfwActivity".equals(screen[2])) {
			intent.putExtra("customerId", "");//全部客户
		}
		// Row 4006 passes the high-audit count; every other row, audit or not, passes mSalesNum.
		intent.putExtra("messageNum", row.id == HIGH_AUDIT_ID ? mHighGradeNum : mSalesNum);
		startActivity(intent);
	}

	private static String[] findScreen(DeskRow row) {
		// Ids are compared as strings against the first column. Only when no id matches is each
		// entry tried, in order, by name and then by the row's name against its tag. For example,
		// a row named 考勤统计 with an unknown id stops at the 4003 entry, whose name matches, before
		// it reaches 4010, whose tag matches.
		for (String[] s : SCREENS) {
			if (s[0].equals(String.valueOf(row.id))) return s;
		}
		for (String[] s : SCREENS) {
			if (s[1].equals(row.name) || row.name != null && row.name.equals(s[3])) return s;
		}
		return null;
	}

	//未读消息数 (sent by MainTabActivity): 0 销售审核, 1 高级审核
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEventMainThread(MessageEvent event) {
		// Events with a null array or fewer than two counts are ignored, and the previous counts
		// stay.
		int[] unread = event.getUnreadNum();
		if (unread == null || unread.length < 2) {
			return;
		}
		mSalesNum = unread[0];
		mHighGradeNum = unread[1];
		// All four grids are refreshed because getView reads the counts in whichever group holds
		// the audit rows.
		mJxcAdapter.notifyDataSetChanged();
		mZjAdapter.notifyDataSetChanged();
		mCrmAdapter.notifyDataSetChanged();
		mTjAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		// Unregistering stops sticky count events from reaching a destroyed activity, and the
		// banner loop is stopped before teardown.
		EventBus.getDefault().unregister(this);
		mAdloopview.stopAutoLoop();
		super.onDestroy();
	}

	private static final Comparator<DeskRow> BY_SORT = new Comparator<DeskRow>() {
		@Override
		public int compare(DeskRow a, DeskRow b) {
			// Compares instead of subtracting, so extreme sort values cannot overflow; smaller
			// sort values come first.
			return a.sort < b.sort ? -1 : (a.sort == b.sort ? 0 : 1);
		}
	};

	/** One menu row of any group. */
	static class DeskRow {
		/**
		 * id is the menu id and also the drawer item id; sort is the server's app sort value used
		 * by BY_SORT.
		 */
		final int id;
		final String name;
		final int sort;

		DeskRow(int id, String name, int sort) {
			this.id = id;
			this.name = name;
			this.sort = sort;
		}
	}

	private class DeskAdapter extends BaseAdapter {
		List<DeskRow> rows = new ArrayList<DeskRow>();
		/**
		 * False until toggled; a folded adapter shows at most FOLDED_ROWS tiles.
		 */
		boolean unfolded;

		void setRows(List<DeskRow> rows) {
			this.rows = rows;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// For example, 11 rows show 8 tiles folded and 11 unfolded, while 5 rows show 5 either
			// way.
			return unfolded ? rows.size() : Math.min(rows.size(), FOLDED_ROWS);
		}

		@Override
		public DeskRow getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return rows.get(position).id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled tile the grid offers and inflates desk_menu_item only when there
			// is none.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.desk_menu_item, parent, false);
			}
			DeskRow row = rows.get(position);
			((TextView) convertView.findViewById(R.id.desk_item_name)).setText(row.name);
			TextView badge = (TextView) convertView.findViewById(R.id.desk_item_badge);
			// Only the two audit rows can get a badge. A count of zero or less hides it, and 100
			// or more reads 99+, so 5 shows "5" and 120 shows "99+".
			int num = row.id == SALES_AUDIT_ID ? mSalesNum : (row.id == HIGH_AUDIT_ID ? mHighGradeNum : 0);
			badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
			badge.setText(num < 100 ? String.valueOf(num) : "99+");
			return convertView;
		}
	}
}
