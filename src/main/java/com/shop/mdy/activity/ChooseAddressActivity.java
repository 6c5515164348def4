/*
 * Lists the user's mailing addresses loaded from the server and lets the user pick one, keep the
 * address passed in, or add, edit or delete entries. onCreate reads the user name and phone from
 * shared preferences and the address parts from intent extras, fills the header, sets up the list,
 * then calls query_mailingAddr_v2. Picking a row or the header returns a lstInsuranceClaimsBean
 * under the extra "item" with RESULT_OK and finishes. The add and edit screens are all started
 * with request code 101, and their result updates the header and reloads the list. Deleting posts
 * del_mailingAddr_v2 and reloads the list afterwards.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.AddressListAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.HttpNetWorkUtilsSave;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.lstInsuranceClaimsBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class ChooseAddressActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.repair_return_person)
    TextView mRepairReturnPerson;
    @InjectView(R.id.repair_return_address)
    TextView mRepairReturnAddress;
    @InjectView(R.id.edit)
    TextView mEdit;
    @InjectView(R.id.ll_choose_repair_return_address)
    LinearLayout mLlChooseRepairReturnAddress;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.auto_list)
    ListView mAutoList;//地址列表
    private LoadingDialog mDialog;//对话框
    private GeoCoder mGeoCoder;
    private AddressListAdapter mAddressListAdapter;
    public LocationClient mLocationClient = null;
    private int locType;
    /**
     * mProvince, mAdcode, addrStr and addStreet come from the intent extras; userName and
     * userPhone come from shared preferences.
     */
    private String mProvince, mAdcode,userName,userPhone,addrStr,addStreet,companyCode;
    /**
     * Address shown in the header: set from a request-101 result, or built from the caller's
     * values on the first header click.
     */
    private lstInsuranceClaimsBean mbackItem;
    //地址列表数据
    private List<lstInsuranceClaimsBean> mLstInsuranceClaimsBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_address_activity);
        //绑定初始化
        ButterKnife.inject(this);
        // Fallbacks are "default" for company code and user name and an empty string for the
        // phone, which is read under the key "intent_email".
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        userName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
        userPhone = MdyContext.getInstance().getSharedPreferences().getString("intent_email", "");
        //更换文字
        mBack.setText("选择地址");
        mTvSave.setText("新增地址");
        //初始化
        mDialog = new LoadingDialog(this);
        // getExtras() returns null when the starting intent has no extras, so callers must pass at
        // least one; each missing key falls back to "".
        addrStr = getIntent().getExtras().getString("address", "");
        addStreet = getIntent().getExtras().getString("addStreet", "");
        mProvince= getIntent().getExtras().getString("province", "");
        mAdcode=getIntent().getExtras().getString("mAdcode", "");
        //初始化view
        initView();
        //获取地址列表
        query_mailingAddr_v2();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //设置地址栏
        mRepairReturnPerson.setText(Html.fromHtml("联系人：" + userName + "  <font color='#808080'><small>" + userPhone + "</small></font>"));
        // The header shows the caller's address; the contact line above it renders the phone
        // smaller and in grey through Html.fromHtml.
        mRepairReturnAddress.setText("地址：" + addrStr);
        // A row's edit action opens AddNewAddressActivity with that row's bean as "item". It uses
        // request code 101, the same as add and header edit, so onActivityResult handles all three
        // alike.
        mAddressListAdapter=new AddressListAdapter(this){
            @Override
            protected void setEditOnClick(lstInsuranceClaimsBean item) {
                Intent intent = new Intent(ChooseAddressActivity.this, AddNewAddressActivity.class);
                //这部分为添加数据用于编辑操作
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",item);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        };
        mAutoList.setAdapter(mAddressListAdapter);
        mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap returns the tapped row's bean to the caller and closes this screen.
                lstInsuranceClaimsBean item=mAddressListAdapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",item);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mAutoList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // item is final so the confirm callback can use it; returning true consumes the
                // long press so no item click follows.
                final lstInsuranceClaimsBean item=mAddressListAdapter.getItem(position);
                new CustomerDialog(ChooseAddressActivity.this,"确定删除地址？",false){
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String data) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String data) {
                        dialog.dismiss();
                        // Only confirm deletes; cancel just dismisses the dialog.
                        del_mailingAddr_v2(item.getId());
                    }
                };
                return true;
            }
        });
    }

    //列表获取数据成功
    private void getDataSuccessOk(List<lstInsuranceClaimsBean> arrayList) {
        // The old rows are always dropped. With 0 entries mNoKc is shown; with a null list the
        // rows stay empty and mNoKc keeps its previous visibility.
        if (mLstInsuranceClaimsBeen.size() > 0) {
            mLstInsuranceClaimsBeen.clear();
        }
        if (arrayList != null) {
            if (arrayList.size() > 0) {
                mLstInsuranceClaimsBeen.addAll(arrayList);
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
        }
        if (mAddressListAdapter != null) {
            mAddressListAdapter.refreshData(mLstInsuranceClaimsBeen);
        }
    }

    /**
     * 删除地址
     */
    private void del_mailingAddr_v2(String mId) {
        // The delete request carries only typeclass and the row id.
        HttpNetWorkUtilsSave httpNetWorkUtils = new HttpNetWorkUtilsSave(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "del_mailingAddr_v2");
        httpNetWorkUtils.setParams("id", mId);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String strErrorCode) {
                ToastUtil.showToast(strErrorCode);
            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                RetMessageList metal = null;
                try {
                    // A parse failure leaves metal null, and the list is then reloaded without any
                    // dialog.
                    metal = gson.fromJson(data, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (metal == null) {
                    query_mailingAddr_v2();
                    return;
                }
                // Otherwise the server's info text is shown, and the list reloads only on confirm;
                // cancel leaves the deleted row on screen until the next reload.
                new CustomerDialog(ChooseAddressActivity.this,true, metal.getInfo()){
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String data) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String data) {
                        dialog.dismiss();
                        //刷新
                        query_mailingAddr_v2();
                    }
                };

            }
        });
    }


    /**
     * 查询邮寄地址列表
     */
    private void query_mailingAddr_v2() {
        HttpNetWorkUtils<DatamodelListBeans<lstInsuranceClaimsBean>> query_mailingAddr = new HttpNetWorkUtils<>(this, true);
        query_mailingAddr.initParams();
        query_mailingAddr.setParams("typeclass", "query_mailingAddr_v2");
        query_mailingAddr.post(query_mailingAddr.getParams(), new RequestListener() {
            @Override
            public void onFailure(String strErrorCode) {
                // A failed load shows the error and closes the screen, unlike a failed delete,
                // which stays.
                ToastUtil.showToast(strErrorCode);
                finish();
            }

            @Override
            public void onSuccess(String data) {
                DatamodelListBeans<lstInsuranceClaimsBean> lstInsuranceClaimsBeen = new GsonResponsePasare<DatamodelListBeans<lstInsuranceClaimsBean>>() {
                }.deal(data);
                // A null parse result leaves the current rows and mNoKc untouched.
                if (lstInsuranceClaimsBeen == null) {
                    return;
                }
                getDataSuccessOk(lstInsuranceClaimsBeen.getData());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK is handled; data is then assumed non-null and to carry
        // extras.
        if (requestCode==101&&resultCode==RESULT_OK){
            // The returned bean replaces the header. Its area code and address are joined with no
            // separator, e.g. "地址：" + areaCode + address.
            mbackItem = (lstInsuranceClaimsBean) data.getExtras().getSerializable("item");
            if (mbackItem!=null){
                mRepairReturnPerson.setText(Html.fromHtml("联系人：" + mbackItem.getName() + "  <font color='#808080'><small>" + mbackItem.getPhone() + "</small></font>"));
                mRepairReturnAddress.setText("地址：" + mbackItem.getAreaCode() + mbackItem.getAddress());
            }
            // The list is reloaded because the add or edit screen may have changed the server's
            // entries.
            query_mailingAddr_v2();
        }
    }

    /**
     * These ids match those the injector wires to this method.
     */
    @OnClick({R.id.back, R.id.ll_choose_repair_return_address, R.id.tv_save, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                startActivityForResult(new Intent(this, AddNewAddressActivity.class), 101);
                break;
            case R.id.ll_choose_repair_return_address:
                // Without an edited address, the header's bean is built from the preference name
                // and phone, with addStreet as the address and mProvince as the area code.
                // addrStr, shown in the header, is not copied into it.
                if (mbackItem==null){
                    mbackItem=new lstInsuranceClaimsBean();
                    mbackItem.setName(userName);
                    mbackItem.setAddress(addStreet);
                    mbackItem.setAreaCode(mProvince);
                    mbackItem.setPhone(userPhone);
                }
                 Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",mbackItem);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.edit:
                // The header edit passes the caller's values as separate string extras, not as an
                // "item" bean like the row edit does.
                Intent intentA = new Intent(this, AddNewAddressActivity.class);
                intentA.putExtra("name",userName);
                intentA.putExtra("phone",userPhone);
                intentA.putExtra("addStreet",addStreet);
                intentA.putExtra("province",mProvince);
                startActivityForResult(intentA, 101);
                break;
        }
    }
}
