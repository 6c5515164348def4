/*
 * Shows a bill as a preview built from TextViews and, once the user confirms, turns the same
 * content into printer commands and sends them to a Bluetooth receipt printer through a bound
 * print service. The bill comes either as a serialized order in the intent extras or, when that is
 * missing, from a POST by billId and typeclass; billTypeName decides whether the reply is parsed
 * as an order bean or as a payment model. Printing is a two-step handshake: the confirm tap asks
 * the service for printer status with REQUEST_PRINT_RECEIPT, and the broadcast receiver builds and
 * sends the receipt only when that status comes back 0. The preview pass sets isReplace, isPay,
 * itemsTemp1/2 and each item's security flag, and the print pass reads them again, so showData
 * must run before sendReceipt. On the Bluetooth side the activity binds the service, reopens the
 * saved device's port on a worker thread and reports the outcome to the UI through a Handler.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.gprintersdkv.command.EscCommand;
import com.shop.mdy.gprintersdkv.command.GpCom;
import com.shop.mdy.gprintersdkv.command.GpUtils;
import com.shop.mdy.gprintersdkv.command.LabelCommand;
import com.shop.mdy.gprintersdkv.service.GpPrintService;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CouponUse;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.ImSoldOrder;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.PayMentDataModel;
import com.shop.mdy.model.PayMentItemsBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.SharedPreferencesUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.UseCouponData;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PrintActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Request code for status queries whose answer only refreshes the connection label. The
     * receiver compares the broadcast's printer.request_code extra against it and against
     * REQUEST_PRINT_RECEIPT to tell a label refresh from a pending print.
     */
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;
    /**
     * Loaded from SPUtils in onCreate and may be null. For 调拨单 it decides whether cost prices are
     * shown: they appear only when the dbck or jsrk permission string contains "costprice",
     * otherwise prices are masked with ***.
     */
    private MdyPermission permission;

    /*********************
     * 打印票据的请求码
     *********************/
    private static final int REQUEST_PRINT_RECEIPT = 0xfc;


    @InjectView(R.id.ll_no)
    LinearLayout mLlNo;
    @InjectView(R.id.ll_yes)
    LinearLayout mLlYes;
    @InjectView(R.id.tv_billCode)
    TextView mTvBillCode;
    /**
     * Receives every line the add*TextView helpers create. showData and showPayData only append to
     * it, and its visibility shows whether an order was loaded.
     */
    @InjectView(R.id.ll_textView_container)
    LinearLayout mLlTextViewContainer;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.bluetooth_status)
    TextView mBluetoothStatus;
    @InjectView(R.id.choose_bluetooth)
    TextView mChooseBluetooth;
    /**
     * Retry button. It is made visible whenever a fetch fails or the server answers with status 0,
     * and hidden again after a successful fetch; its click calls getData with the same billId and
     * typeclass.
     */
    @InjectView(R.id.get_again)
    TextView mGetAgain;
    /**
     * Small connected-printer icon. It is VISIBLE only together with the "打印机：<name>" label and
     * INVISIBLE with the not-connected text.
     */
    @InjectView(R.id.iv_status)
    ImageView mIvStatus;
    @InjectView(R.id.officeName)
    TextView mOfficeName;
    @InjectView(R.id.billTypeName)
    TextView mBillTypeName;
    /**
     * Created in onCreate with the pattern "#.##", so amounts get at most two decimals and lose
     * trailing zeros. With the default half-even rounding, 3.456 gives "3.46", 12.50 gives "12.5"
     * and 10.0 gives "10".
     */
    private DecimalFormat df;
    /**
     * Current order shown and printed. showData replaces it, even with null, and onClick treats
     * null as "no data yet" and fetches again.
     */
    private OrderPostDataBean orderPostDataBean;
    /**
     * Payment model for 收款单 and 付款单. showPayData sets it only for a non-null model, and the
     * receiver passes it to the payment overload of sendReceipt.
     */
    private PayMentDataModel mMentDataModel;
    private String billTypeName;
    private String billId;
    private String typeclass;
    private String stageStatus;
    /**
     * Picks the item-index mapping for after-service bills. It starts from the intent extra
     * (default false), and showData can only switch it to true, when processType is "2"; the print
     * helpers read the same value later.
     */
    private boolean isReplace;
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Created in onCreate before initView, so getData can show it on the first fetch; onStop
     * dismisses it if it is still showing.
     */
    private LoadingDialog mDialog;
    private String mCompanyName;
    /**
     * Set by showData when the order's receivablePrice starts with "-". The preview and the
     * receipt then print "实付" with the absolute value instead of "实收", e.g. "-30" prints as
     * "实付：￥30". Nothing in this activity resets it.
     */
    private boolean isPay;
    /**
     * Express shipment block copied from the order during showData and sendReceipt. The public
     * fields comName, nu, courierName, courierPhone and courierAddress are printed as they are.
     */
    private ImSoldOrder mImSoldOrder;

    /*************************
     * 1.初始化
     *************************/
    private void initView() {
        // Wires the clicks, reads the launch extras and fills the preview. getIntent().getExtras()
        // is dereferenced with no check, so the activity must be started with a Bundle.
        // stageStatus defaults to "" and isReplace to false when absent.
        mBack.setOnClickListener(this);
        mBack.setVisibility(View.VISIBLE);
        mLlYes.setOnClickListener(this);
        mLlNo.setOnClickListener(this);
        mChooseBluetooth.setOnClickListener(this);
        mGetAgain.setOnClickListener(this);
        // A serialized order in the extras skips the network entirely; showData renders it at
        // once.
        orderPostDataBean = (OrderPostDataBean) getIntent().getExtras().getSerializable("orderPostDataBean");
        billTypeName = getIntent().getExtras().getString("billTypeName");
        billId = getIntent().getExtras().getString("billId");
        typeclass = getIntent().getExtras().getString("typeclass");
        stageStatus = getIntent().getExtras().getString("stageStatus", "");
        isReplace = getIntent().getExtras().getBoolean("isReplace", false);
        // Only the protection agreement keeps its own name as the title; every other bill type
        // shows "打印".
        if ("保障服务用户协议".equals(billTypeName)) {
            mBack.setText(billTypeName);
        } else {
            mBack.setText("打印");
        }
        // No order in the extras: fetch it. getData needs token, userId and sysToken, which
        // onCreate reads before it calls initView.
        if (orderPostDataBean == null) {
            getData(billId, typeclass);
        } else {
            showData(orderPostDataBean);
        }
    }

    /**
     * Opens the printer settings screen when the service reports a connection, or shows a prompt
     * when it does not. The settings screen is started with request code 1, which onActivityResult
     * uses to refresh the label.
     */
    private void chooseBluetooth() {
        // Stays 0 when the service is not bound yet, so an unbound service takes the not-connected
        // prompt path.
        int status = 0;

        try {
            if (mGpService != null) {
                // Printer slot 1 is used for every service call in this activity. A status other
                // than 3 or 0 matches neither branch and does nothing.
                status = mGpService.getPrinterConnectStatus(1);
            }
            // 3：已连接，0：未连接
            if (status == 3) {
                Intent intent = new Intent(PrintActivity.this, PrintSettingActivity.class);
                startActivityForResult(intent, 1);
            } else if (status == 0) {
                ShowMsg("打印机尚未连接或已断开，点击确定搜索蓝牙设备");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the session credentials (token, sysToken, userId, app version) with the bill id and
     * typeclass, then parses the reply according to billTypeName. The payment types and the
     * protection agreement are parsed into PayMentDataModel and rendered by showPayData; every
     * other type is parsed into OrderPostDataBean and rendered by showData.
     */
    private void getData(String billId, String typeclass) {
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        // After-service bills, as judged by getAfterServieTag, also send actionType "0"; other
        // bills omit the parameter.
        if (getAfterServieTag()) {
            params.addBodyParameter("actionType", "0");
        }
        // The dialog is shown only if it is not already up and the activity is not finishing, so
        // repeated retries do not stack dialogs.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败,检查网络并重试");
                mGetAgain.setVisibility(View.VISIBLE);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // In the payment branches a body that fails to parse is only logged. retMessageList
                // then stays null and none of their branches run. The order branch shows the retry
                // button instead.
                RetMessageList retMessageList = null;
                Gson gson = new Gson();
                // The status check has three outcomes: 0 is an error whose text is in info, 2
                // means the session is no longer valid and a re-login message is shown, and any
                // other value is success and the data is rendered.
                if ("收款单".equals(billTypeName) || "付款单".equals(billTypeName)) {
                    try {
                        retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (retMessageList != null) {
                        if (retMessageList.getStatus() == 0) {
                            ToastUtil.showToast(retMessageList.getInfo());
                            mGetAgain.setVisibility(View.VISIBLE);
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else if (retMessageList.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            mGetAgain.setVisibility(View.GONE);
                            // getMessage() is untyped, so it is cast to the DatamodelBeans type
                            // used by the TypeToken above. A reply whose message has another shape
                            // fails at this cast.
                            showPayData(((DatamodelBeans<PayMentDataModel>) retMessageList.getMessage()).getData());

                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                    }
                } else if ("保障服务用户协议".equals(billTypeName)) {
                    try {
                        retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (retMessageList != null) {
                        if (retMessageList.getStatus() == 0) {
                            ToastUtil.showToast(retMessageList.getInfo());
                            mGetAgain.setVisibility(View.VISIBLE);
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else if (retMessageList.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            mGetAgain.setVisibility(View.GONE);
                            showPayData(((DatamodelBeans<PayMentDataModel>) retMessageList.getMessage()).getData());
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                    }
                } else {
                    // All remaining bill types, including the after-service and coupon bills, are
                    // read as an order.
                    try {
                        retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An unparsable or empty body counts as "no data": the user gets a toast and
                    // the retry button.
                    if (retMessageList == null) {
                        ToastUtil.showToast("暂无数据，请重试");
                        mGetAgain.setVisibility(View.VISIBLE);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                    if (retMessageList != null) {
                        if (retMessageList.getStatus() == 0) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ToastUtil.showToast(retMessageList.getInfo());
                            mGetAgain.setVisibility(View.VISIBLE);
                        } else if (retMessageList.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            mGetAgain.setVisibility(View.GONE);
                            // showData also clears and rebuilds itemsTemp1/2 and may change
                            // isReplace, so this call must finish before any print is started.
                            showData(((DatamodelBeans<OrderPostDataBean>) retMessageList.getMessage()).getData());

                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                    }
                }
            }
        });
    }

    //蓝牙操作
    private static final int REQUEST_PRINT_LABEL = 0xfd;
    /**
     * Last port-open result. The worker thread in doGetBondedDevices writes it, and connect reads
     * it on the UI thread after the handler message arrives.
     */
    private GpCom.ERROR_CODE r;
    /**
     * Created in a field initializer, so it is bound to the UI thread's looper; it moves the
     * worker's result back to the UI. Message what 112 carries the retry count boxed in obj, and
     * the cast to int unboxes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 112:
                    int retry_count = (int) msg.obj;
                    connect(retry_count);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns the worker's result into UI. A count of 5 or less means the loop stopped on a
     * non-success code: DEVICE_ALREADY_OPEN shows the saved printer name, and any other code is
     * shown as its error text. A count above 5 means every reopen kept returning SUCCESS, so the
     * label falls back to not-connected and a dialog offers the settings screen.
     */
    private void connect(int retry_count) {
        //取消搜索
        bluetoothAdapter.cancelDiscovery();

        if (retry_count <= 5) {
            if (r == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {
                mIvStatus.setVisibility(View.VISIBLE);
                mBluetoothStatus.setText("打印机：" + (String) SharedPreferencesUtils.getDevice("name", ""));
            } else {
                ToastUtil.showToast(GpCom.getErrorText(r));
            }
        } else {
            mBluetoothStatus.setText("未连接到打印机，请选择打印机！");
            // The dialog is built only while the activity is alive; showing it on a finishing
            // activity would fail.
            if (!isFinishing()) {
                new CustomerDialog(PrintActivity.this, "蓝牙自动连接失败,是否手动连接？", false, "取消", "手动连接") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String edtString) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String edtString) {
                        Intent intent = new Intent(PrintActivity.this, PrintSettingActivity.class);
                        startActivityForResult(intent, 1);
                        dialog.dismiss();
                    }
                };
            }
        }
    }

    /**
     * Saved printer address, read from preferences just before doGetBondedDevices runs. When it is
     * empty no bonded device matches and nothing is opened.
     */
    private String hasDevice;

    /**
     * Finds the bonded device whose address equals the saved one and acts on its bond state.
     * BOND_NONE starts pairing through the hidden createBond method, reached by reflection and
     * swallowing any failure. BOND_BONDING does nothing, and BOND_BONDED opens the port on a
     * worker thread. Devices with other addresses are ignored.
     */
    private void doGetBondedDevices() {
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices != null && pairedDevices.size() > 0) {
            for (final BluetoothDevice device : pairedDevices) {
                // hasDevice is checked for emptiness first, so an unsaved printer skips every
                // device without comparing addresses.
                if (!TextUtils.isEmpty(hasDevice) && device.getAddress().equals(hasDevice)) {
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_NONE:
                            try {
                                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                                createBondMethod.invoke(device);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            // openPort is a blocking remote call and the loop sleeps between
                            // attempts, so this runs off the UI thread; only the final message
                            // touches views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // If openPort throws, rel stays 0 and values()[0] is taken as
                                    // the result. Every return code is used as an ordinal into
                                    // ERROR_CODE, so the service must return a value inside that
                                    // enum's range.
                                    int rel = 0;
                                    try {
                                        // 端口类型 4：蓝牙
                                        rel = mGpService.openPort(1, 4, device.getAddress(), 0);
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                    r = GpCom.ERROR_CODE.values()[rel];
                                    int retry_count = 0;
                                    // Reopens the port every 500 ms while the result is SUCCESS,
                                    // stopping at the first other code or after six extra
                                    // attempts. For example, SUCCESS followed by
                                    // DEVICE_ALREADY_OPEN ends with retry_count 1, and connect
                                    // shows the printer as connected. If SUCCESS keeps coming,
                                    // retry_count reaches 6 and connect takes the failure branch.
                                    while (r == GpCom.ERROR_CODE.SUCCESS) {
                                        if (retry_count > 5)
                                            break;
                                        retry_count++;
                                        try {
                                            Thread.sleep(500);
                                            rel = mGpService.openPort(1, 4, device.getAddress(), 0);
                                            r = GpCom.ERROR_CODE.values()[rel];
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The count, not r, travels in the message; connect reads r
                                    // from the field that the loop has already written.
                                    Message msg = new Message();
                                    msg.what = 112;
                                    msg.obj = retry_count;
                                    handler.sendMessage(msg);
                                }
                            }).start();
                            break;
                    }
                }
            }
        }
    }

    //service
    class PrinterService1Connection extends PrinterServiceConnection {
        /**
         * Runs when the print service binds. Auto-reconnect is attempted only when hasLink is set
         * and Bluetooth is enabled; otherwise the label just reflects the service's current
         * status. The base class handles the binder first, so mGpService is read after super
         * returns.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            super.onServiceConnected(name, service);
            if (mGpService == null) {
                mIvStatus.setVisibility(View.INVISIBLE);
                mBluetoothStatus.setText("未连接到打印机，请选择打印机！");
            } else {
                if (hasLink && bluetoothAdapter.isEnabled()) {
                    // The saved address must be loaded before doGetBondedDevices, which compares
                    // each bonded device against it.
                    hasDevice = (String) SharedPreferencesUtils.getDevice("address", "");
                    doGetBondedDevices();
                } else {
                    try {
                        // Status 3 shows the saved printer name and 0 shows the not-connected
                        // text; any other status leaves the label as onCreate set it.
                        int status = mGpService.getPrinterConnectStatus(1);
                        if (status == 3) {
                            mIvStatus.setVisibility(View.VISIBLE);
                            mBluetoothStatus.setText("打印机：" + (String) SharedPreferencesUtils.getDevice("name", ""));
                        } else if (status == 0) {
                            mIvStatus.setVisibility(View.INVISIBLE);
                            mBluetoothStatus.setText("未连接到打印机，请选择打印机！");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }

    /**
     * Binds GpPrintService with this activity's connection subclass and registers the receiver for
     * the status and response broadcasts. onCreate calls it after initView, so the preview is
     * already laid out when the first status arrives. A failure here is only logged, and printing
     * then stops at the "服务正在开启" toast.
     */
    @Override
    protected void connection() {
        super.connection();
        try {
            conn = new PrinterService1Connection();
            Intent intent = new Intent(this, GpPrintService.class);
            bindService(intent, conn, BIND_AUTO_CREATE);

            // The same receiver is registered once per action. onReceive acts only on the
            // real-status action, so broadcasts with the two response actions reach it and are
            // ignored.
            registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.real.status"));
            registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.receipt.response"));
            registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.label.response"));

        } catch (Exception e) {
            Log.e("打印服务", e.toString());
        }

    }

    /**
     * Handles every printer status broadcast. A reply to MAIN_QUERY_PRINTER_STATUS refreshes the
     * label, and a reply to REQUEST_PRINT_RECEIPT either prints the bill or prompts for a
     * connection. The request code is what keeps a label refresh from triggering a print.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.device.real.status")) {
                // A missing request code reads as -1 and matches neither branch.
                int requestCode = intent.getIntExtra("printer.request_code", -1);
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {
                    // A missing status extra defaults to 16, which decodes as the timeout bit
                    // alone and shows "打印机 查询超时".
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    if (status == 0) {
                        try {
                            // Status 0 means no fault bits, but the label still depends on the
                            // connection state: 3 shows the printer name and 0 the not-connected
                            // text.
                            int status1 = mGpService.getPrinterConnectStatus(1);
                            if (status1 == 3) {
                                mIvStatus.setVisibility(View.VISIBLE);
                                mBluetoothStatus.setText("打印机：" + (String) SharedPreferencesUtils.getDevice("name", ""));
                            } else if (status1 == 0) {
                                mIvStatus.setVisibility(View.INVISIBLE);
                                mBluetoothStatus.setText("未连接到打印机，请选择打印机！");
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 状态位：1 离线，2 缺纸，4 开盖，8 出错，0x10 超时
                        String str = "打印机 ";
                        // Each bit is tested on its own, so several faults combine. Status 6 (2 |
                        // 4) gives "打印机 缺纸打印机开盖". Bit 1 replaces the prefix with the not-connected
                        // text and later bits are appended to it, so status 3 gives the
                        // not-connected text followed by 缺纸.
                        if ((status & 1) > 0) {
                            str = "未连接到打印机，请选择打印机！";
                        }
                        if ((status & 2) > 0) {
                            str += "缺纸";

                        }
                        if ((status & 4) > 0) {
                            str += "打印机开盖";
                        }
                        if ((status & 8) > 0) {
                            str += "打印机出错";
                        }
                        if ((status & 0x10) > 0) {
                            str += "查询超时";
                        }
                        mBluetoothStatus.setText(str);
                    }
                } else if (requestCode == REQUEST_PRINT_RECEIPT) {
                    // This is the second half of the confirm tap in onClick. Only a clean status 0
                    // builds and sends the receipt, and any fault bit turns into the reconnect
                    // prompt.
                    int receiptstatus = intent.getIntExtra("action.printer.real.status", 16);
                    if (receiptstatus == 0) {
                        // The overload is chosen by billTypeName: the two payment bills send the
                        // PayMentDataModel and every other type sends the order. Both must already
                        // be loaded, which onClick checked before asking for status.
                        if ("收款单".equals(billTypeName) || "付款单".equals(billTypeName)) {
                            sendReceipt(mMentDataModel);
                        } else {
                            sendReceipt(orderPostDataBean);
                        }
                    } else {
                        ShowMsg("打印机尚未连接或已断开，点击确定搜索蓝牙设备");
                    }
                }
            }
        }
    };

    /**
     * Request code 1 comes back from the printer settings screen that chooseBluetooth or the
     * failure dialog opened. The "flag" preference, when true, shows the saved printer at once;
     * otherwise the service's live status decides the label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            // The preference value is cast to boolean, so "flag" must hold a Boolean; the default
            // false covers a missing entry.
            if ((boolean) SharedPreferencesUtils.getDevice("flag", false)) {
                mIvStatus.setVisibility(View.VISIBLE);
                mBluetoothStatus.setText("打印机：" + (String) SharedPreferencesUtils.getDevice("name", ""));
            } else {
                if (mGpService == null) {
                    mIvStatus.setVisibility(View.INVISIBLE);
                    mBluetoothStatus.setText("未连接到打印机，请选择打印机！");
                } else {
                    try {
                        int status = mGpService.getPrinterConnectStatus(1);
                        if (status == 3) {
                            mIvStatus.setVisibility(View.VISIBLE);
                            mBluetoothStatus.setText("打印机：" + (String) SharedPreferencesUtils.getDevice("name", ""));
                        } else if (status == 0) {
                            mIvStatus.setVisibility(View.INVISIBLE);
                            mBluetoothStatus.setText("未连接到打印机，请选择打印机！");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Filled only for 零售换货单: items with salesType ReturnOut go to the first list and ReplaceOut to
     * the second, and other sales types appear on neither the preview nor the receipt. sendReceipt
     * prints these lists instead of the raw items.
     */
    private List<ItemsBean> itemsTemp1 = new ArrayList<>();
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();

    /**
     * Rebuilds the preview from an order and leaves behind the state that sendReceipt reuses. It
     * writes the header (bill code, shop name, date), then type-specific parties, then the body
     * (after-service stages, coupons or item lines with payments), then the footer with
     * signatures. A null order hides the container and sets nothing else.
     */
    private void showData(OrderPostDataBean orderPostDataBean) {
        this.orderPostDataBean = orderPostDataBean;
        if (orderPostDataBean != null) {
            // Both lists are cleared first so a second call, after a retry fetch, does not
            // duplicate exchange lines.
            itemsTemp1.clear();
            itemsTemp2.clear();
            mLlTextViewContainer.setVisibility(View.VISIBLE);
            // For after-service bills the code and date come from one entry of items, picked by
            // stage. In, or its red-recoil variant, uses index 0; Returnfac uses 2 when replacing
            // and 1 otherwise; Back uses 3 or 2; Take uses 1 or 3; Success uses 3. For example,
            // customerServiceBack with isReplace reads items.get(3), so the list needs at least
            // four entries for these stages.
            if (getAfterServieTag()) {
                // processType "2" switches the replace mapping on even if the intent said
                // otherwise; it never switches it off.
                if ("2".equals(orderPostDataBean.getProcessType())) {
                    isReplace = true;
                }
                if ("customerServiceIn".equals(stageStatus) || "redRecoilCSIn".equals(stageStatus)) {
                    mTvBillCode.setText(orderPostDataBean.getItems().get(0).getBillCode() + "\n");
                } else if ("customerServiceReturnfac".equals(stageStatus) || "redRecoilCSReturnfac".equals(stageStatus)) {
                    if (isReplace) {
                        mTvBillCode.setText(orderPostDataBean.getItems().get(2).getBillCode() + "\n");
                    } else {
                        mTvBillCode.setText(orderPostDataBean.getItems().get(1).getBillCode() + "\n");
                    }
                } else if ("customerServiceBack".equals(stageStatus) || "redRecoilCSBack".equals(stageStatus)) {
                    if (isReplace) {
                        mTvBillCode.setText(orderPostDataBean.getItems().get(3).getBillCode() + "\n");
                    } else {
                        mTvBillCode.setText(orderPostDataBean.getItems().get(2).getBillCode() + "\n");
                    }
                } else if ("customerServiceTake".equals(stageStatus) || "redRecoilCSTake".equals(stageStatus)) {
                    if (isReplace) {
                        mTvBillCode.setText(orderPostDataBean.getItems().get(1).getBillCode() + "\n");
                    } else {
                        mTvBillCode.setText(orderPostDataBean.getItems().get(3).getBillCode() + "\n");
                    }
                } else if ("customerServiceSuccess".equals(stageStatus)) {
                    mTvBillCode.setText(orderPostDataBean.getItems().get(3).getBillCode() + "\n");
                } else {
                    if (!TextUtils.isEmpty(orderPostDataBean.getBillCode())) {
                        mTvBillCode.setText(orderPostDataBean.getBillCode() + "\n");
                    }
                }
            } else if ("售后调拨".equals(billTypeName)) {
                mTvBillCode.setText(orderPostDataBean.getBillCode() + "\n");
            } else if (!"保障服务用户协议".equals(billTypeName)) {
                // For coupon bills the sold code is copied into receiptCode on the bean itself.
                // That lets both the header below and sendReceipt, which prints getReceiptCode,
                // show it.
                if ("销售卡券".equals(billTypeName) || "核销卡券".equals(billTypeName)) {
                    orderPostDataBean.setReceiptCode(orderPostDataBean.getSoldCode());
                }
                if (!TextUtils.isEmpty(orderPostDataBean.getBillCode())) {
                    mTvBillCode.setText(orderPostDataBean.getBillCode() + "\n");
                }
                // When both codes exist the receipt code wins, because it is written after the
                // bill code.
                if (!TextUtils.isEmpty(orderPostDataBean.getReceiptCode())) {
                    mTvBillCode.setText(orderPostDataBean.getReceiptCode() + "\n");
                }
            }

            // getOfficeInfo() is dereferenced with no check, so every order must carry office
            // info. A blank receipt title falls back to the company name saved at login.
            if (!TextUtils.isEmpty(orderPostDataBean.getOfficeInfo().getSmallTicket())) {
                mOfficeName.setText(orderPostDataBean.getOfficeInfo().getSmallTicket());
            } else {
                mOfficeName.setText(mCompanyName);
            }
            mBillTypeName.setText(billTypeName);
            // The agreement keeps the bill-type heading but hides the shop name.
            if ("保障服务用户协议".equals(billTypeName)) {
                mOfficeName.setVisibility(View.GONE);
            }
            // The date follows the same stage-to-index mapping as the bill code. A 售后调拨 bill whose
            // stageStatus matches none of these stages gets no date line. createDate must be a
            // numeric string, since Long.parseLong throws on anything else.
            if (getAfterServieTag() || "售后调拨".equals(billTypeName)) {
                if ("customerServiceIn".equals(stageStatus) || "redRecoilCSIn".equals(stageStatus)) {
                    addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(0).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                } else if ("customerServiceReturnfac".equals(stageStatus) || "redRecoilCSReturnfac".equals(stageStatus)) {
                    if (isReplace) {
                        addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(2).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(1).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                    }
                } else if ("customerServiceBack".equals(stageStatus) || "redRecoilCSBack".equals(stageStatus)) {
                    if (isReplace) {
                        addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(3).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(2).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                    }
                } else if ("customerServiceTake".equals(stageStatus) || "redRecoilCSTake".equals(stageStatus)) {
                    if (isReplace) {
                        addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(1).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(3).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                    }
                } else if ("customerServiceSuccess".equals(stageStatus)) {
                    addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(3).getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                }
            } else {
                addCenterTextView(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            // Sales-type bills list customer, sellers, shop, address and an optional phone.
            // Wholesale bills leave out the customer mobile.
            if ("零售单".equals(billTypeName) || "商城订单".equals(billTypeName)
                    || "赠送单".equals(billTypeName) || "零售退回单".equals(billTypeName)
                    || "零售换货单".equals(billTypeName)
                    || "批发单".equals(billTypeName) || "批发退回单".equals(billTypeName)
                    || "销售卡券".equals(billTypeName) || "核销卡券".equals(billTypeName) || "保障服务用户协议".equals(billTypeName)) {
                if ("批发单".equals(billTypeName) || "批发退回单".equals(billTypeName)) {
                    addTextView("客户：" + orderPostDataBean.getCustomerName());
                } else {
                    addTextView("客户：" + orderPostDataBean.getCustomerName() + "  " + orderPostDataBean.getCustomerMobile());
                }
                addTextView("销售员：" + orderPostDataBean.getCreateName());
                if (!TextUtils.isEmpty(orderPostDataBean.getSaler2())) {
                    addTextView("销售员2：" + orderPostDataBean.getSaler2());
                }
                addTextView("门店：" + orderPostDataBean.getOfficeName());
                addTextView("地址：" + orderPostDataBean.getOfficeInfo().getAddress());
                if (!TextUtils.isEmpty(orderPostDataBean.getOfficeInfo().getPhone())) {
                    addTextView("电话：" + orderPostDataBean.getOfficeInfo().getPhone());
                }
            } else if ("调拨单".equals(billTypeName)) {
                addTextView("出库仓库：" + orderPostDataBean.getOfficeName());
                addTextView("入库仓库：" + orderPostDataBean.getWarehouseName());
                addTextView("发起人     经手人     接收人");
                // The three names line up under the 发起人/经手人/接收人 heading with spaces only. An empty
                // handler name becomes "" rather than being left out.
                addTextView(orderPostDataBean.getCreateName() + "   " + orderPostDataBean.getSaler2() + "   " + (!TextUtils.isEmpty(orderPostDataBean.getHandleName()) ? orderPostDataBean.getHandleName() : ""));
            } else if ("进货单".equals(billTypeName) || "获赠单".equals(billTypeName) || "进货退货单".equals(billTypeName)) {
                addTextView("供货单位：" + orderPostDataBean.getDealingsUnitsName());
                addTextView("经手人：" + orderPostDataBean.getHandleName());
            } else if (getAfterServieTag()) {
                // getAfterServieTag is checked after the named sales, transfer and purchase types,
                // so an after-service bill whose title matches none of them lands here and shows
                // the customer phone rather than the mobile.
                addTextView("客户：" + orderPostDataBean.getCustomerName() + "  " + orderPostDataBean.getCustomerPhone());
                addTextView("制单人：" + orderPostDataBean.getCreateName());
                addTextView("门店：" + orderPostDataBean.getOfficeName());
                addTextView("地址：" + orderPostDataBean.getOfficeInfo().getAddress());
            } else if ("售后调拨".equals(billTypeName)) {
                addTextView("出库仓库：" + orderPostDataBean.getItem().getWarehouseName());
                addTextView("入库仓库：" + orderPostDataBean.getItem().getOfficeName());
                addTextView("发起人     经手人     接收人");
                addTextView(orderPostDataBean.getItem().getCreateName() + "   " + orderPostDataBean.getItem().getSaler2() + "   " + (!TextUtils.isEmpty(orderPostDataBean.getItem().getConfirmName()) ? orderPostDataBean.getItem().getConfirmName() : ""));
            } else {
                addTextView("门店：" + orderPostDataBean.getOfficeName());
            }
            addTextView("--------------------------------------------------");
            // The stage decides which sections follow the intake data. Returnfac adds 返厂 (with 取机
            // first when replacing), Back adds 返厂 and 返厂返回, Take adds only 取机, and Success shows
            // all four. In the replace flow 取机 comes right after 接机; in the normal flow it comes
            // last.
            if (getAfterServieTag()) {
                addBigTextView("接机信息：");
                addTextView("商品：" + orderPostDataBean.getNameSpecColor());
                if (!TextUtils.isEmpty(orderPostDataBean.getImei())) {
                    addTextView("串码：" + orderPostDataBean.getImei());
                }
                addTextView("数量：1");
                if ("customerServiceIn".equals(stageStatus) || "redRecoilCSIn".equals(stageStatus)) {
                    setContent1(orderPostDataBean);
                } else if ("customerServiceReturnfac".equals(stageStatus) || "redRecoilCSReturnfac".equals(stageStatus)) {
                    setContent1(orderPostDataBean);
                    if (isReplace) {
                        setContent4(orderPostDataBean);
                    }
                    setContent2(orderPostDataBean);
                } else if ("customerServiceBack".equals(stageStatus) || "redRecoilCSBack".equals(stageStatus)) {
                    setContent1(orderPostDataBean);
                    if (isReplace) {
                        setContent4(orderPostDataBean);
                    }
                    setContent2(orderPostDataBean);
                    setContent3(orderPostDataBean);
                } else if ("customerServiceTake".equals(stageStatus) || "redRecoilCSTake".equals(stageStatus)) {
                    setContent1(orderPostDataBean);
                    setContent4(orderPostDataBean);
                } else if ("customerServiceSuccess".equals(stageStatus)) {
                    setContent1(orderPostDataBean);
                    if (isReplace) {
                        setContent4(orderPostDataBean);
                    }
                    setContent2(orderPostDataBean);
                    setContent3(orderPostDataBean);
                    if (!isReplace) {
                        setContent4(orderPostDataBean);
                    }
                }
            } else if ("售后调拨".equals(billTypeName)) {
                addBigTextView("调拨信息：");
                addTextView("商品：" + orderPostDataBean.getItem().getNameSpecColor());
                if (!TextUtils.isEmpty(orderPostDataBean.getItem().getImei())) {
                    addTextView("串码：" + orderPostDataBean.getItem().getImei());
                }
                addTextView("数量：1");
            } else if ("销售卡券".equals(billTypeName)) {
                // Coupon sales read only the first item; the list must hold at least one entry.
                ItemsBean itemsBean = orderPostDataBean.getItems().get(0);
                addBigTextView("卡券信息:");
                addTextView("卡券名称：" + itemsBean.getCouponName());
                addTextView("数量：" + itemsBean.getCouponSum() + "\n");
                addTextView("卡券类型：" + itemsBean.getCouponTypeName());
                addTextView("卡券详情：" + itemsBean.getCouponDesc());
                addTextView("有效期：" + DateUtils.getTimeFormatStr(itemsBean.getBeginDate(), "yyyy-MM-dd") + "至" + DateUtils.getTimeFormatStr(itemsBean.getEndDate(), "yyyy-MM-dd"));
                if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                    addTextView("备注：" + itemsBean.getRemarks());
                }
                // The paid amount and per-method rows appear only when there is at least one
                // payment item; receivablePrice and each bankrollPrice must parse as doubles.
                if (orderPostDataBean.getBiItems() != null && orderPostDataBean.getBiItems().size() > 0) {
                    addTextView("--------------------------------------------------");
                    addTextView("实收：￥" + df.format(Double.parseDouble(orderPostDataBean.getReceivablePrice())));
                    for (int i = 0; i < orderPostDataBean.getBiItems().size(); i++) {
                        BiItemsBean biItemsBean = orderPostDataBean.getBiItems().get(i);
                        addTextView(biItemsBean.getPaymentModeName() + "￥" + df.format(Double.parseDouble(biItemsBean.getBankrollPrice())));
                    }
                }
            } else if ("核销卡券".equals(billTypeName)) {
                // Redemption shows the coupon block only when couponUse is present. Its gifts come
                // from items and are shown only when that list is non-null.
                CouponUse couponUse = orderPostDataBean.getCouponUse();
                if (couponUse != null) {
                    addBigTextView("卡券信息：");
                    addTextView("卡券名称：" + couponUse.getCouponName());
                    addTextView("卡券类型：" + couponUse.getCouponTypeName());
                    addTextView("卡券详情：" + couponUse.getCouponDesc());
                    addTextView("剩余可用次数：" + df.format(couponUse.getSurpNum()));
                    addTextView("有效期：" + DateUtils.getTimeFormatStr(couponUse.getBeginDate(), "yyyy-MM-dd") + "至" + DateUtils.getTimeFormatStr(couponUse.getEndDate(), "yyyy-MM-dd"));
                }


                if (orderPostDataBean.getItems() != null) {
                    addBigTextView("赠品信息：");
                    for (int i = 0; i < orderPostDataBean.getItems().size(); i++) {
                        ItemsBean itemsBean = orderPostDataBean.getItems().get(i);
                        addTextView("商品：" + itemsBean.getNameSpecColor());
                        if ("1".equals(itemsBean.getImeiFlag())) {
                            addImeiText(itemsBean);
                        }
                        if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                            addTextView("备注：" + itemsBean.getRemarks());
                        }
                    }
                }
            } else {
                // Regular item lines. For exchange bills this loop only sorts items into the two
                // lists, and they are rendered after it.
                for (int i = 0; i < orderPostDataBean.getItems().size(); i++) {
                    ItemsBean itemsBean = orderPostDataBean.getItems().get(i);
                    if ("零售换货单".equals(billTypeName)) {
                        if ("ReturnOut".equals(itemsBean.getSalesType())) {
                            itemsTemp1.add(itemsBean);
                        } else if ("ReplaceOut".equals(itemsBean.getSalesType())) {
                            itemsTemp2.add(itemsBean);
                        }
                    } else {
                        addTextView("商品：" + itemsBean.getNameSpecColor());
                        if ("1".equals(itemsBean.getImeiFlag())) {
                            addImeiText(itemsBean);
                        }
                        // Only the first coupon entry counts. The original price is rebuilt as
                        // unit price plus discount: unitPrice "80" with a discount of 20 shows 原价
                        // ￥100 and 优惠 ￥-20.
                        if (itemsBean.getWsvcItems() != null && itemsBean.getWsvcItems().size() > 0) {
                            UseCouponData data = itemsBean.getWsvcItems().get(0);
                            addTextView("原价：￥" + df.format(Double.parseDouble(itemsBean.getUnitPrice()) + data.getDiscountsPrice()));
                            addTextView("优惠：" + data.getCouponTypeName() + "￥-" + df.format(data.getDiscountsPrice()));
                        }
                        GiveawayItemsBean fu = null;
                        // The first protection-service entry is shown and hasSecurityItems is set
                        // on the item. sendReceipt tests that flag instead of the list, so the
                        // receipt shows the service only after this preview has run.
                        if (itemsBean.getSecurityItems() != null && itemsBean.getSecurityItems().size() > 0) {
                            GiveawayItemsBean giveawayItemsBean = itemsBean.getSecurityItems()
                                    .get(0);
                            addTextView("保障服务：" + giveawayItemsBean.getNameSpec() + "   ￥" + df.format(Double.parseDouble(giveawayItemsBean.getUnitPrice())));
                            fu = giveawayItemsBean;
                            itemsBean.setHasSecurityItems(true);
                        }
                        if ("调拨单".equals(billTypeName)) {
                            // Cost prices on transfer lines appear only with a "costprice" grant
                            // in dbck or jsrk; without one, quantity is kept and the prices become
                            // ***.
                            if (permission != null && (permission.getDbck() != null && permission.getDbck().contains("costprice") || permission.getJsrk() != null && permission.getJsrk().contains("costprice"))) {
                                addTextView("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice()))+"\n");
                            } else {
                                addTextView("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x   ***￥ ***\n");
                            }
                        } else {
                            // With a protection service, the service price is added once to the
                            // unit price and once to the line total. For example, qty 2, unit 100,
                            // total 200 and service 30 give "2 x 130   ￥230".
                            if (itemsBean.isHasSecurityItems()) {
                                addTextView("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice()) + Double.parseDouble(fu.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice()) + Double.parseDouble(fu.getUnitPrice())) + "\n");
                            } else {
                                addTextView("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice())) + "\n");
                            }
                        }


                        if (itemsBean.getGiveawayItems() != null && itemsBean.getGiveawayItems().size() > 0) {
                            addTextView("--------------------------------------------------");
                            for (int j = 0; j < itemsBean.getGiveawayItems().size(); j++) {
                                GiveawayItemsBean giveawayItemsBean = itemsBean.getGiveawayItems().get(j);
                                // A gift without IMEI codes and without imeiFlag "1" shows its
                                // quantity. Otherwise the codes are appended to the name and the
                                // quantity is fixed at x1.
                                if (giveawayItemsBean.getImeiCodes() == null && !"1".equals(giveawayItemsBean.getImeiFlag())) {
                                    addTextView("赠品 " + giveawayItemsBean.getNameSpecColor() + " x" + df.format(Double.parseDouble(giveawayItemsBean.getReceiptQty())));
                                } else {
                                    addTextView("赠品：" + giveawayItemsBean.getNameSpecColor() + giveawayItemsBean.getImeiCodes() + " x1");
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                            addTextView("备注：" + itemsBean.getRemarks());
                        }
                    }
                }

                // Exchange bills list all returned items first, then the items handed out. Only
                // the handed-out items show their gifts.
                if ("零售换货单".equals(billTypeName)) {

                    for (int i = 0; i < itemsTemp1.size(); i++) {
                        ItemsBean itemsBean = itemsTemp1.get(i);
                        addTextView("类型：退回");
                        addTextView("商品：" + itemsBean.getNameSpecColor());
                        if ("1".equals(itemsBean.getImeiFlag())) {
                            addImeiText(itemsBean);
                        }
                        addTextView("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice()))+"\n");
                        if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                            addTextView("备注：" + itemsBean.getRemarks());
                        }
                    }

                    for (int i = 0; i < itemsTemp2.size(); i++) {
                        ItemsBean itemsBean = itemsTemp2.get(i);
                        addTextView("类型：换出");
                        addTextView("商品：" + itemsBean.getNameSpecColor());
                        if ("1".equals(itemsBean.getImeiFlag())) {
                            addImeiText(itemsBean);
                        }
                        addTextView("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice()))+"\n");
                        if (itemsBean.getGiveawayItems() != null && itemsBean.getGiveawayItems().size() > 0) {
                            addTextView("--------------------------------------------------");
                            for (int j = 0; j < itemsBean.getGiveawayItems().size(); j++) {
                                GiveawayItemsBean giveawayItemsBean = itemsBean.getGiveawayItems().get(j);
                                if (giveawayItemsBean.getImeiCodes() == null && !"1".equals(giveawayItemsBean.getImeiFlag())) {
                                    addTextView("赠品：" + giveawayItemsBean.getNameSpecColor() + " x" + df.format(Double.parseDouble(giveawayItemsBean.getReceiptQty())) + "\n");
                                } else {
                                    addTextView("赠品：" + giveawayItemsBean.getNameSpecColor() + giveawayItemsBean.getImeiCodes() + " x1\n");
                                }
                            }
                        }
                    }

                }

                // Gift bills (赠送单) skip the whole shipping, total and payment section.
                if (!"赠送单".equals(billTypeName)) {
                    addTextView("--------------------------------------------------");
                    // The shipment block appears only when the order carries express data; the
                    // remarks line is skipped when remarks is null.
                    if (orderPostDataBean.getImSoldOrder() != null) {
                        mImSoldOrder = orderPostDataBean.getImSoldOrder();
                        addTextView("快递公司：" + mImSoldOrder.comName);
                        addTextView("运单号：" + mImSoldOrder.nu);
                        if (mImSoldOrder.remarks!=null){
                            addTextView("备注：" + mImSoldOrder.remarks);
                        }
                        addTextView("--------------------------------------------------");
                        addTextView("收件人：" + mImSoldOrder.courierName);
                        addTextView("联系手机：" + mImSoldOrder.courierPhone);
                        addTextView("收件地址：" + mImSoldOrder.courierAddress);
                        addTextView("--------------------------------------------------");
                    }

                    if ("进货退货单".equals(billTypeName)) {
                        addTextView("入库仓库：" + orderPostDataBean.getWarehouseName());
                    }
                    // The total line needs a non-empty totalPrice. An empty totalQty counts as 0,
                    // so "", with a total of 50, shows "总计：0件商品  ￥50". Without a total a blank
                    // line holds the place.
                    if (!TextUtils.isEmpty(orderPostDataBean.getTotalPrice())) {

                        if ("调拨单".equals(billTypeName)) {
                            if (permission != null && (permission.getDbck() != null && permission.getDbck().contains("costprice") || permission.getJsrk() != null && permission.getJsrk().contains("costprice"))) {
                                addTextView("总计：" + df.format(Double.parseDouble(TextUtils.isEmpty(orderPostDataBean.getTotalQty()) ? "0" : orderPostDataBean.getTotalQty())) + "件商品  ￥" + df.format(Double.parseDouble(orderPostDataBean.getTotalPrice())));
                            } else {
                                addTextView("总计：" + df.format(Double.parseDouble(TextUtils.isEmpty(orderPostDataBean.getTotalQty()) ? "0" : orderPostDataBean.getTotalQty())) + "件商品  ￥***");
                            }
                        } else {
                            addTextView("总计：" + df.format(Double.parseDouble(TextUtils.isEmpty(orderPostDataBean.getTotalQty()) ? "0" : orderPostDataBean.getTotalQty())) + "件商品  ￥" + df.format(Double.parseDouble(orderPostDataBean.getTotalPrice())));
                        }

                        // A negative receivable marks the bill as a payout; the flag decides the
                        // 实付/实收 wording below and in sendReceipt.
                        if (!TextUtils.isEmpty(orderPostDataBean.getReceivablePrice()) && orderPostDataBean.getReceivablePrice().startsWith("-")) {
                            isPay = true;
                        }
                    } else {
                        addTextView("");
                    }
                    if ("获赠单".equals(billTypeName)) {
                        addTextView("入库仓库：" + orderPostDataBean.getWarehouseName());
                    } else if (orderPostDataBean.getBiItems() != null && orderPostDataBean.getBiItems().size() > 0) {
                        if (!"进货单".equals(billTypeName)) {
                            if (isPay) {
                                addTextView("实付：￥" + df.format(Math.abs(Double.parseDouble(orderPostDataBean.getReceivablePrice()))));
                            } else {
                                addTextView("实收：￥" + df.format(Double.parseDouble(orderPostDataBean.getReceivablePrice())));
                            }
                        } else {
                            addTextView("实付：￥" + df.format(Math.abs(Double.parseDouble(orderPostDataBean.getPaymentPrice()))));
                        }
                        for (int i = 0; i < orderPostDataBean.getBiItems().size(); i++) {
                            BiItemsBean biItemsBean = orderPostDataBean.getBiItems().get(i);
                            addTextView(biItemsBean.getPaymentModeName() + "￥" + df.format(Double.parseDouble(biItemsBean.getBankrollPrice())));
                        }
                    } else if (!"调拨单".equals(billTypeName)) {
                        addTextView("实收：￥0");
                    }
                }

            }
            addTextView("--------------------------------------------------");
            // Server-supplied print notes go between the body and the signatures.
            if (!TextUtils.isEmpty(orderPostDataBean.getPrintExplain())) {
                addTextView(orderPostDataBean.getPrintExplain());
            }


            // Transfers sign for sender and receiver and purchases for supplier and receiver.
            // Overflow, loss and cost-setting bills get no signature, and every other type gets
            // the customer's confirmation line.
            if ("调拨单".equals(billTypeName) || "售后调拨".equals(billTypeName)) {
                addRightTextView("发起人签字：____________________");
                addRightTextView("接收人签字：____________________");
            } else if ("进货单".equals(billTypeName) || "获赠单".equals(billTypeName) || "进货退货单".equals(billTypeName)) {
                addRightTextView("发货单位签字:____________________");
                addRightTextView("收货人签字:____________________");
            } else if (!"报溢单".equals(billTypeName) && !"报损单".equals(billTypeName) && !"设定成本单价".equals(billTypeName)) {
                addTextView("我已阅读以上内容并认同。");
                addRightTextView("客户签字：____________________");
            }
            addCenterTextView("--------------------------------------------------");
            addCenterTextView("技术支持：示例平台 mobile.shop.example");
        } else {
            mLlTextViewContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Decides whether a bill uses the after-service layout. It is true for the after-service and
     * red-recoil bill titles, or when stageStatus is one of the four customerService stages. The
     * redRecoilCS stages count only through their bill titles, so a redRecoil stage with any other
     * title is not treated as after-service.
     */
    private boolean getAfterServieTag() {
        return "售后接机".equals(billTypeName) || "customerServiceIn".equals(stageStatus) ||
                "售后返厂".equals(billTypeName) || "customerServiceReturnfac".equals(stageStatus) ||
                "售后返回".equals(billTypeName) || "customerServiceBack".equals(stageStatus) ||
                "售后取机".equals(billTypeName) || "customerServiceTake".equals(stageStatus) ||
                "已完成".equals(billTypeName) || "接机 红字反冲".equals(billTypeName) || "返厂 红字反冲".equals(billTypeName) ||
                "返回 红字反冲".equals(billTypeName);
    }

    /**
     * Items with assist codes get the joined text from getImeiText; otherwise the plain imeiCodes
     * string is shown.
     */
    private void addImeiText(ItemsBean itemsBean) {
        if (itemsBean.getImeiAssistItems() != null) {
            addTextView("串码：" + getImeiText(itemsBean));
        } else {
            addTextView("串码：" + itemsBean.getImeiCodes());
        }
    }

    /**
     * Joins each IMEI with its optional assist codes, putting a full-width comma between entries
     * and none after the last. Entries (A, assist X) and (B, assist Y, assist2 Z) give
     * "A[辅]X，B[辅1]Y[辅2]Z". With assist2 but no assist the result is "A[辅2]Z". A null assist list
     * returns imeiCodes, which may be null.
     */
    private static String getImeiText(ItemsBean itemsBean) {
        String str = "";
        if (itemsBean.getImeiAssistItems() != null) {
            for (int i = 0; i < itemsBean.getImeiAssistItems().size(); i++) {
                ImeiAssistItems items = itemsBean.getImeiAssistItems().get(i);
                // The last entry is built the same way as the others, only without the trailing
                // separator.
                if (i == itemsBean.getImeiAssistItems().size() - 1) {
                    if (!TextUtils.isEmpty(items.getImeiAssist2())) {
                        str += items.getImei() + (TextUtils.isEmpty(items.getImeiAssist()) ? "" : "[辅1]" + items.getImeiAssist()) + "[辅2]" + items.getImeiAssist2();
                    } else {
                        str += items.getImei() + (TextUtils.isEmpty(items.getImeiAssist()) ? "" : "[辅]" + items.getImeiAssist());
                    }
                } else {
                    if (!TextUtils.isEmpty(items.getImeiAssist2())) {
                        str += items.getImei() + (TextUtils.isEmpty(items.getImeiAssist()) ? "" : "[辅1]" + items.getImeiAssist()) + "[辅2]" + items.getImeiAssist2() + "，";
                    } else {
                        str += items.getImei() + (TextUtils.isEmpty(items.getImeiAssist()) ? "" : "[辅]" + items.getImeiAssist()) + "，";
                    }
                }
            }
        } else {
            str = itemsBean.getImeiCodes();
        }

        return str;
    }

    /**
     * Appends one left-aligned body line. The 24 is passed through DataTools.px2dip and handed to
     * setTextSize, and the padding of 25 left and right and 6 on top is in pixels. Call order is
     * display order.
     */
    private void addTextView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        int textSize = 24;
        tv.setTextSize(DataTools.px2dip(MyApp.getApp(), textSize));
        tv.setGravity(Gravity.LEFT);
        tv.setPadding(25, 6, 25, 0);
        mLlTextViewContainer.addView(tv);
    }

    /**
     * Same as addTextView but at size 28, used for section titles such as the coupon and
     * after-service headings.
     */
    private void addBigTextView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        int textSize = 28;
        tv.setTextSize(DataTools.px2dip(MyApp.getApp(), textSize));
        tv.setGravity(Gravity.LEFT);
        tv.setPadding(25, 6, 25, 0);
        mLlTextViewContainer.addView(tv);
    }

    /**
     * Centered line at body size, used for the date and the closing footer.
     */
    private void addCenterTextView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        int textSize = 24;
        tv.setTextSize(DataTools.px2dip(MyApp.getApp(), textSize));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(25, 6, 25, 0);
        mLlTextViewContainer.addView(tv);
    }

    /**
     * Right-aligned line with 40 px above and 20 px below, leaving room to sign.
     */
    private void addRightTextView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        int textSize = 24;
        tv.setTextSize(DataTools.px2dip(MyApp.getApp(), textSize));
        tv.setGravity(Gravity.RIGHT);
        tv.setPadding(25, 40, 25, 20);
        mLlTextViewContainer.addView(tv);
    }

    /**
     * Back and cancel close the screen, the Bluetooth label opens printer selection, and retry
     * fetches again. Confirm checks the data and the service, then asks for printer status; the
     * actual print happens later in the broadcast receiver.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_yes:
                if (!"收款单".equals(billTypeName) && !"付款单".equals(billTypeName)) {
                    // Printing without loaded data is turned into a new fetch; the user has to tap
                    // again once it arrives.
                    if (orderPostDataBean == null) {
                        ToastUtil.showToast("暂无数据，请重试");
                        getData(billId, typeclass);
                        return;
                    }

                    // The service binds asynchronously, so a quick tap after launch can arrive
                    // before onServiceConnected.
                    if (mGpService == null) {
                        Toast.makeText(PrintActivity.this, "服务正在开启", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // 0：小票模式，1：标签模式
                        int type = mGpService.getPrinterCommandType(1);
                        if (type == 0) {
                            // Only receipt mode (type 0) is queried, with a 1000 argument and the
                            // receipt request code. The answer comes back as an
                            // action.device.real.status broadcast, and a status of 0 there
                            // triggers sendReceipt.
                            mGpService.queryPrinterStatus(1, 1000, REQUEST_PRINT_RECEIPT);
                        } else if (type == 1) {
                            ToastUtil.showToast("打印机为标签模式，请切换小票模式");
                        } else {
                            ToastUtil.showToast("未知模式");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Payment bills are checked against mMentDataModel instead of the order, then
                    // follow the same status handshake.
                    if (mMentDataModel == null) {
                        ToastUtil.showToast("暂无数据，请重试");
                        getData(billId, typeclass);
                        return;
                    }

                    if (mGpService == null) {
                        Toast.makeText(PrintActivity.this, "服务正在开启", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        int type = mGpService.getPrinterCommandType(1);
                        if (type == 0) {
                            mGpService.queryPrinterStatus(1, 1000, REQUEST_PRINT_RECEIPT);
                        } else if (type == 1) {
                            ToastUtil.showToast("打印机为标签模式，请切换小票模式");
                        } else {
                            ToastUtil.showToast("未知模式");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_no:
                finish();
                break;
            case R.id.choose_bluetooth:
                chooseBluetooth();
                break;
            case R.id.get_again:
                getData(billId, typeclass);
                break;
        }
    }

    /**
     * The order matters. Preferences and df are set before initView, because initView may call
     * showData, which formats amounts and falls back to the company name, or getData, which sends
     * the tokens. Binding comes next, and the adapter last. The bind callback arrives on the UI
     * thread only after onCreate returns, so bluetoothAdapter is set by the time
     * onServiceConnected reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        ButterKnife.inject(this);
        // Each value falls back to the literal "default" when the preference is missing.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mCompanyName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_NAME", "default");
        df = new DecimalFormat("#.##");
        permission = (MdyPermission) SPUtils.getObject(this, "permission");
        mDialog = new LoadingDialog(this);
        initView();
        connection();

        if (bluetoothAdapter == null) {//初始化蓝牙
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // The label shows the auto-connect message under the same hasLink and adapter-enabled
        // condition that starts the reconnect in onServiceConnected.
        if (hasLink && bluetoothAdapter.isEnabled()) {
            mBluetoothStatus.setText("蓝牙打印机自动连接中，请稍候...");
        }
    }

    @Override
    public void onDestroy() {
        // the receiver registered in connection(): a closed screen must not print the next bill
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Dismissing the loading dialog here keeps it from outliving the visible activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /*************************
     * 3.开启打印功能
     *************************/
    private int mTotalCopies = 0;

    /**
     * Bill-type names matched against billTypeName. The payment-bill methods compare with TAG14
     * and TAG15, while the order methods spell out the same words as literals.
     */
    private final String TAG1 = "零售单";
    private final String TAG2 = "批发单";
    private final String TAG3 = "赠送单";
    private final String TAG4 = "零售退回单";
    private final String TAG5 = "零售换货单";
    private final String TAG6 = "批发退回单";
    private final String TAG7 = "调拨单";
    private final String TAG8 = "进货单";
    private final String TAG9 = "获赠单";
    private final String TAG10 = "报溢单";
    private final String TAG11 = "报损单";
    private final String TAG12 = "设定成本单价";
    private final String TAG14 = "收款单";
    private final String TAG15 = "付款单";
    private final String TAG16 = "上缴单";
    private final String TAG17 = "职员扣款单";
    private final String TAG18 = "职员奖励单";
    private final String TAG19 = "其他收入单";
    private final String TAG20 = "一般费用单";
    private final String TAG21 = "进货退货单";
    private final String TAG22 = "售后接机";
    private final String TAG23 = "售后返厂";
    private final String TAG24 = "售后返回";
    private final String TAG25 = "售后取机";
    private final String TAG26 = "已完成";
    private final String TAG27 = "接机 红字反冲";
    private final String TAG28 = "返厂 红字反冲";
    private final String TAG29 = "返回 红字反冲";
    private final String TAG30 = "售后调拨";
    private final String TAG31 = "销售卡券";
    private final String TAG32 = "核销卡券";

    private final String TAG33 = "保障服务用户协议";
    private final String TAG34 = "商城订单";


    /**
     * Builds the order receipt as one command buffer and sends it to printer slot 1. The structure
     * mirrors showData, but it reads state that showData left behind: isReplace, isPay,
     * itemsTemp1/2 and each item's hasSecurityItems flag. A successful send closes the activity; a
     * failure stays on screen with the error text.
     */
    private void sendReceipt(OrderPostDataBean orderPostDataBean) {

        EscCommand esc = new EscCommand();
        // The printer is reset before anything else, so no font, emphasis or alignment left over
        // from an earlier job carries into this one.
        esc.addInitializePrinter();
        esc.addPrintAndLineFeed();

		/*订单单号*/
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);

        // After-service bills print the code of the stage item, using the same index mapping as
        // the preview. Transfers print billCode, and every other bill prints receiptCode, which
        // showData sets to soldCode for coupon bills.
        if (getAfterServieTag()) {
            if ("customerServiceIn".equals(stageStatus) || "redRecoilCSIn".equals(stageStatus)) {
                esc.addText(orderPostDataBean.getItems().get(0).getBillCode() + "\n");
            } else if ("customerServiceReturnfac".equals(stageStatus) || "redRecoilCSReturnfac".equals(stageStatus)) {
                if (isReplace) {
                    esc.addText(orderPostDataBean.getItems().get(2).getBillCode() + "\n");
                } else {
                    esc.addText(orderPostDataBean.getItems().get(1).getBillCode() + "\n");
                }
            } else if ("customerServiceBack".equals(stageStatus) || "redRecoilCSBack".equals(stageStatus)) {
                if (isReplace) {
                    esc.addText(orderPostDataBean.getItems().get(3).getBillCode() + "\n");
                } else {
                    esc.addText(orderPostDataBean.getItems().get(2).getBillCode() + "\n");
                }
            } else if ("customerServiceTake".equals(stageStatus) || "redRecoilCSTake".equals(stageStatus)) {
                if (isReplace) {
                    esc.addText(orderPostDataBean.getItems().get(1).getBillCode() + "\n");
                } else {
                    esc.addText(orderPostDataBean.getItems().get(3).getBillCode() + "\n");
                }
            } else if ("customerServiceSuccess".equals(stageStatus)) {
                esc.addText(orderPostDataBean.getItems().get(3).getBillCode() + "\n");
            }
        } else if ("售后调拨".equals(billTypeName)) {
            esc.addText(orderPostDataBean.getBillCode() + "\n");
        } else {
            esc.addText(orderPostDataBean.getReceiptCode() + "\n");
        }
        esc.addPrintAndLineFeed();

		/*店名*/
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
        // Emphasis stays on for the shop name and bill title and is turned off right after them.
        if (!TextUtils.isEmpty(orderPostDataBean.getOfficeInfo().getSmallTicket())) {
            esc.addText(orderPostDataBean.getOfficeInfo().getSmallTicket() + "\n");
        } else {
            esc.addText(mCompanyName + "\n");
        }

        // All three branches print billTypeName as the title.
        if (getAfterServieTag()) {
            esc.addText(billTypeName + "\n");
        } else if ("售后调拨".equals(billTypeName)) {
            esc.addText(billTypeName + "\n");
        } else {
            esc.addText(billTypeName + "\n");
        }
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗
        esc.addPrintAndLineFeed();

        /*日期*/
        if (getAfterServieTag() || "售后调拨".equals(billTypeName)) {
            if ("customerServiceIn".equals(stageStatus) || "redRecoilCSIn".equals(stageStatus)) {
                esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(0).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
            } else if ("customerServiceReturnfac".equals(stageStatus) || "redRecoilCSReturnfac".equals(stageStatus)) {
                if (isReplace) {
                    esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(2).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(1).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
                }
            } else if ("customerServiceBack".equals(stageStatus) || "redRecoilCSBack".equals(stageStatus)) {
                if (isReplace) {
                    esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(3).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(2).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
                }
            } else if ("customerServiceTake".equals(stageStatus) || "redRecoilCSTake".equals(stageStatus)) {
                if (isReplace) {
                    esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(1).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(3).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
                }
            } else if ("customerServiceSuccess".equals(stageStatus)) {
                esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getItems().get(3).getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
            }
        } else {
            esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
        }
        // Font B and normal size are selected before the body lines.
        esc.addSetFontForHRICharacter(EscCommand.FONT.FONTB);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//设置标准尺寸


        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // Sets the motion units that the later addSetAbsolutePrintPosition offsets (0, 3, 5, 10)
        // are expressed in; those offsets are what place the column text.
        esc.addSetHorAndVerMotionUnits((byte) 8, (byte) 0);

        /*基本信息*/
        if ("零售单".equals(billTypeName) || "赠送单".equals(billTypeName) || "零售退回单".equals(billTypeName) || "零售换货单".equals(billTypeName) || "批发单".equals(billTypeName) || "批发退回单".equals(billTypeName) || "销售卡券".equals(billTypeName) || "核销卡券".equals(billTypeName)) {
            if ("批发单".equals(billTypeName) || "批发退回单".equals(billTypeName)) {
                esc.addText("客户：" + orderPostDataBean.getCustomerName() + "\n");
            } else {
                esc.addText("客户：" + orderPostDataBean.getCustomerName() + "  " + orderPostDataBean.getCustomerMobile() + "\n");
            }
            esc.addText("门店：" + orderPostDataBean.getOfficeName() + "\n");
            esc.addText("地址：" + orderPostDataBean.getOfficeInfo().getAddress() + "\n");
            esc.addText("销售员：" + orderPostDataBean.getCreateName() + "\n");
            if (!TextUtils.isEmpty(orderPostDataBean.getSaler2())) {
                esc.addText("销售员2：" + orderPostDataBean.getSaler2() + "\n");
            }
            if (!TextUtils.isEmpty(orderPostDataBean.getOfficeInfo().getPhone())) {
                esc.addText("电话：" + orderPostDataBean.getOfficeInfo().getPhone() + "\n");
            }
        } else if ("调拨单".equals(billTypeName)) {
            esc.addText("出库仓库：" + orderPostDataBean.getOfficeName() + "\n");
            esc.addText("入库仓库：" + orderPostDataBean.getWarehouseName() + "\n");
            esc.addSetAbsolutePrintPosition((short) 0);
            esc.addText("发起人    ");
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("经手人    ");
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接收人    ");
            esc.addPrintAndLineFeed();

            esc.addSetAbsolutePrintPosition((short) 0);
            esc.addText(orderPostDataBean.getCreateName());
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText(orderPostDataBean.getSaler2());
            if (!TextUtils.isEmpty(orderPostDataBean.getHandleName())) {
                esc.addSetAbsolutePrintPosition((short) 10);
                esc.addText(orderPostDataBean.getHandleName());
            }

            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        } else if ("进货单".equals(billTypeName) || "获赠单".equals(billTypeName) || "进货退货单".equals(billTypeName)) {
            esc.addText("供货单位：" + orderPostDataBean.getDealingsUnitsName() + "\n");
            esc.addText("经手人：" + orderPostDataBean.getHandleName() + "\n");
        } else if ("收款单".equals(billTypeName) || "付款单".equals(billTypeName)) {
            esc.addText("往来单位：" + orderPostDataBean.getDealingsUnitsName() + "\n");
            esc.addText("经手人：" + orderPostDataBean.getHandleName() + "\n");
            if (!TextUtils.isEmpty(orderPostDataBean.getHandleDate())) {
                esc.addText("经手时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getHandleDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
            }
            esc.addText("门店：" + orderPostDataBean.getOfficeName());
            if (!TextUtils.isEmpty(orderPostDataBean.getTotalPrice())) {
                esc.addText("现金总额：" + df.format(Double.parseDouble(orderPostDataBean.getTotalPrice())) + "\n");
            }
        } else if (getAfterServieTag()) {
            esc.addText("客户：" + orderPostDataBean.getCustomerName() + "  " + orderPostDataBean.getCustomerPhone() + "\n");
            esc.addText("制单人：" + orderPostDataBean.getCreateName() + "\n");
            esc.addText("门店：" + orderPostDataBean.getOfficeName() + "\n");
            esc.addText("地址：" + orderPostDataBean.getOfficeInfo().getAddress() + "\n");
        } else if ("售后调拨".equals(billTypeName)) {
            esc.addText("出库仓库：" + orderPostDataBean.getItem().getWarehouseName() + "\n");
            esc.addText("入库仓库：" + orderPostDataBean.getItem().getOfficeName() + "\n");
            esc.addSetAbsolutePrintPosition((short) 0);
            esc.addText("发起人    ");
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("经手人    ");
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接收人    ");
            esc.addPrintAndLineFeed();

            esc.addSetAbsolutePrintPosition((short) 0);

            if (!TextUtils.isEmpty(orderPostDataBean.getItem().getCreateName())) {
                esc.addText(orderPostDataBean.getItem().getCreateName());
            }
            esc.addSetAbsolutePrintPosition((short) 5);
            if (!TextUtils.isEmpty(orderPostDataBean.getItem().getSaler2())) {
                esc.addText(orderPostDataBean.getItem().getSaler2());
            }

            if (!TextUtils.isEmpty(orderPostDataBean.getItem().getConfirmName())) {
                esc.addSetAbsolutePrintPosition((short) 10);
                esc.addText(orderPostDataBean.getItem().getConfirmName());
            }
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        } else {
            esc.addText("门店：" + orderPostDataBean.getOfficeName() + "\n");
        }
        esc.addText("--------------------------------\n");

        // The stage decides the sections in the same way as the preview, through the
        // setPrintContent helpers. Each helper picks its item by isReplace, so the printed
        // sections match what was shown.
        if (getAfterServieTag()) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
            esc.addText("接机信息：\n");
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗

            esc.addText("商品：" + orderPostDataBean.getNameSpecColor() + "\n");
            if (!TextUtils.isEmpty(orderPostDataBean.getImei())) {
                esc.addText("串码：" + orderPostDataBean.getImei() + "\n");
            }
            esc.addText("数量：1\n");
            if ("customerServiceIn".equals(stageStatus) || "redRecoilCSIn".equals(stageStatus)) {
                setPrintContent1(orderPostDataBean, esc);
            } else if ("customerServiceReturnfac".equals(stageStatus) || "redRecoilCSReturnfac".equals(stageStatus)) {
                setPrintContent1(orderPostDataBean, esc);
                if (isReplace) {
                    setPrintContent4(orderPostDataBean, esc);
                }
                setPrintContent2(orderPostDataBean, esc);
            } else if ("customerServiceBack".equals(stageStatus) || "redRecoilCSBack".equals(stageStatus)) {
                setPrintContent1(orderPostDataBean, esc);
                if (isReplace) {
                    setPrintContent4(orderPostDataBean, esc);
                }
                setPrintContent2(orderPostDataBean, esc);
                setPrintContent3(orderPostDataBean, esc);
            } else if ("customerServiceTake".equals(stageStatus) || "redRecoilCSTake".equals(stageStatus)) {
                setPrintContent1(orderPostDataBean, esc);
                setPrintContent4(orderPostDataBean, esc);
            } else if ("customerServiceSuccess".equals(stageStatus)) {
                setPrintContent1(orderPostDataBean, esc);
                if (isReplace) {
                    setPrintContent4(orderPostDataBean, esc);
                }
                setPrintContent2(orderPostDataBean, esc);
                setPrintContent3(orderPostDataBean, esc);
                if (!isReplace) {
                    setPrintContent4(orderPostDataBean, esc);
                }
            }
        } else if ("售后调拨".equals(billTypeName)) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
            esc.addText("调拨信息：\n");
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗

            esc.addText("商品：" + orderPostDataBean.getItem().getNameSpecColor() + "\n");
            if (!TextUtils.isEmpty(orderPostDataBean.getItem().getImei())) {
                esc.addText("串码：" + orderPostDataBean.getItem().getImei() + "\n");
            }
            esc.addText("数量：1\n");
        } else if ("销售卡券".equals(billTypeName)) {
            // As on screen, coupon sales print only the first item, and payment rows are indented
            // to position 3.
            ItemsBean itemsBean = orderPostDataBean.getItems().get(0);

            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
            esc.addText("卡券信息\n");
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗

            esc.addText("卡券名称：" + itemsBean.getCouponName() + "\n");
            esc.addText("数量：" + itemsBean.getCouponSum() + "\n");
            esc.addText("卡券类型：" + itemsBean.getCouponTypeName() + "\n");
            esc.addText("卡券详情：" + itemsBean.getCouponDesc() + "\n");
            esc.addText("有效期：" + DateUtils.getTimeFormatStr(itemsBean.getBeginDate(), "yyyy-MM-dd") + "至" + DateUtils.getTimeFormatStr(itemsBean.getEndDate(), "yyyy-MM-dd") + "\n");
            if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                esc.addText("备注：" + itemsBean.getRemarks() + "\n");
            }

            if (orderPostDataBean.getBiItems() != null && orderPostDataBean.getBiItems().size() > 0) {
                esc.addText("--------------------------------\n");
                esc.addText("实收：￥" + df.format(Double.parseDouble(orderPostDataBean.getReceivablePrice())) + "\n");
                for (int i = 0; i < orderPostDataBean.getBiItems().size(); i++) {
                    BiItemsBean biItemsBean = orderPostDataBean.getBiItems().get(i);
                    esc.addSetAbsolutePrintPosition((short) 3);
                    esc.addText(biItemsBean.getPaymentModeName() + "￥" + df.format(Double.parseDouble(biItemsBean.getBankrollPrice())) + "\n");
                }
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            }

        } else if ("核销卡券".equals(billTypeName)) {

            // Redemption prints the coupon block when couponUse exists and the gifts when items is
            // non-null. A gift flagged with IMEI prints the joined codes without the "串码：" label.
            CouponUse couponUse = orderPostDataBean.getCouponUse();
            if (couponUse != null) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
                esc.addText("卡券信息\n");
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗

                esc.addText("卡券名称：" + couponUse.getCouponName() + "\n");
                esc.addText("卡券类型：" + couponUse.getCouponTypeName() + "\n");
                esc.addText("卡券详情：" + couponUse.getCouponDesc() + "\n");
                esc.addText("剩余可用次数：" + df.format(couponUse.getSurpNum()) + "\n");
                esc.addText("有效期：" + DateUtils.getTimeFormatStr(couponUse.getBeginDate(), "yyyy-MM-dd") + "至" + DateUtils.getTimeFormatStr(couponUse.getEndDate(), "yyyy-MM-dd") + "\n");
            }
            if (orderPostDataBean.getItems() != null) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
                esc.addText("赠品信息\n");
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗
                for (int i = 0; i < orderPostDataBean.getItems().size(); i++) {
                    ItemsBean itemsBean = orderPostDataBean.getItems().get(i);
                    esc.addText("商品：" + itemsBean.getNameSpecColor() + "\n");
                    if ("1".equals(itemsBean.getImeiFlag())) {
                        esc.addText(getImeiText(itemsBean) + "\n");
                    }
                    if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                        esc.addText("备注：" + itemsBean.getRemarks() + "\n");
                    }
                }
            }

        } else {
            //商品名称、价格
            if ("零售换货单".equals(billTypeName)) {
                for (int i = 0; i < itemsTemp1.size(); i++) {
                    ItemsBean itemsBean = itemsTemp1.get(i);
                    esc.addText("类型：退回\n");
                    esc.addText("商品：" + itemsBean.getNameSpecColor() + "\n");
                    if ("1".equals(itemsBean.getImeiFlag())) {
                        // After the label the print position jumps to 3, so the codes start at a
                        // fixed column; position 0 is restored before the subtotal line.
                        esc.addText("串码：");
                        esc.addSetAbsolutePrintPosition((short) 3);
                        esc.addText(getImeiText(itemsBean) + "\n");
                    }
                    esc.addSetAbsolutePrintPosition((short) 0);
                    esc.addText("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice()))+"\n");

                    esc.addPrintAndFeedLines((byte) 1);

                    if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                        esc.addText("备注：" + itemsBean.getRemarks() + "\n");
                    }

                }

                for (int i = 0; i < itemsTemp2.size(); i++) {
                    ItemsBean itemsBean = itemsTemp2.get(i);
                    esc.addText("类型：换出\n");
                    esc.addText("商品：" + itemsBean.getNameSpecColor() + "\n");

                    if ("1".equals(itemsBean.getImeiFlag())) {
                        esc.addText("串码：");
                        esc.addSetAbsolutePrintPosition((short) 3);
                        esc.addText(getImeiText(itemsBean) + "\n");
                    }
                    esc.addSetAbsolutePrintPosition((short) 0);
                    esc.addText("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice())) + "\n");
                    esc.addPrintAndFeedLines((byte) 1);

                    if (itemsBean.getGiveawayItems() != null && itemsBean.getGiveawayItems().size() > 0) {
                        esc.addText("--------------------------------\n");
                        for (int j = 0; j < itemsBean.getGiveawayItems().size(); j++) {
                            GiveawayItemsBean giveawayItemsBean = itemsBean.getGiveawayItems().get(j);
                            if (giveawayItemsBean.getImeiCodes() == null && !"1".equals(giveawayItemsBean.getImeiFlag())) {
                                esc.addText("赠品:" + giveawayItemsBean.getNameSpecColor() + " x" + df.format(Double.parseDouble(giveawayItemsBean.getReceiptQty())) + "\n");
                            } else {
                                esc.addText("赠品：" + giveawayItemsBean.getNameSpecColor() + giveawayItemsBean.getImeiCodes() + " x1\n");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                        esc.addText("备注：" + itemsBean.getRemarks() + "\n");
                    }
                }

            } else {
                for (int i = 0; i < orderPostDataBean.getItems().size(); i++) {
                    ItemsBean itemsBean = orderPostDataBean.getItems().get(i);
                    esc.addText("商品：" + itemsBean.getNameSpecColor() + "\n");
                    if ("1".equals(itemsBean.getImeiFlag())) {
                        esc.addText("串码：");
                        esc.addSetAbsolutePrintPosition((short) 3);
                        esc.addText(getImeiText(itemsBean) + "\n");
                    }
                    esc.addSetAbsolutePrintPosition((short) 0);
                    // As on screen, only the first coupon entry is printed and the original price
                    // is rebuilt as unit price plus discount.
                    if (itemsBean.getWsvcItems() != null && itemsBean.getWsvcItems().size() > 0) {
                        UseCouponData data = itemsBean.getWsvcItems().get(0);
                        esc.addText("原价：￥" + df.format(Double.parseDouble(itemsBean.getUnitPrice()) + data.getDiscountsPrice()) + "\n");
                        esc.addText("优惠：" + data.getCouponTypeName() + "￥-" + df.format(data.getDiscountsPrice()) + "\n");
                    }
                    GiveawayItemsBean fu = null;
                    // This tests the flag set during showData, not the list itself, so the
                    // protection service prints only after a preview. Its line carries no newline,
                    // so the next text follows on the same printed line.
                    if (itemsBean.isHasSecurityItems()) {
                        GiveawayItemsBean securityItems = itemsBean.getSecurityItems()
                                .get(0);
                        esc.addText("保障服务：" + securityItems.getNameSpec() + "   ￥" + df.format(Double.parseDouble(securityItems.getUnitPrice())));
                        fu = securityItems;
                    }
                    // A line without a unit price prints no subtotal. Gift bills never print one,
                    // and transfers without the costprice grant mask both prices.
                    if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
                        if ("调拨单".equals(billTypeName)) {
                            if (permission != null && (permission.getDbck() != null && permission.getDbck().contains("costprice") || permission.getJsrk() != null && permission.getJsrk().contains("costprice"))) {
                                esc.addText("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice())) + "\n");
                            } else {
                                esc.addText("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x ***" + "   ￥***\n");
                            }
                        } else if (!"赠送单".equals(billTypeName)) {
                            if (itemsBean.isHasSecurityItems()) {
                                esc.addText("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice()) + Double.parseDouble
                                        (fu.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice()) + Double.parseDouble(fu.getUnitPrice())) + "\n");
                            } else {
                                esc.addText("小计：" + df.format(Double.parseDouble(itemsBean.getReceiptQty())) + " x " + df.format(Double.parseDouble(itemsBean.getUnitPrice())) + "   ￥" + df.format(Double.parseDouble(itemsBean.getTotalPrice())) + "\n");
                            }
                        }
                    }

                    esc.addPrintAndFeedLines((byte) 1);

                    if (itemsBean.getGiveawayItems() != null && itemsBean.getGiveawayItems().size() > 0) {
                        esc.addText("--------------------------------\n");
                        for (int j = 0; j < itemsBean.getGiveawayItems().size(); j++) {
                            GiveawayItemsBean giveawayItemsBean = itemsBean.getGiveawayItems().get(j);
                            if (giveawayItemsBean.getImeiCodes() == null && !"1".equals(giveawayItemsBean.getImeiFlag())) {
                                esc.addText("赠品 " + giveawayItemsBean.getNameSpecColor() + " x" + df.format(Double.parseDouble(giveawayItemsBean.getReceiptQty())) + "\n");
                            } else {
                                esc.addText("赠品：" + giveawayItemsBean.getNameSpecColor() + giveawayItemsBean.getImeiCodes() + " x1\n");
                            }
                        }
                        // One extra feed after the gift block separates it from the next item.
                        esc.addPrintAndLineFeed();
                    }
                    if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                        esc.addText("备注：" + itemsBean.getRemarks() + "\n");
                    }
                }
            }

            // Gift bills skip the totals and payment rows here as well.
            if (!"赠送单".equals(billTypeName)) {
                //分割线
                esc.addText("--------------------------------\n");

                if (orderPostDataBean.getImSoldOrder() != null) {
                    mImSoldOrder = orderPostDataBean.getImSoldOrder();
                    esc.addText("快递公司：" + mImSoldOrder.comName + "\n");
                    esc.addText("运单号：" + mImSoldOrder.nu + "\n");
                    if (mImSoldOrder.remarks!=null){
                        esc.addText("备注：" + mImSoldOrder.remarks + "\n");
                    }
                    esc.addText("--------------------------------\n");
                    esc.addText("收件人：" + mImSoldOrder.courierName + "\n");
                    esc.addText("联系手机：" + mImSoldOrder.courierPhone + "\n");
                    esc.addText("收件地址：" + mImSoldOrder.courierAddress + "\n");
                    esc.addText("--------------------------------\n");
                }
                //合计
                if ("进货退货单".equals(billTypeName)) {
                    esc.addText("入库仓库：" + orderPostDataBean.getWarehouseName() + "\n");
                }

                // Unlike the preview, which leaves a blank line, a missing totalPrice prints
                // "总计：￥0". An empty totalQty counts as 0 in either layout.
                if (!TextUtils.isEmpty(orderPostDataBean.getTotalPrice())) {
                    if ("调拨单".equals(billTypeName)) {
                        if (permission != null && (permission.getDbck() != null && permission.getDbck().contains("costprice") || permission.getJsrk() != null && permission.getJsrk().contains("costprice"))) {
                            esc.addText("总计：" + df.format(Double.parseDouble(TextUtils.isEmpty(orderPostDataBean.getTotalQty()) ? "0" : orderPostDataBean.getTotalQty())) + "件商品  ￥" + df.format(Double.parseDouble(orderPostDataBean.getTotalPrice())) + "\n");
                        } else {
                            esc.addText("总计：" + df.format(Double.parseDouble(TextUtils.isEmpty(orderPostDataBean.getTotalQty()) ? "0" : orderPostDataBean.getTotalQty())) + "件商品  ￥***" + "\n");
                        }
                    } else {
                        esc.addText("总计：" + df.format(Double.parseDouble(TextUtils.isEmpty(orderPostDataBean.getTotalQty()) ? "0" : orderPostDataBean.getTotalQty())) + "件商品" + "  ￥" + df.format(Double.parseDouble(orderPostDataBean.getTotalPrice())) + "\n");
                    }


                } else {
                    esc.addText("总计：￥0\n");
                }

                // Payment rows follow the same rules as the preview: purchase bills print the
                // absolute paymentPrice, the others print receivablePrice in the wording isPay
                // chose, and each method is indented to position 3.
                if ("获赠单".equals(billTypeName)) {
                    esc.addText("入库仓库：" + orderPostDataBean.getWarehouseName());
                } else if (orderPostDataBean.getBiItems() != null && orderPostDataBean.getBiItems().size() > 0) {
                    if (!"进货单".equals(billTypeName)) {
                        if (isPay) {
                            esc.addText("实付：￥" + df.format(Math.abs(Double.parseDouble(orderPostDataBean.getReceivablePrice()))) + "\n");
                        } else {
                            esc.addText("实收：￥" + df.format(Double.parseDouble(orderPostDataBean.getReceivablePrice())) + "\n");
                        }
                    } else {
                        esc.addText("实付：￥" + df.format(Math.abs(Double.parseDouble(orderPostDataBean.getPaymentPrice()))) + "\n");
                    }
                    for (int i = 0; i < orderPostDataBean.getBiItems().size(); i++) {
                        BiItemsBean biItemsBean = orderPostDataBean.getBiItems().get(i);
                        esc.addSetAbsolutePrintPosition((short) 3);
                        esc.addText(biItemsBean.getPaymentModeName() + "￥" + df.format(Double.parseDouble(biItemsBean.getBankrollPrice())) + "\n");
                    }
                } else if (!"调拨单".equals(billTypeName)) {
                    esc.addText("实收：￥0");
                }
            }
        }
        // The feed and the reset to position 0 undo any indent left by the payment rows before the
        // closing separator.
        esc.addPrintAndLineFeed();
        esc.addSetAbsolutePrintPosition((short) 0);
        //分割线
        esc.addText("--------------------------------\n");


        if (!TextUtils.isEmpty(orderPostDataBean.getPrintExplain())) {
            esc.addText(orderPostDataBean.getPrintExplain());
            esc.addPrintAndLineFeed();
        }

        // The signature block matches the preview's choice by bill type, with feeds between the
        // lines to leave writing space on paper.
        if ("调拨单".equals(billTypeName) || "售后调拨".equals(billTypeName)) {
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addText("发起人签字：____________________\n");
            esc.addPrintAndLineFeed();
            esc.addText("接收人签字：____________________\n");
        } else if ("进货单".equals(billTypeName) || "获赠单".equals(billTypeName) || "进货退货单".equals(billTypeName)) {
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addText("发货单位签字:____________________\n");
            esc.addPrintAndLineFeed();
            esc.addText("收货人签字:____________________\n");
        } else if (!"报溢单".equals(billTypeName) && !"报损单".equals(billTypeName) && !"设定成本单价".equals(billTypeName)) {
            esc.addText("我已阅读以上内容并认同。\n");
            esc.addPrintAndLineFeed();


            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);

            esc.addText("客户签字：____________________\n");
        }

        // Centering is selected before the footer, so the support line prints centered.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addPrintAndLineFeed();
        esc.addText("--------------------------------\n");

        esc.addText("技术支持:示例平台mobile.shop.example\n");
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        // Three blank feeds move the last text past the cutter before the partial cut.
        esc.addCutAndFeedPaper((byte) 0x01);//半切
        esc.addPrintAndFeedLines((byte) 1);//打印并进纸一行


        // The pulse goes to pin F5 with both timing bytes set to 255.
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);//钱箱指令

        // 发送数据
        String sss = Base64.encodeToString(GpUtils.ByteTo_byte(esc.getCommand()), Base64.DEFAULT);
        try {
            int rs = mGpService.sendEscCommand(1, sss);
            // The return code is an ordinal into ERROR_CODE. Only SUCCESS toasts success and
            // finishes the activity; any other code keeps the screen open for another try.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                ToastUtil.showToast(GpCom.getErrorText(r));
            } else {
                ToastUtil.showToast("打印成功");
                finish();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the 取机 section from items[1] in the replace flow and items[3] otherwise. That matches
     * the order of the after-service list: intake, pickup, return to factory, factory return when
     * replacing; intake, return to factory, factory return, pickup otherwise.
     */
    private void setPrintContent4(OrderPostDataBean orderPostDataBean, EscCommand esc) {
        ItemsBean items4 = null;
        if (isReplace) {
            items4 = orderPostDataBean.getItems().get(1);
        } else {
            items4 = orderPostDataBean.getItems().get(3);
        }
        if (items4 != null) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
            esc.addText("\n取机信息：\n");

            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗
            esc.addText("商品型号：" + items4.getNameSpec() + "\n");
            if (!TextUtils.isEmpty(items4.getColorLabel())) {
                esc.addText("颜色：" + items4.getColorLabel() + "\n");
            }
            if (!TextUtils.isEmpty(items4.getImei())) {
                esc.addText("串码：" + items4.getImei() + "\n");
            }
            if (!TextUtils.isEmpty(items4.getImeiAssist())) {
                esc.addText("辅串1：" + items4.getImeiAssist() + "\n");
            }
            if (!TextUtils.isEmpty(items4.getImeiAssist2())) {
                esc.addText("辅串2：" + items4.getImeiAssist2() + "\n");
            }
            if (!TextUtils.isEmpty(items4.getReceivePrice())) {
                esc.addText("实收金额：" + df.format(Double.parseDouble(items4.getReceivePrice())) + "\n");
            }
            if (!TextUtils.isEmpty(items4.getRemarks())) {
                esc.addText("备注：" + items4.getRemarks() + "\n");
            }
            if (!TextUtils.isEmpty(items4.getReceiveDate())) {
                // Only the first ten characters of receiveDate are kept, so a shorter non-empty
                // value would throw StringIndexOutOfBoundsException.
                esc.addText("操作时间：" + items4.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Screen twin of setPrintContent4, with the same item choice. The trailing newline in the last
     * line adds a gap below the section.
     */
    private void setContent4(OrderPostDataBean orderPostDataBean) {
        ItemsBean items4 = null;
        if (isReplace) {
            items4 = orderPostDataBean.getItems().get(1);
        } else {
            items4 = orderPostDataBean.getItems().get(3);
        }
        if (items4 != null) {
            addBigTextView("\n取机信息：");
            addTextView("商品型号：" + items4.getNameSpec());
            if (!TextUtils.isEmpty(items4.getColorLabel())) {
                addTextView("颜色：" + items4.getColorLabel());
            }
            if (!TextUtils.isEmpty(items4.getImei())) {
                addTextView("串码：" + items4.getImei());
            }
            if (!TextUtils.isEmpty(items4.getImeiAssist())) {
                addTextView("辅串1：" + items4.getImeiAssist());
            }
            if (!TextUtils.isEmpty(items4.getImeiAssist2())) {
                addTextView("辅串2：" + items4.getImeiAssist2());
            }
            if (!TextUtils.isEmpty(items4.getReceivePrice())) {
                addTextView("实收金额：" + df.format(Double.parseDouble(items4.getReceivePrice())));
            }
            if (!TextUtils.isEmpty(items4.getRemarks())) {
                addTextView("备注：" + items4.getRemarks());
            }
            if (!TextUtils.isEmpty(items4.getReceiveDate())) {
                addTextView("操作时间：" + items4.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Prints the 返厂返回 section from items[3] when replacing and items[2] otherwise; optional fields
     * print only when they are non-empty.
     */
    private void setPrintContent3(OrderPostDataBean orderPostDataBean, EscCommand esc) {
        ItemsBean items3 = null;
        if (isReplace) {
            items3 = orderPostDataBean.getItems().get(3);
        } else {
            items3 = orderPostDataBean.getItems().get(2);
        }
        if (items3 != null) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
            esc.addText("\n返厂返回信息：\n");

            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗
            esc.addText("商品型号：" + items3.getNameSpec() + "\n");
            if (!TextUtils.isEmpty(items3.getColorLabel())) {
                esc.addText("颜色：" + items3.getColorLabel() + "\n");
            }
            if (!TextUtils.isEmpty(items3.getImei())) {
                esc.addText("串码：" + items3.getImei() + "\n");
            }
            if (!TextUtils.isEmpty(items3.getImeiAssist())) {
                esc.addText("辅串1：" + items3.getImeiAssist() + "\n");
            }
            if (!TextUtils.isEmpty(items3.getImeiAssist2())) {
                esc.addText("辅串2：" + items3.getImeiAssist2() + "\n");
            }
            if (!TextUtils.isEmpty(items3.getRemarks())) {
                esc.addText("备注：" + items3.getRemarks() + "\n");
            }
            if (!TextUtils.isEmpty(items3.getReceiveDate())) {
                esc.addText("操作时间：" + items3.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Screen twin of setPrintContent3, reading the same item and the same optional fields.
     */
    private void setContent3(OrderPostDataBean orderPostDataBean) {
        ItemsBean items3 = null;
        if (isReplace) {
            items3 = orderPostDataBean.getItems().get(3);
        } else {
            items3 = orderPostDataBean.getItems().get(2);
        }
        if (items3 != null) {
            addBigTextView("\n返厂返回信息：");
            addTextView("商品型号：" + items3.getNameSpec());
            if (!TextUtils.isEmpty(items3.getColorLabel())) {
                addTextView("颜色：" + items3.getColorLabel());
            }
            if (!TextUtils.isEmpty(items3.getImei())) {
                addTextView("串码：" + items3.getImei());
            }
            if (!TextUtils.isEmpty(items3.getImeiAssist())) {
                addTextView("辅串1：" + items3.getImeiAssist());
            }
            if (!TextUtils.isEmpty(items3.getImeiAssist2())) {
                addTextView("辅串2：" + items3.getImeiAssist2());
            }
            if (!TextUtils.isEmpty(items3.getRemarks())) {
                addTextView("备注：" + items3.getRemarks());
            }
            if (!TextUtils.isEmpty(items3.getReceiveDate())) {
                addTextView("操作时间：" + items3.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Prints the 返厂 section from items[2] when replacing and items[1] otherwise. An empty factory
     * name becomes "" so the label still prints.
     */
    private void setPrintContent2(OrderPostDataBean orderPostDataBean, EscCommand esc) {
        ItemsBean items2 = null;
        if (isReplace) {
            items2 = orderPostDataBean.getItems().get(2);
        } else {
            items2 = orderPostDataBean.getItems().get(1);
        }
        if (items2 != null) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
            esc.addText("\n返厂信息：\n");

            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗
            esc.addText("返厂单位：" + (TextUtils.isEmpty(items2.getDealingsUnitsName()) ? "" : items2.getDealingsUnitsName()) + "\n");
            if (!TextUtils.isEmpty(items2.getRemarks())) {
                esc.addText("备注：" + items2.getRemarks() + "\n");
            }
            if (!TextUtils.isEmpty(items2.getReceiveDate())) {
                esc.addText("操作时间：" + items2.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Screen twin of setPrintContent2, with the same item choice and the same ten-character date
     * cut.
     */
    private void setContent2(OrderPostDataBean orderPostDataBean) {
        ItemsBean items2 = null;
        if (isReplace) {
            items2 = orderPostDataBean.getItems().get(2);
        } else {
            items2 = orderPostDataBean.getItems().get(1);
        }
        if (items2 != null) {
            addBigTextView("\n返厂信息：");
            addTextView("返厂单位：" + (TextUtils.isEmpty(items2.getDealingsUnitsName()) ? "" : items2.getDealingsUnitsName()));
            if (!TextUtils.isEmpty(items2.getRemarks())) {
                addTextView("备注：" + items2.getRemarks());
            }
            if (!TextUtils.isEmpty(items2.getReceiveDate())) {
                addTextView("操作时间：" + items2.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Prints the intake details, which always come from items[0] whatever the stage. Missing
     * parts, wear or fault text leave the label with an empty value, and a missing spare phone
     * prints "是否提供备用机：否".
     */
    private void setPrintContent1(OrderPostDataBean orderPostDataBean, EscCommand esc) {
        ItemsBean items = orderPostDataBean.getItems().get(0);
        if (items != null) {
            esc.addText("配件信息：" + (TextUtils.isEmpty(items.getParts()) ? "" : items.getParts()) + "\n");
            esc.addText("磨损情况：" + (TextUtils.isEmpty(items.getAbrasion()) ? "" : items.getAbrasion()) + "\n");
            esc.addText("故障现象：" + (TextUtils.isEmpty(items.getBug()) ? "" : items.getBug()) + "\n");
            esc.addText("处理方式：" + orderPostDataBean.getServiceTypeName() + "\n");
            if (!TextUtils.isEmpty(items.getSpareGoodsName())) {
                esc.addText("备用机名称：" + items.getSpareGoodsName() + "\n");
            } else {
                esc.addText("是否提供备用机：否\n");
            }
            if (!TextUtils.isEmpty(items.getSpareImei())) {
                esc.addText("备用机串码：" + items.getSpareImei() + "\n");
            }
            if (!TextUtils.isEmpty(items.getSpareColor())) {
                esc.addText("备用机颜色：" + items.getSpareColor() + "\n");
            }

            if (!TextUtils.isEmpty(items.getDegree())) {
                esc.addText("新旧程度：" + items.getDegree() + "\n");
            }

            if (!TextUtils.isEmpty(items.getRemarks())) {
                esc.addText("备注：" + items.getRemarks() + "\n");
            }

            if (!TextUtils.isEmpty(items.getReceiveDate())) {
                esc.addText("操作时间：" + items.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /**
     * Screen twin of setPrintContent1, reading items[0] and the order's service type name in the
     * same way.
     */
    private void setContent1(OrderPostDataBean orderPostDataBean) {
        ItemsBean items = orderPostDataBean.getItems().get(0);
        if (items != null) {
            addTextView("配件信息：" + (TextUtils.isEmpty(items.getParts()) ? "" : items.getParts()));
            addTextView("磨损情况：" + (TextUtils.isEmpty(items.getAbrasion()) ? "" : items.getAbrasion()));
            addTextView("故障现象：" + (TextUtils.isEmpty(items.getBug()) ? "" : items.getBug()));
            addTextView("处理方式：" + orderPostDataBean.getServiceTypeName());
            if (!TextUtils.isEmpty(items.getSpareGoodsName())) {
                addTextView("备用机名称：" + items.getSpareGoodsName());
            } else {
                addTextView("是否提供备用机：否");
            }
            if (!TextUtils.isEmpty(items.getSpareImei())) {
                addTextView("备用机串码：" + items.getSpareImei());
            }
            if (!TextUtils.isEmpty(items.getSpareColor())) {
                addTextView("备用机颜色：" + items.getSpareColor());
            }

            if (!TextUtils.isEmpty(items.getDegree())) {
                addTextView("新旧程度：" + items.getDegree());
            }

            if (!TextUtils.isEmpty(items.getRemarks())) {
                addTextView("备注：" + items.getRemarks());
            }

            if (!TextUtils.isEmpty(items.getReceiveDate())) {
                addTextView("操作时间：" + items.getReceiveDate().substring(0, 10) + "\n");
            }
        }
    }

    /************************
     * @param payMentDataModel 显示数据
     ************************/
    private void showPayData(PayMentDataModel payMentDataModel) {
        // Stores the model for printing and fills the header. Body lines are added only for 收款单
        // and 付款单. getOfficeInfo() and getItems() are used without null checks, so a payment model
        // must carry both.
        if (payMentDataModel != null) {
            mMentDataModel = payMentDataModel;
            if (!TextUtils.isEmpty(payMentDataModel.getBillCode())) {
                mTvBillCode.setText(payMentDataModel.getBillCode() + "\n");
            }
            if (!TextUtils.isEmpty(payMentDataModel.getOfficeInfo().getSmallTicket())) {
                mOfficeName.setText(payMentDataModel.getOfficeInfo().getSmallTicket());
            } else {
                mOfficeName.setText(mCompanyName);
            }
            mBillTypeName.setText(billTypeName);
            if (TAG14.equals(billTypeName) || TAG15.equals(billTypeName)) {

                addTextView("往来单位：" + payMentDataModel.getDealingsUnitsName());
                addTextView("经手人：" + payMentDataModel.getHandleName());
                if (!TextUtils.isEmpty(payMentDataModel.getHandleDate())) {
                    addTextView("经手时间：" + DateUtils.getTimeFormatStr(Long.parseLong(payMentDataModel.getHandleDate()), "yyyy-MM-dd HH:mm:ss"));
                }

                addTextView("门店：" + payMentDataModel.getOfficeName());
                if (TAG15.equals(billTypeName)) {
                    // String.valueOf never gives an empty string for a number, so the total line
                    // is added whenever this branch runs.
                    if (!TextUtils.isEmpty(String.valueOf(payMentDataModel.getCostPrice()))) {
                        addTextView("实付总额：" + df.format(payMentDataModel.getCostPrice()));
                    }
                } else if (TAG14.equals(billTypeName)) {
                    if (!TextUtils.isEmpty(String.valueOf(payMentDataModel.getCostPrice()))) {
                        addTextView("实收总额：" + df.format(payMentDataModel.getCostPrice()));
                    }
                }
                addTextView("--------------------------------------------------");
                // 明细
                if (TAG14.equals(billTypeName) || TAG15.equals(billTypeName)) {
                    // Each payment item shows its method and amount, plus remarks and a linked
                    // purchase bill when those are present. An empty string adds spacing between
                    // items.
                    for (int i = 0; i < payMentDataModel.getItems().size(); i++) {
                        PayMentItemsBean bean = payMentDataModel.getItems().get(i);

                        addTextView("支付方式：" + bean.getPaymentAccountTypeName());
                        addTextView("金额：" + df.format(bean.getCostPrice()));
                        if (!TextUtils.isEmpty(bean.getRemarks())) {
                            addTextView("备注：" + bean.getRemarks());
                        }
                        if (!TextUtils.isEmpty(bean.getReceiptInfo())) {
                            addTextView("关联进货单：" + bean.getReceiptInfo());
                        }

                        addTextView("");
                    }
                    addTextView("请您妥善保管好此凭据:");
                    // The signer depends on the direction: the customer signs a receipt voucher
                    // (收款单), the counterparty signs a payment voucher (付款单).
                    if (TAG14.equals(billTypeName)) {
                        addRightTextView("客户签字:__________________\n");
                    } else {
                        addRightTextView("往来单位签字:_________________\n");
                    }

                    addCenterTextView("--------------------------------------------------");
                    addCenterTextView("技术支持：示例软件 mobile.shop.example");

                }
            }
        }
    }


    /*************************
     * 3.开启打印功能
     *************************/
    private void sendReceipt(PayMentDataModel payMentDataModel) {

        // Builds and sends the voucher for 收款单 or 付款单 from mMentDataModel. Its header, details and
        // signature match showPayData; unlike the order receipt there is no cut command, and the
        // drawer pulse is followed by one more feed. A successful send finishes the activity.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndLineFeed();

		/*订单单号*/
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText(payMentDataModel.getBillCode() + "\n");
        esc.addPrintAndLineFeed();


		/*店名*/
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);//设置加粗
        if (!TextUtils.isEmpty(payMentDataModel.getOfficeInfo().getSmallTicket())) {
            esc.addText(payMentDataModel.getOfficeInfo().getSmallTicket() + "\n");
        } else {
            esc.addText(mCompanyName + "\n");
        }

        esc.addText(billTypeName + "\n");
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);//取消加粗
        esc.addPrintAndLineFeed();
        // createDate must be a numeric string because it goes through Long.parseLong.
        esc.addText(DateUtils.getTimeFormatStr(Long.parseLong(payMentDataModel.getCreateDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
        esc.addSetFontForHRICharacter(EscCommand.FONT.FONTB);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//设置标准尺寸

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSetHorAndVerMotionUnits((byte) 8, (byte) 0);

        /*基本信息*/
        if (TAG14.equals(billTypeName) || TAG15.equals(billTypeName)) {
            esc.addText("往来单位：" + payMentDataModel.getDealingsUnitsName() + "\n");
            esc.addText("经手人：" + payMentDataModel.getHandleName() + "\n");
            if (!TextUtils.isEmpty(payMentDataModel.getHandleDate())) {
                esc.addText("经手时间：" + DateUtils.getTimeFormatStr(Long.parseLong(payMentDataModel.getHandleDate()), "yyyy-MM-dd HH:mm:ss") + "\n");
            }
            esc.addText("门店：" + payMentDataModel.getOfficeName() + "\n");
            if (TAG15.equals(billTypeName)) {
                if (!TextUtils.isEmpty(String.valueOf(payMentDataModel.getCostPrice()))) {
                    esc.addText("实付总额：" + df.format(payMentDataModel.getCostPrice()) + "\n");
                }
            } else if (TAG14.equals(billTypeName)) {
                if (!TextUtils.isEmpty(String.valueOf(payMentDataModel.getIncomePrice()))) {
                    esc.addText("实收总额：" + df.format(payMentDataModel.getCostPrice()) + "\n");
                }
            }
        }

        //分割线
        esc.addText("--------------------------------\n");

        // 明细
        if (payMentDataModel.getItems() != null) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);

            for (int i = 0; i < payMentDataModel.getItems().size(); i++) {
                PayMentItemsBean itemsBean = payMentDataModel.getItems().get(i);
                esc.addText("支付方式：" + itemsBean.getPaymentAccountTypeName() + "\n");
                esc.addText("金额：￥" + df.format(itemsBean.getCostPrice()) + "\n");
                if (!TextUtils.isEmpty(itemsBean.getRemarks())) {
                    esc.addText("备注：" + itemsBean.getRemarks() + "\n");
                }
                if (!TextUtils.isEmpty(itemsBean.getReceiptInfo())) {
                    esc.addText("关联进货单：" + itemsBean.getReceiptInfo() + "\n");
                }
            }
        }
        esc.addPrintAndLineFeed();
        esc.addSetAbsolutePrintPosition((short) 0);
        //分割线
        esc.addText("--------------------------------\n");

        esc.addPrintAndLineFeed();
        esc.addText("请您妥善保管好此凭据\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);

        if (TAG14.equals(billTypeName)) {
            esc.addText("客户签字:_________________\n");
        } else {
            esc.addText("往来单位签字:_________________\n");
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addPrintAndLineFeed();
        esc.addText("--------------------------------\n");

        esc.addText("技术支持:示例平台mobile.shop.example\n");
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 1);//打印并进纸一行
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);//钱箱指令
        esc.addPrintAndLineFeed();
        // 发送数据
        String sss = Base64.encodeToString(GpUtils.ByteTo_byte(esc.getCommand()), Base64.DEFAULT);
        try {
            // The same slot-1 send and result decoding as the order receipt; a RemoteException is
            // only logged and leaves the screen open.
            int rs = mGpService.sendEscCommand(1, sss);
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                ToastUtil.showToast(GpCom.getErrorText(r));
            } else {
                ToastUtil.showToast("打印成功");
                finish();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
}
