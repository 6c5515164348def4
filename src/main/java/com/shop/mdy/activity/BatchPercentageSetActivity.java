/*
 * Screen for setting sales commission in bulk for one chosen goods type. The user picks the type
 * in ChooserGoodsTypeActivity (request code 1), then picks a commission mode in the spinner, which
 * shows the matching input rows and sets commissionMode. For per-store mode the user instead gets
 * a list back from ByStoreBatchPercentageSetActivity (request code 2). Save asks for confirmation,
 * then UploadData checks the fields the current mode needs, posts them with the stored session
 * values and handles the reply. The form fields, mGoodsId and lstPriceStackStr are shared state:
 * callbacks fill them and the upload reads them.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ContantArrayAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.PercentStoreData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks; onClick dispatches on view id for the back, save and goods-type views.
 */
public class BatchPercentageSetActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_goods_type)
    EditText mEtGoodsType;
    @InjectView(R.id.et_choose_store)
    EditText mEtChooseStore;
    @InjectView(R.id.ll_store)
    LinearLayout mLlStore;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_commissionPercent)
    EditText mEtCommissionPercent;
    @InjectView(R.id.ll_commissionPercent)
    LinearLayout mLlCommissionPercent;
    @InjectView(R.id.et_commissionAmount)
    EditText mEtCommissionAmount;
    @InjectView(R.id.et_commissionAmount2)
    EditText mEtCommissionAmount2;
    @InjectView(R.id.et_commissionAmount3)
    EditText mEtCommissionAmount3;
    @InjectView(R.id.ll_commissionAmount)
    LinearLayout mLlCommissionAmount;
    @InjectView(R.id.et_commissionExtra)
    EditText mEtCommissionExtra;
    @InjectView(R.id.ll_commissionExtra)
    LinearLayout mLlCommissionExtra;
    /**
     * Spinner entries as code and label; list position 0 to 3 maps one-to-one to commissionMode
     * "1" to "4".
     */
    private List<GoodsUnit> mGoodsTcfs;
    /**
     * 提成方式下拉框的adapter
     */
    private ContantArrayAdapter mAdapterb;

    /**
     * Progress dialog shown while the upload runs; it is dismissed on network failure, on
     * unreadable, status 0 and success replies, and in onStop.
     */
    private LoadingDialog mDialog;

    private String commissionPercent;    //提成百分比
    private String commissionExtra;    // 额外提成
    private String commissionAmount;    //原价提成
    private String commissionAmount2;    //95折提成
    private String commissionAmount3;    //9折提成
    /**
     * Set only by the spinner listener; UploadData sends it unchanged and uses it to choose which
     * fields to validate and send.
     */
    private String commissionMode;      //提成类型
    /**
     * Sent only for modes "1" and "2", always with the value savePriceSet.
     */
    private String actionType;
    //分门店设置列表
    private List<PercentStoreData> mPercentStoreDatas = new ArrayList<>();
    private boolean flag = false;
    private List<PercentStoreData> addItem = new ArrayList<>();
    /**
     * JSON of the per-store list returned for request code 2; while it is null a mode "4" upload
     * stops with a toast.
     */
    private String lstPriceStackStr;
    /**
     * Id of the goods type picked for request code 1; sent as id, required before the per-store
     * screen opens, and cleared by refresh.
     */
    private String mGoodsId;
    private String updateDate;
    private String updateName;
    private String officeGroupFlag;
    private String remarks;
    /**
     * Goods type name from the chooser, passed on to the per-store screen.
     */
    private String mGoodsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_percentage_set);
        // Must follow setContentView, because the injected views are looked up in that layout and
        // the listener calls below need them non-null.
        ButterKnife.inject(this);

        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mEtGoodsType.setOnClickListener(this);
        mDialog = new LoadingDialog(this);
        // The back view also serves as the screen title.
        mBack.setText("批量设置提成");
        // Runs after injection, because the listener it installs toggles the injected rows.
        initSpinner();
    }

    /**
     * Builds one POST for the batchUpdateGoodsPriceSet_v2 action. The common parameters are added
     * first, then one branch per commissionMode adds that mode's fields. Any failed check shows a
     * toast and returns before the dialog is shown or anything is sent. For example, mode "3" with
     * the second amount field empty stops at the second check.
     */
    private void UploadData(){
        // A missing preference key makes the request carry the literal text default instead.
        SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
        String token = sp.getString("DEMO_TOKEN", "default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String tokenStr = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "batchUpdateGoodsPriceSet_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", tokenStr);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", mGoodsId);
        params.addBodyParameter("commissionMode",commissionMode);

        // Percentage modes: the percentage must be non-empty after trimming, while the extra
        // commission may be empty and is then sent as an empty string.
        if("1".equals(commissionMode) || "2".equals(commissionMode)){
            commissionPercent = mEtCommissionPercent.getText().toString().trim();
            commissionExtra =mEtCommissionExtra.getText().toString().trim();
            actionType = "savePriceSet";
            if("".equals(commissionPercent)) {
                ToastUtil.showToast("提成百分比不能为空");
                return;
            }
            params.addBodyParameter("commissionPercent",commissionPercent);
            params.addBodyParameter("commissionExtra",commissionExtra);
            params.addBodyParameter("actionType",actionType);
        }
        // Fixed-amount mode: the three amount fields are checked in order, so only the first empty
        // one is reported.
        if("3".equals(commissionMode)){
            if("".equals(mEtCommissionAmount.getText().toString())){
                ToastUtil.showToast("原价提成不能为空");
                return;
            }else if ("".equals(mEtCommissionAmount2.getText().toString())){
                ToastUtil.showToast("95折提成不能为空");
                return;
            }else if("".equals(mEtCommissionAmount3.getText().toString())){
                ToastUtil.showToast("9折提成不能为空");
                return;
            }
            commissionAmount = mEtCommissionAmount.getText().toString().trim();
            commissionAmount2 = mEtCommissionAmount2.getText().toString().trim();
            commissionAmount3 = mEtCommissionAmount3.getText().toString().trim();
            commissionExtra = mEtCommissionExtra.getText().toString().trim();
            params.addBodyParameter("commissionAmount",commissionAmount);
            params.addBodyParameter("commissionAmount2",commissionAmount2);
            params.addBodyParameter("commissionAmount3",commissionAmount3);
            params.addBodyParameter("commissionExtra",commissionExtra);
        }
        // Per-store mode sends only the JSON list and no extra commission.
        if("4".equals(commissionMode)){
            if(lstPriceStackStr == null){
                ToastUtil.showToast("设置不能为空");
                return;
            }
            params.addBodyParameter("lstPriceStackStr",lstPriceStackStr);
        }

        // Skips showing when the dialog is already up or the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing())
            mDialog.show();

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = responseInfo.result;
                Gson gson = new Gson();

                RetMessageList retMessageList = null;
                try {
                    // A parse error leaves retMessageList null, so the check below reports it as a
                    // failed request.
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !BatchPercentageSetActivity.this.isFinishing())
                        mDialog.dismiss();
                    e.printStackTrace();
                }

                if (retMessageList == null) {
                    if (mDialog != null && !BatchPercentageSetActivity.this.isFinishing())
                        mDialog.dismiss();
                    ToastUtil.showToast("服务请求失败");
                    return;
                }


                // Status 0 counts as a rejection: the server text is shown and the form keeps its
                // values.
                if (retMessageList.getStatus() == 0) {
                    ToastUtil.showToast(retMessageList.getInfo());
                    if (mDialog != null)
                        mDialog.dismiss();
                } else if (retMessageList.getStatus() == 2) {
                    // The dialog is not dismissed on this path; onStop dismisses it if it is still
                    // showing.
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    // Any status other than 0 or 2 counts as success, and refresh then clears the
                    // form for the next batch.
                    ToastUtil.showToast(retMessageList.getInfo());
                    refresh();
                    if (mDialog != null)
                        mDialog.dismiss();

                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network or HTTP failure gets the same toast as an unreadable reply.
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null)
                    mDialog.dismiss();

            }
        });
    }

    /**
     * Codes "1" to "4" match the commissionMode values that the listener sets for positions 0 to
     * 3.
     */
    private void initSpinner() {
        mGoodsTcfs = new ArrayList<>();
        mGoodsTcfs.add(new GoodsUnit("1", "按毛利润的%"));
        mGoodsTcfs.add(new GoodsUnit("2", "按零售价的%"));
        mGoodsTcfs.add(new GoodsUnit("3", "固定金额提成"));
        mGoodsTcfs.add(new GoodsUnit("4","分门店设置"));

        mAdapterb = new ContantArrayAdapter(MyApp.getApp(), mGoodsTcfs);
        mSpinner.setAdapter(mAdapterb);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Clears the goods type with its id and name, returns the spinner to position 0 and empties
     * the percentage and extra fields; the amount fields and lstPriceStackStr keep their values.
     */
    private void refresh(){
        mEtGoodsType.setText("");
        mGoodsId = null;
        mGoodsName = null;
        mSpinner.setSelection(0);
        mEtCommissionPercent.setText("");
        mEtCommissionExtra.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the goods type chooser: the returned BrandData's type spec is displayed,
        // and its goods type and id are kept for the upload and the per-store screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                BrandData brandData = (BrandData) data.getSerializableExtra("brandData");
                mGoodsName = brandData.getGoodsType();
                mEtGoodsType.setText(brandData.getTypeSpec());
                mGoodsId = brandData.getId();
            }
        }
        // Request 2 is the per-store screen: its list replaces the current one and is serialized
        // to JSON right away for a mode "4" upload.
        if(requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                mPercentStoreDatas = (ArrayList<PercentStoreData>) data.getSerializableExtra("mPercentStoreDatas");
                lstPriceStackStr = new Gson().toJson(mPercentStoreDatas);
            }

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

            // Save goes through a confirmation dialog; UploadData runs only from the positive
            // button, and cancel does nothing.
            case R.id.tv_save:
                AlertDialog.Builder builder = new AlertDialog.Builder(BatchPercentageSetActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定提交该商品？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UploadData();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;


            // The goods-type field opens the chooser instead of taking typed text; the choice
            // comes back in onActivityResult with request code 1.
            case R.id.et_goods_type:
                Intent intent4 = new Intent(this, ChooserGoodsTypeActivity.class);
                intent4.putExtra("tag", "提成");
                startActivityForResult(intent4, 1);
                break;


        }

    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        /**
         * Sets commissionMode from the position and shows only the rows that UploadData reads for
         * that mode: percentage and extra for positions 0 and 1, amounts and extra for 2, none for
         * 3.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            switch (position) {
                case 0:
                    mLlCommissionPercent.setVisibility(View.VISIBLE);
                    mLlCommissionAmount.setVisibility(View.GONE);
                    mLlCommissionExtra.setVisibility(View.VISIBLE);
                    commissionMode = "1";
                    break;
                case 1:
                    mLlCommissionPercent.setVisibility(View.VISIBLE);
                    mLlCommissionAmount.setVisibility(View.GONE);
                    mLlCommissionExtra.setVisibility(View.VISIBLE);
                    commissionMode = "2";
                    break;
                case 2:
                    mLlCommissionPercent.setVisibility(View.GONE);
                    mLlCommissionAmount.setVisibility(View.VISIBLE);
                    mLlCommissionExtra.setVisibility(View.VISIBLE);
                    commissionMode = "3";
                    break;
                // Per-store mode needs a chosen goods type. Without one, the user is told to
                // choose one first and the spinner falls back to position 0, which runs this
                // listener again and restores mode "1".
                case 3:
                    mLlCommissionPercent.setVisibility(View.GONE);
                    mLlCommissionAmount.setVisibility(View.GONE);
                    mLlCommissionExtra.setVisibility(View.GONE);
                    commissionMode = "4";
                    Intent intent =  new Intent(BatchPercentageSetActivity.this,ByStoreBatchPercentageSetActivity.class);
                    if(mGoodsId != null){
                        intent.putExtra("goodsId",mGoodsId);
                        intent.putExtra("goodsName", mGoodsName);
                        startActivityForResult(intent, 2);
                    }else {
                        new AlertDialog.Builder(BatchPercentageSetActivity.this)
                                .setTitle("提示")
                                .setMessage("请先选择品牌进行设置")
                                .setPositiveButton("确定", null)
                                .show();
                        mSpinner.setSelection(0);
                    }
                    break;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    protected void onStop() {
        // Dismisses a still-showing progress dialog, such as one left by a status 2 reply or a
        // pending request, once the screen leaves the foreground.
        super.onStop();

        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
