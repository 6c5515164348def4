/*
 * A TextView that works as a drop-down picker over two parallel arrays, display names and keys,
 * with one shared index, select, marking the current choice. initSpinner must run first: it stores
 * the arrays, picks the starting index, sets the text or hint, and makes a click open showDialog.
 * Choices made through setSelect, setValue or the dialog update select, show the matching name and
 * notify the OnSelectListens callback. getKeyValue and getNameValue read the same index.
 */
package com.shop.mdy.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.framework.AppR;
import com.cs.framework.utils.StrUtil;
import com.shop.mdy.R;
import com.shop.mdy.util.CustomerDialog;

import java.util.HashMap;
import java.util.Map;

public class SpinnerChooseView extends TextView {

	private String[] listNames;
	private String[] listKeys;
	private int select = -1;
	private String title;
	private OnSelectListens selectListens;
	/**
	 * Keys in this map cannot be picked in the dialog.
	 */
	private Map<String, String> mCanNotChoose = new HashMap<String, String>();

	public SpinnerChooseView(Context context) {
		super(context);
	}

	public SpinnerChooseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public SpinnerChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getKeyValue() {
		// Returns null when nothing is selected (-1) or the index is past the end of the keys
		// array.
		if (listKeys == null || select == -1 || listKeys.length <= select) {
			return null;
		}
		return listKeys[select];
	}

	public String getNameValue() {
		if (listNames == null || select == -1 || listNames.length <= select) {
			return null;
		}
		return listNames[select];
	}

	public int getSelect() {
		return select;
	}

	public void initSpinner(String[] listNames, final String[] listKeys,
			String value, String title) {
		if (listNames == null) {
			return;
		}

		// A null value selects index 0. A value that matches a key selects that key. A non-empty
		// value that matches none leaves select at -1 and shows the value as the hint. An empty
		// value falls back to 0.
		select = 0;
		if (value != null) {
			select = -1;
			for (int i = 0; i < listKeys.length; i++) {
				if (value.equals(listKeys[i])) {
					select = i;
					break;
				}
			}
			if(select == -1 && !"".equals(StrUtil.nullToStr(value))){
				setHint(value);
			} else if (select == -1) {
				select = 0;
			}
		}
		this.listNames = listNames;
		this.title = title;
		this.listKeys = listKeys;
		
		// For a title such as "Shift:", the hint is the "qxz" string followed by "Shift", with
		// both ASCII and full-width colons removed.
		if (TextUtils.isEmpty(value)) {
			setHint(getContext().getString(AppR.getString("qxz")) + StrUtil.nullToStr(title).replace(":", "").replace("：", ""));
		}
		
		// The selected name is shown only when no value was passed. Any non-empty value leaves the
		// text empty.
		if (listNames.length > 0 && TextUtils.isEmpty(value)) {
			setText(listNames[select]);
		}  else {
			setText("");
		}
		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
	}

	public void setCanNotChoose (Map<String, String> canNotChoose) {
		mCanNotChoose = canNotChoose;
	}
	
	public void setOnSelectListens(OnSelectListens listens) {
		this.selectListens = listens;
	}

	/**
	 * Out-of-range indices are ignored, and the listener is not called.
	 */
	public void setSelect(int select) {
		if (listKeys == null || select < 0 || select >= listKeys.length) {
			return;
		}
		this.select = select;
		setText(listNames[select]);
		if (selectListens != null) {
			selectListens.onSelect(select);
		}
	}

	public void setValue(String value) {
		if (value == null || listKeys == null) {
			return;
		}
		// If no key matches, select keeps its old index, so the previous choice is shown again and
		// reported again.
		for (int i = 0; i < listKeys.length; i++) {
			if (value.equals(listKeys[i])) {
				select = i;
				break;
			}
		}
		if (select >= 0 && listNames.length > select) {
			setText(listNames[select]);
			if (selectListens != null) {
				selectListens.onSelect(select);
			}
		}
	}

	public void showDialog() {
		AlertDialog dialog = new AlertDialog.Builder(getContext())
				.setIcon(android.R.color.transparent)
				.setSingleChoiceItems(listNames, select,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								select = which;
								// Returning before dismiss keeps the list open after the warning,
								// with select reset to -1.
								if (mCanNotChoose.containsKey(listKeys[select])) {
									select = -1;
									new CustomerDialog(getContext(), true, "该班次已打卡，请选择其他班次！") {

										@Override
										protected void btnCancelEvent(AlertDialog dialog, String text) {
											dialog.dismiss();
										}

										@Override
										protected void btnComfirmEvent(AlertDialog dialog, String text) {
											dialog.dismiss();
										}
									};
									return;
								}
								SpinnerChooseView.this
										.setText(listNames[select]);
								if (selectListens != null) {
									selectListens.onSelect(select);
								}
								dialog.dismiss();
							}
						}).create();
		View titleView = LayoutInflater.from(getContext()).inflate(
				R.layout.title_dialog, null);
		dialog.setCustomTitle(titleView);
		TextView tv = (TextView) titleView.findViewById(R.id.title);
		tv.setText(title);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Receives the chosen index into the names and keys arrays.
	 */
	public interface OnSelectListens {
		public void onSelect(int select);
	}
}
