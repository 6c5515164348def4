/*
 * Lists after-sale handling types fetched from the server and either returns the tapped one to the
 * caller or, in edit mode, lets the user rename or add types. onCreate reads the token, user id
 * and system token from shared preferences, wires the adapter to the list, then calls
 * queryAfterSaleTypeList, whose success path fills mAllColorDatas through getColorSuccessOk. The
 * adapter's show flag is the mode switch: onViewClicked sets it on draft and clears it on
 * submit_sprint, and the item-click listener reads it. Renames and additions both go through
 * saveAfterSaleType, which reloads the list after a reply it cannot parse and after any status
 * other than 0, 2 or 40015.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.ChooerServiceTypeAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择售后服务类型
 */
public class ChooseServiceTypeActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;

    /**
     * Backing list for the adapter; it is cleared and refilled in place on each successful query
     * rather than replaced.
     */
    private List<ColorData> mAllColorDatas = new ArrayList<ColorData>();
    private ChooerServiceTypeAdapter mChooerServiceTypeAdapter;
    /**
     * Shared by both requests; each request shows it only when it is not already showing and the
     * activity is not finishing, and onStop dismisses it.
     */
    private LoadingDialog mDialog;
    /**
     * token, userId and sysToken fall back to the string "default" when missing from preferences
     * and are sent with both requests.
     */
    private String token;
    private String userId;
    private String sysToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_service_type);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN",
                "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID",
                "default");
        sysToken =  MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        mChooerServiceTypeAdapter = new ChooerServiceTypeAdapter(this);
        // Starts in selection mode, where tapping a row returns it to the caller instead of
        // editing it.
        mChooerServiceTypeAdapter.setShow(false);
        mLvResult.setAdapter(mChooerServiceTypeAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // final because the confirm handler of the rename dialog below reads bean's id
                // after this method has returned.
                final ColorData bean = mChooerServiceTypeAdapter.getItem(position);
                if (mChooerServiceTypeAdapter.isShow()) {
                    //编辑状态
                    if ("T".equals(bean.getCanEdit())) {
                        String labelStr = "您需要修改" + bean.getLabel() + "为：";
                        CustomerDialog customerDialog = new CustomerDialog(ChooseServiceTypeActivity.this, labelStr,
                                true, "输入新的名称"){

                            @Override
                            protected void btnCancelEvent(AlertDialog alertDialog, String text) {
                                alertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog alertDialog, String text) {
                                // An empty entry leaves the dialog open with a toast; a non-empty
                                // name is saved under the row's id and the dialog closes without
                                // waiting for the request.
                                if (TextUtils.isEmpty(text)) {
                                    ToastUtil.showToast("请输入处理方式名称");
                                } else {
                                    saveAfterSaleType(bean.getId(),text);
                                    alertDialog.dismiss();
                                }
                            }
                        };
                    }
                } else {
                    //标准状态是返回数据
                    Intent data = new Intent();
                    // The caller receives the row's value as serviceType and its label as
                    // serviceTypeName, together with RESULT_OK.
                    data.putExtra("serviceType",bean.getValue());
                    data.putExtra("serviceTypeName",bean.getLabel());
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        });
        // The list starts empty and fills only when this request returns a status outside 0, 2 and
        // 40015.
        queryAfterSaleTypeList();
    }

    /**
     * 请求售后处理方式列表
     */
    private void queryAfterSaleTypeList() {
        // Skips showing when the dialog is already visible, so repeated calls don't stack, or when
        // the activity is finishing, so a closing activity gets no new window.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // typeclass names the server operation on the shared endpoint; saveAfterSaleType posts to
        // the same address with a different typeclass.
        params.addBodyParameter("typeclass", "queryAfterSaleTypeList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("delFlag",  "0");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.app.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String info = responseInfo.result;
                        Gson gson = new Gson();
                        // Stays null when parsing throws or the body is empty, and the status
                        // block below is then skipped.
                        RetMessageList<DatamodelListBeans<ColorData>> datamodelList = null;
                        try {
                            datamodelList = gson
                                    .fromJson(info, new TypeToken<RetMessageList<DatamodelListBeans<ColorData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ToastUtil.showToast("数据解析失败");
                        }
                        // Status 0 shows the server's info as a toast, 2 shows a re-login message,
                        // 40015 hands info to backSApp, and any other value is treated as success
                        // and loads the list.
                        if (null != datamodelList) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (datamodelList.getStatus() == 0) {
                                ToastUtil.showToast(datamodelList.getInfo());
                            } else if (datamodelList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (datamodelList.getStatus() == 40015) {
                                backSApp(datamodelList.getInfo());
                            } else {
                                getColorSuccessOk(datamodelList.getMessage().getData());
                            }
                        }
                    }
                });
    }

    /**
     * 保存处理方式
     */
    private void saveAfterSaleType(String id, String name) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAfterSaleType_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // id carries the row's own id for a rename and "-1" when called from the submit case in
        // onViewClicked.
        params.addBodyParameter("id",  id);
        params.addBodyParameter("name",  name);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.app.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String info = responseInfo.result;
                        Gson gson = new Gson();
                        // Parsed as a raw RetMessageList because only the status and info are read
                        // from this reply.
                        RetMessageList datamodelList = null;
                        try {
                            datamodelList = gson
                                    .fromJson(info, new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("保存失败");
                            // The list is reloaded even when the reply can't be parsed, so the
                            // rows shown come from the server again.
                            queryAfterSaleTypeList();
                        }
                        if (null != datamodelList) {
                            // Unlike the query, status 0 here shows info through ShowMsg instead
                            // of a toast.
                            if (datamodelList.getStatus() == 0) {
                                ShowMsg(datamodelList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (datamodelList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (datamodelList.getStatus() == 40015) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                backSApp(datamodelList.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Any other status counts as a successful save, so the list is
                                // fetched again to show the new or renamed type.
                                queryAfterSaleTypeList();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the loading dialog from staying up once the activity is no
        // longer visible.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * A null list from the server empties the screen instead of leaving the previous rows.
     */
    private void getColorSuccessOk(List<ColorData> datas) {
        mAllColorDatas.clear();
        if (datas != null) {
            mAllColorDatas.addAll(datas);
        }
        if (mChooerServiceTypeAdapter != null) {
            mChooerServiceTypeAdapter.refreshData(mAllColorDatas);
        }
    }

    /**
     * The view injector's listeners also route the same four ids here; the switch tells them apart
     * by id.
     */
    @OnClick({R.id.back, R.id.draft, R.id.submit, R.id.submit_sprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Edit mode hides draft and submit and shows submit_sprint, the only control that
            // switches back to selection mode.
            case R.id.draft:
                //编辑
                mChooerServiceTypeAdapter.setShow(true);
                mDraft.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);
                mSubmitSprint.setVisibility(View.VISIBLE);
                break;
            case R.id.submit://新增
                new CustomerDialog(ChooseServiceTypeActivity.this, "新增处理方式",
                        true, "输入新增处理方式名称"){

                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String text) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String text) {
                        if (TextUtils.isEmpty(text)) {
                            ToastUtil.showToast("请输入处理方式名称");
                        } else {
                            // Passes "-1" in place of a row id, whereas a rename from the list
                            // passes the tapped row's own id.
                            saveAfterSaleType("-1",text);
                            alertDialog.dismiss();
                        }
                    }
                };

                break;
            // Restores the normal buttons and turns the adapter's show flag off, so taps return a
            // row again.
            case R.id.submit_sprint://编辑完成
                mDraft.setVisibility(View.VISIBLE);
                mSubmit.setVisibility(View.VISIBLE);
                mSubmitSprint.setVisibility(View.GONE);
                mChooerServiceTypeAdapter.setShow(false);
                break;
        }
    }
}
