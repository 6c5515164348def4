/*
 * Shows one text field for entering or viewing a note and returns the entered text to the caller.
 * The caller passes a title (tag), optional starting text (content) and a noEdit flag. In
 * read-only mode the confirm button is hidden and the field is disabled; otherwise the keyboard
 * opens after a short delay. Confirming with empty text shows a message. When the title equals one
 * fixed string, the text must also pass TextTools.isLegalId. Accepted text goes back under the key
 * remarks with RESULT_OK. An InputFilter rejects any inserted chunk that contains a character
 * outside an allowed set.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditRemarks extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_remarks)
    EditText mTvRemarks;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.tv_esc)
    TextView mTvEsc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_remarks);
        ButterKnife.inject(this);
        final Intent intent = getIntent();
        // tag becomes mBack's text, and the confirm handler later compares that text to choose
        // whether ID validation applies, so the caller's tag selects the validation mode.
        final String tag = intent.getStringExtra("tag");
        String content = intent.getStringExtra("content");
        final boolean noEdit = intent.getBooleanExtra("noEdit", false);
        mBack.setText(tag);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel finish without setResult, so the caller receives RESULT_CANCELED
                // and no data.
                finish();
            }
        });
        // setFilters replaces any filters already on the field. It runs before setText, so the
        // starting content also passes through the filter, and content containing a rejected
        // character leaves the field empty.
        mTvRemarks.setFilters(new InputFilter[]{inputFilter});
        if (!TextUtils.isEmpty(content)) {
            mTvRemarks.setText(content);
        }
        if (noEdit) {
            mTvEsc.setText("返回");
            mTvSearch.setVisibility(View.GONE);
            mTvRemarks.setEnabled(false);
        } else {
            mTvSearch.setVisibility(View.VISIBLE);
            // The task runs once, 200 ms later, on the Timer's own background thread; cancel()
            // inside it then stops that thread.
            final Timer timer = new Timer();//实例化Timer类
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) mTvRemarks
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mTvRemarks, 0);
                    timer.cancel();
                }

            }, 200);
        }
        mTvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so text made of spaces counts as input.
                if (TextUtils.isEmpty(mTvRemarks.getText())) {
                    ShowMsg("请输入内容");
                } else if ("填写身份证号".equals(mBack.getText().toString())) {
                    if (!TextTools.isLegalId(mTvRemarks.getText().toString())) {
                        ShowMsg("请输入合法身份证号码");
                    } else {
                        Intent intent2 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("remarks", mTvRemarks.getText().toString());
                        intent2.putExtras(bundle);
                        setResult(RESULT_OK, intent2);
                        finish();
                    }
                } else {
                    Intent intent2 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("remarks", mTvRemarks.getText().toString());
                    intent2.putExtras(bundle);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
            }
        });
        // Runs after setText so the cursor lands after any preloaded content; with empty text it
        // stays at position 0.
        cursorRearwards();
    }

    /**
     * Moves the cursor to the end of the field's text; the instanceof check skips the move when
     * the text is not Spannable.
     */
    private void cursorRearwards() {
        Editable etext = mTvRemarks.getText();
        if (etext instanceof Spannable) {
            Selection.setSelection((Spannable) etext, etext.length());
        }
    }

    /**
     * filter returns null to accept the inserted text unchanged and an empty string to drop all of
     * it. So one disallowed character in a pasted chunk discards the whole chunk, not just that
     * character.
     */
    InputFilter inputFilter = new InputFilter() {
        // The character class is negated, so find() succeeds on the first character outside the
        // listed set. Only source, the text being inserted, is searched, and the whole of it is
        // scanned regardless of start and end.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9_,.\uff0c\u3002?\uff1f \\n\\u4E00-\\u9FA5_~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff5e\u3001\uff08\uff09\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                // The toast appears on every rejected insertion, including one made through the
                // initial setText.
                ToastUtil.showToast("非法字符！");
                return "";
            }
            return null;
        }
    };
}
