package com.cs.framework.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查、申请和结果分发
 */
public class EasyPermissions {

	public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
		/** Every permission of the request was granted. */
		void onPermissionsAllGranted();

		void onPermissionsGranted(int requestCode, List<String> perms);

		void onPermissionsDenied(int requestCode, List<String> perms);
	}

	public static boolean hasPermissions(Context context, String... perms) {
		for (String perm : perms) {
			if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks for the permissions. If the system advises explaining any of them first, the rationale
	 * is shown and the request follows its OK button.
	 */
	public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
		boolean showRationale = false;
		for (String perm : perms) {
			showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
		}
		if (showRationale) {
			new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(activity, perms, requestCode);
						}
					}).show();
		} else {
			ActivityCompat.requestPermissions(activity, perms, requestCode);
		}
	}

	/**
	 * Sorts the result into granted and denied permissions and reports each non-empty group to
	 * every receiver that is a PermissionCallbacks, then onPermissionsAllGranted when nothing was
	 * denied and something was granted.
	 */
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
		List<String> granted = new ArrayList<String>();
		List<String> denied = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				granted.add(permissions[i]);
			} else {
				denied.add(permissions[i]);
			}
		}
		for (Object receiver : receivers) {
			if (!(receiver instanceof PermissionCallbacks)) {
				continue;
			}
			PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
			if (!granted.isEmpty()) {
				callbacks.onPermissionsGranted(requestCode, granted);
			}
			if (!denied.isEmpty()) {
				callbacks.onPermissionsDenied(requestCode, denied);
			} else if (!granted.isEmpty()) {
				callbacks.onPermissionsAllGranted();
			}
		}
	}
}
