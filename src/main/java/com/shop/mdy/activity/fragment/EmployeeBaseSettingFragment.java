/*
 * Runs the basic-profile page of an employee form. It shows editable fields, fills them from an
 * EmployeeEvent when opened with the TAG2 tag, and writes them back into the host activity's
 * EmloyeeData when setValue is called. Store and role choices come from separate chooser
 * activities and return through onActivityResult under request codes 1 to 3, which keep ids beside
 * the visible names. Two TimePickerDialog instances feed the entry-date and birthday views through
 * positiveListener. Views exist only between onCreateView and onDestroyView, so setValue and the
 * event handler need a live view.
 */
package com.shop.mdy.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.utils.DateUtil;
import com.shop.mdy.R;
import com.shop.mdy.activity.AddEmployeeActivity;
import com.shop.mdy.activity.ChooserRolesActivity;
import com.shop.mdy.activity.ChooserStoreActivity;
import com.shop.mdy.activity.EmployeeEvent;
import com.shop.mdy.model.EmloyeeData;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.util.TimePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeBaseSettingFragment extends Fragment implements View.OnClickListener,
        TimePickerDialog.TimePickerDialogInterface {
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.Spinner_sex)
    Spinner mSpinnerSex;
    @InjectView(R.id.et_loginName)
    EditText mEtLoginName;
    @InjectView(R.id.et_officeName)
    EditText mEtOfficeName;
    @InjectView(R.id.et_officeNames)
    EditText mEtOfficeNames;
    @InjectView(R.id.et_roleNames)
    EditText mEtRoleNames;
    @InjectView(R.id.et_entryDate)
    TextView mEtEntryDate;
    @InjectView(R.id.et_nickName)
    EditText mEtNickName;
    @InjectView(R.id.et_birthday)
    TextView mEtBirthday;
    @InjectView(R.id.et_idCode)
    EditText mEtIdCode;
    @InjectView(R.id.et_no)
    EditText mEtNo;
    @InjectView(R.id.et_remarks)
    EditText mEtRemarks;
    @InjectView(R.id.et_qq)
    EditText mEtQq;
    @InjectView(R.id.et_wechatCode)
    EditText mEtWechatCode;
    @InjectView(R.id.et_email)
    EditText mEtEmail;
    @InjectView(R.id.et_address)
    EditText mEtAddress;
    /**
     * Ids kept beside the displayed names: setValue copies officeId, officeIds and roleIds, not
     * the shown text, so they must change whenever a matching name view changes.
     */
    private String roleNames;
    private String roleIds;
    /**
     * Sex code "0" or "1", assigned only by the spinner listener; stays null until the spinner
     * reports a selection.
     */
    private String sex;
    private String entryDate;
    private String officeId;
    private String officeIds;
    /**
     * Read from the "tag" argument; only when it equals TAG2 does incoming employee data fill the
     * form.
     */
    private String mTag;
    private final String TAG1 = "添加";
    private final String TAG2 = "修改";
    private EmloyeeData emloyeeData;
    /**
     * One picker per date view; positiveListener checks both of them on every confirm.
     */
    private TimePickerDialog mTimePickerDialog;
    private TimePickerDialog mTimePickerDialog2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering this early lets events posted before the view exists reach the fragment; the
        // guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employee_base_set, container, false);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTag = bundle.getString("tag");
        }
        // Needed again because onDestroyView unregisters; when the view is rebuilt without a new
        // onCreate, this is the only place that subscribes again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the views are gone keeps onEventMainThread from touching null fields
        // until the next onCreateView.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wired here, after injection, because the fields are null until onCreateView has run.
        mSpinnerSex.setOnItemSelectedListener(new ItemSelectedListenerImpl());
        mEtOfficeName.setOnClickListener(this);
        mEtOfficeNames.setOnClickListener(this);
        mEtRoleNames.setOnClickListener(this);
        mEtEntryDate.setOnClickListener(this);
        mEtBirthday.setOnClickListener(this);

        // Both dialogs take this fragment as their callback, so a confirm in either one lands in
        // positiveListener.
        mTimePickerDialog = new TimePickerDialog(this);
        mTimePickerDialog2 = new TimePickerDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeEvent event) {
        emloyeeData = event.getMsg();
        // Fills the form only in TAG2 mode. Sex "1" selects position 1; anything else, including
        // null, selects position 0. Optional strings are set only when non-null, so a missing
        // value keeps whatever text the view had.
        if (TAG2.equals(mTag) && emloyeeData != null) {
            mEtName.setText("" + emloyeeData.getName());
            if ("1".equals(emloyeeData.getSex())) {
                mSpinnerSex.setSelection(1);
            } else {
                mSpinnerSex.setSelection(0);
            }
            if (emloyeeData.getLoginName() != null) {
                mEtLoginName.setText(emloyeeData.getLoginName());
            }
            if (emloyeeData.getOfficeName() != null) {
                mEtOfficeName.setText(emloyeeData.getOfficeName());
            }
            // The ids are copied even when null, so an event without an officeId wipes an earlier
            // chooser result.
            officeId = emloyeeData.getOfficeId();
            if (emloyeeData.getOfficeNames() != null) {
                mEtOfficeNames.setText(emloyeeData.getOfficeNames());
            }
            officeIds = emloyeeData.getOfficeIds();
            if (emloyeeData.getRoleNames() != null) {
                mEtRoleNames.setText("" + emloyeeData.getRoleNames());
            }
            roleIds = emloyeeData.getRoleIds();
            // Dates are shown as yyyy-MM-dd HH:mm:ss, and setValue later sends this text back
            // unchanged.
            mEtEntryDate.setText(DateUtil.getDateStr(emloyeeData.getEntryDate(), "yyyy-MM-dd HH:mm:ss"));
            if (emloyeeData.getNickName() != null) {
                mEtNickName.setText(emloyeeData.getNickName());
            }
            mEtBirthday.setText(DateUtil.getDateStr(emloyeeData.getBirthday(), "yyyy-MM-dd HH:mm:ss"));
            if (emloyeeData.getIdCode() != null) {
                mEtIdCode.setText(emloyeeData.getIdCode());
            }
            if (emloyeeData.getNo() != null) {
                mEtNo.setText("" + emloyeeData.getNo());
            }
            if (emloyeeData.getRemarks() != null) {
                mEtRemarks.setText(emloyeeData.getRemarks());
            }
            if (emloyeeData.getQq() != null) {
                mEtQq.setText(emloyeeData.getQq());
            }
            if (emloyeeData.getWechatCode() != null) {
                mEtWechatCode.setText(emloyeeData.getWechatCode());
            }
            if (emloyeeData.getEmail() != null) {
                mEtEmail.setText(emloyeeData.getEmail());
            }
            if (emloyeeData.getAddress() != null) {
                mEtAddress.setText(emloyeeData.getAddress());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches the one sent in onClick: 1 fills mEtOfficeName, 2 fills
        // mEtOfficeNames, and 3 fills the roles. A cancelled or data-less result changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && (null != data)) {
            // The chooser must return a StoreData under "storeData". Only its one name and id are
            // kept, so officeIds also holds a single id after this path.
            StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
            mEtOfficeName.setText("" + storeData.getName());
            officeId = storeData.getId();
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && (null != data)) {
            StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
            mEtOfficeNames.setText("" + storeData.getName());
            officeIds = storeData.getId();
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && (null != data)) {
            // Role names and ids come back as two strings; the names are only shown, while the ids
            // are what setValue sends.
            roleNames = data.getStringExtra("roleNames");
            roleIds = data.getStringExtra("roleIds");
            mEtRoleNames.setText("" + roleNames);
        }
    }

    @Override
    public void onClick(View v) {
        // The office and role views open chooser activities for a result, each with a tag string
        // extra. The two date views open a picker dialog instead.
        switch (v.getId()) {
            case R.id.et_officeName: {
                Intent intent = new Intent(getContext(), ChooserStoreActivity.class);
                intent.putExtra("tag", "选择门店");
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.et_officeNames: {
                Intent intent = new Intent(getContext(), ChooserStoreActivity.class);
                intent.putExtra("tag", "选择权限门店");
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.et_roleNames: {
                Intent intent = new Intent(getContext(), ChooserRolesActivity.class);
                intent.putExtra("tag", "选择职务");
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.et_entryDate:
                mTimePickerDialog.showDatePickerDialog();
                break;
            case R.id.et_birthday:
                mTimePickerDialog2.showDatePickerDialog();
                break;

        }
    }

    /**
     * Writes the form into the EmloyeeData owned by AddEmployeeActivity instead of returning a new
     * object, so the host must be that activity and the view must still be injected. Text is taken
     * as shown: an entry date picked in the dialog arrives as year-month-day, while one filled
     * from an event keeps its HH:mm:ss part.
     */
    public void setValue() {
        EmloyeeData emloyeeData = ((AddEmployeeActivity) getActivity()).getEmloyeeDatas();
        emloyeeData.setName("" + mEtName.getText().toString());
        emloyeeData.setSex(sex);
        // The login-name text is stored through setMobile.
        emloyeeData.setMobile("" + mEtLoginName.getText().toString());
        emloyeeData.setOfficeId(officeId);
        emloyeeData.setOfficeIds(officeIds);
        emloyeeData.setRoleIds(roleIds);
        entryDate = "" + mEtEntryDate.getText().toString();
        emloyeeData.setEntryDate(entryDate);
        emloyeeData.setNickName("" + mEtNickName.getText().toString());
        emloyeeData.setBirthday("" + mEtBirthday.getText().toString());
        emloyeeData.setIdCode("" + mEtIdCode.getText().toString());
        emloyeeData.setNo("" + mEtNo.getText().toString());
        emloyeeData.setRemarks("" + mEtRemarks.getText().toString());
        emloyeeData.setQq("" + mEtQq.getText().toString());
        emloyeeData.setWechatCode("" + mEtWechatCode.getText().toString());
        emloyeeData.setEmail("" + mEtEmail.getText().toString());
        emloyeeData.setAddress("" + mEtAddress.getText().toString());
    }

    @Override
    public void positiveListener() {
        // Each picker is checked on every confirm. One whose dialog was never built, or that has
        // no year, leaves its view alone. The date is joined with hyphens and has no time part.
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            mEtEntryDate.setText(mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay());
        }
        if (mTimePickerDialog2.mAlertDialog != null && mTimePickerDialog2.getYear() != null) {
            mEtBirthday.setText(mTimePickerDialog2.getYear() + "-" + mTimePickerDialog2.getMonth() + "-" + mTimePickerDialog2.getDay());
        }
    }

    @Override
    public void negativeListener() {

    }

    /**
     * Maps the spinner position to the sex code: 0 gives "0" and 1 gives "1". Any other position
     * leaves sex unchanged.
     */
    private  class ItemSelectedListenerImpl implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    sex = "0";
                    break;
                case 1:
                    sex = "1";
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
