/*
 * Builds and shows a custom alert dialog from the custom_alert_dialog layout. Every constructor
 * forwards to the matching showDialog overload, so creating an anonymous subclass is what displays
 * the dialog. Each overload fills in the message, the optional input row, the hint and the button
 * labels, shows the dialog, sizes its window, then wires the clicks. Cancel and confirm hand the
 * dialog and the input's current text to the two abstract callbacks, which decide whether to
 * dismiss. The close icon dismisses directly, except in the non-cancelable variant.
 */
package com.shop.mdy.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;

/**
 * 描述：封装自定义dialog
 *
 */
public abstract class CustomerDialog {

  /**
   * Because showDialog runs from the constructor, the dialog is already on screen when
   * construction returns. The button callbacks only run on later clicks, after the subclass's own
   * fields have been initialised.
   */
  public CustomerDialog(Context context, String tip) {
        showDialog(context, tip);
    }

    public CustomerDialog(Context context, String tip, boolean hasEdit) {
        showDialog(context, tip, hasEdit);
    }

    public CustomerDialog(Context context, String tip, boolean hasEdit, String hint) {
        showDialog(context, tip, hasEdit, hint);
    }

    public CustomerDialog(Context context, String tip, boolean hasEdit, String cancel, String comfirm) {
        showDialog(context, tip, hasEdit, cancel, comfirm);
    }

    /**
     * The label order here is confirm then cancel, the reverse of the five-argument constructor's
     * cancel then confirm. Both are forwarded unchanged, so swapping the arguments swaps the
     * button texts.
     */
    public CustomerDialog(Context context, String tip, boolean hasEdt, String hint, String comfirm, String cancel) {
        showDialog(context, tip, hasEdt, hint, comfirm, cancel);
    }

    /**
     * Only the argument order tells this apart from the (Context, String, boolean) constructor.
     * Putting the boolean before the tip selects the non-cancelable dialog, whose close icon
     * triggers the confirm callback.
     */
    public CustomerDialog(Context context, boolean b, String tip) {
        showDialog(context, b, tip);
    }

