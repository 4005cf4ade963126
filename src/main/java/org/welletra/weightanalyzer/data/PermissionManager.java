/*
 * Checks and requests runtime permissions for a PermissionCallback, which lists the permissions
 * and receives the outcome. requestPermission reports an immediate grant or sends one request with
 * code 101. The activity's permission result is then passed to onPermissionResult, which either
 * reports success or takes the denial path. The stored callback and the requestPending flag are
 * shared by these steps, so only one request is in flight at a time.
 */
package org.welletra.weightanalyzer.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;

public class PermissionManager
{
	private final static String TAG = "e";

	public interface PermissionCallback
	{
		String[] getPermissions();

		void onPermissionsChecked(boolean result);

		void onPermissionsDenied(Map<String, Integer> perms);
	}

	public PermissionCallback callback;

	private boolean requestPending = false;

	public PermissionCallback getCallback()
	{
		return callback;
	}

	public void setCallback(PermissionCallback callback)
	{
		this.callback = callback;
	}

	private boolean isRuntimePermissionSupported()
	{
		DebugLog.error(TAG, "isPermissionEnable::" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M));
		// Before Android M, permissions are granted at install, so every check below passes
		// without asking the system.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public boolean isPermissionGranted(String[] permissions)
	{
		// An empty permission array counts as granted. The loop stops at the first permission not
		// granted.
		boolean isPermissionGrandted = true;

		if (isRuntimePermissionSupported())
		{
			for (String permission : permissions)
			{
				if (ContextCompat.checkSelfPermission(MyApplication.getAppComponent().getContext(), permission) != PackageManager.PERMISSION_GRANTED)
				{
					isPermissionGrandted = false;
					break;
				}
			}
		}

		DebugLog.error(TAG, "isPermissionGranted::" + "permission = " +  permissions + ", isPermissionGranted = " + isPermissionGrandted);
		return isPermissionGrandted;
	}

	public void requestPermission(final Activity activity, PermissionCallback callback)
	{
		// A null callback is ignored, and no state changes.
		if (callback == null)
		{
			return;
		}

		DebugLog.error(TAG, "requestPermission::" + "permission = " +  callback.getPermissions().length);
		setCallback(callback);

		if (isPermissionGranted(callback.getPermissions()))
		{
			// When already granted, this reports true and sends no request.
			callback.onPermissionsChecked(true);
		}
		else if (!requestPending)
		{
			requestPending = true;
			ActivityCompat.requestPermissions(activity, callback.getPermissions(), 101);
		}
	}

	public void onPermissionResult(final Activity activity, String[] permissions, int[] grantedPermissions)
	{
		DebugLog.error(TAG, "onPermissionResult");

		// The flag is cleared first, so a new request can be sent even if the callback is gone.
		requestPending = false;

		if (getCallback() == null)
		{
			return;
		}

		boolean result = true;
		Map<String, Integer> perms = new HashMap<>();

		// permissions missing from the result count as granted
		for (String perm : getCallback().getPermissions())
		{
			perms.put(perm, PackageManager.PERMISSION_GRANTED);
		}

		// The result arrays are parallel: permissions[i] was answered with grantedPermissions[i],
		// and these results overwrite the defaults set above.
		for (int i = 0; i < permissions.length; i++)
		{
			perms.put(permissions[i], grantedPermissions[i]);
		}

		// Only the callback's own permissions decide the result; extra entries from the system
		// result stay in the map passed on denial.
		for (String permission : getCallback().getPermissions())
		{
			DebugLog.error(TAG, "onPermissionResult::" + "permission = " +  permission + ", perms.get(permission) = " + perms.get(permission));
			if (perms.get(permission) != PackageManager.PERMISSION_GRANTED)
			{
				result = false;
				break;
			}
		}

		if (result)
		{
			// A successful result keeps the callback stored; only the denial path clears it.
			getCallback().onPermissionsChecked(true);
		}
		else
		{
			showDeniedDialog(activity, perms);
		}
	}

	private void showDeniedDialog(final Activity activity, final Map<String, Integer> perms)
	{
		showDialog(activity, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Denial shows a toast through BaseActivity, so the activity must be one. It then
				// reports the map and clears the callback, so later results return early.
				requestPending = false;
				((BaseActivity)activity).showToast(R.string.msg_permission_denied);

				if (getCallback() != null)
				{
					getCallback().onPermissionsDenied(perms);
					setCallback(null);
				}
			}
		});
	}

	private void showDialog(Activity activity, DialogInterface.OnClickListener denyListener)
	{
		showMessageDialog(activity, R.string.msg_permission_denied, denyListener);
	}

	// No dialog is shown; the listener is invoked right away
	private void showMessageDialog(final Activity activity, int msgResId, DialogInterface.OnClickListener denyListener)
	{
		// With a null activity, the listener is never called, so the callback is neither told nor
		// cleared.
		if (activity == null)
		{
			return;
		}

		final DialogInterface.OnClickListener listener = denyListener;

		listener.onClick(null, 0);
	}
}
