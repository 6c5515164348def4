/*
 * Offers an app update when the server version code is higher than the installed one.
 * checkUpdateApp shows a non-cancelable dialog with the update description. Its confirm button
 * opens a progress dialog and calls downAPKFile, which streams the APK on a daemon thread into the
 * app files directory and sends progress or failure messages to mHandler. When the download ends,
 * down() posts back through handler to close the dialog and run update(), which starts the package
 * installer and ends the process. Only non-forced updates (updateNeed 0) offer a decline button,
 * which reports through UpateCallback.
 */
package com.cs.framework.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cs.framework.R;
import com.cs.framework.core.AppManager;
import com.cs.framework.core.TrSetData;
import com.cs.framework.utils.StrUtil;
import com.cs.framework.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 更新apk
 */
@SuppressLint({ "InflateParams", "WorldWriteableFiles", "HandlerLeak", "WorldReadableFiles" })
public class UpdateApkUtile {
	// Bound to the looper of the thread that constructs this object; down() uses it to leave the
	// download thread before touching the dialog and the activity.
	private Handler handler = new Handler();
	private final String UPDATE_SAVE_FILE = "update.apk";// 本地更新文件

	private ProgressBar pb;
	private Activity activity;
	private Dialog downDialog;
	private UpateCallback callback;
	// Bytes written so far and the reported content length; the download thread writes both and
	// mHandler reads them for the percentage.
	private long length;
	private long totalLen;
	private TextView tv;
	// 异步处理消息
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 3:
					downDialog.cancel();
					ToastUtil.showToast("升级文件下载失败");
					break;
				case 6:
					// getContentLength gives a negative value when the length is unknown, and then
					// the progress display is left unchanged.
					if (totalLen <= 0) break;
					// Example: 512000 of 1024000 bytes gives 50, shown as "50%" and as the
					// progress bar value out of 100.
					int i = (int) (length * 100.0F / totalLen);
					tv.setText(i + "%");
					pb.setProgress(i);
					break;
			}
		}
	};
	private int updateNeed;
	private int mustNeedUpdate;
	private String serverVer;
	private String upApkUrl;
	private String updateDesc;
	Thread thread=null;
	public UpdateApkUtile(Activity activity,String serverVer,int mustNeedUpdate, int updateNeed,String upApkUrl,String  updateDesc, UpateCallback callback) {
		this.serverVer = serverVer;
		this.mustNeedUpdate = mustNeedUpdate;
		this.updateNeed = updateNeed;
		this.activity = activity;
		this.upApkUrl = upApkUrl;
		this.callback = callback;
		this.updateDesc = updateDesc;
	}
	/**
	 * 弹出确定对话框
	 */
	private void showUpdateDialog() {
		TextView msg = new TextView(activity);
		// The description is parsed as HTML; when that gives no links, bare web addresses are
		// turned into links, and LinkMovementMethod makes them clickable.
		SpannableString descText = new SpannableString(Html.fromHtml(StrUtil.nullToStr(updateDesc)));
		if (descText.getSpans(0, descText.length(), URLSpan.class).length == 0)
			Linkify.addLinks(descText, Linkify.WEB_URLS);
		msg.setText(descText);
		msg.setTextSize(18);
		msg.setMovementMethod(LinkMovementMethod.getInstance());

		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
		.setTitle("更新").setView(msg)
		.setCancelable(false)
		.setPositiveButton("升级", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("软件版本下载");
					LayoutInflater inflater = LayoutInflater.from(activity);
					View v = inflater.inflate(R.layout.upapk_progress, null);
					pb = (ProgressBar) v.findViewById(R.id.progress);
					pb.setMax(100);
					tv = (TextView) v.findViewById(R.id.tv);
					builder.setView(v);
					builder.setCancelable(false);
					downDialog = builder.create();
					downDialog.show();
					v.findViewById(R.id.btnUpClose).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// Interrupting only sets a flag, which the download loop checks
								// between reads; it then returns without calling down(), so
								// nothing is installed.
								if (thread!=null) {
									thread.interrupt();
									thread=null;
								}
							} catch (Exception e) {}
							downDialog.dismiss();
						}
					});

					StringBuilder updateUrl = new StringBuilder()
					.append(TrSetData.APP_HTTP_URL).append(AppManager.getAppName()).append(".apk");
					// A non-null upApkUrl from the constructor overrides the default address,
					// built from APP_HTTP_URL, the app name and ".apk".
					String fullUpUrl = upApkUrl!=null?upApkUrl:updateUrl.toString();
					downAPKFile(fullUpUrl);
			}
		});
		// A forced update gets no decline button, and since the dialog is not cancelable, the user
		// can only upgrade.
		if (!checkUpdateNeed()) {
			builder.setNegativeButton("暂不更新",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					callback.cancelApk();
				}
			});
		}
		builder.create().show();
	}

	/**
	 * 检查更新app
	 * @param verifyNeedForce true验证是否强制更新,false:不验证
	 */
	public boolean checkUpdateApp(boolean verifyNeedForce) {
		// Compares integer version codes; serverVer is a string converted with nullToInt.
		if (StrUtil.nullToInt(serverVer) > AppManager.getAppVerCode()) {
			// With verifyNeedForce true, the dialog appears only for forced updates, but the
			// method still returns true for any newer version.
			if(!verifyNeedForce || (verifyNeedForce && checkUpdateNeed()) )
				showUpdateDialog();
			return true;
		}
		return false;
	}
	/**
	 * 检查更新app，不做弹窗
	 */
	public boolean checkUpdateAppNothing() {
		return StrUtil.nullToInt(serverVer) > AppManager.getAppVerCode() ? true:false;
	}

	// Any non-zero updateNeed marks the update as forced.
	public boolean checkUpdateNeed() {
		return updateNeed !=0?true:false;
	}

	/**
	 * 下载完成后关闭进度框并安装
	 */
	void down() {
		handler.post(new Runnable() {
			public void run() {
				downDialog.cancel();
				update();
			}
		});
	}
	/*
	 * 下载apk
	 */
	void downAPKFile(final String url) {
		 thread = new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				FileOutputStream fos = null;
				InputStream is = null;
				try {
					totalLen = 0;
					length =0;
					HttpResponse response = client.execute(get);
					HttpEntity hentry = response.getEntity();
					totalLen = hentry.getContentLength();
					is = hentry.getContent();
					if (is != null) {
						if (Thread.interrupted()) return;
						// The file goes under the activity's files directory as "update.apk", the
						// same path that update() hands to the installer.
						fos = activity.openFileOutput(UPDATE_SAVE_FILE, Context.MODE_WORLD_READABLE);
						byte[] buf = new byte[1024];
						int ch = -1;
						while ((ch = is.read(buf)) != -1) {
							if (Thread.interrupted()) return;
							fos.write(buf, 0, ch);
							if (ch > 0) {
								length += ch;
								// One progress message per chunk of up to 1024 bytes, so large
								// files send many messages.
								mHandler.sendEmptyMessage(6);
							}
						}
					}
					fos.flush();
					if (fos != null) fos.close();
					// Called only after the stream was fully read and the file flushed and closed.
					down();
				} catch (Exception e) {
					mHandler.sendEmptyMessage(3);
					e.printStackTrace();
				} finally {
					if (fos!=null) {
						try {
							fos.close();
						} catch (Exception e) {}
					}
					if (is!=null) {
						try {
							is.close();
						} catch (Exception e) {}
					}
					client.getConnectionManager().shutdown();
				}
			}
		};
		// As a daemon thread it does not keep the process alive on its own.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * 升级apk
	 */
	void update() {
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		// The installer gets a file Uri with the APK MIME type, pointing at the downloaded file.
		intent.setDataAndType(Uri.fromFile(new File(activity.getFilesDir(), UPDATE_SAVE_FILE)),"application/vnd.android.package-archive");
		activity.startActivity(intent);
		activity.finish();
		// Ends the process right after starting the installer and finishing the activity.
		System.exit(0);// 强制推出
	}

	// Called only when the user picks the decline button on a non-forced update.
	public static interface UpateCallback {
		void cancelApk();
	}

}