    /**
     * Sets the window to 310dp wide and shifts it -50dp vertically from its centred position.
     * dip2px adds 0.5 and truncates toward zero, so at density 2.0 the width becomes 620px and the
     * offset becomes (int)(-100 + 0.5) = -99px. Every caller invokes this after show(), so the
     * values land on the window the dialog is already displaying.
     */
    private void setDialogLayoutParams(AlertDialog dialog, Context context) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DataTools.dip2px(context, 310);
        layoutParams.y = DataTools.dip2px(context, -50);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Plain message dialog. The input row's visibility is never set and no text watcher is added,
     * so the row and the delete icon appear as the layout declares them. The callbacks still
     * receive whatever et_input holds.
     */
    public void showDialog(final Context context, String tip) {
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    // A new builder and a freshly inflated root are created on every call, so two
                    // calls give two separate dialogs, each with its own views and listeners.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = View.inflate(context, R.layout.custom_alert_dialog, null);
                    builder.setView(root);
                    builder.setCancelable(true);
                    // The dialog is held in a final local so the anonymous click listeners below
                    // can capture it and pass it to the callbacks.
                    final AlertDialog finalDialog = builder.create();
                    TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
                    LinearLayout ll_input_line = (LinearLayout) root.findViewById(R.id.ll_input_line);
                    final ImageView mDelete = (ImageView) root.findViewById(R.id.delete);
                    final EditText et_input = (EditText) root.findViewById(R.id.et_input);
                    ImageView iv_cha = (ImageView) root.findViewById(R.id.iv_cha);
                    Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
                    Button btn_comfirm = (Button) root.findViewById(R.id.btn_comfirm);
                    tv_content.setText(tip);
                    // Clearing the text and then requesting focus puts the cursor back in the
                    // emptied field, so the user can retype straight away.
                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            et_input.setText("");
                            // Focusability is switched on before requestFocus, because
                            // requestFocus does not give focus to a view that cannot take it.
                            et_input.setFocusable(true);
                            et_input.setFocusableInTouchMode(true);
                            et_input.requestFocus();
                            et_input.requestFocusFromTouch();
                        }
                    });
                    finalDialog.show();
                    setDialogLayoutParams(finalDialog, context);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel does not dismiss the dialog itself. The subclass's
                            // btnCancelEvent receives the dialog and must dismiss it if that is
                            // wanted.
                            btnCancelEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    btn_comfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm also leaves dismissal to btnComfirmEvent. The text is read
                            // at click time, so it includes everything typed since the dialog
                            // appeared.
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    iv_cha.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The close icon dismisses directly and calls neither callback, so a
                            // subclass is not told when the dialog is closed this way.
                            finalDialog.dismiss();

                        }
                    });
                }
            }
        }

    }

    /**
     * 方法描述：自定义对话框
     *
     * @param isEdit : 是否显示输入文本框
     */
    public void showDialog(final Context context, String tip, boolean isEdit) {
        // Same build as the plain overload, except that isEdit decides the input row. When true,
        // the row is shown and a watcher is attached that toggles the delete icon. When false, the
        // row is hidden, and the callbacks then receive text the user could not edit.
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = View.inflate(context, R.layout.custom_alert_dialog, null);
                    builder.setView(root);
                    builder.setCancelable(true);
                    final AlertDialog finalDialog = builder.create();
                    TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
                    LinearLayout ll_input_line = (LinearLayout) root.findViewById(R.id.ll_input_line);
                    final ImageView mDelete = (ImageView) root.findViewById(R.id.delete);
                    final ImageView iv_cha = (ImageView) root.findViewById(R.id.iv_cha);
                    final EditText et_input = (EditText) root.findViewById(R.id.et_input);
                    Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
                    Button btn_comfirm = (Button) root.findViewById(R.id.btn_comfirm);
                    tv_content.setText(tip);
                    //是否显示输入框
                    if (isEdit) {
                        ll_input_line.setVisibility(View.VISIBLE);
                        et_input.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s)) {
                                    mDelete.setVisibility(View.VISIBLE);
                                } else {
                                    mDelete.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        ll_input_line.setVisibility(View.GONE);//不需要输入时隐藏输入框及下划线
                    }
                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            et_input.setText("");
                            et_input.setFocusable(true);
                            et_input.setFocusableInTouchMode(true);
                            et_input.requestFocus();
                            et_input.requestFocusFromTouch();
                        }
                    });
                    finalDialog.show();
                    setDialogLayoutParams(finalDialog, context);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnCancelEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    btn_comfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    iv_cha.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();

                        }
                    });
                }
            }
        }

    }

    /**
     * 方法描述：自定义对话框，输入框显示自定义提示文字
     *
     * @param isEdit : 是否显示输入文本框
     */
    public void showDialog(final Context context, String tip, boolean isEdit, String hint) {
        // Differs from the isEdit overload in setting the input hint and in sizing the window
        // inline. Width and centring are applied, but not the -50dp y offset that
        // setDialogLayoutParams adds, so this dialog sits at a different height from the plain
        // ones.
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = View.inflate(context, R.layout.custom_alert_dialog, null);
                    builder.setView(root);
                    builder.setCancelable(true);
                    final AlertDialog finalDialog = builder.create();
                    TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
                    LinearLayout ll_input_line = (LinearLayout) root.findViewById(R.id.ll_input_line);
                    final ImageView mDelete = (ImageView) root.findViewById(R.id.delete);
                    final ImageView iv_cha = (ImageView) root.findViewById(R.id.iv_cha);
                    final EditText et_input = (EditText) root.findViewById(R.id.et_input);
                    Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
                    Button btn_comfirm = (Button) root.findViewById(R.id.btn_comfirm);
                    // The hint is set even when isEdit is false, but the whole input row is then
                    // hidden, so the hint is never seen.
                    et_input.setHint(hint);
                    tv_content.setText(tip);
                    //是否显示输入框
                    if (isEdit) {
                        ll_input_line.setVisibility(View.VISIBLE);
                        et_input.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s)) {
                                    mDelete.setVisibility(View.VISIBLE);
                                } else {
                                    mDelete.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        ll_input_line.setVisibility(View.GONE);//不需要输入时隐藏输入框及下划线
                    }
                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            et_input.setText("");
                            et_input.setFocusable(true);
                            et_input.setFocusableInTouchMode(true);
                            et_input.requestFocus();
                            et_input.requestFocusFromTouch();
                        }
                    });

                    // 显示弹窗
                    finalDialog.show();
                    // The attributes are read after show() and written back, so only width and
                    // gravity change; y keeps whatever value the window already had.
                    WindowManager.LayoutParams layoutParams = finalDialog.getWindow().getAttributes();
                    layoutParams.width = DataTools.dip2px(context, 310);
                    finalDialog.getWindow().setGravity(Gravity.CENTER);
                    finalDialog.getWindow().setAttributes(layoutParams);

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnCancelEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    btn_comfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    iv_cha.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();

                        }
                    });

                }
            }
        }

    }


    /**
     * 方法描述：自定义对话框，可设置按钮文字
     *
     * @param isEdit : 是否显示输入文本框
     */
    public void showDialog(final Context context, String tip, boolean isEdit, String cancel, String comfirm) {
        // Label variant. A null cancel or comfirm keeps the button text declared in the layout;
        // any other value replaces it. Unlike the other edit overloads, the delete icon's click
        // listener is attached only when isEdit is true, and the input is given focus before the
        // dialog is shown.
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = View.inflate(context, R.layout.custom_alert_dialog, null);
                    builder.setView(root);
                    builder.setCancelable(true);
                    final AlertDialog finalDialog = builder.create();
                    TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
                    LinearLayout ll_input_line = (LinearLayout) root.findViewById(R.id.ll_input_line);
                    final ImageView mDelete = (ImageView) root.findViewById(R.id.delete);
                    final ImageView iv_cha = (ImageView) root.findViewById(R.id.iv_cha);
                    final EditText et_input = (EditText) root.findViewById(R.id.et_input);
                    Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
                    Button btn_comfirm = (Button) root.findViewById(R.id.btn_comfirm);
                    tv_content.setText(tip);
                    // For example, passing cancel as null and comfirm as "OK" keeps cancel's
                    // layout label and relabels only the confirm button.
                    if (cancel != null ) {
                        btn_cancel.setText(cancel);
                    }
                    if (comfirm != null) {
                        btn_comfirm.setText(comfirm);
                    }
                //是否显示输入框
                    if (isEdit) {
                        ll_input_line.setVisibility(View.VISIBLE);
                        mDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                et_input.setText("");
                                et_input.setFocusable(true);
                                et_input.setFocusableInTouchMode(true);
                                et_input.requestFocus();
                                et_input.requestFocusFromTouch();
                            }
                        });
                        et_input.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s)) {
                                    mDelete.setVisibility(View.VISIBLE);
                                } else {
                                    mDelete.setVisibility(View.GONE);
                                }
                            }
                        });
                        // Only the edit case requests focus on the input, since with isEdit false
                        // the row is hidden.
                        et_input.setFocusable(true);
                        et_input.setFocusableInTouchMode(true);
                        et_input.requestFocus();
                    } else {
                        ll_input_line.setVisibility(View.GONE);//不需要输入时隐藏输入框及下划线
                    }
                    // 显示弹窗
                    finalDialog.show();
                    // This overload uses the shared helper, so unlike the two hint overloads it
                    // also gets the vertical offset.
                    setDialogLayoutParams(finalDialog, context);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnCancelEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    btn_comfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    iv_cha.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          finalDialog.dismiss();
                        }
                    });
                }
            }
        }

    }

    /**
     * 方法描述：自定义弹窗，可设置输入提示及按钮文字
     *
     * @param isEdit : 是否显示输入文本框
     */
    public void showDialog(final Context context, String tip, boolean isEdit, String hint, String comfirm, String cancel) {
        // Full variant. Hint, confirm label and cancel label are all set unconditionally, so
        // unlike the five-argument overload there is no null fallback to the layout's labels.
        // Window sizing is done inline, as in the hint overload: width and centring, but no y
        // offset.
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = View.inflate(context, R.layout.custom_alert_dialog, null);
                    builder.setView(root);
                    builder.setCancelable(true);
                    final AlertDialog finalDialog = builder.create();
                    TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
                    LinearLayout ll_input_line = (LinearLayout) root.findViewById(R.id.ll_input_line);
                    final ImageView mDelete = (ImageView) root.findViewById(R.id.delete);
                    final ImageView iv_cha = (ImageView) root.findViewById(R.id.iv_cha);
                    final EditText et_input = (EditText) root.findViewById(R.id.et_input);
                    Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
                    Button btn_comfirm = (Button) root.findViewById(R.id.btn_comfirm);
                    et_input.setHint(hint);
                    // The parameters arrive as hint, comfirm, cancel. Each one is matched here by
                    // name to its button, not by position.
                    btn_cancel.setText(cancel);
                    btn_comfirm.setText(comfirm);
                    tv_content.setText(tip);
                    //是否显示输入框
                    if (isEdit) {
                        ll_input_line.setVisibility(View.VISIBLE);
                        et_input.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s)) {
                                    mDelete.setVisibility(View.VISIBLE);
                                } else {
                                    mDelete.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        ll_input_line.setVisibility(View.GONE);//不需要输入时隐藏输入框及下划线
                    }
                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            et_input.setText("");
                            et_input.setFocusable(true);
                            et_input.setFocusableInTouchMode(true);
                            et_input.requestFocus();
                            et_input.requestFocusFromTouch();
                        }
                    });
                    // 显示弹窗
                    finalDialog.show();
                    WindowManager.LayoutParams layoutParams = finalDialog.getWindow().getAttributes();
                    // 310dp matches setDialogLayoutParams. Changing the width here alone would
                    // make the hint dialogs a different size from the others.
                    layoutParams.width = DataTools.dip2px(context, 310);//根据需求可修改
                    finalDialog.getWindow().setGravity(Gravity.CENTER);
                    finalDialog.getWindow().setAttributes(layoutParams);

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnCancelEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    btn_comfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    iv_cha.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();

                        }
                    });

                }
            }
        }

    }

    /**
     * 方法描述：自定义弹窗，不可取消，关闭按钮触发确认事件
     *
     * @param isEdit : 是否隐藏取消按钮
     */
    public void showDialog(final Context context, boolean isEdit, String tip) {
        // Non-cancelable variant. setCancelable(false) stops the back key and outside taps from
        // dismissing the dialog, and the close icon calls btnComfirmEvent instead of dismissing.
        // From the user's side, it therefore closes only when a callback dismisses it. Here isEdit
        // only hides the cancel button when true; the input row's visibility is left as the layout
        // declares it.
        AlertDialog dialog = null;
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = View.inflate(context, R.layout.custom_alert_dialog, null);
                    builder.setView(root);
                    builder.setCancelable(false);
                    final AlertDialog finalDialog = builder.create();
                    TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
                    LinearLayout ll_input_line = (LinearLayout) root.findViewById(R.id.ll_input_line);
                    final ImageView mDelete = (ImageView) root.findViewById(R.id.delete);
                    final ImageView iv_cha = (ImageView) root.findViewById(R.id.iv_cha);
                    final EditText et_input = (EditText) root.findViewById(R.id.et_input);
                    Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
                    Button btn_comfirm = (Button) root.findViewById(R.id.btn_comfirm);
                    // When true, only confirm remains, so btnComfirmEvent is the single way out.
                    // When false, both buttons are shown.
                    if (isEdit){
                        btn_cancel.setVisibility(View.GONE);
                    }else {
                        btn_cancel.setVisibility(View.VISIBLE);
                    }
                    tv_content.setText(tip);
                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            et_input.setText("");
                            et_input.setFocusable(true);
                            et_input.setFocusableInTouchMode(true);
                            et_input.requestFocus();
                            et_input.requestFocusFromTouch();
                        }
                    });
                    // 显示弹窗
                    finalDialog.show();
                    // Applied after show() through the shared helper, so this dialog gets the same
                    // width and offset as the plain ones.
                    setDialogLayoutParams(finalDialog, context);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnCancelEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    btn_comfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                    iv_cha.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Routing the close icon to the confirm callback means closing counts
                            // as confirming. A subclass cannot tell the two apart, because the
                            // arguments are identical.
                            btnComfirmEvent(finalDialog, et_input.getText().toString());
                        }
                    });
                }
            }
        }

    }

    /**
     * 方法描述：取消按钮事件
     *
     * @param dialog
     * @param input
     */
    protected abstract void btnCancelEvent(AlertDialog dialog, String input);

    /**
     * 方法描述：确认按钮事件
     *
     * @param dialog
     * @param input
     */
    protected abstract void btnComfirmEvent(AlertDialog dialog, String input);

}
