/*
 * A camera barcode scanner with a manual entry field that collects codes in the mode named by the
 * "tag" extra of the launching Intent. Decoded codes arrive through handleDecode, and typed codes
 * arrive through Enter-key listeners and the enter buttons; both paths route by mode to the same
 * checks. The checks are a server check through the static CaptureCheckImei listener ("ISEXIST" or
 * "NOTISEXIST"), an inventory lookup through CaptureCheckInventory, or a purely local check.
 * alldataList holds every individual code accepted so far and is the shared duplicate filter,
 * while dataList and modeDataList hold the rows that are shown. After each handled code, handler1
 * reposts runnable to restart preview and decoding, and the commit button packs the collected
 * codes into the result Intent.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.xys.libzxing.R;
import com.xys.libzxing.zxing.camera.CameraManager;
import com.xys.libzxing.zxing.decode.DecodeThread;
import com.xys.libzxing.zxing.utils.BeepManager;
import com.xys.libzxing.zxing.utils.CaptureActivityHandler;
import com.xys.libzxing.zxing.utils.CustomAlertDialogV3;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.InactivityTimer;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import com.xys.libzxing.zxing.widget.Workspace;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own SurfaceHolder callback, so the camera opens only once the preview surface
 * exists. It is also the click listener for the delete icons, the enter buttons and commit, all of
 * which are dispatched by view id in onClick.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private CameraManager cameraManager;
    /**
     * Drives preview and decoding. It is rebuilt in initCamera and set to null in onResume and
     * onPause, so continuePreview and restartPreviewAfterDelay do nothing while the camera is
     * closed.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    /**
     * Set to true just before a duplicate-code alert and cleared by either button of the ShowMsg
     * dialog. Most duplicate paths test it first, so repeated hits on the same code while an alert
     * is open do not stack more dialogs.
     */
    private boolean dialogFlag = false;

    private BeepManager beepManager;

    private SurfaceView scanPreview = null;
    private RelativeLayout scanContainer;
    private RelativeLayout scanCropView;
    private ImageView scanLine;

    /**
     * Scan window in camera-resolution coordinates, computed by initCrop after the driver opens.
     * It stays null until the camera has been initialised once.
     */
    private Rect mCropRect = null;
    /**
     * Tells onResume whether the surface survived the pause. If it did, the camera is opened
     * directly; if not, opening waits for surfaceCreated.
     */
    private boolean isHasSurface = false;

    private Button mBtnCommit;
    private LinearLayout mLlcontainner;
    private EditText mEtCode;
    private TextView mTvEnter;
    private ImageView mDelete;

    //    扫码类型标签
    private String mTag;
    //    dataList为输入或者是扫描出来的条码集合
    private List<String> dataList = new ArrayList<>();
    /**
     * Flat list of every single code accepted in this session, with main and auxiliary codes
     * stored as separate entries, seeded from the "alldataList" extra. Every duplicate check reads
     * it, and the delete handlers remove from it.
     */
    private List<String> alldataList = new ArrayList<>();
    /**
     * Records shown in 批发单 mode by ListInventoryAdapter. On commit they are appended to
     * mAllmodeDataList.
     */
    private List<MerchandiseInventoryDataZxing> modeDataList = new ArrayList<>();
    /**
     * Records passed in under "MerchandiseInventoryDataZxingList". Commit appends modeDataList to
     * it and returns the whole list, so earlier records survive another round of scanning.
     */
    private List<MerchandiseInventoryDataZxing> mAllmodeDataList = new ArrayList<>();
    /**
     * Backing list of ItemAdapter in the choose dialog. It is replaced with each multi-record
     * inventory answer just before that dialog is built.
     */
    private List<MerchandiseInventoryDataZxing> queryResultList = new ArrayList<>();
    List<String> imeis;


    private TextView mTvHint;
    private ListView mLvResult;
    private RadioGroup groupType;
    private Workspace work;

    private ImageView mCheckBox;
    private ImageView mCheckBox2;
    private TextView mCheckBoxDesc;
    /**
     * Comma-joined codes built on commit and returned as "dataList".
     */
    private String dataListTemp;
    /**
     * Sent unchanged with every checkImei call.
     */
    private String billId;

    /**
     * Static, so it must be registered through setOnCheckImeiLinsner before any server check runs.
     * Every checkImei call dereferences it without a null test, so an unset listener throws
     * NullPointerException.
     */
    private static CaptureCheckImei myCheckImeiListener;

    private static CaptureCheckInventory captureCheckInventory;
    /**
     * Progress dialog shown before each asynchronous check. Each callback dismisses it first,
     * whatever the answer.
     */
    private LoderDialog dialog;
    private ListInventoryAdapter mListInventoryAdapter;
    private ListAdapter listAdapter;
    /**
     * Page index selected at start, applied to both the radio group and the Workspace.
     */
    private int index = 0;

    /**
     * Comma-separated rows from the "dataList" extra, split back into dataList in single-field
     * modes.
     */
    private String list;
    private AlertDialog alertDialog;
    private LayoutInflater inflaterl;
    /**
     * Taken from the "num" extra and echoed back unchanged in the commit result.
     */
    private static int num;
    /**
     * Comma-separated codes from the "alldataList" extra, used to seed the duplicate filter.
     */
    private String all;
    private ItemsBean mItemsBean;
    private String mType;
    //    双串相关：布局
    private RelativeLayout mRlSingleContanier;
    private LinearLayout mLlDoubleContainer;
    private LinearLayout ll_code3;
    private ImageView mDelete1;
    private EditText mEtCode1;
    private ImageView mDelete2;
    private EditText mEtCode2;
    private EditText mEtCode3;
    private ImageView mDelete3;
    private TextView mTvEditEnter;

    //    双串相关：记录当前扫到的主串或者辅串
    private String mDataTemp;
    private String mDataTemp2;

    private boolean isSingle = true;//isSingle：主要用于判断是扫描主串还是辅助串
    private int scanCount = 0;
    private TextView mTvTishi;
    // 控制提交频率
    private boolean isChecked = true;
    //    存放双串辅助码的集合
    private List<ImeiAssistItems> mImeiAssistItems = new ArrayList<>();
    private ImeiAssistItems mImeiAssistItemsTemp;
    private ItemAdapter mItemAdapter;

    private final String TAG1 = "批量";
    private final String TAG2 = "单次";
    private final String TAG3 = "批发单";
    private final String TAG4 = "库存盘点";
    private final String TAG5 = "双串";
    private final String TAG6 = "三串";

    /**
     * handler1 runs runnable on the main thread to resume scanning after a delay. The back button
     * and commit remove pending posts so no restart runs while the activity is finishing.
     */
    final Handler handler1 = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            continuePreview();
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Keeps the screen awake for as long as the scanner is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        inflaterl = LayoutInflater.from(this);

        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = (RelativeLayout) findViewById(R.id.capture_container);
        scanCropView = (RelativeLayout) findViewById(R.id.capture_crop_view);

        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        mLlcontainner = (LinearLayout) findViewById(R.id.ll_container);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mDelete = (ImageView) findViewById(R.id.delete);
        mTvEnter = (TextView) findViewById(R.id.tv_enter);

        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mLvResult = (ListView) findViewById(R.id.lv_result);
        mBtnCommit = (Button) findViewById(R.id.btnCommit);

        groupType = (RadioGroup) findViewById(R.id.groupType);
        work = (Workspace) findViewById(R.id.work);
        mCheckBox = (ImageView) findViewById(R.id.checkBox);
        mCheckBox2 = (ImageView) findViewById(R.id.checkBox2);
        mCheckBoxDesc = (TextView) findViewById(R.id.checkBox_desc);
        mTvTishi = (TextView) findViewById(R.id.capture_mask_top);
        //        双串相关
        mRlSingleContanier = (RelativeLayout) findViewById(R.id.rl_single_container);
        mLlDoubleContainer = (LinearLayout) findViewById(R.id.ll_double_container);
        ll_code3 = (LinearLayout) findViewById(R.id.ll_code3);
        mEtCode1 = (EditText) findViewById(R.id.et_code1);
        mDelete1 = (ImageView) findViewById(R.id.delete1);
        mEtCode2 = (EditText) findViewById(R.id.et_code2);
        mDelete2 = (ImageView) findViewById(R.id.delete2);
        mEtCode3 = (EditText) findViewById(R.id.et_code3);
        mDelete3 = (ImageView) findViewById(R.id.delete3);
        mTvEditEnter = (TextView) findViewById(R.id.tv_edit_enter);

        ((RadioButton) groupType.getChildAt(index)).setChecked(true);
        groupType.getChildAt(index).setBackgroundResource(R.drawable.shape_lines);
        work.setOnScroll(new Workspace.OnScroll() {
            public void scroll(int index) {
                ((RadioButton) groupType.getChildAt(index)).setChecked(true);
            }
        });
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the checked child gets the underline background; every other child has its
                // background cleared.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        work.snapToScreen(i);
                        group.getChildAt(i).setBackgroundResource(R.drawable.shape_lines);
                    } else {
                        group.getChildAt(i).setBackground(null);
                    }
                }
            }
        });

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        dialog = new LoderDialog(this);
        // Without extras mTag stays null, no mode branch in handleDecode matches, and a decoded
        // code only triggers the beep.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
            mItemsBean = (ItemsBean) extras.getSerializable("itemsBean");
            billId = extras.getString("billId");
            list = extras.getString("dataList");
            all = extras.getString("alldataList");
            num = extras.getInt("num");
            // Double and triple modes use the multi-field layout. The check-box images only mark
            // which kind of code is expected; they are not read back anywhere.
            if ("双串".equals(mTag) || "三串".equals(mTag)) {
                mLlDoubleContainer.setVisibility(View.VISIBLE);
                mRlSingleContanier.setVisibility(View.GONE);
                //                双串：默认主串全选
                mCheckBox.setImageResource(R.drawable.xuan);
                mTvEditEnter.setOnClickListener(this);
                mDelete1.setOnClickListener(this);
                mDelete2.setOnClickListener(this);
                mDelete3.setOnClickListener(this);
                if ("三串".equals(mTag)) {
                    ll_code3.setVisibility(View.VISIBLE);
                    mCheckBox.setImageResource(R.drawable.no_gou);
                    mCheckBox2.setImageResource(R.drawable.xuan);
                }
                listAdapter = new ListAdapter();
                mLvResult.setAdapter(listAdapter);
                dataList.clear();
                // Hint text uses the name-spec when a goods name exists and falls back to the
                // type-spec otherwise.
                if (mItemsBean != null) {
                    if (mItemsBean.getGoodsName() != null) {
                        mTvHint.setText(mItemsBean.getNameSpec());//如果有这个对象的时候就显示
                    } else {
                        mTvHint.setText(mItemsBean.getTypeSpec());//如果有这个对象的时候就显示
                    }
                    // Rebuilds display rows from items already stored on the ItemsBean, in the
                    // same order as mImeiAssistItems so positions line up. These codes are not
                    // added to alldataList here; duplicates against them are caught only if the
                    // caller also passes them in the "alldataList" extra.
                    if (mItemsBean.getImeiAssistItems() != null && mItemsBean.getImeiAssistItems().size() > 0) {
                        mImeiAssistItems.addAll(mItemsBean.getImeiAssistItems());
                        for (int i = 0; i < mImeiAssistItems.size(); i++) {
                            String data;
                            if ("三串".equals(mTag)) {
                                data = "[主]" + mImeiAssistItems.get(i).getImei() + "\n    [辅1]" + mImeiAssistItems.get(i).getImeiAssist() + "     [辅2]" + mImeiAssistItems.get(i).getImeiAssist2();
                            } else {
                                data = "[主]" + mImeiAssistItems.get(i).getImei() + "   [辅]" + mImeiAssistItems.get(i).getImeiAssist();
                            }
                            dataList.add(data);
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
                initEditClickListener();
            } else {
                mTvTishi.setText("");
                mCheckBox.setImageResource(R.drawable.no_gou);
                mLlDoubleContainer.setVisibility(View.GONE);
                mRlSingleContanier.setVisibility(View.VISIBLE);
                // Records handed in are shown again. The hint takes the first record's name when
                // it has one.
                if (extras.getSerializable("inventoryDataZxings") != null) {
                    List<MerchandiseInventoryDataZxing> dataList = (List<MerchandiseInventoryDataZxing>) extras.getSerializable("inventoryDataZxings");
                    modeDataList.addAll(dataList);
                    if (dataList.get(0).getName() != null) {
                        mTvHint.setText(dataList.get(0).getName());//如果有这个对象的时候就显示
                    }
                }
                if (extras.getSerializable("MerchandiseInventoryDataZxingList") != null) {
                    List<MerchandiseInventoryDataZxing> dataList = (List<MerchandiseInventoryDataZxing>) extras.getSerializable("MerchandiseInventoryDataZxingList");
                    mAllmodeDataList.addAll(dataList);
                }
                if (extras.getString("type") != null) {
                    mType = extras.getString("type");
                }
                // These three modes show the manual entry row on top of the camera view.
                if ("批量".equals(mTag) || "批发单".equals(mTag) || "库存盘点".equals(mTag)) {
                    mTvTishi.setText("注意：这里扫描的是商品串码");
                    mLlcontainner.setVisibility(View.VISIBLE);
                    mLlcontainner.setBackground(null);
                }
                // Single mode hides manual entry and the check boxes. The hint depends on the
                // "type" extra: null, "串码" and "条码" each choose a different text.
                if ("单次".equals(mTag)) {
                    mCheckBox.setVisibility(View.GONE);
                    mCheckBoxDesc.setVisibility(View.GONE);
                    mLlcontainner.setVisibility(View.GONE);
                    if (mType == null) {
                        mTvHint.setText("注意：这里扫描的是商品助记码");
                    } else if ("串码".equals(mType)) {
                        mTvHint.setText("注意：这里扫描的是商品串码");
                    } else if ("条码".equals(mType)) {
                        mTvHint.setText("注意：这里扫描的是快递单号条码");
                    }
                }
                // In 批发单 mode the check boxes reflect the first record. With "T" and assistNum "2"
                // only the second box is ticked; with "T" and any other assistNum only the first;
                // otherwise neither is ticked.
                if ("批发单".equals(mTag)) {
                    mListInventoryAdapter = new ListInventoryAdapter();
                    mLvResult.setAdapter(mListInventoryAdapter);
                    if (modeDataList.size() > 0 && "T".equals(modeDataList.get(0).getIsImeiAssist())) {
                        //                        isImeiAssist 当为F,主串，辅串都不扫描
                        if ("2".equals(modeDataList.get(0).getAssistNum())) {//assistNum 为1显示单串，为2显示双串
                            mCheckBox.setImageResource(R.drawable.no_gou);
                            mCheckBox2.setImageResource(R.drawable.xuan);
                        } else {
                            mCheckBox.setImageResource(R.drawable.xuan);
                            mCheckBox2.setImageResource(R.drawable.no_gou);
                        }
                    } else {
                        mCheckBox.setImageResource(R.drawable.no_gou);
                        mCheckBox2.setImageResource(R.drawable.no_gou);
                    }
                } else {
                    listAdapter = new ListAdapter();
                    mLvResult.setAdapter(listAdapter);
                }
                // Restores earlier rows, so "AB12,CD34" becomes two entries. This runs after the
                // adapter is attached, so the notify redraws them.
                if (!TextUtils.isEmpty(list)) {
                    dataList.clear();
                    String[] split = list.split(",");
                    dataList.addAll(Arrays.asList(split));
                    listAdapter.notifyDataSetChanged();
                }
                mTvEnter.setOnClickListener(this);
                mDelete.setOnClickListener(this);
                initEtCodeClick();
            }
            // Replaces rather than appends, so the duplicate filter matches exactly what the
            // caller passed.
            if (!TextUtils.isEmpty(all)) {
                String[] split = all.split(",");
                alldataList.clear();// 清除重建一次
                alldataList.addAll(Arrays.asList(split));
            }
        }

        // scan animation
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.7f);
        mAnimation.setDuration(3500);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);

        ((TextView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending preview restart is dropped first so it cannot fire against a
                // finishing activity.
                if (handler1 != null) {
                    handler1.removeCallbacks(runnable);
                }
                finish();
            }
        });
        mBtnCommit.setOnClickListener(this);
    }

    //    双串：数据重复性判断
    private void checkDoubleImei() {
        if (TextUtils.isEmpty(mEtCode1.getText())) {
            ShowMsg("请输入主串");
            getFocus(mEtCode1);
            isChecked = true;
        } else if (("三串".equals(mTag) && TextUtils.isEmpty(mEtCode2.getText()))) {
            ShowMsg("请输入辅串1");
            getFocus(mEtCode2);
            isChecked = true;
        } else {
            // The emptiness test is already settled above, so this branch only rejects text that
            // fails isImei, clearing the field so the user retypes it.
            if ((!TextUtils.isEmpty(mEtCode1.getText())) && !isImei(mEtCode1.getText().toString())) {
                ShowMsg("请输入有效条码（最少4位）");
                mEtCode1.setText("");
                getFocus(mEtCode1);
                isChecked = true;
            } else {
                if (TextUtils.isEmpty(mEtCode2.getText()) || !isImei(mEtCode2.getText().toString())) {
                    ShowMsg("请输入有效条码（最少4位）");
                    mEtCode2.setText("");
                    getFocus(mEtCode2);
                    isChecked = true;
                } else {
                    String data1 = mEtCode1.getText().toString();
                    String data2 = mEtCode2.getText().toString();
                    String data3 = null;
                    // Only the main code and the first auxiliary are checked against alldataList
                    // here; in 三串 the second auxiliary is checked further down, once it has passed
                    // validation.
                    if (alldataList.contains(data1)) {
                        if (!dialogFlag) {
                            dialogFlag = true;
                            ShowMsg("主串已经添加");
                        }
                        isChecked = true;
                    } else if (alldataList.contains(data2)) {
                        if (!dialogFlag) {
                            dialogFlag = true;
                            ShowMsg("辅串1已经添加");
                        }
                        isChecked = true;
                    } else {
                        ImeiAssistItems imeiAssistItems = new ImeiAssistItems();
                        imeiAssistItems.setImei(data1);
                        imeiAssistItems.setImeiAssist(data2);
                        if ("三串".equals(mTag)) {
                            if (TextUtils.isEmpty(mEtCode3.getText())) {
                                ShowMsg("请输入辅串2");
                                getFocus(mEtCode3);
                                isChecked = true;
                                return;
                            } else if (TextUtils.isEmpty(mEtCode3.getText()) || !isImei(mEtCode3.getText().toString())) {
                                ShowMsg("请输入有效条码（最少4位）");
                                mEtCode3.setText("");
                                getFocus(mEtCode3);
                                isChecked = true;
                                return;
                            } else {
                                data3 = mEtCode3.getText().toString();
                                if (alldataList.contains(data3)) {
                                    if (!dialogFlag) {
                                        dialogFlag = true;
                                        ShowMsg("辅串2已经添加");
                                    }
                                    isChecked = true;
                                    return;
                                }
                            }
                            imeiAssistItems.setImeiAssist2(data3);
                        }
                        // The whole set goes to the server as one comma-joined string: "AAAA,BBBB"
                        // for 双串 or "AAAA,BBBB,CCCC" for 三串.
                        String iemi;
                        if ("三串".equals(mTag)) {
                            iemi = imeiAssistItems.getImei() + "," + imeiAssistItems.getImeiAssist() + "," + imeiAssistItems.getImeiAssist2();
                        } else {
                            iemi = imeiAssistItems.getImei() + "," + imeiAssistItems.getImeiAssist();
                        }
                        // data3 is assigned twice, so it is not effectively final and cannot be
                        // captured by the anonymous callback. This final copy is used instead.
                        final String finalData3 = data3;
                        myCheckImeiListener.checkImei(iemi, billId, new CallBack() {
                            @Override
                            public void callback(String rec_aggrage_data) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                                    ShowMsg(iemi + "该条码已经录入库中");
                                    isChecked = true;
                                } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                                    // On success the fields are cleared and any half-entered main
                                    // or auxiliary from the step-by-step path is dropped, so the
                                    // next entry starts again at the main code.
                                    mEtCode1.setText("");
                                    mEtCode2.setText("");
                                    if ("三串".equals(mTag)) {
                                        mEtCode3.setText("");
                                    }
                                    getFocus(mEtCode1);
                                    mDataTemp = null;
                                    mDataTemp2 = null;
                                    mImeiAssistItems.add(0, imeiAssistItems);
                                    // The 双串 row format is built first and replaced by the
                                    // two-line 三串 format below when needed. Each code also goes
                                    // into alldataList separately so any of them is caught as a
                                    // duplicate later.
                                    String data = "[主]" + imeiAssistItems.getImei() + "   [辅]" + imeiAssistItems.getImeiAssist();
                                    alldataList.add(data1);
                                    alldataList.add(data2);
                                    //                            不同类型添加额增加的是不同的字段
                                    if ("三串".equals(mTag)) {
                                        alldataList.add(finalData3);
                                        data = "[主]" + imeiAssistItems.getImei() + "\n     [辅1]" + imeiAssistItems.getImeiAssist() + "    [辅2]" + imeiAssistItems.getImeiAssist2();
                                    }
                                    dataList.add(0, data);
                                    listAdapter.notifyDataSetChanged();
                                    if (handler1 != null) {
                                        handler1.postDelayed(runnable, 100);
                                    }
                                    isChecked = true;
                                } else {
                                    // Only this exact network-failure text is shown to the user.
                                    // Any other answer just re-enables the enter button without a
                                    // message.
                                    if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                                        ShowMsg("请求服务器失败，请检查网络");
                                    }
                                    isChecked = true;
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    //批发单方式扫描
    private void checkInventory(String data) {
        captureCheckInventory.checkInventory(data, new InventoryCallBack() {
            @Override
            public void callback(MerchandiseInventoryDataZxing rec_aggrage_data) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The duplicate test uses only the record's main code, but on success every code
                // of its first assist item goes into alldataList, so a later scan of an auxiliary
                // code is also rejected.
                if (alldataList.contains(rec_aggrage_data.getImei())) {
                    dialogFlag = true;
                    ShowMsg("该条码已经添加");
                } else {
                    dataList.add(rec_aggrage_data.getImei());
                    // Only the first assist item is read. Empty auxiliary codes are skipped so
                    // blank strings never enter the duplicate filter.
                    if (rec_aggrage_data.getImeiAssistItems() != null && rec_aggrage_data.getImeiAssistItems().get(0) != null) {
                        alldataList.add(rec_aggrage_data.getImeiAssistItems().get(0).getImei());
                        if (!TextUtils.isEmpty(rec_aggrage_data.getImeiAssistItems().get(0).getImeiAssist())) {
                            alldataList.add(rec_aggrage_data.getImeiAssistItems().get(0).getImeiAssist());
                        }
                        if (!TextUtils.isEmpty(rec_aggrage_data.getImeiAssistItems().get(0).getImeiAssist2())) {
                            alldataList.add(rec_aggrage_data.getImeiAssistItems().get(0).getImeiAssist2());
                        }
                    } else {
                        alldataList.add(rec_aggrage_data.getImei());
                    }
                    modeDataList.add(rec_aggrage_data);
                    mListInventoryAdapter.notifyDataSetChanged();
                    if (handler1 != null) {
                        handler1.postDelayed(runnable, 100);
                    }
                }
            }

            @Override
            public void callback(String rec_aggrage_data) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ShowMsg(rec_aggrage_data);
            }

            @Override
            public void callback(List<MerchandiseInventoryDataZxing> queryResult) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (queryResultList != null && queryResultList.size() > 0) {
                    queryResultList.clear();
                }
                queryResultList.addAll(queryResult);
                showSingleImeiChooseDialog(queryResult);
            }
        });
    }

    //    checkMainImei：主串查询
    private void checkMainImei(final String iemi, final boolean istailImei) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        myCheckImeiListener.checkImei(iemi, billId, new CallBack() {
            @Override
            public void callback(String rec_aggrage_data) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                    ShowMsg(iemi + "该条码已经录入库中");
                } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                    if (alldataList.contains(iemi)) {
                        if (!dialogFlag) {
                            dialogFlag = true;
                            ShowMsg("该条码已经添加");
                        }
                    } else {
                        if (istailImei) {
                            getFocus(mEtCode3);
                            mDataTemp2 = iemi;
                            return;
                        } else {
                            getFocus(mEtCode2);
                            mDataTemp = iemi;
                        }
                    }
                } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                    if (!isFinishing()) {
                        ShowMsg("请求服务器失败，请检查网络");
                    }
                }
            }
        });
    }

    //    双串：编辑框的点击事件
    private void initEditClickListener() {
        mEtCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    mDelete1.setVisibility(View.VISIBLE);
                } else {
                    mDelete1.setVisibility(View.GONE);
                }
            }
        });
        mEtCode1.onEditorAction(EditorInfo.IME_ACTION_NONE);
        mEtCode1.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP keeps a single Enter press from running the check
                // twice, once for the press and once for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {// 回车键
                    final String iemi = mEtCode1.getText().toString().trim();
                    if (TextUtils.isEmpty(iemi) || !isImei(iemi)) {
                        ShowMsg("请输入有效条码（最少4位）");
                        mEtCode1.setText("");
                    } else {
                        checkMainImei(iemi, false);
                    }
                }
                return false;
            }
        });
        mEtCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    mDelete2.setVisibility(View.VISIBLE);
                } else {
                    mDelete2.setVisibility(View.GONE);
                }
            }
        });
        mEtCode2.onEditorAction(EditorInfo.IME_ACTION_NONE);
        mEtCode2.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {// 回车键
                    // In 三串 the first auxiliary is only parked through checkMainImei; the entry is
                    // completed from field 3.
                    if ("三串".equals(mTag)) {
                        String iemi = mEtCode2.getText().toString().trim();
                        if (TextUtils.isEmpty(iemi) || !isImei(iemi)) {
                            ShowMsg("请输入有效条码（最少4位）");
                            mEtCode2.setText("");
                        } else {
                            checkMainImei(iemi, true);
                        }
                    } else {
                        // In 双串, if no main code has been parked (Enter was never pressed in field
                        // 1), the whole pair is validated at once by checkDoubleImei. Otherwise
                        // only this auxiliary is checked and joined with the parked main code.
                        if (mDataTemp == null) {
                            checkDoubleImei();
                        } else {
                            final String iemi = mEtCode2.getText().toString().trim();
                            if (TextUtils.isEmpty(mEtCode2.getText()) || !isImei(iemi)) {
                                ShowMsg("请输入有效条码（最少4位）");
                                mEtCode2.setText("");
                            } else {
                                if (dialog != null && !dialog.isShowing()) {
                                    dialog.show();
                                }
                                myCheckImeiListener.checkImei(iemi, billId, new CallBack() {
                                    @Override
                                    public void callback(String rec_aggrage_data) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                                            ShowMsg(iemi + "该条码已经录入库中");
                                        } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                                            if (alldataList.contains(iemi)) {
                                                if (!dialogFlag) {
                                                    dialogFlag = true;
                                                    ShowMsg("该条码已经添加");
                                                }
                                            } else {
                                                // The pair is built from the parked main code and
                                                // this auxiliary. Both go into alldataList only now,
                                                // because the parking step does not add the main
                                                // code there.
                                                mEtCode1.setText("");
                                                mEtCode2.setText("");
                                                getFocus(mEtCode1);
                                                ImeiAssistItems imeiAssistItems1 = new ImeiAssistItems();
                                                imeiAssistItems1.setImei(mDataTemp);
                                                imeiAssistItems1.setImeiAssist(iemi);
                                                alldataList.add(mDataTemp);
                                                alldataList.add(iemi);
                                                mImeiAssistItems.add(0, imeiAssistItems1);
                                                String data = "[主]" + imeiAssistItems1.getImei() + "   [辅]" + imeiAssistItems1.getImeiAssist();
                                                dataList.add(0, data);
                                                listAdapter.notifyDataSetChanged();
                                                mDataTemp = null;
                                            }
                                        } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                                            if (!isFinishing()) {
                                                ShowMsg("请求服务器失败，请检查网络");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                return false;
            }
        });
        mEtCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    mDelete3.setVisibility(View.VISIBLE);
                } else {
                    mDelete3.setVisibility(View.GONE);
                }
            }
        });
        mEtCode3.onEditorAction(EditorInfo.IME_ACTION_NONE);
        mEtCode3.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {// 回车键
                    // The same fallback as field 2: with no parked main code, the full set is
                    // validated by checkDoubleImei. Otherwise the parked main code and first
                    // auxiliary are completed with this second auxiliary.
                    if (mDataTemp == null) {
                        checkDoubleImei();
                    } else {
                        final String iemi = mEtCode3.getText().toString().trim();
                        if (TextUtils.isEmpty(mEtCode3.getText()) || !isImei(iemi)) {
                            ShowMsg("请输入有效条码（最少4位）");
                            mEtCode3.setText("");
                        } else {
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                            myCheckImeiListener.checkImei(iemi, billId, new CallBack() {
                                @Override
                                public void callback(String rec_aggrage_data) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                                        ShowMsg(iemi + "该条码已经录入库中");
                                    } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                                        if (alldataList.contains(iemi)) {
                                            if (!dialogFlag) {
                                                dialogFlag = true;
                                                ShowMsg("该条码已经添加");
                                            }
                                        } else {
                                            mEtCode1.setText("");
                                            mEtCode2.setText("");
                                            mEtCode3.setText("");
                                            getFocus(mEtCode1);
                                            ImeiAssistItems imeiAssistItems1 = new ImeiAssistItems();
                                            imeiAssistItems1.setImei(mDataTemp);
                                            imeiAssistItems1.setImeiAssist(mDataTemp2);
                                            imeiAssistItems1.setImeiAssist2(iemi);
                                            alldataList.add(mDataTemp);
                                            alldataList.add(mDataTemp2);
                                            alldataList.add(iemi);
                                            mImeiAssistItems.add(0, imeiAssistItems1);
                                            String data = "[主]" + imeiAssistItems1.getImei() + "\n     [辅1]" + imeiAssistItems1.getImeiAssist() + "     [辅2]" + imeiAssistItems1.getImeiAssist2();
                                            dataList.add(0, data);
                                            listAdapter.notifyDataSetChanged();
                                            mDataTemp = null;
                                            mDataTemp2 = null;
                                        }
                                    } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                                        if (!isFinishing()) {
                                            ShowMsg("请求服务器失败，请检查网络");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Enter-key handling for the single entry field, routed by mode. 批量 is checked on the server
     * and then locally. 批发单 goes to the inventory lookup. 库存盘点 is checked locally only and never
     * contacts the server. In other modes the key does nothing.
     */
    private void initEtCodeClick() {
        mEtCode.addTextChangedListener(findTextChange);
        mEtCode.onEditorAction(EditorInfo.IME_ACTION_NONE);
        mEtCode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {// 回车键
                    final String data = mEtCode.getText().toString().trim();
                    if ("".equals(data) || (data == null) || !isImei(data)) {
                        ShowMsg("请输入有效条码（最少4位）");
                        mEtCode.setText("");
                    } else {
                        if ("批量".equals(mTag)) {
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                            myCheckImeiListener.checkImei(data, billId, new CallBack() {
                                @Override
                                public void callback(String rec_aggrage_data) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                                        ShowMsg(data + "该条码已经录入库中");
                                    } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                                        if (alldataList.contains(data)) {
                                            if (!dialogFlag) {
                                                dialogFlag = true;
                                                ShowMsg("该条码已经添加");
                                            }
                                            // Returning here skips clearing the field at the end
                                            // of the callback, so a duplicate code stays in the
                                            // box.
                                            return;
                                        } else {
                                            dataList.add(data);
                                            alldataList.add(data);
                                            listAdapter.notifyDataSetChanged();
                                        }
                                    } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                                        if (!isFinishing()) {
                                            ShowMsg("请求服务器失败，请检查网络");
                                        }
                                    }
                                    // The field is cleared after every other server answer,
                                    // including ISEXIST and network failure, so the next code
                                    // starts in an empty box.
                                    mEtCode.setText("");
                                }
                            });
                        } else if ("批发单".equals(mTag)) {
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                            checkInventory(data);
                        } else if ("库存盘点".equals(mTag)) {
                            if (alldataList.contains(data)) {
                                if (!dialogFlag) {
                                    dialogFlag = true;
                                    ShowMsg("该条码已经添加");
                                }
                            } else {
                                dataList.add(data);
                                alldataList.add(data);
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shared watcher for the single field: the delete icon is shown only while the field has text.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable)) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The match must cover the whole string, because matches() is used rather than find(). For
     * example, "AB12" passes, "AB1" fails with only 3 characters, "12-34" fails on the hyphen, and
     * 41 characters fail. A null argument makes matcher throw, so callers test for empty text
     * first.
     */
    public static boolean isImei(String str) {
        // 4到40位的字母、数字或 \ / . 字符
        Pattern p = Pattern.compile("[0-9a-zA-Z\\\\/.]{4,40}");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Both listeners are held in static fields, so they outlive the activity instance and must be
     * registered before it starts checking codes.
     */
    public static void setOnCheckImeiLinsner(CaptureCheckImei myCheckImeiListener) {
        CaptureActivity.myCheckImeiListener = myCheckImeiListener;
    }

    public static void setOnCheckInventoryLinsner(CaptureCheckInventory myCheckImeiListener) {
        CaptureActivity.captureCheckInventory = myCheckImeiListener;
    }

    /**
     * Builds the project's alert dialog. Confirm dismisses it, restarts scanning after 300 ms and
     * clears dialogFlag. Cancel only clears the flag, so scanning resumes after a cancelled alert
     * only if something else posts a restart.
     */
    public void ShowMsg(String errorMsg) {
        new CustomAlertDialogV3(this, true, errorMsg) {
            @Override
            protected void btnComfirmEvent(AlertDialog dialog) {
                dialog.dismiss();
                if (handler1 != null) {
                    handler1.postDelayed(runnable, 300);
                }
                dialogFlag = false;
            }

            @Override
            protected void btnCancelEvent(AlertDialog dialog) {
                dialogFlag = false;
                dialog.dismiss();
            }
        };
    }

    /**
     * Works only while a handler exists; between onPause and the next camera init the call does
     * nothing.
     */
    public void continuePreview() {
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    /**
     * Focusability is set in both modes before focus is requested, so the request succeeds even in
     * touch mode.
     */
    private static void getFocus(EditText edittext) {
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        edittext.requestFocusFromTouch();
    }

    /**
     * Reads the status-bar height through reflection on the platform's internal dimension class.
     * Any failure returns 0, in which case initCrop uses the crop view's window position
     * unadjusted.
     */
    private int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }

        return sbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh CameraManager is made on every resume, because onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());
        handler = null;
        if (isHasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(scanPreview.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            scanPreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before the driver closes, so decoding no longer uses the
        // camera when it is released.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // With the surface still alive the callback is kept for the next resume. Otherwise it is
        // removed so a late surfaceCreated cannot open the camera while paused.
        if (!isHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Opens the driver, creates the decode handler (which starts preview), then computes the crop
     * rect, which needs the camera resolution known only after opening. A second call while the
     * camera is open is ignored. IO or runtime failures show an error dialog that finishes the
     * activity.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the handler starts the preview, which can also throw a RuntimeException.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager, DecodeThread.ALL_MODE);
            }
            initCrop();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    /**
     * Both OK and cancelling the dialog finish the activity, so the user cannot stay on a screen
     * without a camera.
     */
    private void displayFrameworkBugMessageAndExit() {
        // camera error
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Camera error");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * The restart runs through the decode handler's message queue, unlike continuePreview, which
     * restarts at once.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    /**
     * Maps the on-screen scan frame onto camera pixels by scaling each axis with the ratio of
     * camera size to preview size. The resolution is read swapped (y as width, x as height) to
     * match the view's orientation. Example: camera 1920x1080 gives cameraWidth 1080 and
     * cameraHeight 1920; preview 720x1280; frame at 120,200 sized 480x480. Then
     * x=120*1080/720=180, y=200*1920/1280=300 and width=height=720, giving Rect(180,300,900,1020).
     */
    private void initCrop() {
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int cropLeft = location[0];
        // getLocationInWindow counts from the top of the window, so the status bar is subtracted
        // to line the frame up with the preview's own origin.
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();
        /** 获取布局容器的宽高 */
        int containerWidth = scanPreview.getWidth();
        int containerHeight = scanPreview.getHeight();
        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;
        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;
        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(x, y, width + x, height + y);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag stops a second surfaceCreated from opening the camera twice.
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes here; the camera itself is released in onPause.
        isHasSurface = false;
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Entry point for every decoded barcode. It beeps, then routes the text by mode. Modes that
     * accept a code and keep scanning post a preview restart, typically 100 ms after success and
     * 300 ms after a local duplicate or a parked partial code. Error alerts instead rely on the
     * ShowMsg confirm button to restart.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        //        播放扫描结果声音
        beepManager.playBeepSoundAndVibrate();
        final String data = rawResult.getText();
        // In 批量 mode the server check comes first and the local duplicate test second. A server
        // ISEXIST shows a message and restarts only when that alert is confirmed.
        if ("批量".equals(mTag)) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            myCheckImeiListener.checkImei(data, billId, new CallBack() {
                @Override
                public void callback(String rec_aggrage_data) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                        ShowMsg(data + "该条码已经录入库中");
                    } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                        if (alldataList.contains(data)) {
                            if (!dialogFlag) {
                                dialogFlag = true;
                                ShowMsg("该条码已经添加");
                            }
                            if (handler1 != null) {
                                handler1.postDelayed(runnable, 300);
                            }
                        } else {
                            dataList.add(data);
                            alldataList.add(data);
                            listAdapter.notifyDataSetChanged();
                            if (handler1 != null) {
                                handler1.postDelayed(runnable, 100);
                            }
                        }
                    } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                        if (!isFinishing()) {
                            ShowMsg("请求服务器失败，请检查网络");
                        }
                    }
                }
            });
        } else if ("单次".equals(mTag)) {
            if ((alldataList != null) && alldataList.contains(data)) {
                if (!dialogFlag) {
                    dialogFlag = true;
                    ShowMsg("该条码已经添加");
                }
                if (handler1 != null) {
                    handler1.postDelayed(runnable, 100);
                }
            } else {
                Intent intent = new Intent();
                bundle.putString("result", data);
                if (imeis != null && imeis.size() > 0) {
                    bundle.putSerializable("imeis", (Serializable) imeis);
                }
                intent.putExtras(bundle);
                this.setResult(RESULT_OK, intent);
                finish();
            }
        } else if ("批发单".equals(mTag)) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            checkInventory(data);
        } else if ("库存盘点".equals(mTag)) {
            if (alldataList.contains(data)) {
                if (!dialogFlag) {
                    dialogFlag = true;
                    ShowMsg("该条码已经添加");
                }
            } else {
                dataList.add(data);
                alldataList.add(data);
                listAdapter.notifyDataSetChanged();
                if (handler1 != null) {
                    handler1.postDelayed(runnable, 100);
                }
            }
        } else if ("双串".equals(mTag)) {
            if (mDataTemp == null) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                myCheckImeiListener.checkImei(data, billId, new CallBack() {
                    @Override
                    public void callback(String rec_aggrage_data) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                            ShowMsg(data + "该条码已经录入库中");
                        } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                            if (alldataList.contains(data)) {
                                if (!dialogFlag) {
                                    dialogFlag = true;
                                    ShowMsg(data + "该条码已经添加");
                                }
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            } else {
                                mDataTemp = data;
                                alldataList.add(data);
                                scanCount++;
                                isSingle = false;
                                mTvTishi.setText("已录主串：" + data + "\r\n温馨提示：您正在扫描辅串 ");
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            }
                        } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                            if (!isFinishing()) {
                                ShowMsg("请求服务器失败，请检查网络");
                            }
                        }
                    }
                });
            } else {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                myCheckImeiListener.checkImei(data, billId, new CallBack() {
                    @Override
                    public void callback(String rec_aggrage_data) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                            ShowMsg(data + "该条码已经录入库中");
                        } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                            if (alldataList.contains(data)) {
                                if (!dialogFlag) {
                                    dialogFlag = true;
                                    ShowMsg(data + "该条码已经添加");
                                }
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            } else {
                                ImeiAssistItems imeiAssistItems = new ImeiAssistItems();
                                imeiAssistItems.setImei(mDataTemp);
                                imeiAssistItems.setImeiAssist(data);
                                // This local string is only the row text; it hides the field of
                                // the same name and leaves the field unchanged.
                                String mDataTemp2 = "[主]" + imeiAssistItems.getImei() + "   [辅]" + imeiAssistItems.getImeiAssist();
                                mImeiAssistItems.add(0, imeiAssistItems);
                                dataList.add(0, mDataTemp2);
                                alldataList.add(data);
                                scanCount++;
                                listAdapter.notifyDataSetChanged();
                                mDataTemp = null;
                                isSingle = true;
                                mTvTishi.setText("温馨提示：您正在扫描主串");
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 100);
                                }
                            }
                        } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                            if (!isFinishing()) {
                                ShowMsg("请求服务器失败，请检查网络");
                            }
                        }
                    }
                });
            }
        } else if ("三串".equals(mTag)) {
            if (mDataTemp == null) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                myCheckImeiListener.checkImei(data, billId, new CallBack() {
                    @Override
                    public void callback(String rec_aggrage_data) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                            ShowMsg(data + "该条码已经录入库中");
                        } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                            if (alldataList.contains(data)) {
                                if (!dialogFlag) {
                                    dialogFlag = true;
                                    ShowMsg(data + "该条码已经添加");
                                }
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            } else {
                                mDataTemp = data;
                                alldataList.add(data);
                                scanCount++;
                                isSingle = false;
                                mTvTishi.setText("已录主串：" + data + "\r\n温馨提示：您正在扫描辅串1 ");
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            }
                        } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                            if (!isFinishing()) {
                                ShowMsg("请求服务器失败，请检查网络");
                            }
                        }
                    }
                });
            } else if (mDataTemp2 == null) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                myCheckImeiListener.checkImei(data, billId, new CallBack() {
                    @Override
                    public void callback(String rec_aggrage_data) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                            ShowMsg(data + "该条码已经录入库中");
                        } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                            if (alldataList.contains(data)) {
                                if (!dialogFlag) {
                                    dialogFlag = true;
                                    ShowMsg(data + "该条码已经添加");
                                }
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            } else {
                                mDataTemp2 = data;
                                alldataList.add(data);
                                scanCount++;
                                isSingle = false;
                                mTvTishi.setText("已录主串：" + mDataTemp + "\r\n已录辅串1： " + data + "\r\n温馨提示：您正在扫描辅串2");
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            }
                        } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                            if (!isFinishing()) {
                                ShowMsg("请求服务器失败，请检查网络");
                            }
                        }
                    }
                });
            } else {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                myCheckImeiListener.checkImei(data, billId, new CallBack() {
                    @Override
                    public void callback(String rec_aggrage_data) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                            ShowMsg(data + "该条码已经录入库中");
                        } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                            if (alldataList.contains(data)) {
                                if (!dialogFlag) {
                                    dialogFlag = true;
                                    ShowMsg(data + "该条码已经添加");
                                }
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 300);
                                }
                            } else {
                                ImeiAssistItems imeiAssistItems1 = new ImeiAssistItems();
                                imeiAssistItems1.setImei(mDataTemp);
                                imeiAssistItems1.setImeiAssist(mDataTemp2);
                                imeiAssistItems1.setImeiAssist2(data);
                                String data2 = "[主]" + imeiAssistItems1.getImei() + "\n     [辅1]" + imeiAssistItems1.getImeiAssist() + "     [辅2]" + imeiAssistItems1.getImeiAssist2();
                                mImeiAssistItems.add(0, imeiAssistItems1);
                                dataList.add(0, data2);
                                alldataList.add(data);
                                scanCount++;
                                listAdapter.notifyDataSetChanged();
                                mDataTemp = null;
                                mDataTemp2 = null;
                                isSingle = true;
                                mTvTishi.setText("温馨提示：您正在扫描主串");
                                if (handler1 != null) {
                                    handler1.postDelayed(runnable, 100);
                                }
                            }
                        } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                            if (!isFinishing()) {
                                ShowMsg("请求服务器失败，请检查网络");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Lets the user pick one record from an inventory answer that matched several. The list is
     * backed by ItemAdapter over queryResultList, which the caller fills first. The selected index
     * lives in a one-element array because the anonymous listeners can only capture final
     * variables; it starts at 0, matching the initially checked row.
     */
    public void showSingleImeiChooseDialog(final List<MerchandiseInventoryDataZxing> queryResult) {
        mItemAdapter = new ItemAdapter();
        final int[] tag = new int[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View layout = inflaterl.inflate(R.layout.title_dialog_cap, null);
        TextView title = (TextView) layout.findViewById(R.id.title);
        builder.setCustomTitle(layout);
        title.setText("查询结果");
        builder.setSingleChoiceItems(mItemAdapter, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tag[0] = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MerchandiseInventoryDataZxing chooseImei = queryResult.get(tag[0]);
                // On a duplicate the chooser is left open behind the alert, because dismiss is
                // reached only in the other branch.
                if (alldataList.contains(chooseImei.getImei())) {
                    dialogFlag = true;
                    ShowMsg("该条码已经添加");
                } else {
                    // Only records with imeiFlag "1" are accepted. Anything else is refused with a
                    // message, and the chooser still closes.
                    if ("1".equals(chooseImei.getImeiFlag())) {
                        dataList.add(chooseImei.getImei());
                        if (chooseImei.getImeiAssistItems() != null && chooseImei.getImeiAssistItems().get(0) != null) {
                            alldataList.add(chooseImei.getImeiAssistItems().get(0).getImei());
                            String mImeiAssist = chooseImei.getImeiAssistItems().get(0).getImeiAssist();
                            String mImeiAssist2 = chooseImei.getImeiAssistItems().get(0).getImeiAssist2();
                            if (!TextUtils.isEmpty(mImeiAssist)) {
                                alldataList.add(mImeiAssist);
                            }
                            if (!TextUtils.isEmpty(mImeiAssist2)) {
                                alldataList.add(mImeiAssist2);
                            }

                        } else {
                            alldataList.add(chooseImei.getImei());
                        }
                        modeDataList.add(chooseImei);
                        mListInventoryAdapter.notifyDataSetChanged();
                        if (handler1 != null) {
                            handler1.postDelayed(runnable, 100);
                        }
                    } else {
                        ShowMsg("请选择串码商品");
                    }
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
        // Buttons exist only after show(), because AlertDialog.getButton returns null before the
        // dialog is created; this is why styling comes after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.whitea));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.actionbar_bgcolor));
        //设置dialog尺寸
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // The dialog is sized against the display: on a 1080x1920 screen it becomes 972x1536
        // pixels.
        params.width = (int) (screenWidth * 0.9);
        params.height = (int) (screenHeight * 0.8);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // A single listener serves the delete icons, the enter buttons and commit, and tells them
        // apart by view id.
        int i = v.getId();// 删除按钮
        if (i == R.id.delete) {
            mEtCode.setText("");
            getFocus(mEtCode);
            InputMethodManager manager = (InputMethodManager) mEtCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only the single field's delete button also raises the soft keyboard; the multi-code
            // delete buttons just move focus.
            manager.showSoftInput(mEtCode, 0);// 显示软键盘
        } else if (i == R.id.delete1) {
            mEtCode1.setText("");
            getFocus(mEtCode1);
        } else if (i == R.id.delete2) {
            mEtCode2.setText("");
            getFocus(mEtCode2);
        } else if (i == R.id.delete3) {
            mEtCode3.setText("");
            getFocus(mEtCode3);
        } else if (i == R.id.tv_enter) {
            final String data = mEtCode.getText().toString().trim();
            if ("批量".equals(mTag) || "批发单".equals(mTag) || "库存盘点".equals(mTag)) {
                if (TextUtils.isEmpty(data) || !isImei(data)) {
                    ShowMsg("请输入有效条码（最少4位）");
                    mEtCode.setText("");
                } else {
                    if ("批量".equals(mTag)) {
                        if (dialog != null && !dialog.isShowing()) {
                            dialog.show();
                        }
                        myCheckImeiListener.checkImei(data, billId, new CallBack() {
                            @Override
                            public void callback(String rec_aggrage_data) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (rec_aggrage_data != null && "ISEXIST".equals(rec_aggrage_data)) {
                                    ShowMsg(data + "该条码已经录入库中");
                                } else if ("NOTISEXIST".equals(rec_aggrage_data)) {
                                    if (alldataList.contains(data)) {
                                        if (!dialogFlag) {
                                            dialogFlag = true;
                                            ShowMsg("该条码已经添加");
                                        }
                                        return;
                                    } else {
                                        dataList.add(data);
                                        alldataList.add(data);
                                        listAdapter.notifyDataSetChanged();
                                    }
                                } else if ("请求服务器失败，请检查网络".equals(rec_aggrage_data)) {
                                    ShowMsg("请求服务器失败，请检查网络");
                                } else if ("您的帐号在别的设备上登录，或者信息已变更。请重新登录!".equals(rec_aggrage_data)) {
                                    ShowMsg("您的帐号在别的设备上登录，或者信息已变更。请重新登录!");
                                }
                                mEtCode.setText("");
                            }
                        });
                    } else if ("批发单".equals(mTag)) {
                        if (dialog != null && !dialog.isShowing()) {
                            dialog.show();
                        }
                        checkInventory(data);
                        mEtCode.setText("");
                    } else if ("库存盘点".equals(mTag)) {
                        if (alldataList.contains(data)) {
                            if (!dialogFlag) {
                                dialogFlag = true;
                                ShowMsg("该条码已经添加");
                            }
                        } else {
                            dataList.add(data);
                            alldataList.add(data);
                            listAdapter.notifyDataSetChanged();
                        }
                        mEtCode.setText("");
                    }
                }
            } else if ("单次".equals(mTag)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", data);
                intent.putExtras(bundle);
                this.setResult(RESULT_OK, intent);
                finish();
            }
        } else if (i == R.id.btnCommit) {
            // The pending restart is dropped so scanning cannot resume while the result is being
            // returned.
            handler1.removeCallbacks(runnable);
            if ("批量".equals(mTag) || "库存盘点".equals(mTag)) {
                if (dataList != null && dataList.size() > 0) {
                    StringBuilder b = new StringBuilder();
                    boolean flag = false;
                    // The separator goes before every element except the first, so ["AB12","CD34"]
                    // becomes "AB12,CD34", and "sum" is 2.
                    for (String s : dataList) {
                        if (flag) {
                            b.append(",");
                        } else flag = true;
                        b.append(s);
                    }
                    dataListTemp = b.toString();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("dataList", dataListTemp);
                    bundle.putInt("sum", dataList.size());
                    bundle.putInt("num", num);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ShowMsg("扫描结果为空，请添加条码");
                }
            } else if ("批发单".equals(mTag)) {
                if ((modeDataList != null) && modeDataList.size() > 0) {
                    // The result carries earlier records plus this session's, under the same key
                    // that onCreate reads, so the list can be passed back on the next launch.
                    mAllmodeDataList.addAll(modeDataList);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mAllmodeDataList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ShowMsg("扫描结果为空，请添加条码");
                }
            } else if ("双串".equals(mTag) || "三串".equals(mTag)) {
                if (mImeiAssistItems.size() > 0) {
                    if (mItemsBean != null) {
                        // Stored items are replaced on the bean only when one was passed in. Only
                        // the main codes go into "dataList"; the auxiliaries travel on the bean,
                        // which is null when no bean was passed in.
                        mItemsBean.setImeiAssistItems(mImeiAssistItems);
                    }
                    StringBuilder b = new StringBuilder();
                    boolean flag = false;
                    for (ImeiAssistItems s : mImeiAssistItems) {
                        if (flag) {
                            b.append(",");
                        } else flag = true;
                        b.append(s.getImei());
                    }
                    dataListTemp = b.toString();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemBean", mItemsBean);
                    bundle.putString("dataList", dataListTemp);
                    // "sum" uses dataList, which has as many entries as mImeiAssistItems while the
                    // two stay aligned.
                    bundle.putInt("sum", dataList.size());
                    bundle.putInt("num", num);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ShowMsg("扫描结果为空，请添加条码");
                }
            }
        } else if (i == R.id.tv_edit_enter) {
            if (isChecked) {
                isChecked = false;
                checkDoubleImei();
            }

        }
    }

    /**
     * Lists 批发单 records numbered from 1. The label depends on the first assist item: two
     * auxiliaries print [主][辅1][辅2], one prints [主][辅], and otherwise the main code alone is
     * shown, each followed by the record's name text.
     */
    class ListInventoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return modeDataList.size();
        }

        @Override
        public MerchandiseInventoryDataZxing getItem(int position) {
            return modeDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(CaptureActivity.this).inflate(R.layout.code_item, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_code);
                viewHolder.mDel = (ImageView) convertView.findViewById(R.id.iv_del);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            int i = position + 1;
            final MerchandiseInventoryDataZxing dataZxing = modeDataList.get(position);
            if (dataZxing.getImeiAssistItems() != null) {
                if (!TextUtils.isEmpty(dataZxing.getImeiAssistItems().get(0).getImeiAssist())) {
                    if (!TextUtils.isEmpty(dataZxing.getImeiAssistItems().get(0).getImeiAssist2())) {
                        viewHolder.textView.setText(i + "、[主]" + dataZxing.getImeiAssistItems().get(0).getImei() + "  [辅1]" + dataZxing.getImeiAssistItems().get(0).getImeiAssist() + "  [辅2]" + dataZxing.getImeiAssistItems().get(0).getImeiAssist2() + " " + dataZxing.getName2SpecColor());
                    } else {
                        viewHolder.textView.setText(i + "、[主]" + dataZxing.getImeiAssistItems().get(0).getImei() + "  [辅]" + dataZxing.getImeiAssistItems().get(0).getImeiAssist() + " " + dataZxing.getName2SpecColor());
                    }
                } else {
                    viewHolder.textView.setText(i + "、" + dataZxing.getImei() + " " + dataZxing.getName2SpecColor());
                }
            } else {
                viewHolder.textView.setText(i + "、" + dataZxing.getImei() + " " + dataZxing.getName2SpecColor());
            }
            viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting removes only the record's main code from alldataList, so its
                    // auxiliary codes stay in the duplicate filter after the row is gone.
                    if ((alldataList != null) && alldataList.size() > 0) {
                        alldataList.remove(dataZxing.getImei());
                    }
                    // position is the one captured when this row view was bound. Deleting triggers
                    // a rebind, so the other rows pick up their new positions.
                    modeDataList.remove(position);
                    ListInventoryAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }


    /**
     * Lists dataList rows numbered from 1. In 双串 and 三串 the rows are display strings such as
     * "[主]…[辅]…", so the codes to release from alldataList are read from the entry at the same
     * position in mImeiAssistItems rather than from the row text.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public String getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(CaptureActivity.this).inflate(R.layout.code_item, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_code);
                viewHolder.mDel = (ImageView) convertView.findViewById(R.id.iv_del);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            int i = position + 1;
            viewHolder.textView.setText(i + "、" + dataList.get(position));
            viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("三串".equals(mTag)) {
                        alldataList.remove(mImeiAssistItems.get(position).getImei());
                        alldataList.remove(mImeiAssistItems.get(position).getImeiAssist());
                        alldataList.remove(mImeiAssistItems.get(position).getImeiAssist2());
                        mImeiAssistItems.remove(position);
                    } else if ("双串".equals(mTag)) {
                        alldataList.remove(mImeiAssistItems.get(position).getImei());
                        alldataList.remove(mImeiAssistItems.get(position).getImeiAssist());
                        mImeiAssistItems.remove(position);
                    } else if ((alldataList != null) && alldataList.size() > 0) {
                        alldataList.remove(dataList.get(position));
                    }
                    dataList.remove(position);
                    ListAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Row holder shared by all three adapters, which inflate the same code_item layout.
     */
    class ViewHolder {
        TextView textView;
        ImageView mDel;
    }

    /**
     * Backs the single-choice list of the chooser dialog. The interface is named in full because
     * inside this activity the simple name ListAdapter refers to the inner adapter class above.
     */
    class ItemAdapter extends BaseAdapter implements android.widget.ListAdapter {
        @Override
        public int getCount() {
            return queryResultList.size();
        }

        @Override
        public MerchandiseInventoryDataZxing getItem(int position) {
            return queryResultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Unlike the other adapters, it returns the position as id, so the choice list can
            // tell rows apart.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(CaptureActivity.this).inflate(R.layout.code_item, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_code);
                viewHolder.mDel = (ImageView) convertView.findViewById(R.id.iv_del);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            int i = position + 1;
            MerchandiseInventoryDataZxing dataZxing = queryResultList.get(position);
            viewHolder.textView.setText(i + "、" + dataZxing.getImei() + "  " + dataZxing.getName2SpecColor());
            // The delete icon of the shared row layout is hidden, because rows here are picked
            // rather than removed.
            viewHolder.mDel.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        /**
         * Every row is enabled, so any candidate can be selected.
         */
        @Override
        public boolean isEnabled(int position) {
            return true;
        }
    }

}
