package com.shop.mdy.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import butterknife.InjectView;
import com.shop.mdy.R;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.util.BarCodeCheckInventoryTools;
import com.shop.mdy.util.DateUtils;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//零售开单
public class RetailOrderActivity extends BaseActionBarActivity {
	/**
	 * One screen serves several order kinds. mTag (for example "批发单", "查看零售换货" or "查看成本单价")
	 * decides which layout, fields and editing rules apply. Per-row views sit in parallel arrays
	 * indexed by row position, and that same position is stored as each row view's tag.
	 */
	@InjectView(R.id.iv_customer_name)
	ImageView mIvCustomerName;
	@InjectView(R.id.tv_customer_name)
	TextView mTvCustomerName;
	@InjectView(R.id.iv_customer_phone)
	ImageView mIvCustomerPhone;
	@InjectView(R.id.tv_customer_phone)
	TextView mTvCustomerPhone;
	@InjectView(R.id.ll_units_container)
	LinearLayout mLlUnitsContainer;
	@InjectView(R.id.ll_head_container)
	LinearLayout mLlHeadContainer;

	@InjectView(R.id.iv_revise_time)
	TextView mIvReviseTime;
	@InjectView(R.id.tv_units_name)
	TextView mEtGoodsType;
	@InjectView(R.id.ll_goods_container)
	LinearLayout mLlGoodsContainer;
	@InjectView(R.id.ll_return_goods_container)
	LinearLayout mLlReturnGoodsContainer;

	@InjectView(R.id.tv_accounts)
	TextView mTvAccounts;
	@InjectView(R.id.et_choose_employee)
	TextView mEtChooseEmployee;
	@InjectView(R.id.et_choose_employee_b)
	TextView mEtChooseEmployeeB;
	@InjectView(R.id.et_remark)
	EditText mEtRemark;
	@InjectView(R.id.ll_container_payment)
	LinearLayout mLlContainerPayment;
	@InjectView(R.id.ll_add_payment)
	LinearLayout mLlAddPayment;
	@InjectView(R.id.ll_add_goods)
	LinearLayout mLlAddGoods;
	@InjectView(R.id.ll_editor_container)
	LinearLayout mLlEditor;
	@InjectView(R.id.ll_sum)
	LinearLayout mLlSum;
	@InjectView(R.id.ll_bottom_desc)
	LinearLayout mLlBottomDesc;
	@InjectView(R.id.ll_button_group)
	LinearLayout mLlButtonGroup;
	@InjectView(R.id.ll_settle_accounts)
	LinearLayout mLlSettleAccounts;
	@InjectView(R.id.last_sale_time)
	TextView mLastSaleTime;
	@InjectView(R.id.tv_creator)
	TextView mTvCreator;
	@InjectView(R.id.tv_create_time)
	TextView mTvCreateTime;
	@InjectView(R.id.tv_reviser)
	TextView mTvReviser;

	@InjectView(R.id.cost_gross_lay)
	LinearLayout mOrderCostGrossLay;
	@InjectView(R.id.costTotalPrice)
	TextView mCostTotalPrice;
	@InjectView(R.id.giveCostTotalPrice)
	TextView mGiveCostTotalPrice;
	@InjectView(R.id.grossprofit)
	TextView mGrossprofit;
	@InjectView(R.id.grossProfitBalanceAmount)
	TextView mGrossProfitBalanceAmount;

	@InjectView(R.id.tv_sum)
	TextView mTvSum;
	@InjectView(R.id.draft)
	DrawableLeftCenterTextView mDraft;
	@InjectView(R.id.submit)
	DrawableLeftCenterTextView mSubmit;
	@InjectView(R.id.submit_sprint)
	DrawableLeftCenterTextView mSubmitSprint;
	private LayoutInflater inflater;
	private DecimalFormat df;

	private double price;

	/**
	 * Set to true only when a loaded exchange order has isPaid "T"; nothing in this method sets it
	 * back to false.
	 */
	private boolean isPaid; //记录零售换货是否付款
	/**
	 * pgInt is the number of goods rows built from the loaded order, and zjInt the number of
	 * payment rows.
	 */
	private int pgInt = 0;
	private int zjInt = 0;

	private List<ItemsBean> itemsTemp1 = new ArrayList<ItemsBean>();
	private List<ItemsBean> itemsTemp2 = new ArrayList<ItemsBean>();
	private List<BiItemsBean> itemsBeanList;
	/**
	 * Every per-row array has length numLay, so an order can hold at most numLay goods rows or
	 * payment rows. The index is the row position, which is also the view tag and the flagnum.
	 */
	private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[numLay];
	private EditText[] mEtPrices = new EditText[numLay];
	private TextView[] mTvGoodsType = new TextView[numLay];
	private ImageTextButton[] mSpImei = new ImageTextButton[numLay];

	private EditText[] mEtReceiptQty = new EditText[numLay];
	private LinearLayout[] ll_unitPrice = new LinearLayout[numLay];
	private EditText[] mEtUnitPrice = new EditText[numLay];
	private TextView[] mTvAllotTitle = new TextView[numLay];
	private TextView[] mTvOfficeName = new TextView[numLay];
	private TextView[] mTishiMinPrice = new TextView[numLay];


	private List<GiveawayItemsBean>[] giveawayItems;

	private String permissionTag;
	private MdyPermission permission;
	private String customerName;
	private String customerId;
	private String saler1;
	private String salerId1;
	private String saler2;
	private String salerId2;
	private String queryOfficeId;
	private OrderPostDataBean seeDataBean;
	private String unitsDataId;
	private String unitsDataName;
	private String mobile;
	private String sex;
	private String orderId;
	private String isAudting;

	/**
	 * Reassigned for each row as it is built, so it only describes the row currently being set up.
	 */
	private boolean hasImei = false;
	private boolean hasLowCost;
	/**
	 * lowSales and lowCost record whether a wholesale row was priced below the minimum limit price
	 * or below cost. lowGoogsName keeps the name of the last such row.
	 */
	private boolean lowSales, lowCost;
	private String lowGoogsName;
	private PopupWindow popupWindow;
	private TextView popWindow;
	private OrderListData orderListData;
	private String mTag;

