/*
 * Base class for the app's screens. On creation it registers for JMessage events, records display
 * metrics and a scale ratio against a 720x1280 reference, registers with the WeChat API and reads
 * a saved printer-link flag. Subclasses call initTitle to wire the title bar and ShowMsg to show a
 * modal whose buttons depend on the exact message text. They call connection to bind the printer
 * service, whose binder lands in mGpService, and use sendWx or umShareListener to share.
 * Login-state events, the logout confirmation in tc_back and backSApp all reset the same three
 * stored tokens to "default" before returning to LoginActivity.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.sdk.android.oss.OSS;
import com.gprinter.aidl.GpService;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.gprintersdkv.service.GpPrintService;
import com.shop.mdy.jmessage.utils.FileHelper;
import com.shop.mdy.jmessage.utils.SharePreferenceManager;
import com.shop.mdy.util.CacheUtils;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.ImageUtil;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.File;

public abstract class BaseActionBarActivity extends BaseActivity {

    protected static final int RC_PERM = 123;
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;
    protected float mRatio;
    protected int mAvatarSize;
    /**
     * Read once in onCreate from the stored device settings under key "flag", false when absent;
     * nothing in this class refreshes it later.
     */
    protected boolean hasLink;
    private boolean hasPower;
    private Dialog dialog;
    /**
     * Built in onCreate from the stored office name; ShowMsg compares its argument with this
     * string using equals, so a caller must pass exactly this text to get the re-login buttons.
     */
    private String isAbate;
    /**
     * Decided anew while each ShowMsg dialog is built and read right after show() to set the close
     * icon's visibility.
     */
    private boolean isCancelLable;
    /**
     * Null until PrinterServiceConnection.onServiceConnected runs after connection(), and null
     * again after a disconnect, so callers must check it before printing.
     */
    protected GpService mGpService;
    /**
     * Set only by connection(); onDestroy unbinds only when it is non-null.
     */
    protected PrinterServiceConnection conn = null;
    protected BluetoothAdapter bluetoothAdapter;
    private OSS mOSS;

    /***页面标题***/
    private ImageButton mReturn_btn;
    private TextView mJmui_title_left;
    private TextView mJmui_title_tv;
    public Button mJmui_commit_btn;
    //微信所需变量
    private static final String WXAPP_ID = "YOUR_WX_APP_ID";
    public IWXAPI iwxapi; //微信分享所需的api接口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, the JMessage client delivers
        // LoginStateChangeEvent to onEventMainThread.
        JMessageClient.registerEventReceiver(this);
        // Built once per activity instance, so a changed office name appears only in activities
        // created afterwards.
        isAbate = "[" + MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default") + "]门店已欠费，暂停使用，请充值，如你已经充值，请重试";
        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
        mDensityDpi = metrics.densityDpi;
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        // Takes the smaller axis ratio so a layout scaled by it fits both ways: 1080x1920 gives
        // min(1.5, 1.5) = 1.5, while 720x1600 gives min(1.0, 1.25) = 1.0.
        mRatio = Math.min((float)mWidth / 720.0f, (float)mHeight / 1280.0f);
        // 50dp converted to pixels, e.g. 150 at density 3.0.
        mAvatarSize = (int)(50 * mDensity);
        regToWx();
        // The cast unboxes the stored value; false is returned when no printer has been linked.
        hasLink = (boolean)SharedPreferencesUtils.getDevice("flag", false);
    }

    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        // Dismisses the most recent ShowMsg dialog so it does not outlive this window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (conn != null) {
            unBind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view holds focus, a touch only hides the keyboard, and the result of
        // hideSoftInputFromWindow becomes this method's return value; the superclass sees the
        // event only when nothing is focused.
        if (null != this.getCurrentFocus()) {
            /**
             * 点击空白位置 隐藏软键盘
             */
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    /**
     * Runs on the main thread for login-state changes. When the event carries user info, it caches
     * the user name and an avatar path, then logs out of JMessage before looking at the reason.
     * The avatar path is the local file if it exists, else the path FileHelper derives from the
     * user name.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        if (myInfo != null) {
            File file = myInfo.getAvatarFile();
            String avatar = "";
            if (null != file && file.exists()){
                avatar = file.getAbsolutePath();
            } else {
                avatar = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(avatar);
            JMessageClient.logout();
        }
        // Only user_logout is handled; any other reason gets just the caching and logout above.
        switch (reason) {
            case user_logout: //异地登录
                //清除缓存
                CacheUtils.setCache("https://mobile.shop.example/admin/zookou/ws/index/indexmenuList_v2", "", MyApp.getApp());
                CacheUtils.clearAllCache(this);
                // Writes "default" to the same three keys that backSApp and tc_back reset; apply
                // changes the in-memory values at once and writes to disk in the background.
                SharedPreferences.Editor editor = MdyContext.getInstance().getSharedPreferences().edit();
                editor.putString("DEMO_TOKEN", "default");
                editor.putString("SYSTOKEN", "default");
                editor.putString("APP_PERMISSION_OFFICE_ID", "default");
                editor.apply();
                // The info extra carries the notice shown by LoginActivity; finish then removes
                // this screen from the back stack.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("info", "您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 初始化标题
     *
     */
    public void initTitle(final boolean isVisible_rb, boolean isVisible_lt, String TvLeft, String inittv, boolean isVisible_ct, String commitTv) {
        // Needs a content view with return_btn, jmui_title_left, jmui_title_tv and
        // jmui_commit_btn; a missing id yields null and the first use throws. The flags only make
        // views visible and never hide them, so a false flag keeps the layout's own visibility.
        // mJmui_commit_btn is public so subclasses can add their own click handler after this
        // call.
        mReturn_btn = (ImageButton) findViewById(R.id.return_btn);
        mJmui_title_left = (TextView) findViewById(R.id.jmui_title_left);
        mJmui_title_tv = (TextView) findViewById(R.id.jmui_title_tv);
        mJmui_commit_btn = (Button) findViewById(R.id.jmui_commit_btn);
        if (isVisible_rb) {
            mReturn_btn.setVisibility(View.VISIBLE);
            mReturn_btn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (isVisible_lt) {
            mJmui_title_left.setVisibility(View.VISIBLE);
            mJmui_title_left.setText(TvLeft);
        }
        mJmui_title_tv.setText(inittv);
        if (isVisible_ct){
            mJmui_commit_btn.setVisibility(View.VISIBLE);
            mJmui_commit_btn.setText(commitTv);
        }
    }

    /**
     * Sizes the dialog window at 330x220dp and, with gravity TOP, pushes it 180dp down from the
     * top edge; at density 2.0 that is 660x440px with a 360px offset.
     */
    private void setDialogLayoutParams(AlertDialog dialog, Context mcontext) {
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = DataTools.dip2px(mcontext,220);   //高度220dp
        p.width = DataTools.dip2px(mcontext,330);    //宽度330dp
        p.y = DataTools.dip2px(mcontext,180);
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setGravity(Gravity.TOP);
    }

    /**
     * Finds the title divider by resource name and the standard positive (button1) and negative
     * (button2) button ids, then recolours them. ShowMsg calls it only after show(), once the
     * dialog's views are in place.
     */
    public static void setCustomDialogStyle(android.app.AlertDialog alertDialog) {
        Context context = alertDialog.getContext();
        int titleDividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        // title下面那道线的颜色
        alertDialog.findViewById(titleDividerId).setBackgroundColor(Color.WHITE);
        // 确定按钮
        titleDividerId = android.R.id.button1;
        Button button1 = alertDialog.findViewById(titleDividerId);
        button1.setTextColor(context.getResources().getColor(android.R.color.white));
        button1.setTextSize(15f);
        button1.setBackgroundColor(Color.parseColor("#014a97"));
        // 取消按钮
        titleDividerId = android.R.id.button2;
        Button button2 = alertDialog.findViewById(titleDividerId);
        button2.setTextColor(context.getResources().getColor(android.R.color.white));
        button2.setTextSize(15f);
        button2.setBackgroundColor(Color.parseColor("#cccccc"));
    }


    /**
     * Builds a non-cancelable dialog from custom_dialog and chooses buttons by comparing msg with
     * fixed texts. The remote-login text offers a password change or a retry through backSApp, and
     * the isAbate text offers re-login or OK. Two location texts that differ only in their final
     * exclamation mark either open LocationActivity or just finish. The printer text opens
     * PrintSettingActivity with request code 1, and any other text gets a single OK button.
     */
    public void ShowMsg(String msg) {
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    View view = getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                    tvContent.setText(msg);
                    LinearLayout mLayout = view.findViewById(R.id.ll_input_line);
                    ImageView tvDelete = view.findViewById(R.id.delete);
                    EditText etInput = (EditText) view.findViewById(R.id.et_input);
                    ImageView ivCha = view.findViewById(R.id.iv_cha);
                    // The delete icon empties the input field and puts focus back into it.
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            etInput.setText("");
                            etInput.setFocusable(true);
                            etInput.setFocusableInTouchMode(true);
                            etInput.requestFocus();
                            etInput.requestFocusFromTouch();
                        }
                    });
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setView(view);
                    // Back key and outside taps cannot close it, so only a button or the close
                    // icon dismisses it.
                    builder.setCancelable(false);
                    // Reset on every call, before the branches below decide the value for this
                    // message.
                    isCancelLable = false;

                    if ("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!".equals(msg)) {
                        builder.setNegativeButton("修改密码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(BaseActionBarActivity.this, MdyPwdActivity.class);
                                startActivity(intent);
                            }
                        });
                        builder.setPositiveButton("重    试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retry passes null, so LoginActivity gets no info extra.
                                backSApp(null);
                            }
                        });

                    } else if (isAbate.equals(msg)) {
                        builder.setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(BaseActionBarActivity.this, LoginActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }
                        });

                        builder.setPositiveButton("确    定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });

                    } else if ("门店位置信息缺失,请先定位门店位置！".equals(msg)) {
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(BaseActionBarActivity.this, LocationActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }
                        });
                    } else if ("门店位置信息缺失,请先定位门店位置!".equals(msg)){
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                finish();
                            }
                        });


                    } else if ("打印机尚未连接或已断开，点击确定搜索蓝牙设备".equals(msg)) {
                        // The flag is a field, reset for each message, so only this dialog shows
                        // the close icon.
                        isCancelLable = true;
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Resets the saved device record before the search screen opens;
                                // its result comes back to onActivityResult with request code 1.
                                SharedPreferencesUtils.setDevice(0, "", "");
                                Intent intent = new Intent(BaseActionBarActivity.this, PrintSettingActivity.class);
                                startActivityForResult(intent, 1);
                            }

                        });

                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                    } else {
                        isCancelLable = true;
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }


                    final AlertDialog dia = builder.create();
                    // Stored in the field so onDestroy can dismiss it.
                    this.dialog = dia;
                    dia.show();
                    // The close icon belongs to the custom view rather than the dialog's buttons,
                    // so its visibility is set here from the flag chosen above.
                    if (isCancelLable) {
                        ivCha.setVisibility(View.VISIBLE);
                        ivCha.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    } else {
                        ivCha.setVisibility(View.GONE);
                    }
                    // Styling and sizing run after show(), once the dialog's window and button
                    // views exist.
                    setCustomDialogStyle(dia);
                    setDialogLayoutParams(dia, this);
                }
            }

        }

    }

    //重启APP
    public void reStartApp() {
        // Starts LoginActivity in a new task, then, after a 100 ms pause, lets MobclickAgent
        // record the process end and kills the current process. Once the kill succeeds, no code a
        // caller places after this call is reached.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        //结束进程
        try {
            Thread.sleep(100);
            MobclickAgent.onKillProcess(MyApp.getApp());
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清除登录信息并返回登录页
    public void backSApp(String info) {
        // Unlike the logout paths, this resets the tokens without clearing cache or killing the
        // process; a null or empty info adds no extra.
        SharedPreferences.Editor editor = MdyContext.getInstance().getSharedPreferences().edit();
        editor.putString("DEMO_TOKEN", "default");
        editor.putString("SYSTOKEN", "default");
        editor.putString("APP_PERMISSION_OFFICE_ID", "default");
        editor.apply();
        Intent intent = new Intent(this, LoginActivity.class);
        if (!(TextUtils.isEmpty(info))) {
            intent.putExtra("info", info);
        }
        startActivity(intent);
        finish();

    }

    /**
     * Shares a mini-program card to a WeChat chat. webpageUrl comes from the stored couponUrl,
     * with a fixed fallback when it is null, and userName comes from ageId unless that is empty.
     * The path carries officeId, code (empty when null or empty) and id as query values; id is
     * appended as is, so null becomes the text "null". A null bitmap is replaced by the bundled
     * coupon image.
     */
    public void sendWx(String officeId, String officeName, String code, String id, Bitmap bitmap, String ageId) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        String couponUrl = SPUtils.getString(this, "couponUrl");
        if (couponUrl != null) {
            miniProgramObj.webpageUrl = couponUrl;
        } else {
            miniProgramObj.webpageUrl = "http://mobile.shop.example"; // 兼容低版本的网页链接
        }
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        if (!TextUtils.isEmpty(ageId)) {
            miniProgramObj.userName = ageId;
        } else {
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        }

        miniProgramObj.path = "pages/office/detail/index?officeId=" + officeId + "&couponSoldCode=" + (TextUtils.isEmpty(code) ? "" : code)
                + "&couponSoldId=" + id; //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = officeName; // 小程序消息title
        msg.description = "卡券分享";// 小程序消息desc

        // Shrinks large images before encoding, because thumbData must stay small.
        bitmap = imageZoom(bitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.daijinquan_fenxiang) : bitmap);

        msg.thumbData = Bitmap2Bytes(bitmap); // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Yields "webpage" followed by the current millisecond count, so two shares in different
        // milliseconds get distinct transaction values.
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        iwxapi.sendReq(req);
    }


    /**
     * A null type gives the bare millisecond count.
     */
    private  String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Called from onCreate so iwxapi exists before sendWx; the third argument turns on signature
     * checking.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        iwxapi = WXAPIFactory.createWXAPI(this, WXAPP_ID, true);
        //将应用的appId注册到微信
        iwxapi.registerApp(WXAPP_ID);
    }

    /**
     * Measures the JPEG size at quality 90 in whole KB. Above 80 it divides both sides by
     * sqrt(size/80), so the pixel area, and roughly the encoded size, shrinks by size/80. For
     * example, 320 KB gives a scale of 4, which halves width and height. Truncation means anything
     * under 81 KB passes unchanged.
     */
    private Bitmap imageZoom(Bitmap bitMap) {
        //原始图片大小bytes
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        int size = bos.toByteArray().length / 1024;
        //判断如果图片大于80k,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if (size > 80) {
            //缩小图片,注意：此处缩小的比大于1
            double scale = size / 80.0;
            bitMap = ImageUtil.zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(scale), bitMap
                    .getHeight() / Math.sqrt(scale));
        }
        return bitMap;
    }
    /**
     * Encodes at JPEG quality 90 with no size check of its own; sendWx relies on imageZoom having
     * run first.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }
    /**
     * 友盟分享
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {


            Toast.makeText(BaseActionBarActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {


            Toast.makeText(BaseActionBarActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {


            Toast.makeText(BaseActionBarActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * connection printer service
     */
    protected void connection() {
        // Binds GpPrintService with BIND_AUTO_CREATE; mGpService becomes usable only when
        // onServiceConnected later runs. conn is assigned before bindService, so onDestroy unbinds
        // whenever this method ran.
        try {
            conn = new PrinterServiceConnection();
            Intent intent = new Intent(this, GpPrintService.class);
            bindService(intent, conn, Context.BIND_AUTO_CREATE); // bindService
        } catch (Exception e) {
            Log.e("打印服务", e.toString());

        }
    }

    /**
     * Called from onDestroy only when conn is set.
     */
    public void unBind() {
        unbindService(conn);
    }

    /**
     * Wraps the binder in the GpService AIDL proxy on connect and clears the field when the
     * service goes away.
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Runs on every resource lookup, including those from sendWx and the dialog styling, and
        // updates the shared Resources object in place.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.fontScale = 1;//0.85 小、1 正常、1.15大、1.3超大
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow closes this screen; the superclass still receives the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 1 just finishes. Any other code builds a CustomerDialog to confirm logout: confirming
     * clears the menu cache and all cache, resets the three tokens and calls reStartApp, while
     * cancelling only dismisses.
     */
    public void tc_back(int code) {
        if (code == 1) {//正常的finish
            finish();
        } else {
            new CustomerDialog(this, "确定退出登录？") {
                @Override
                protected void btnCancelEvent(android.app.AlertDialog dialog, String content) {
                    dialog.dismiss();
                }

                @Override
                protected void btnComfirmEvent(android.app.AlertDialog dialog, String content) {
                    //清除缓存
                    CacheUtils.setCache("https://mobile.shop.example/admin/zookou/ws/index/indexmenuList_v2", "", MyApp.getApp());
                    CacheUtils.clearAllCache(BaseActionBarActivity.this);
                    SharedPreferences.Editor editor = MdyContext.getInstance().getSharedPreferences().edit();
                    editor.putString("DEMO_TOKEN", "default");
                    editor.putString("SYSTOKEN", "default");
                    editor.putString("APP_PERMISSION_OFFICE_ID", "default");
                    editor.apply();
                    reStartApp();
                    dialog.dismiss();
                }
            };
        }
    }
}
