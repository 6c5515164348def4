/*
 * A bottom-anchored activity that shows a grid of eight share targets for a fixed download link.
 * Each grid position maps through parallel arrays to an icon, a label and an action code. Codes 1
 * to 6 share the link through UMeng's ShareAction to a platform, and umShareListener reports the
 * outcome in a toast. Code 7 copies the link and opens a contacts screen, and code 8 only copies
 * it. Touches not consumed by a view, and the cancel button, close the activity.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.util.Constants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Suppresses the deprecation warnings for android.text.ClipboardManager and
 * Display.getWidth/getHeight, which are used below.
 */
@SuppressWarnings("deprecation")
public class SelectPicPopupWindow extends Activity implements View.OnClickListener {
	private Button btn_cancel;
	private LinearLayout layout;
	private GridView ywgn;
	/**
	 * The link that every share item sends and that both copy items place on the clipboard.
	 */
	private String url = Constants.FX_URL;

	// 图片封装为一个数组
	private int[] image = {R.drawable.fx_wx, R.drawable.fx_pyq, R.drawable.fx_qq, R.drawable.fx_kj, R.drawable.fx_xl, R.drawable.fx_sjlxr, R.drawable.fx_lkf, R.drawable.fx_fzlj};
	/**
	 * These three arrays are indexed by grid position and must each hold eight entries, because
	 * onCreate loops exactly eight times. The codes in txtvalue choose the action in onItemClick,
	 * so reordering them changes which icon triggers which action.
	 */
	private String[] txtvalue = {"1", "2", "3", "4", "5", "6", "7", "8"};
	private String[] text = {"微信", "朋友圈", "QQ好友", "QQ空间", "新浪微博", "手机联系人", "老客服", "复制连接"};

	/**
	 * Forwards results to UMShareAPI so that shares completing through another activity can report
	 * back through umShareListener.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(SelectPicPopupWindow.this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * onResult, onError and onCancel each toast the platform name with a status. onStart does
	 * nothing.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(SelectPicPopupWindow.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {

			Toast.makeText(SelectPicPopupWindow.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(SelectPicPopupWindow.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Sets the window to 80% of the display height and the full width, anchored at the bottom
		// with a light dim behind it. For example, a 1920-pixel-tall display gives a height of
		// 1536.
		lp.height = (int) (display.getHeight() * 0.8); // 高度设置为屏幕的0.8
		lp.width = display.getWidth(); // 宽度设置为全屏
		lp.alpha = 1.0f;
		lp.dimAmount = 0.2f;
		this.getWindow().setAttributes(lp);
		this.getWindow().setGravity(Gravity.BOTTOM);
		btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
		layout = (LinearLayout) this.findViewById(R.id.pop_layout);
		ywgn = (GridView) this.findViewById(R.id.ywgn);
		// 生成动态数组
		ArrayList<HashMap<String, Object>> values = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 8; i++) {
			HashMap<String, Object> m = new HashMap<String, Object>();
			m.put("ItemImage", image[i]);
			m.put("ItemText", text[i]);
			values.add(m);
		}

		// Maps the "ItemImage" resource id to the icon view and the "ItemText" label to the text
		// view in each grid cell.
		SimpleAdapter adapterS = new SimpleAdapter(this, values, R.layout.grid_item_b, new String[]{"ItemImage", "ItemText"},
				new int[]{R.id.ItemImage_a, R.id.ItemText_a});

		ywgn.setAdapter(adapterS);
		ywgn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Built on every tap, including taps on the copy items, which do not use it.
				UMWeb web = new UMWeb(url);
				web.setTitle("示例商店");//标题
				web.setThumb(new UMImage(SelectPicPopupWindow.this, R.mipmap.logo));  //缩略图
				web.setDescription("立即下载吧，超级好用的进销存管理软件噢~");//描述
				// position is the index of the tapped cell, so it selects the matching code from
				// txtvalue.
				if ("1".equals(txtvalue[position])) {
					new ShareAction(SelectPicPopupWindow.this).setPlatform(SHARE_MEDIA.WEIXIN)
							.setCallback(umShareListener)
							.withMedia(web)
							.share();

				} else if ("2".equals(txtvalue[position])) {
					new ShareAction(SelectPicPopupWindow.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.setCallback(umShareListener)
							.withMedia(web)
							.share();
				} else if ("3".equals(txtvalue[position])) {
					new ShareAction(SelectPicPopupWindow.this).setPlatform(SHARE_MEDIA.QQ)
							.setCallback(umShareListener)
							.withMedia(web)
							.share();
				} else if ("4".equals(txtvalue[position])) {
					new ShareAction(SelectPicPopupWindow.this).setPlatform(SHARE_MEDIA.QZONE)
							.setCallback(umShareListener)
							.withMedia(web)
							.share();
				} else if ("5".equals(txtvalue[position])) {
					new ShareAction(SelectPicPopupWindow.this).setPlatform(SHARE_MEDIA.SINA)
							.setCallback(umShareListener)
							.withMedia(web)
							.share();
				} else if ("6".equals(txtvalue[position])) {
					new ShareAction(SelectPicPopupWindow.this).setPlatform(SHARE_MEDIA.SMS)
							.setCallback(umShareListener)
							.withMedia(web)
							.share();
				} else if ("7".equals(txtvalue[position])) {
					// Copies the prefixed link, then picks a contacts screen by USER_TYPE. A value
					// of "2", or no stored value, opens ContactsGkActivity. Any other value opens
					// ContactsActivity. Both receive the "fx" extra.
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText("示例商店:" + url);
					String userType = MdyContext.getInstance().getSharedPreferences().getString("USER_TYPE", "default");
					if ("2".equals(userType) || "default".equals(userType)) {
						Intent intent = new Intent(SelectPicPopupWindow.this, ContactsGkActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("fx", "fx");
						startActivity(intent);
					} else {
						Intent intent = new Intent(SelectPicPopupWindow.this, ContactsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("fx", "fx");
						startActivity(intent);
					}
				} else if ("8".equals(txtvalue[position])) {
					// Copies the same prefixed text as code 7 but opens nothing.
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText("示例商店:" + url);
					Toast.makeText(SelectPicPopupWindow.this, " 复制内容已成功", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// A tap on the panel itself shows a hint instead of closing the window.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
			}
		});

		btn_cancel.setOnClickListener(this);
	}

	/**
	 * Finishes on any touch event that no view consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	/**
	 * btn_cancel is the only view registered here, so any click that reaches this method closes
	 * the window.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default: {
			finish();
		}
		}
	}
}
