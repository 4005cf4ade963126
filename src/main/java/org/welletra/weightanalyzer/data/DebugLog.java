/*
 * Wraps android.util.Log debug, warning and error calls behind a static switch; while enabled is
 * false, no call logs anything and each returns 0.
 */
package org.welletra.weightanalyzer.data;

import android.util.Log;

public final class DebugLog
{
	private static boolean enabled;

	public static boolean isEnabled()
	{
		return enabled;
	}

	public static int debug(String tag, String msg)
	{
		return enabled ? Log.d(tag, msg) : 0;
	}

	public static int warning(String tag, String msg)
	{
		return enabled ? Log.w(tag, msg) : 0;
	}

	public static int error(String tag, String msg)
	{
		return enabled ? Log.e(tag, msg) : 0;
	}

}