	//获取销售单据详情信息
	private void getOrderSuccessOk(OrderPostDataBean seeBean) {
		// Fills the whole screen from a loaded order; a null bean leaves the screen unchanged. The
		// layout depends on mTag and on isCanEditeBoolean(): editable orders get input listeners,
		// read-only ones get disabled inputs.
		if (seeBean != null) {
			seeDataBean = seeBean;
			// Creator, status and back flag are copied onto orderListData before the first
			// isCanEditeBoolean() call below.
			orderListData.setCreateId(seeDataBean.getCreateId());
			orderListData.setStatus(seeDataBean.getStatus());
			orderListData.setBackFlag(seeDataBean.getBackFlag());

			mLlHeadContainer.setVisibility(View.VISIBLE);
			mLlGoodsContainer.setVisibility(View.VISIBLE);
			mLlButtonGroup.setVisibility(View.VISIBLE);
			mLastSaleTime.setVisibility(View.VISIBLE);
			mLlBottomDesc.setVisibility(View.VISIBLE);
			mLlSettleAccounts.setVisibility(View.VISIBLE);
			if (isCanEditeBoolean()) {
				setViewVisibile(true);
				// Editable non-wholesale orders show the draft, submit and submit_sprint buttons,
				// with submit greyed out. Wholesale tags go through SubmitAndPaySet() instead.
				if (!"批发单".equals(mTag) && !"查看批发单".equals(mTag)) {
					mDraft.setVisibility(View.VISIBLE);
					mSubmitSprint.setVisibility(View.VISIBLE);
					mSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
					mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
					mSubmit.setText("提交");
				} else {
					SubmitAndPaySet();
				}

				mSubmit.setVisibility(View.VISIBLE);
				mLlAddPayment.setVisibility(View.VISIBLE);
				mLlAddGoods.setVisibility(View.VISIBLE);
			} else {
				setViewVisibile(false);
			}
			// These hides run after the editable branch, so they override the add-payment
			// visibility set just above.
			if ("查看成本单价".equals(mTag) || "查看报损单".equals(mTag)) {
				mLlHeadContainer.setVisibility(View.GONE);
				mLlContainerPayment.setVisibility(View.GONE);
				mLlAddPayment.setVisibility(View.GONE);
			}

			if ("查看赠送单".equals(mTag)) {
				mLlContainerPayment.setVisibility(View.GONE);
				mLlAddPayment.setVisibility(View.GONE);
			}

			mStatus = seeDataBean.getStatus();
			orderId = seeDataBean.getId();
			queryOfficeId = seeDataBean.getOfficeId();
			// Retail-style views fill in the customer name and phone. Wholesale views hide the
			// customer header and show the customer in the units field instead. Other tags set
			// neither.
			if ("查看赠送单".equals(mTag) || "查看零售退回".equals(mTag) || "查看零售换货".equals(mTag)) {
				mLlUnitsContainer.setVisibility(View.GONE);
				mTvCustomerName.setText(seeDataBean.getCustomerName());
				mTvCustomerPhone.setText(seeDataBean.getCustomerMobile());
				customerId = seeDataBean.getCustomerId();
				customerName = seeDataBean.getCustomerName();
				mobile = seeDataBean.getCustomerMobile();
				sex = seeDataBean.getSex();
			} else if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
				mLlHeadContainer.setVisibility(View.GONE);
				mEtGoodsType.setText(seeDataBean.getCustomerName());
				unitsDataId = seeDataBean.getCustomerId();
				unitsDataName = seeDataBean.getCustomerName();
			}
			mEtChooseEmployee.setText(seeDataBean.getSaler1());
			mEtChooseEmployeeB.setText(seeDataBean.getSaler2());
			saler1 = seeDataBean.getSaler1();
			saler2 = seeDataBean.getSaler2();
			salerId1 = seeDataBean.getSalerId1();
			salerId2 = seeDataBean.getSalerId2();

			if (seeDataBean.getRemarks() != null) {
				mEtRemark.setText(seeDataBean.getRemarks());
			}
			mTvCreator.setText("制单人：" + seeDataBean.getCreateName());
			// The warehouse label reads "出库仓库" for outbound views and "入库仓库" for return and
			// exchange views; any other tag leaves the label as it was.
			if (!TextUtils.isEmpty(seeDataBean.getOfficeName())) {
				if ("查看赠送单".equals(mTag) || "查看批发单".equals(mTag) || "查看成本单价".equals(mTag) || "查看报损单".equals(mTag)) {
					mLastSaleTime.setText("出库仓库：" + seeDataBean.getOfficeName());
				} else if ("查看批发退回".equals(mTag) || "查看零售退回".equals(mTag) || "查看零售换货".equals(mTag)) {
					mLastSaleTime.setText("入库仓库：" + seeDataBean.getOfficeName());
				}
			}
			// createDate and confirmDate must be numeric strings when present, because
			// Long.parseLong throws on anything else.
			if (TextUtils.isEmpty(seeDataBean.getCreateDate())) {
				mTvCreateTime.setText("制单时间：");
			} else {
				mTvCreateTime.setText("制单时间：" +
						DateUtils.getTimeFormatStr(Long.parseLong(seeDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
			}
			if (TextUtils.isEmpty(seeDataBean.getConfirmer())) {
				mTvReviser.setText("审核人：");
			} else {
				mTvReviser.setText("审核人：" + seeDataBean.getConfirmer());
			}
			if (TextUtils.isEmpty(seeDataBean.getConfirmDate())) {
				mIvReviseTime.setText("审核时间：                                   ");
			} else {
				mIvReviseTime.setText("审核时间：" +
						DateUtils.getTimeFormatStr(Long.parseLong(seeDataBean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
			}
			if (showCostGrossLay()) {
				mOrderCostGrossLay.setVisibility(View.VISIBLE);
				mCostTotalPrice.setText("成本总额:" + df.format(seeDataBean.getCostTotalPrice()));
				mGiveCostTotalPrice.setText("赠品成本总额:" + df.format(seeDataBean.getGiveCostTotalPrice()));
				mGrossprofit.setText("价差毛利:" + df.format(seeDataBean.getGrossprofit()));
				mGrossProfitBalanceAmount.setText("减赠品后毛利:" + df.format(seeDataBean.getGrossProfitBalanceAmount()));
			} else {
				mOrderCostGrossLay.setVisibility(View.GONE);
			}
			// Exchange view: items are split by salesType. "ReturnOut" lines go to the
			// returned-goods section and "ReplaceOut" lines become rows in itemsTemp2; lines with
			// any other salesType are not shown.
			if ("查看零售换货".equals(mTag)) {
				if ("T".equals(seeDataBean.getIsPaid())) {
					isPaid = true;
				}
				List<ItemsBean> backGoodsList = new ArrayList<>();
				for (int i = 0; i < seeDataBean.getItems().size(); i++) {
					if ("ReturnOut".equals(seeDataBean.getItems().get(i).getSalesType())) {
						backGoodsList.add(seeDataBean.getItems().get(i));
					} else if ("ReplaceOut".equals(seeDataBean.getItems().get(i).getSalesType())) {
						itemsTemp2.add(seeDataBean.getItems().get(i));
					}
				}
				mLlReturnGoodsContainer.setVisibility(View.VISIBLE);
				addReturnGoods(backGoodsList);
				// Taken after the split, so pgInt counts replacement rows only.
				pgInt = itemsTemp2.size();
				for (int i = 0; i < itemsTemp2.size(); i++) {
					// Flagnum, layout tag and array index all equal i, and
					// getItemsBean(itemsTemp2, tag) relies on that match.
					itemsTemp2.get(i).setFlagnum(i + "");
					MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.retail_goods_item, null);
					mLlGoodsContainer.addView(layout);
					layout.setTag(i);

					if (isCanEditeBoolean()) {
						delGoods("itemsTemp2", layout);
					}

					// Non-null create and modify dates are blanked to "" on the bean; a null stays
					// null.
					if (itemsTemp2.get(i).getCreateDate() != null) {
						itemsTemp2.get(i).setCreateDate("");
					}
					if (itemsTemp2.get(i).getModifyDate() != null) {
						itemsTemp2.get(i).setModifyDate("");
					}
					//商品名称
					mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
					mTvGoodsType[i].setTag(i);
					mTvGoodsType[i].setText(itemsTemp2.get(i).getNameSpec());
					//色号
					mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
					mTvGoodsColorImei[i].setTag(i);
					//数量
					mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
					mEtReceiptQty[i].setTag(i);
					// Quantity, price and total strings from the order must parse as doubles; df
					// decides how they are displayed.
					mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsTemp2.get(i).getReceiptQty())));
					//单价
					mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
					mEtUnitPrice[i].setTag(i);
					mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsTemp2.get(i).getUnitPrice())));
					//获取焦点时显示指导零售价
					mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@TargetApi(19)
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
								if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
									popWindow.setText("指导零售价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
								} else {
									popWindow.setText("指导零售价:  ");
								}
								// showAsDropDown anchors the popup below the field, and the offset
								// moves it up by two field heights, one height above the field's
								// top. For a 40 px field the y offset is -80.
								popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
							} else {
								popupWindow.dismiss();
							}
						}
					});
					//总额
					mETotalPrice[i] = (TextView) layout.findViewById(R.id.et_totalPrice);
					mETotalPrice[i].setTag(i);
					mETotalPrice[i].setText(df.format(Double.parseDouble(itemsTemp2.get(i).getTotalPrice())));
					//赠送
					mLlGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
					mAddGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
					mAddGiveaway[i].setTag(i);
					mAddGiveaway[i].setText(Html.fromHtml("<u>添加赠品</u>"));
					//备注
					mRemark[i] = (EditText) layout.findViewById(R.id.remark);
					mRemark[i].setTag(i);
					if (itemsTemp2.get(i).getRemarks() != null) {
						mRemark[i].setText(itemsTemp2.get(i).getRemarks());
					}
					mCostGrossLayReplace[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
					mCostGrossLayReplace[i].setTag(i);

					if (showCostGrossLay()) {
						mCostGrossLayReplace[i].setVisibility(View.VISIBLE);
						//成本金额、赠品成本金额、毛利
						costTotalPriceReplace[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
						costTotalPriceReplace[i].setTag(i);
						giveCostTotalPriceReplace[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
						giveCostTotalPriceReplace[i].setTag(i);
						grossprofitReplace[i] = (TextView) layout.findViewById(R.id.grossprofit);
						grossprofitReplace[i].setTag(i);
						grossProfitBalanceAmountReplace[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
						grossProfitBalanceAmountReplace[i].setTag(i);

						costTotalPriceReplace[i].setText("成本金额:" + df.format(itemsTemp2.get(i).getCostTotalPrice()));
						giveCostTotalPriceReplace[i].setText("赠品成本金额:" + df.format(itemsTemp2.get(i).getGiveCostTotalPrice()));
						grossprofitReplace[i].setText("价差毛利:" + df.format(itemsTemp2.get(i).getGrossprofit()));
						grossProfitBalanceAmountReplace[i].setText("减赠品后毛利:" + df.format(itemsTemp2.get(i).getGrossProfitBalanceAmount()));

					} else {
						mCostGrossLayReplace[i].setVisibility(View.GONE);
					}
					mAddGiveaway[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Refreshes allImeis before it goes into the bundle. The row index
							// travels as "num", and the result returns with request code 5.
							getAllGoodsImei();//查询串码库存重复参数

							Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("tag", "赠品");
							bundle.putString("num", v.getTag().toString());
							bundle.putSerializable("imeis", (Serializable) allImeis);
							intent.putExtras(bundle);
							startActivityForResult(intent, 5);
						}
					});
					//赠品数据处理
					if (itemsTemp2.get(i).getGiveawayItems() != null && itemsTemp2.get(i).getGiveawayItems().size() > 0) {
						List<GiveawayItemsBean> giveDatas = itemsTemp2.get(i).getGiveawayItems();
						for (int j = 0; j < giveDatas.size(); j++) {
							giveDatas.get(j).setFlagno(j + "");
							// Loaded giveaways of a replacement row are marked "ReplaceOut" and
							// numbered by their position j.
							giveDatas.get(j).setSalesType("ReplaceOut");
							giveDatas.get(j).setUnitName(giveDatas.get(j).getUnitId() + "");
							addGiveaway(giveDatas.get(j), j, i);
						}
					}
					// Serial-coded rows (imeiFlag "1") show color plus codes, open the code list
					// on tap and lock the quantity field. Other rows show the color only.
					if ("1".equals(itemsTemp2.get(i).getImeiFlag())) {
						hasImei = true;
						mTvGoodsColorImei[i].setText(itemsTemp2.get(i).getColorLabel() + "  " + itemsTemp2.get(i).getImeiCodes());
						mTvGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								toSeeImei(itemsTemp2, v);//查看串码
							}
						});
						mEtReceiptQty[i].setCursorVisible(false);
						mEtReceiptQty[i].setFocusable(false);
						mEtReceiptQty[i].setFocusableInTouchMode(false);
					} else {
						hasImei = false;
						mTvGoodsColorImei[i].setText(itemsTemp2.get(i).getColorLabel() + "");
					}

					if (isCanEditeBoolean()) {
						// Re-enables typing only for rows without serial codes; serial-coded rows
						// keep the lock set above.
						if (!hasImei) {
							mEtReceiptQty[i].setFocusable(true);
							mEtReceiptQty[i].setFocusableInTouchMode(true);
							mEtReceiptQty[i].requestFocus();
							mEtReceiptQty[i].setHint("输入数量");
							mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
						}

						mEtUnitPrice[i].setFocusable(true);
						mEtUnitPrice[i].setEnabled(true);
						mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);

						// The footer uses the absolute value of computedPrice(), so a negative
						// balance is shown without its sign.
						final double sumPrice = Math.abs(computedPrice());
						final int sumAccount = computerdAcount();
						mTvSum.setTextColor(Color.parseColor("#00faf6"));
						mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));

						final int finalI = i;
						mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								ItemsBean bean = getItemsBean(itemsTemp2, finalI);
								if (bean != null) {
									// An empty quantity field is stored as "0" on the bean while
									// the field itself stays empty.
									if (TextUtils.isEmpty(s)) {
										bean.setReceiptQty("0");
									} else {
										bean.setReceiptQty(mEtReceiptQty[finalI].getText().toString());
									}
									// The row total is refreshed first, then the exchange balance
									// through ShowSalesReturnPayprice().
									getTatalPrice(bean, mETotalPrice[finalI]);
									ShowSalesReturnPayprice();
								}
							}
						});

						mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								ItemsBean bean = getItemsBean(itemsTemp2, finalI);
								// A leading "." is replaced with "0." and the cursor moved to the
								// end. That setText re-enters this watcher with "0.", which no
								// longer starts with ".", so it does not loop.
								if (s.toString().startsWith(".")) {
									mEtUnitPrice[finalI].setText("0" + ".");
									CharSequence text = mEtUnitPrice[finalI].getText();
									if (text instanceof Spannable) {
										Spannable spanText = (Spannable) text;
										Selection.setSelection(spanText, text.length());
									}
								}
								if (TextUtils.isEmpty(s) && bean != null) {
									bean.setUnitPrice("");
								} else {
									// A price of exactly "0" replaces the guide-price hint with a
									// zero-price warning.
									if ("0".equals(s.toString())) {
										popWindow.setText("当前出库单价为0？");
									} else {
										if (!TextUtils.isEmpty(bean.getUnitPrice())) {
											popWindow.setText("指导零售价:" + df.format(Double.parseDouble((bean.getUnitPrice()))));
										} else {
											popWindow.setText("指导零售价:  ");
										}

									}
									if (bean != null) {
										bean.setUnitPrice(mEtUnitPrice[finalI].getText().toString());//价格改变
									}
								}
								getTatalPrice(bean, mETotalPrice[finalI]);
								ShowSalesReturnPayprice();
							}
						});

					} else {
						// Read-only exchange rows get disabled inputs and no giveaway button. The
						// totals are still computed here, but their return values are not used.
						mEtReceiptQty[i].setEnabled(false);
						mEtUnitPrice[i].setFocusable(false);
						mEtUnitPrice[i].setEnabled(false);
						mAddGiveaway[i].setVisibility(View.GONE);
						mRemark[i].setFocusable(false);
						mRemark[i].setEnabled(false);
						mRemark[i].setHint("");

						computedPrice();
						computerdAcount();
					}
				}
				// Runs once after every row is built, so the balance covers all rows.
				ShowSalesReturnPayprice();
			} else {
				// Return views ("查看零售退回", "查看批发退回") use itemsTemp1 and the record layout in the
				// else branch. All other views rebuild itemsTemp2 from the order's items.
				if (!"查看零售退回".equals(mTag) && !"查看批发退回".equals(mTag)) {
					//列表
					itemsTemp2.clear();
					itemsTemp2.addAll(seeDataBean.getItems());
					pgInt = itemsTemp2.size();

					for (int i = 0; i < itemsTemp2.size(); i++) {
						ItemsBean itemsBean2 = itemsTemp2.get(i);

						if (itemsBean2.getCreateDate() != null) {
							itemsBean2.setCreateDate("");
						}
						if (itemsBean2.getModifyDate() != null) {
							itemsBean2.setModifyDate("");
						}

						// Giveaway and loss views show quantity only, without price, and the
						// footer shows the item count without an amount.
						if ("查看赠送单".equals(mTag) || "查看报损单".equals(mTag)) {
							itemsBean2.setFlagnum(i + "");
							if ("查看赠送单".equals(mTag)) {
								// Only the giveaway view copies unitId into unitName.
								itemsBean2.setUnitName(itemsBean2.getUnitId());
							}
							MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.largess_goods_item, null);
							mLlGoodsContainer.addView(layout);
							layout.setTag(i);
							if (isCanEditeBoolean()) {
								delGoods("itemsTemp2", layout);
							}
							mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
							mTvGoodsType[i].setTag(i);
							mTvGoodsType[i].setText(itemsBean2.getNameSpec());
							mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
							mTvGoodsColorImei[i].setTag(i);
							mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
							mEtReceiptQty[i].setTag(i);
							mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())));

							mRemark[i] = (EditText) layout.findViewById(R.id.remark);
							mRemark[i].setTag(i);
							if (itemsBean2.getRemarks() != null) {
								mRemark[i].setText(itemsBean2.getRemarks() + "");
							}
							mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
							mCostGrossLay[i].setTag(i);

							if (showCostGrossLay()) {
								mCostGrossLay[i].setVisibility(View.VISIBLE);
								costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
								costTotalPrice[i].setTag(i);
								costTotalPrice[i].setText("成本金额:" + df.format(itemsBean2.getCostTotalPrice()));
							} else {
								mCostGrossLay[i].setVisibility(View.GONE);
							}

							if ("1".equals(itemsBean2.getImeiFlag())) {
								hasImei = true;
								mEtReceiptQty[i].setFocusable(false);
								mEtReceiptQty[i].setFocusableInTouchMode(false);
								// The quantity text is normalised through df and written back, so
								// the bean holds exactly what the field shows.
								mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())));
								itemsBean2.setReceiptQty(mEtReceiptQty[i].getText().toString());
								mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "  " + itemsBean2.getImeiCodes());
								mTvGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										toSeeImei(itemsTemp2, v);//查看串码
									}
								});
							} else {
								hasImei = false;
								mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
							}

							final int sumAccount = computerdAcount(itemsTemp2);
							mTvSum.setText("共" + sumAccount + "件商品");

							if (isCanEditeBoolean()) {
								if (!hasImei) {
									mEtReceiptQty[i].setFocusable(true);
									mEtReceiptQty[i].setFocusableInTouchMode(true);
									mEtReceiptQty[i].requestFocus();
									mEtReceiptQty[i].setHint("输入数量");
									mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);

									mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
								}
							} else {
								mEtReceiptQty[i].setEnabled(false);
								mRemark[i].setFocusable(false);
								mRemark[i].setEnabled(false);
								mRemark[i].setHint("");
							}

							// This watcher is attached for both editable and read-only rows.
							final int finalI = i;
							//数量改变事件
							mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean bean = getItemsBean(itemsTemp2, finalI);
									if (bean != null) {
										if (TextUtils.isEmpty(s)) {
											bean.setReceiptQty("0");
										} else {
											bean.setReceiptQty(mEtReceiptQty[finalI].getText().toString());
										}

										final int sumAccount = computerdAcount();
										mTvSum.setText("共" + sumAccount + "件商品");
									}
								}
							});

						//批发单
						} else if ("查看批发单".equals(mTag)) {
							// Wholesale view: unitPriceTemp starts as a copy of the loaded unit
							// price, and the price watcher below updates both on every edit.
							itemsBean2.setUnitName(itemsBean2.getUnitId());

							mLlHeadContainer.setVisibility(View.GONE);
							itemsBean2.setFlagnum(i + "");
							itemsBean2.setUnitPriceTemp(itemsBean2.getUnitPrice());
							MyFrameLayout layout = (MyFrameLayout) inflater.inflate(R.layout.batch_goods_list_item, null);
							mLlGoodsContainer.addView(layout);
							layout.setTag(i);
							delGoods("itemsTemp2", layout);
							mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
							mTvGoodsType[i].setTag(i);
							mSpImei[i] = (ImageTextButton) layout.findViewById(R.id.sp_imei);
							mSpImei[i].setTag(i);
							mSpImei[i].setHintText("点击查看/修改串码");
							mLlGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
							mLlGiveawayContainer[i].setTag(i);
							mAddGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
							mAddGiveaway[i].setTag(i);
							mAddGiveaway[i].setText(Html.fromHtml("<u>添加赠品</u>"));
							mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
							mEtReceiptQty[i].setTag(i);
							mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())));
							mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
							mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
							mEtUnitPrice[i].setTag(i);
							mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())));
							mRemark[i] = (EditText) layout.findViewById(R.id.remark);
							mRemark[i].setTag(i);
							if (itemsBean2.getRemarks() != null) {
								mRemark[i].setText(itemsBean2.getRemarks() + "");
							}
							mTishiMinPrice[i] = (TextView) layout.findViewById(R.id.tishi_minPrice);
							mTishiMinPrice[i].setTag(i);
							mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
							mCostGrossLay[i].setTag(i);
							if (showCostGrossLay()) {
								mCostGrossLay[i].setVisibility(View.VISIBLE);
								//成本金额、赠品成本金额、毛利
								costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
								costTotalPrice[i].setTag(i);
								giveCostTotalPrice[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
								giveCostTotalPrice[i].setTag(i);
								grossprofit[i] = (TextView) layout.findViewById(R.id.grossprofit);
								grossprofit[i].setTag(i);
								grossProfitBalanceAmount[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
								grossProfitBalanceAmount[i].setTag(i);

								costTotalPrice[i].setText("成本金额:" + df.format(itemsBean2.getCostTotalPrice()));
								giveCostTotalPrice[i].setText("赠品成本金额:" + df.format(itemsBean2.getGiveCostTotalPrice()));
								grossprofit[i].setText("价差毛利:" + df.format(itemsBean2.getGrossprofit()));
								grossProfitBalanceAmount[i].setText("减赠品后毛利:" + df.format(itemsBean2.getGrossProfitBalanceAmount()));

							} else {
								mCostGrossLay[i].setVisibility(View.GONE);
							}
							//低于限卖价或成本价时显示提示
							if ("T".equals(isAudting)) {
								if (itemsBean2.getSalesPrice3() != null && (Double.parseDouble(itemsBean2.getUnitPrice()) < Double.parseDouble((itemsBean2.getSalesPrice3())))) {
									// hasLowCost, lowSales and lowCost are only ever set to true
									// here, and lowGoogsName ends up holding the last row that
									// failed.
									hasLowCost = true;
									lowSales = true;
									lowGoogsName = itemsBean2.getGoodsName();
									mTishiMinPrice[i].setVisibility(View.VISIBLE);
									mTishiMinPrice[i].setText("已低于最低限卖价￥" + df.format(Double.parseDouble(itemsBean2.getSalesPrice3())));
									if (permission != null && permission.getPfd() != null && permission.getPfd().contains("costprice")
											&& Double.parseDouble(itemsBean2.getCostPrice()) > 0) {
										if (itemsBean2.getCostPrice() != null && (Double.parseDouble(itemsBean2.getUnitPrice()) < Double.parseDouble((itemsBean2.getCostPrice())))) {
											lowCost = true;
										}
										mTishiMinPrice[i].setText("已低于最低限卖价￥" + df.format(Double.parseDouble(itemsBean2.getSalesPrice3())) + ",成本价￥" + df.format(Double.parseDouble((itemsBean2.getCostPrice()))));
									}
								} else {
									if (itemsBean2.getCostPrice() != null && (Double.parseDouble(itemsBean2.getUnitPrice()) < Double.parseDouble((itemsBean2.getCostPrice())))) {
										hasLowCost = true;
										lowCost = true;
										lowGoogsName = itemsBean2.getGoodsName();
										mTishiMinPrice[i].setVisibility(View.VISIBLE);
										if (permission != null && permission.getPfd() != null && permission.getPfd().contains("costprice")) {
											mTishiMinPrice[i].setText("已低于成本价￥" + df.format(Double.parseDouble(itemsBean2.getCostPrice())));
										} else {
											mTishiMinPrice[i].setText("已低于成本价");
										}
									}
								}
							}

							if (itemsBean2.getGiveawayItems() != null && itemsBean2.getGiveawayItems().size() > 0) {
								List<GiveawayItemsBean> giveDatas = itemsBean2.getGiveawayItems();
								for (int y = 0; y < giveDatas.size(); y++) {
									giveDatas.get(y).setFlagno(y + "");
									// The null check keeps a missing unit id from being
									// concatenated into the text "null".
									if (giveDatas.get(y).getUnitId() != null) {
										giveDatas.get(y).setUnitName(giveDatas.get(y).getUnitId() + "");
									}
									addGiveaway(giveDatas.get(y), y, i);
								}
							}

							// Re-applies the kept price to the field when one is present.
							if (!TextUtils.isEmpty(itemsBean2.getUnitPriceTemp()) && !"".equals(itemsBean2.getUnitPriceTemp())) {
								mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPriceTemp())));
							}

							if ("1".equals(itemsBean2.getImeiFlag())) {
								mTvGoodsType[i].setText(itemsBean2.getNameSpecColor());

								addModelDataList(itemsBean2);//查询串码库存重复参数

								hasImei = true;
								mEtReceiptQty[i].setFocusable(false);
								mEtReceiptQty[i].setFocusableInTouchMode(false);
								mSpImei[i].setText(itemsBean2.getImeiCodes());
								mSpImei[i].setVisibility(View.VISIBLE);
								final int finalNum1 = i;
								mSpImei[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View view) {
										// When editable, a tap opens the scanner with request code
										// 10. All chosen codes go as a comma list in
										// "alldataList". This row's codes go in
										// "inventoryDataZxings" and every model's codes in
										// "MerchandiseInventoryDataZxingList", and these two are
										// added only when non-empty. Read-only rows just list the
										// codes.
										if (isCanEditeBoolean()) {
											ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
											String imeis = getAllImeiList();//查询串码库存重复参数
											String alldataList = imeis;
											// The selected codes are appended only when imeis is
											// non-empty, so the list never ends in a bare comma.
											// For example, "A,B" plus a selected "C" gives
											// "A,B,C".
											if (RetailOrderActivity.this.imeis.size() > 0) {
												alldataList = alldataList + "," + getImeisString();          //选择的所有串码
											}

											List dataZxings = getChooserDataZxings(itemsBean);//某一个品牌型号下已经选择的串码
											Intent intent = new Intent(RetailOrderActivity.this, CaptureActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("tag", "批发单");
											intent.putExtra("type", "串码");
											bundle.putString("alldataList", alldataList);            //所有的串码
											if (dataZxings.size() > 0) {
												bundle.putSerializable("inventoryDataZxings", (Serializable) dataZxings);    //某一个品牌型号下已经选择的串码
											}

											//所有的品牌型号下面选择的串码
											getModeDataList(finalNum1 + "");
											if (mModeDataList != null && mModeDataList.size() > 0) {
												bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);//所有的商品型号下面选择的串码
											}

											intent.putExtras(bundle);
											startActivityForResult(intent, 10);
											BarCodeCheckInventoryTools barCode = new BarCodeCheckInventoryTools();
											barCode.checkInvetory();
										} else {
											toSeeImei(itemsTemp2, view);
										}
									}
								});
								if (isCanEditeBoolean()) {
									mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
								} else {
									mSpImei[i].setImageDrawable();
								}

							} else {
								mTvGoodsType[i].setText(itemsBean2.getNameSpec());
								mSpImei[i].setImageDrawable();
								mSpImei[i].setText(itemsBean2.getColorLabel());
								mSpImei[i].setClickable(false);
								hasImei = false;

								if (isCanEditeBoolean()) {
									mEtReceiptQty[i].setFocusableInTouchMode(true);
									mEtReceiptQty[i].requestFocus();
									mEtReceiptQty[i].setHint("输入数量");
									mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
									final int finalNum1 = i;

									mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
										@Override
										public void beforeTextChanged(CharSequence s, int start, int count, int after) {
										}

										@Override
										public void onTextChanged(CharSequence s, int start, int before, int count) {
										}

										@Override
										public void afterTextChanged(Editable s) {
											ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
											if (!TextUtils.isEmpty(s)) {
												int reciptdInt = 0;
												// receiptQtyTemp is the stock cap, and 0 or empty
												// means no cap. For example, with cap 5, typing 8
												// shows the stock message and resets the field to
												// "5". That re-enters this watcher and is accepted,
												// because 5 is not above 5.
												if (!TextUtils.isEmpty(itemsBean.getReceiptQtyTemp())) {
													reciptdInt = Math.abs(Integer.parseInt(df.format(Double.parseDouble(itemsBean.getReceiptQtyTemp()))));
												}
												// The typed quantity must be a whole number, since
												// it goes through Integer.parseInt.
												if (reciptdInt != 0 && Integer.parseInt(s.toString()) > reciptdInt) {
													ShowMsg("库存仅有:" + reciptdInt + "个单位");
													mEtReceiptQty[finalNum1].setText(reciptdInt + "");
												} else {
													if (itemsBean != null) {
														itemsBean.setReceiptQty(mEtReceiptQty[finalNum1].getText().toString());
													}
													final double sumPrice = computedPrice(itemsTemp2);
													final int sumAccount = computerdAcount(itemsTemp2);
													mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));
												}
											} else {
												// Clearing the field stores "0" on the bean but
												// leaves the footer total as it was.
												itemsBean.setReceiptQty("0");
											}
										}
									});
								}
							}

							// Focus goes to the price on serial-coded rows, where quantity is
							// locked, and to the quantity otherwise.
							if (hasImei) {
								mEtUnitPrice[i].requestFocus();
							} else {
								mEtReceiptQty[i].requestFocus();
							}
							final int finalNum1 = i;
							mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
									if (s.toString().startsWith(".")) {
										mEtUnitPrice[finalNum1].setText("0" + ".");
										CharSequence text = mEtUnitPrice[finalNum1].getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											Selection.setSelection(spanText, text.length());
										}
									}

									if (TextUtils.isEmpty(s) && itemsBean != null) {
										itemsBean.setUnitPrice("");
									} else {
										// A zero price shows a warning. Otherwise the hint lists
										// salesPrice3 as the minimum limit price and salesPrice1
										// as the guide retail price, leaving the value blank when
										// one is missing.
										if ("0".equals(s.toString())) {
											popWindow.setText("当前批发单价为0？");
										} else {
											String str = "最低限卖价:";
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice3())) {
												str = "最低限卖价:" + df.format(Double.parseDouble(itemsBean.getSalesPrice3()));
											}
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice1())) {
												str = str + "\n指导零售价:" + df.format(Double.parseDouble((itemsBean.getSalesPrice1())));
											} else {
												str = str + "\n指导零售价:";
											}
											popWindow.setText(str);
										}
										if (itemsBean != null) {
											itemsBean.setUnitPrice(mEtUnitPrice[finalNum1].getText().toString());
											// Both fields are written, so unitPriceTemp always
											// matches the latest typed price.
											itemsBean.setUnitPriceTemp(mEtUnitPrice[finalNum1].getText().toString());
										}
									}
									final double sumPrice = computedPrice(itemsTemp2);
									final int sumAccount = computerdAcount(itemsTemp2);
									mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));
								}
							});
							if (isCanEditeBoolean()) {
								mEtUnitPrice[i].measure(0, 0);

								//获取焦点改变事件
								mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {

									@TargetApi(19)
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
										if (hasFocus) {
											String str = "最低限卖价:";
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice3())) {
												str = "最低限卖价:" + df.format(Double.parseDouble(itemsBean.getSalesPrice3()));
											}
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice1())) {
												str = str + "\n指导零售价:" + df.format(Double.parseDouble((itemsBean.getSalesPrice1())));
											} else {
												str = str + "\n指导零售价:";
											}
											popWindow.setText(str);
											popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
										} else {
											popupWindow.dismiss();
										}
									}
								});

								mAddGiveaway[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										getAllGoodsImei();//查询串码库存重复参数

										Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("tag", "赠品");
										bundle.putString("num", v.getTag().toString());
										bundle.putSerializable("imeis", (Serializable) allImeis);
										intent.putExtras(bundle);
										startActivityForResult(intent, 5);
									}
								});
							} else {
								mAddGiveaway[i].setVisibility(View.INVISIBLE);
								mEtReceiptQty[i].setEnabled(false);
								mEtUnitPrice[i].setFocusable(false);
								mEtUnitPrice[i].setEnabled(false);
								mRemark[i].setFocusable(false);
								mRemark[i].setEnabled(false);
								mRemark[i].setHint("");

							}

							final double sumPrice = computedPrice(itemsTemp2);
							final int sumAccount = computerdAcount(itemsTemp2);
							mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));

						} else if ("查看成本单价".equals(mTag)) {//查看成本单价
							// Cost-price view hides the footer, add-payment and editor. Each row
							// shows its warehouse and an adjusted-unit-price field.
							itemsBean2.setFlagnum(i + "");
							mLlSum.setVisibility(View.GONE);
							mLlAddPayment.setVisibility(View.GONE);
							mLlEditor.setVisibility(View.GONE);
							MyFrameLayout layout = (MyFrameLayout) inflater.inflate(R.layout.setunitprice_item, null);
							mLlGoodsContainer.addView(layout);
							layout.setTag(i);

							// The row's office is copied into the warehouse id and name.
							itemsBean2.setWarehouseId(itemsBean2.getOfficeId());
							itemsBean2.setWarehouseName(itemsBean2.getOfficeName());

							if (isCanEditeBoolean()) {
								delGoods("itemsTemp2", layout);
							}
							mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
							mTvGoodsType[i].setTag(i);
							mTvGoodsType[i].setText(itemsBean2.getNameSpec());
							mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
							mTvGoodsColorImei[i].setTag(i);
							mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
							mSpImei[i] = (ImageTextButton) layout.findViewById(R.id.sp_imei);
							mSpImei[i].setTag(i);
							mSpImei[i].setText(itemsBean2.getImeiCodes() + "");
							mSpImei[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									toSeeImei(itemsTemp2, v);//查看串码
								}
							});
							mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
							mEtReceiptQty[i].setTag(i);
							mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())) + "");

							ll_unitPrice[i] = (LinearLayout) layout.findViewById(R.id.ll_unitPrice);
							ll_unitPrice[i].setTag(i);
							ll_unitPrice[i].setVisibility(View.VISIBLE);
							mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
							mEtUnitPrice[i].setTag(i);
							mTvAllotTitle[i] = (TextView) layout.findViewById(R.id.tv_allot_title);
							mTvAllotTitle[i].setTag(i);
							mTvAllotTitle[i].setVisibility(View.VISIBLE);
							mTvAllotTitle[i].setText("调整后单价：");
							mTvOfficeName[i] = (TextView) layout.findViewById(R.id.tv_officeName);
							mTvOfficeName[i].setVisibility(View.VISIBLE);
							mTvOfficeName[i].setTag(i);
							mTvOfficeName[i].setText(itemsBean2.getOfficeName() + "");

							mRemark[i] = (EditText) layout.findViewById(R.id.remark);
							mRemark[i].setTag(i);
							if (itemsBean2.getRemarks() != null) {
								mRemark[i].setText(itemsBean2.getRemarks());
							}
							// A row counts as serial-coded if imeiFlag is "1" or it carries any
							// imeiCodes at all.
							if ("1".equals(itemsBean2.getImeiFlag()) || itemsBean2.getImeiCodes() != null) {
								hasImei = true;
								mEtReceiptQty[i].setFocusable(false);
								mEtReceiptQty[i].setFocusableInTouchMode(false);
							} else {
								mSpImei[i].setVisibility(View.INVISIBLE);
								hasImei = false;
								final int finalNum1 = i;
								mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {
									}

									@Override
									public void afterTextChanged(Editable s) {
										ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
										// Total is unitPrice × receiptQty read from the bean and
										// formatted with df; for example, "12.5" × "2" gives 25.
										// It is set only when both values are non-empty.
										if (!TextUtils.isEmpty(itemsBean.getUnitPrice()) && !TextUtils.isEmpty(itemsBean.getReceiptQty())) {
											double accountPrice = Double.parseDouble(itemsBean.getUnitPrice()) * Double.parseDouble(itemsBean.getReceiptQty());
											itemsBean.setTotalPrice(df.format(accountPrice) + "");
										}
									}
								});
							}

							if (isCanEditeBoolean()) {
								// Editable cost-price rows: quantity is made non-focusable and
								// focus moves to the price. Rows without serial codes are
								// re-enabled further down.
								mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())) + "");
								mEtReceiptQty[i].setFocusable(false);
								mEtUnitPrice[i].requestFocus();
								mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
								final int finalNum1 = i;
								mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {
									}

									@Override
									public void afterTextChanged(Editable s) {
										ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
										// Clearing the price empties it on the bean, and the
										// stored total then keeps its last value.
										if ("".equals(s.toString())) {
											itemsBean.setUnitPrice("");
										} else {
											if ("0".equals(s.toString())) {
												popWindow.setText("当前调价为0?");
											} else {
												if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
													popWindow.setText("原成本单价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
												} else {
													popWindow.setText("原成本单价:");
												}
											}

											itemsBean.setUnitPrice(mEtUnitPrice[finalNum1].getText().toString());
										}
										if (!TextUtils.isEmpty(itemsBean.getUnitPrice()) && !TextUtils.isEmpty(itemsBean.getReceiptQty())) {
											double accountPrice = Double.parseDouble(itemsBean.getUnitPrice()) * Double.parseDouble(itemsBean.getReceiptQty());
											itemsBean.setTotalPrice(df.format(accountPrice) + "");
										}
									}
								});
								mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@TargetApi(19)
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
										if (hasFocus) {
											if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
												popWindow.setText("原成本单价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
											} else {
												popWindow.setText("原成本单价:");
											}
											popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
										} else {
											popupWindow.dismiss();
										}
									}
								});

								if (!hasImei) {
									mEtReceiptQty[i].setFocusable(true);
									mEtReceiptQty[i].setFocusableInTouchMode(true);
									mEtReceiptQty[i].requestFocus();
									mEtReceiptQty[i].setHint("输入数量");
									mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);

									mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
								}

							} else {
								// A read-only price is masked as "***" only when permissionTag is
								// the literal "permissionTag", a permission object exists and
								// hasPermission() returns false. In every other case the price is
								// shown.
								if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
									if (hasPermission(permission)) {
										mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())) + "");
									} else {
										mEtUnitPrice[i].setText("");
										mEtUnitPrice[i].setHint("***");
									}

								} else {
									mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())) + "");
								}

								mEtReceiptQty[i].setEnabled(false);
								mEtUnitPrice[i].setFocusable(false);
								mRemark[i].setFocusable(false);
								mRemark[i].setEnabled(false);
								mRemark[i].setHint("");
							}
						}
					}
				} else {
					//退货
					mIvCustomerPhone.setVisibility(View.GONE);
					mIvCustomerName.setVisibility(View.GONE);
					mTvCustomerPhone.setEnabled(false);
					mTvCustomerName.setEnabled(false);
					itemsTemp1.clear();
					itemsTemp1.addAll(seeDataBean.getItems());
					pgInt = itemsTemp1.size();

					for (int i = 0; i < itemsTemp1.size(); i++) {
						MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.record_goods_item, null);
						mLlGoodsContainer.addView(layout);
						layout.setTag(i);
						final ItemsBean itemsBean2 = itemsTemp1.get(i);
						if (isCanEditeBoolean()) {
							delGoods("itemsTemp1", layout);
						}

						itemsBean2.setFlagnum(i + "");

						// Normalises giveawayFlag: "T" stays "T", and anything else, null
						// included, becomes "F".
						if ("T".equals(itemsBean2.getGiveawayFlag())) {
							itemsBean2.setGiveawayFlag("T");
						} else {
							itemsBean2.setGiveawayFlag("F");
						}

						if (itemsBean2.getCreateDate() != null) {
							itemsBean2.setCreateDate("");
						}
						if (itemsBean2.getModifyDate() != null) {
							itemsBean2.setModifyDate("");
						}

						mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
						mTvGoodsType[i].setTag(i);
						mTvGoodsType[i].setText(itemsBean2.getNameSpec() + "");

						// Giveaway rows are marked "（赠）" in blue, and their price stays
						// non-editable below.
						if ("T".equals(itemsBean2.getGiveawayFlag())) {
							mTvGoodsType[i].setTextColor(Color.parseColor("#3498DB"));
							mTvGoodsType[i].setText(itemsBean2.getNameSpec() + "（赠）");
							mTvGoodsType[i].setTextSize(14);
						}
						mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
						mTvGoodsColorImei[i].setTag(i);

						mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
						mEtReceiptQty[i].setTag(i);
						// Return quantities may be stored negative, so the field shows the
						// absolute value.
						mEtReceiptQty[i].setText(df.format(Math.abs(Double.parseDouble(itemsBean2.getReceiptQty()))));

						mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
						mEtUnitPrice[i].setTag(i);
						mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())));
						mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@TargetApi(19)
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus) {
									ItemsBean itemsBean = getItemsBean(itemsTemp1, (int) v.getTag());
									if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
										popWindow.setText("原售价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
									} else {
										popWindow.setText("原售价:");
									}
									popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
								} else {
									popupWindow.dismiss();
								}
							}
						});
						mETotalPrice[i] = (TextView) layout.findViewById(R.id.et_totalPrice);
						mETotalPrice[i].setTag(i);

						// Only a total with a leading "-" is written, with the sign removed:
						// "-30.5" shows as 30.5 in df's format. A total without the sign leaves
						// the field as inflated.
						if (itemsBean2.getTotalPrice().startsWith("-")) {
							mETotalPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getTotalPrice().substring(1))));
						}

						mLlGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
						mLlGiveawayContainer[i].setTag(i);
						mAddGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
						mAddGiveaway[i].setTag(i);
						// In this layout the giveaway slot shows the original sale price instead
						// of an add link.
						mAddGiveaway[i].setText("原销售价：￥" + df.format(Double.parseDouble(itemsBean2.getUnitPrice())));
						mRemark[i] = (EditText) layout.findViewById(R.id.remark);
						mRemark[i].setTag(i);
						if (itemsBean2.getRemarks() != null) {
							mRemark[i].setText(itemsBean2.getRemarks() + "");
						}
						mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
						mCostGrossLay[i].setTag(i);

						if (showCostGrossLay()) {
							mCostGrossLay[i].setVisibility(View.VISIBLE);
							costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
							costTotalPrice[i].setTag(i);
							giveCostTotalPrice[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
							giveCostTotalPrice[i].setTag(i);
							grossprofit[i] = (TextView) layout.findViewById(R.id.grossprofit);
							grossprofit[i].setTag(i);
							grossProfitBalanceAmount[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
							grossProfitBalanceAmount[i].setTag(i);

							costTotalPrice[i].setText("成本金额:" + df.format(itemsBean2.getCostTotalPrice()));
							// This layout reuses the giveaway-cost view for gross profit and hides
							// the last two views.
							giveCostTotalPrice[i].setText("价差毛利:" + df.format(itemsBean2.getGrossprofit()));
							grossprofit[i].setVisibility(View.GONE);
							grossProfitBalanceAmount[i].setVisibility(View.GONE);
						} else {
							mCostGrossLay[i].setVisibility(View.GONE);
						}

						// Coupon rows (salesType or billType "CouponOut") are checked before the
						// serial flag. Their quantity is locked, and the coupon description
						// replaces the color.
						if ("CouponOut".equals(itemsBean2.getSalesType()) || "CouponOut".equals(itemsBean2.getBillType())) {

							hasImei = true;
							mEtReceiptQty[i].setEnabled(false);
							mEtReceiptQty[i].setFocusable(false);
							mEtReceiptQty[i].setFocusableInTouchMode(false);
							mTvGoodsColorImei[i].setText(TextUtils.isEmpty(itemsBean2.getCouponDesc()) ? "" : itemsBean2.getCouponDesc());
							mTvGoodsType[i].setText(itemsBean2.getNameSpec() + "[" + itemsBean2.getCouponTypeName() + "]");
						} else if ("1".equals(itemsBean2.getImeiFlag())) {
							hasImei = true;
							mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "  " + itemsBean2.getImeiCodes());
							mEtReceiptQty[i].setFocusable(false);
							mEtReceiptQty[i].setFocusableInTouchMode(false);
							mTvGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									toSeeImei(itemsTemp1, v);//查看串码
								}
							});
						} else {
							hasImei = false;
							mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
						}

						// Only in "查看零售退回" does a "SecurityService" row open its service detail,
						// keyed by goodsId and salesItemId.
						if ("SecurityService".equals(itemsBean2.getSalesType()) && "查看零售退回".equals(mTag)) {
							mTvGoodsType[i].setTextColor(Color.parseColor("#014a97"));
							mTvGoodsType[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									int tag = Integer.parseInt(view.getTag().toString());
									ItemsBean itemsBean = getItemsBean(itemsTemp1, tag);
									Intent intent = new Intent(RetailOrderActivity.this, SecurityServiceDescActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("titleName", itemsBean.getGoodsName());
									bundle.putString("goodsId", itemsBean.getGoodsId());
									bundle.putString("billItemId", itemsBean.getSalesItemId());
									intent.putExtras(bundle);
									startActivity(intent);
								}
							});
						} else {
							mTvGoodsType[i].setTextColor(Color.parseColor("#333333"));
						}

						// The footer shows absolute values after a fixed "-": three items worth
						// -150 appear as "共3件商品   ￥ -150".
						final double sumPrice = Math.abs(computedPrice(itemsTemp1));
						final int sumAccount = Math.abs(computerdAcount(itemsTemp1));
						mTvSum.setText("共" + sumAccount + "件商品" + "   ￥ -" + df.format(sumPrice));
						mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));

						if (isCanEditeBoolean()) {
							if (!hasImei) {
								mEtReceiptQty[i].setFocusable(true);
								mEtReceiptQty[i].setFocusableInTouchMode(true);
								mEtReceiptQty[i].requestFocus();
								mEtReceiptQty[i].setHint("输入数量");
								mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
							}

							// Only non-giveaway rows get an editable price.
							if (!"T".equals(itemsBean2.getGiveawayFlag())) {//非赠品
								mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
								mEtUnitPrice[i].setFocusable(true);
								mEtUnitPrice[i].setEnabled(true);
								mEtUnitPrice[i].requestFocus();

							} else {
								mEtUnitPrice[i].setFocusable(false);
								mEtUnitPrice[i].setEnabled(false);
							}
							final int finalNum1 = i;
							mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean itemsBean = getItemsBean(itemsTemp1, finalNum1);
									if (TextUtils.isEmpty(s)) {
										itemsBean.setReceiptQty("0");
									} else {
										itemsBean.setReceiptQty(mEtReceiptQty[finalNum1].getText().toString());
									}
									//数量改变事件
									final double sumPrice = Math.abs(computedPrice(itemsTemp1));
									final int sumAccount = Math.abs(computerdAcount(itemsTemp1));
									//总额改变事件
									getTatalPrice(itemsBean, mETotalPrice[finalNum1]);

									mTvSum.setText("共" + sumAccount + "件商品" + "   ￥ -" + df.format(sumPrice));
									mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));

									// In the retail return view the first payment amount follows
									// the refund total. If no payment row exists yet, nothing is
									// updated.
									if ("查看零售退回".equals(mTag)) {
										//退货时设置实付金额
										if (mEtPrices[0] != null) {
											mEtPrices[0].setText(df.format(sumPrice));
										}
									}
								}
							});

							mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean itemsBean = getItemsBean(itemsTemp1, finalNum1);
									if (s.toString().startsWith(".")) {
										mEtUnitPrice[finalNum1].setText("0" + ".");
										CharSequence text = mEtUnitPrice[finalNum1].getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											Selection.setSelection(spanText, text.length());
										}
									}
									if (TextUtils.isEmpty(s)) {
										itemsBean.setUnitPrice("");
									} else {
										itemsBean.setUnitPrice(mEtUnitPrice[finalNum1].getText().toString());
									}

									//单价改变事件
									final double sumPrice = computedPrice(itemsTemp1);
									final int sumAccount = computerdAcount(itemsTemp1);
									//总额改变事件
									getTatalPrice(itemsBean, mETotalPrice[finalNum1]);
									mTvSum.setText("共" + sumAccount + "件商品" + "   ￥ -" + df.format(sumPrice));
									mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));

									if ("查看零售退回".equals(mTag)) {
										//退货时设置实付金额
										if (mEtPrices[0] != null) {
											mEtPrices[0].setText(df.format(sumPrice));
										}
									}
								}
							});
						} else {
							mEtReceiptQty[i].setEnabled(false);
							mEtUnitPrice[i].setFocusable(false);
							mEtUnitPrice[i].setEnabled(false);
							mRemark[i].setFocusable(false);
							mRemark[i].setEnabled(false);
							mRemark[i].setHint("");
						}
					}
				}
			}

			// Payment rows exist only in these four views. The wholesale view, and an exchange
			// whose price is below 0, hide the add-payment button and lock existing rows.
			if ("查看批发单".equals(mTag) || "查看零售退回".equals(mTag) ||
					"查看零售换货".equals(mTag) || "查看批发退回".equals(mTag)) {
				mLlContainerPayment.setVisibility(View.VISIBLE);
				if ("查看批发单".equals(mTag) || ("查看零售换货".equals(mTag) && price < 0)) {
					mLlAddPayment.setVisibility(View.GONE);
				}
				// itemsBeanList must already be non-null; it is cleared so the rows are rebuilt
				// from the order.
				itemsBeanList.clear();
				if (seeDataBean.getBiItems() != null && seeDataBean.getBiItems().size() > 0) {
					itemsBeanList.addAll(seeDataBean.getBiItems());
					zjInt = itemsBeanList.size();

					double b = 0;
					for (int j = 0; j < itemsBeanList.size(); j++) {
						View view = inflater.inflate(R.layout.payment_item, null);
						mLlContainerPayment.addView(view);
						view.setTag(j);
						BiItemsBean biItemsBean = itemsBeanList.get(j);
						// Payment rows follow the same index scheme as goods rows: position j is
						// the view tag, the flagnum and the array index.
						biItemsBean.setFlagnum(j + "");
						mSpModeOfPayments[j] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
						mSpModeOfPayments[j].setTag(j);
						mSpModeOfPayments[j].setText(biItemsBean.getPaymentModeName());
						mEtPrices[j] = (EditText) view.findViewById(R.id.et_price);
						mEtPrices[j].setTag(j);

						// getBankrollPrice() must parse as a double.
						mEtPrices[j].setText(df.format(Double.parseDouble(biItemsBean.getBankrollPrice())));

						// The paid icon appears only with a non-empty trade id and a trade status
						// of "SUCCESS".
						if (!TextUtils.isEmpty(biItemsBean.getOrderTradeId()) && "SUCCESS".equals(biItemsBean.getTradeStatus())) {
							mSpModeOfPayments[j].setImgVisible(true);
						} else {
							mSpModeOfPayments[j].setImgVisible(false);
						}

						if (isCanEditeBoolean()) {
							final int number = j;
							mEtPrices[j].addTextChangedListener(new TextWatcher() {
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									if (s.toString().startsWith(".")) {
										mEtPrices[number].setText("0" + ".");
										CharSequence text = mEtPrices[number].getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											Selection.setSelection(spanText, text.length());
										}
									}
									if ("".equals(s.toString())) {
										getBiItemsBean(number).setBankrollPrice("0");
									} else {
										getBiItemsBean(number).setBankrollPrice(s.toString());
									}
									// Every payment field is summed again on each edit, with empty
									// fields counting as 0. For example, 100, empty and 50.5 give
									// 150.5 in df's format. Fields must exist for every index
									// below itemsBeanList.size().
									double accounts = 0.0;
									for (int i = 0; i < itemsBeanList.size(); i++) {
										if (!"".equals(mEtPrices[i].getText().toString()) && mEtPrices[i].getText().toString() != null) {
											accounts = accounts + Double.parseDouble(mEtPrices[i].getText().toString());
										} else {
											accounts = accounts + 0;
										}
									}
									mTvAccounts.setText("￥" + df.format(accounts));
								}
							});

							if ("查看批发单".equals(mTag) || ("查看零售换货".equals(mTag) && price < 0)) {
								mSpModeOfPayments[j].setImageDrawable();
								mSpModeOfPayments[j].setClickable(false);
								mEtPrices[j].setFocusable(false);
								mEtPrices[j].setEnabled(false);
							} else {
								mSpModeOfPayments[j].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										int num = Integer.parseInt(v.getTag().toString());
										Intent intent = new Intent(RetailOrderActivity.this, ChooserPayModeActivity.class);
										intent.putExtra("num", num);
										// The chosen mode returns with request code 101, and "num"
										// identifies the payment row.
										startActivityForResult(intent, 101);//选择付款方式
									}
								});
							}
						} else {
							mSpModeOfPayments[j].setImageDrawable();
							mSpModeOfPayments[j].setClickable(false);
							mEtPrices[j].setClickable(false);
							mEtPrices[j].setFocusable(false);
							mEtPrices[j].setEnabled(false);
						}

						// The initial paid total comes from the amounts just written into the
						// fields.
						b = b + Double.parseDouble(mEtPrices[j].getText().toString());
					}
					mTvAccounts.setText("￥" + df.format(b));

				} else if (isCanEditeBoolean() && ("查看批发单".equals(mTag) || "查看零售退回".equals(mTag)
						|| "查看批发退回".equals(mTag)) && zjInt == 0) {
					addMorePayment();
				}
			}
		}
	}

}
