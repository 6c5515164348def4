/*
 * Lets the user enter or edit a mailing address (contact name, phone, region, street and a default
 * flag), starting from intent extras and an optional serializable address bean. The name, phone
 * and street editors are opened with request codes 2, 3 and 4, and the contact picker with code 1.
 * onActivityResult maps each code back to its text view, and the region comes from a CityPicker
 * popup. On confirmation, save_mailingAddr_v2 checks the four texts, copies them into mNewAddress,
 * posts it as JSON, and after the server's reply hands the bean back to the caller. mNewAddress is
 * the shared state: it is created or received in onCreate, changed by the toggle listener, and
 * filled in during saving.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.shop.mdy.R;
import com.shop.mdy.model.Https.HttpNetWorkUtilsSave;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.lstInsuranceClaimsBean;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;

public class AddNewAddressActivity extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.province)
    TextView mProvince;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.enter)
    TextView mEnter;
    @InjectView(R.id.choose_province)
    LinearLayout mChooseProvince;
    @InjectView(R.id.choose_person)
    ImageView mChoosePerson;
    @InjectView(R.id.ll_name)
    LinearLayout mLlName;
    @InjectView(R.id.ll_phone_num)
    LinearLayout mLlPhoneNum;
    @InjectView(R.id.ll_address)
    LinearLayout mLlAddress;

    /**
     * Rebuilt by initCityPicker on each tap of the region row, not once at startup.
     */
    private CityPicker cityPicker;
    /**
     * Initial values read from intent extras; each defaults to "" when its key is missing, and the
     * bean's non-empty values override them.
     */
    private String customerName;
    private String mPhone;
    private String addStreet;
    private String province;
    /**
     * JSON of mNewAddress as last sent to the server.
     */
    private String postDate;
    /**
     * Never null after onCreate. It is either the "item" extra or a new bean with id "-1". It is
     * also what the caller receives back.
     */
    private lstInsuranceClaimsBean mNewAddress;

    /**
     * Fields are checked in the order name, phone, region, address. The first empty one shows a
     * message and stops before any request is made, but fields checked earlier have already been
     * copied into the bean. The default flag is not read here; it holds whatever the toggle
     * listener last wrote, or the bean's original value.
     */
    private void save_mailingAddr_v2() {


        if (!TextUtils.isEmpty(mName.getText())) {
            mNewAddress.setName(mName.getText().toString());
        } else {
            ShowMsg("请输入联系人姓名");
            return;
        }
        if (!TextUtils.isEmpty(mPhoneNum.getText())) {
            mNewAddress.setPhone(mPhoneNum.getText().toString());
        } else {
            ShowMsg("请输入联系人电话");
            return;
        }
        if (!TextUtils.isEmpty(mProvince.getText())) {
            // The displayed region text, such as the concatenated province, city and district from
            // the picker, is what gets stored as the area code.
            mNewAddress.setAreaCode(mProvince.getText().toString());
        } else {
            ShowMsg("请选择省市县");
            return;
        }
        if (!TextUtils.isEmpty(mAddress.getText())) {
            mNewAddress.setAddress(mAddress.getText().toString());
        } else {
            ShowMsg("请输入详细地址");
            return;
        }

        // The whole bean is serialized, including its id, so a newly created address is sent with
        // id "-1".
        postDate = new Gson().toJson(mNewAddress);

        HttpNetWorkUtilsSave httpNetWorkUtilsSave = new HttpNetWorkUtilsSave(this, true);
        httpNetWorkUtilsSave.initParams();
        // The request carries two parameters: "typeclass" names the server action and "postDate"
        // holds the JSON.
        httpNetWorkUtilsSave.setParams("typeclass", "save_mailingAddr_v2");
        httpNetWorkUtilsSave.setParams("postDate", postDate);

        httpNetWorkUtilsSave.post(httpNetWorkUtilsSave.getParams(), new RequestListener() {


            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();

                // A reply that fails to parse is only logged. retDataList then stays null, and the
                // activity remains open with no dialog.
                RetMessageList retDataList = null;
                try {
                    retDataList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (retDataList == null) {
                    return;
                }

                // The dialog shows the server's info text. Only its confirm button closes the
                // screen with a result.
                new CustomerDialog(AddNewAddressActivity.this, true, retDataList.getInfo()) {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String clickBtnSource) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String clickBtnSource) {
                        alertDialog.dismiss();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The bean is returned under "item", the same key onCreate reads, so the
                        // caller can pass it back in later for editing.
                        bundle.putSerializable("item", mNewAddress);
                        intent.putExtras(bundle);
                        // The caller gets RESULT_OK only on this path; cancelling the dialog keeps
                        // the form open.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                };


            }

            @Override
            public void onFailure(String msg) {
                // On failure the screen closes without calling setResult, so the caller receives
                // the default RESULT_CANCELED.
                ToastUtil.showToast(msg);
                finish();
            }

        });


    }

    /**
     * A new picker with the fixed styling is built every time this runs. Its listener writes the
     * chosen names into mProvince, which save_mailingAddr_v2 later reads.
     */
    public void initCityPicker() {
        cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#014a97")
                .titleTextColor("#ffffff")
                .confirTextColor("#ffffff")
                .cancelTextColor("#ffffff")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(18)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];
                //为TextView赋值
                mProvince.setText(province + city + district);
                Log.e("aaaaaaaaaaaaaa", mProvince.getText().toString());
            }

            @Override
            public void onCancel() {
            }
        });

    }



    /**
     * Results are only applied when the callee returned RESULT_OK with data. A cancelled picker or
     * editor leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拿到onActivityResult请求到的数据，开始处理
        if (resultCode == RESULT_OK && data != null) {
            //用switch筛选请求码，因为不止一个
            switch (requestCode) {
                // Contact pick: the returned URI is queried for the phone number and display name.
                // Their positions in pro fix the column indexes, with 0 for the number and 1 for
                // the name.
                case 1:
                    try {
                        if (data.getData() != null) {
                            Uri uri = data.getData();
                            ContentResolver contentResolver = getContentResolver();
                            String[] pro = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                            Cursor cursor = contentResolver.query(uri, pro, null, null, null);
                            try {
                            // Each row overwrites both fields, so if the cursor holds several
                            // rows, the last one is shown.
                            while (cursor.moveToNext()) {
                                //拿到Name和number，号码只保留后11位
                                String name = cursor.getString(1).replaceAll(" ", "");
                                // Spaces and hyphens are removed, then only the last 11 characters
                                // are kept. For example, "+86 138-0000-0000" becomes
                                // "+8613800000000" (14 characters) and then "13800000000".
                                String number = cursor.getString(0).replaceAll(" ", "").replaceAll("-", "");
                                if (number.length() > 11) {
                                    number = number.substring(number.length() - 11, number.length());
                                }
                                mName.setText(name);
                                mPhoneNum.setText(number);
                            }
                            } finally {
                                // The cursor is closed even if reading a row throws; the outer
                                // catch then only logs the error.
                                cursor.close();
                            }
                            break;
                        }
                    } catch (Exception e) {
                        // Any failure, including a null cursor, is logged and leaves the name and
                        // phone as they were.
                        e.printStackTrace();
                    }
                    break;
                //姓名
                case 2:
                    //获取到的数据
                    String remarks = data.getStringExtra("remarks");
                    // The three editor cases all read the same "remarks" extra; the request code
                    // alone decides which field it fills. An empty result is ignored, so the
                    // editor cannot clear a field.
                    if (!TextUtils.isEmpty(remarks)) {
                        mName.setText(remarks);
                    }
                    break;
                //电话
                case 3:
                    //获取到的数据
                    String content = data.getStringExtra("remarks");
                    if (!TextUtils.isEmpty(content)) {
                        mPhoneNum.setText(content);
                    }
                    break;
                //地址
                case 4:
                    //获取到的数据
                    String address = data.getStringExtra("remarks");
                    if (!TextUtils.isEmpty(address)) {
                        mAddress.setText(address);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * setContentView must come before ButterKnife.inject, since inject looks up every bound id in
     * that layout. Values from the extras are shown first, and any non-empty value in the passed
     * bean then replaces them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_return_address);

        ButterKnife.inject(this);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // Without an extras bundle, these strings stay null.
            customerName = extras.getString("name", "");
            mPhone = extras.getString("phone", "");
            addStreet = extras.getString("addStreet", "");
            province = extras.getString("province", "");
            mNewAddress = (lstInsuranceClaimsBean) extras.getSerializable("item");
        }

        mName.setText(customerName);
        mPhoneNum.setText(mPhone);
        mProvince.setText(province);
        mAddress.setText(addStreet);

        // When no bean is passed, a new one is made with id "-1", which is sent as-is when saving.
        if (mNewAddress == null) {
            mNewAddress = new lstInsuranceClaimsBean();
            mNewAddress.setId("-1");
        } else {
            if (!TextUtils.isEmpty(mNewAddress.getName())) {
                mName.setText(mNewAddress.getName());
            }
            if (!TextUtils.isEmpty(mNewAddress.getPhone())) {
                mPhoneNum.setText(mNewAddress.getPhone());
            }
            if (!TextUtils.isEmpty(mNewAddress.getAreaCode())) {
                mProvince.setText(mNewAddress.getAreaCode());
            }
            if (!TextUtils.isEmpty(mNewAddress.getAddress())) {
                mAddress.setText(mNewAddress.getAddress());
            }

        }

        // The flag is written into the bean as "T" or "F" as soon as the user toggles. The
        // toggle's initial state is not set from the bean here.
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mNewAddress.setDefaultFlag("T");
                } else {
                    mNewAddress.setDefaultFlag("F");
                }
            }
        });

    }

    /**
     * One handler serves all seven clickable views. The request codes used here (1 to 4) must
     * match the cases in onActivityResult.
     */
    @OnClick({R.id.back, R.id.ll_name, R.id.choose_person,
            R.id.ll_phone_num, R.id.choose_province, R.id.ll_address, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //填写姓名
            case R.id.ll_name:
                // The editor gets a "tag" label and, when the field is not empty, its current text
                // as "content" to edit.
                Intent intent = new Intent(this, EditRemarks.class);
                intent.putExtra("tag", "填写姓名");
                if (!TextUtils.isEmpty(mName.getText())) {
                    intent.putExtra("content", mName.getText().toString());
                }
                startActivityForResult(intent, 2);
                break;
            //填写电话
            case R.id.ll_phone_num:
                Intent intent1 = new Intent(this, EditRemarks.class);
                intent1.putExtra("tag", "填写电话");
                if (!TextUtils.isEmpty(mPhoneNum.getText())) {
                    intent1.putExtra("content", mPhoneNum.getText().toString());
                }
                startActivityForResult(intent1, 3);
                break;
            case R.id.ll_address:
                Intent intent2 = new Intent(this, EditRemarks.class);
                intent2.putExtra("tag", "填写地址");
                if (!TextUtils.isEmpty(mAddress.getText())) {
                    intent2.putExtra("content", mAddress.getText().toString());
                }
                startActivityForResult(intent2, 4);
                break;
            case R.id.choose_person:
                // Picking from the phone_v2 directory returns a phone-number URI, which is queried
                // in case 1 of onActivityResult.
                Intent intent3 = new Intent(Intent.ACTION_PICK);
                intent3.setType("vnd.android.cursor.dir/phone_v2");
                //用startActivityForResult
                //要想知道返回的时候要去做什么事，必须得有一个确定的码，
                //每一返回，都要检查码。
                startActivityForResult(intent3, 1);
                break;
            case R.id.choose_province://选择省市区
                // The picker is built before show because it is only created in initCityPicker.
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.enter://保存
                // Saving starts only after the user confirms this dialog; cancelling just
                // dismisses it.
                new CustomerDialog(this, "确定保存地址？", false) {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String clickBtnSource) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String clickBtnSource) {
                        alertDialog.dismiss();
                        save_mailingAddr_v2();

                    }
                };

                break;
        }
    }
}
