/*
 * First step of password recovery: collects a phone number, checks it and hands it to
 * ResetPasswordActivity. onCreate binds views, moves the cursor to the end of the phone field,
 * opens the soft keyboard after a half-second delay and ties the clear icon's visibility to
 * whether the field has text. onViewClicked then handles back, the save button's validation and
 * launch, and clearing the field.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.phone_num)
    EditText mPhoneNum;
    @InjectView(R.id.delete)
    ImageView mDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        ButterKnife.inject(this);
        // Must run after inject, since it reads mPhoneNum.
        cursorRearwards();
        // One-shot 500 ms delay before asking for the keyboard; the task cancels its own Timer
        // after running so the timer's thread does not stay alive.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)mPhoneNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mPhoneNum,0);
                timer.cancel();
            }
        }, 500);
        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hidden whenever the field is empty, including after the delete button sets empty
                // text, and shown as soon as any character is present.
                if (TextUtils.isEmpty(s)){
                    mDelete.setVisibility(View.GONE);
                }else{
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 输入指针移至最后
     */
    private void cursorRearwards() {
        // Selection needs a Spannable; if the text is not one, the cursor is not moved.
        CharSequence charSequence = mPhoneNum.getText();
        if (charSequence instanceof Spannable) {
            Selection.setSelection((Spannable) charSequence, charSequence.length());
        }
    }

    @OnClick({R.id.back, R.id.tv_save,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // Two checks in order: empty input gets one toast, and non-empty input failing
                // TextTools.isMobile gets another; both then give focus back to the field. Only a
                // passing number is sent on as the "phone" extra, and this screen stays open
                // beneath the next one.
                if (!TextUtils.isEmpty(mPhoneNum.getText())){
                    if (TextTools.isMobile(mPhoneNum.getText().toString())){
                        Intent intent = new Intent(this,ResetPasswordActivity.class);
                        intent.putExtra("phone",mPhoneNum.getText().toString());
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast("请输入正确的手机号码");
                        mPhoneNum.setFocusable(true);
                        mPhoneNum.setFocusableInTouchMode(true);
                        mPhoneNum.requestFocus();
                    }
                }else{
                    ToastUtil.showToast("请输入手机号码");
                    mPhoneNum.setFocusable(true);
                    mPhoneNum.setFocusableInTouchMode(true);
                    mPhoneNum.requestFocus();
                }
                break;
            case R.id.delete:
                // Clearing also fires the text watcher, which hides this delete icon; the field
                // then regains focus and the keyboard is shown immediately, without the delay used
                // in onCreate.
                mPhoneNum.setText("");
                mPhoneNum.setFocusable(true);
                mPhoneNum.setFocusableInTouchMode(true);
                mPhoneNum.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mPhoneNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mPhoneNum, 0);
                break;
        }
    }
}
