/*
 * Null-tolerant readers for org.json objects. Each typed getter returns a fallback (0, false, an
 * empty string or a caller default) when the key is missing, holds JSON null or fails to convert,
 * instead of throwing. The int and boolean readers fall back on each other, so true reads as 1 and
 * a positive number reads as true.
 */
package org.welletra.weightanalyzer.data;

import org.json.JSONObject;

public class JsonUtils
{
	/**
	 * A missing or null key gives 0. A value getInt rejects goes through getBoolean instead; for
	 * example, {"a": true} gives 1.
	 */
	public static int getInt(JSONObject object, String key)
	{
		int value = 0;
		try
		{
			value = (object.has(key) && !object.isNull(key)) ? object.getInt(key) : 0;
		}
		catch (Exception e)
		{
			value = getBoolean(object, key) ? 1 : 0;
		}
		return value;
	}

	/**
	 * The default applies only when the key is missing or null. An unconvertible value gives 0 or
	 * 1 through getBoolean; for example, "abc" with a default of 5 gives 0.
	 */
	public static int getIntOrDefault(JSONObject object, String key, int defaultValue)
	{
		int value = defaultValue;
		try
		{
			if (object.has(key) && !object.isNull(key))
			{
				value = object.getInt(key);
			}
		}
		catch (Exception e)
		{
			value = getBoolean(object, key) ? 1 : 0;
		}
		return value;
	}

	public static long getLong(JSONObject object, String key)
	{
		long value = 0;
		try
		{
			if (object.has(key) && !object.isNull(key))
			{
				value = object.getLong(key);
			}
		}
		catch (Exception ignored)
		{
		}
		return value;
	}

	public static String getString(JSONObject object, String key)
	{
		String value = "";
		try
		{
			if (object.has(key) && !object.isNull(key))
			{
				value = object.getString(key);
			}

			// Text that spells null in any letter case is treated as empty, the same as JSON null.
			if (value.equalsIgnoreCase("null"))
			{
				value = "";
			}
		}
		catch (Exception ignored)
		{
		}
		return value;
	}

	public static boolean getBoolean(JSONObject object, String key)
	{
		boolean value = false;
		try
		{
			if (object.has(key) && !object.isNull(key))
			{
				value = object.getBoolean(key);
			}
		}
		catch (Exception e)
		{
		    // Second try: the value is read as an int, so 2 gives true and 0 or a negative number
		    // gives false. Anything else stays false.
		    try
            {
                if (object.has(key) && !object.isNull(key))
                {
                    value = object.getInt(key) > 0;
                }
            }
            catch (Exception ignored)
            {
            }
		}
		return value;
	}

	public static float getFloat(JSONObject object, String key)
	{
		float value = 0;
		try
		{
			if (object.has(key) && !object.isNull(key))
			{
				// The double is narrowed to a float, so very precise values lose digits.
				value = (float) object.getDouble(key);
			}
		}
		catch (Exception ignored)
		{
		}
		return value;
	}

    public static float getFloatOrDefault(JSONObject object, String key, float defaultValue)
    {
        float value = defaultValue;
        try
        {
            if (object.has(key) && !object.isNull(key))
            {
                // On a conversion failure, the caller's default is kept instead of 0.
                value = (float) object.getDouble(key);
            }
        }
        catch (Exception ignored)
        {
        }
        return value;
    }
}
