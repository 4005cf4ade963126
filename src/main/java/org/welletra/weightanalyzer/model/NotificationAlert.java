/*
 * Models a reminder that fires at a set minute of the day, either daily or on chosen day indexes,
 * and registers or removes Android alarms for it through DialogUtils. The repeat mode drives the
 * seven-slot days array, because setting a mode rewrites the array. scheduleAlarms and
 * cancelAlarms build the same keys from getName(): one shared key in Everyday mode and one key per
 * selected day otherwise, so both must see the same mode and days. toJson and readFields mirror
 * each other's keys, and toStoredJson wraps toJson in an envelope that readItem unpacks.
 */
package org.welletra.weightanalyzer.model;

import android.app.AlarmManager;
import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.EnumLookup.MeasureType;
import org.welletra.weightanalyzer.utils.EnumLookup.RepeatPeriod;

public class NotificationAlert extends Item {
	private String userId;
	private String text;
	/**
	 * Slots 0-4 are what Weekdays selects and slots 5-6 what Weekends selects; scheduleAlarms
	 * reads each slot as a day offset from the locale's first day of the week.
	 */
	private boolean[] days = new boolean[7];
	private RepeatPeriod repeatMode;
	private MeasureType notificationType;
	private boolean active;
	/**
	 * Minutes after midnight, split by 60 wherever used, so 545 means 09:05.
	 */
	private int time;
	private long createdDate;

	public NotificationAlert() {}
	
	/**
	 * Setting Everyday also marks all seven days true. The no-arg constructor skips all of this,
	 * leaving the getters to supply defaults lazily.
	 */
	public NotificationAlert(String userId) {
		super();
		setActive(true);
		setCreatedDate(System.currentTimeMillis());
		setTime(0);
		setUserId(userId);
		setNotificationType(MeasureType.WeightMeasure);
		setRepeatMode(RepeatPeriod.Everyday);
	}

	public String getSummary() {
		return getTimeText() + " - " + getText();
	}

	public String getText() {
		return trimOrEmpty(text);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUserId() {
		return trimOrEmpty(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * A null type is replaced and stored, so later reads and toJson see WeightMeasure.
	 */
	public MeasureType getNotificationType() {
		if (notificationType == null) {
			notificationType = MeasureType.WeightMeasure;
		}
		
		return notificationType;
	}

	public void setNotificationType(MeasureType notificationType) {
		this.notificationType = notificationType;
	}

	public RepeatPeriod getRepeatMode() {
		if (repeatMode == null) {
			repeatMode = RepeatPeriod.Everyday;
		}
		
		return repeatMode;
	}

	public void setRepeatMode(RepeatPeriod repeatMode) {
		this.repeatMode = repeatMode;
		
		// A null mode throws NullPointerException here, since it is switched on after being
		// stored. Weekly clears every day, so callers choose days after setting it.
		switch (repeatMode) {
			case Everyday:
				for (int i = 0; i < getDays().length; i++) {
					getDays()[i] = true;
				}
				break;
				
			case Weekly:
				for (int i = 0; i < getDays().length; i++) {
					getDays()[i] = false;
				}
				break;
			
			case Weekdays:
				for (int i = 0; i < getDays().length; i++) {
					getDays()[i] = i < 5;
				}
				break;
				
			case Weekends:
				for (int i = 0; i < getDays().length; i++) {
					getDays()[i] = i >= 5;
				}
				break;
		}
	}
	
	public String getAlertKey() {
		return "alert_id_" + getName();
	}
	
	/**
	 * For example, name "5" and suffix "2" give "alert_id_5_2".
	 */
	public String alertKeyFor(String daySuffix) {
		return "alert_id_" + getName() + "_" + daySuffix;
	}
	
	/**
	 * Only keys for days currently marked true are removed, so call this before changing mode or
	 * days, or earlier per-day alarms keep their keys.
	 */
	public void cancelAlarms(Context context) {
		if (getRepeatMode() != RepeatPeriod.Everyday) {
			for (int i = 0; i < getDays().length; i++) {
				if (getDays()[i]) {
					DialogUtils.removeAlarm(context, alertKeyFor("" + i));
				}
			}
		} else {
			DialogUtils.removeAlarm(context, getAlertKey());
		}
	}
	
	public void scheduleAlarms(Context context) {
		Calendar calendar = GregorianCalendar.getInstance();
		// index of today counted from the locale's first day of the week
		int day_of_week = (calendar.get(GregorianCalendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
		int first_day = calendar.getFirstDayOfWeek();
		
		DebugLog.debug("Notification", "day of week = " + day_of_week);
		DebugLog.debug("Notification", "calendar day of week = " + calendar.get(GregorianCalendar.DAY_OF_WEEK));
		DebugLog.debug("Notification", "calendar first day = " + first_day);
		
		// Sunday-first on Wednesday gives 4 - 3 = 1, which shifts the index comparison in the
		// non-Monday branch below.
		int now_day_of_week = calendar.get(GregorianCalendar.DAY_OF_WEEK) - day_of_week;
		int hours = (int) (getTime() / 60);
		int mins = (int) (getTime() % 60);
				
		if (getRepeatMode() == RepeatPeriod.Everyday) {
			// If the target minute has already passed today, the first alarm moves to tomorrow.
			// For example, 08:30 checked at 09:00 gives 8 < 9, so one day is added.
			if ((hours < calendar.get(GregorianCalendar.HOUR_OF_DAY)) ||
					(hours == calendar.get(GregorianCalendar.HOUR_OF_DAY) && mins < calendar.get(GregorianCalendar.MINUTE))) {
				calendar.add(GregorianCalendar.DAY_OF_WEEK, 1);
			}
			
			calendar.set(GregorianCalendar.HOUR_OF_DAY, hours);
			calendar.set(GregorianCalendar.MINUTE, mins);
			calendar.set(GregorianCalendar.SECOND, 0);
			
			// Repeats every 24 hours from the first trigger.
			DialogUtils.addAlarm(context, getName(), getAlertKey(), calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY);
			
		} else {
			for (int i = 0; i < getDays().length; i++) {
				if (getDays()[i]) {
					// A fresh calendar per day keeps offsets from piling up across the loop.
					Calendar localCalendar = GregorianCalendar.getInstance();
					
					// With Monday first, the offset is i - day_of_week days ahead, wrapped by 7.
					// On Wednesday (2), Monday (0) gives 0 - 2 + 7 = 5 days. Today's own slot
					// gives 0, or 7 if the time has passed.
					if (first_day == GregorianCalendar.MONDAY) {
						if (i > day_of_week) {
							DebugLog.debug("Notification", "i > day_of_week = " + (i - day_of_week));
							localCalendar.add(GregorianCalendar.DAY_OF_WEEK, i - day_of_week);
						} else if (i == day_of_week) {
							DebugLog.debug("Notification", "i = day_of_week");
							localCalendar.add(GregorianCalendar.DAY_OF_WEEK, 
									(i - day_of_week + ((hours < calendar.get(GregorianCalendar.HOUR_OF_DAY) ||
											(hours == calendar.get(GregorianCalendar.HOUR_OF_DAY) && mins < calendar.get(GregorianCalendar.MINUTE))) ? 7 : 0)));
						} else {
							DebugLog.debug("Notification", "i <= day_of_week = " + (i - day_of_week + 7));
							localCalendar.add(GregorianCalendar.DAY_OF_WEEK, i - day_of_week + 7);
						}
					} else {
						// Here the threshold is day_of_week - now_day_of_week. Sunday-first on
						// Wednesday gives 3 - 1 = 2, so i = 4 lands 4 - 3 + 1 = 2 days ahead.
						if (i > day_of_week - now_day_of_week) {
							DebugLog.debug("Notification", "i > day_of_week = " + (i - day_of_week + now_day_of_week));
							localCalendar.add(GregorianCalendar.DAY_OF_WEEK, i - day_of_week + now_day_of_week);
						} else if (i == day_of_week - now_day_of_week) {
							DebugLog.debug("Notification", "i = day_of_week");
							localCalendar.add(GregorianCalendar.DAY_OF_WEEK, 
									(i - day_of_week + now_day_of_week + ((hours < calendar.get(GregorianCalendar.HOUR_OF_DAY) ||
											(hours == calendar.get(GregorianCalendar.HOUR_OF_DAY) && mins < calendar.get(GregorianCalendar.MINUTE))) ? 7 : 0)));
						} else {
							DebugLog.debug("Notification", "i <= day_of_week = " + (i - day_of_week + 7 + now_day_of_week));
							localCalendar.add(GregorianCalendar.DAY_OF_WEEK, i - day_of_week + 7 + now_day_of_week);
						}
					}
					
					localCalendar.set(GregorianCalendar.HOUR_OF_DAY, hours);
					localCalendar.set(GregorianCalendar.MINUTE, mins);
					localCalendar.set(GregorianCalendar.SECOND, 0);
					
					// Each selected day gets its own alarm that repeats weekly.
					DialogUtils.addAlarm(context, getName(), alertKeyFor("" + i), localCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7);
				}
			}
		}
	}
	
	public String describeType(Context context) {
		// The resource array is indexed by the repeat mode's ordinal, so its order must match the
		// enum.
		String result = context.getResources().getStringArray(R.array.array_notification_type)[getRepeatMode().ordinal()];
		
		if (getRepeatMode() == RepeatPeriod.Weekly) {
			String[] days = context.getResources().getStringArray(R.array.array_notification_days);
			String nextValue = "";
						
			for (int j = 0; j < getDays().length; j++) {
				if (getDays()[j]) {
					nextValue += days[j] + ", ";
				}
			}
			
			// This drops the trailing ", ". With no day selected, Weekly yields an empty string.
			result = nextValue.isEmpty() == false ? nextValue.substring(0, nextValue.length() - 2) : nextValue;
		}
		
		return result;
	}
	
	public String getTimeText() {
		int hours = (int) (time / 60);
		int mins = (int) (time % 60);
		
		// Each part is zero-padded to two digits, so 65 becomes "01:05".
		return "" + (hours >= 10 ? hours : "0" + hours) + ":" + (mins >= 10 ? mins : "0" + mins);
	}
	
	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
	
	public long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public boolean[] getDays() {
		// Replaces a null left by setDays(null), so callers can index the result.
		if (days == null) {
			days = new boolean[7];
		}
		
		return days;
	}
	
	public void setDays(boolean[] days) {
		this.days = days;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	
	/**
	 * The repeat mode is set before the days are read, and the stored array then replaces the days
	 * that setting the mode derived. The array is reset first, so a missing or malformed "days"
	 * entry leaves every day false, and the error is only printed. An array longer than seven
	 * throws partway through, keeping the slots already copied.
	 */
	@Override
	public void readFields(JSONObject root) {
		setActive(JsonUtils.getBoolean(root, "active"));
		setText(JsonUtils.getString(root, "text"));
		setNotificationType(EnumLookup.toMeasureType(JsonUtils.getInt(root, "type_notification")));
		setRepeatMode(EnumLookup.toRepeatPeriod(JsonUtils.getInt(root, "type_repeat_notification")));
		
		try {
			days = new boolean[7];
			JSONArray array = root.getJSONArray("days");
			
			for (int i = 0; i < array.length(); i++) {
				days[i] = (boolean) array.getBoolean(i);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
		
		setTime(JsonUtils.getInt(root, "time"));
	}
	
	/**
	 * The inner item carries the created date, user id and type, and "key_params" holds the full
	 * field set. Errors are swallowed, so a partial object can come back.
	 */
	public JSONObject toStoredJson() {
		JSONObject root = new JSONObject();
		
		try {
			root.put("type", ItemType.Notification.name());
			
			JSONObject itemJson = new JSONObject();
			itemJson.put("key_created_date", getCreatedDate());
			itemJson.put("key_user_id", getUserId());
			itemJson.put("key_type", getNotificationType().ordinal());
			itemJson.put("key_params", toJson());

			root.put("item", itemJson);
		} catch (Exception err) { }
		
		return root;
	}
	
	@Override
	protected void readItem(JSONObject root) throws JSONException {
		setCreatedDate(root.getLong("key_created_date"));
		setUserId(root.getString("key_user_id"));
		setNotificationType(EnumLookup.toMeasureType(root.getInt("key_type")));
		readFields(root.getJSONObject("key_params"));
	}
	
	public String toJsonString() {
		return toJson().toString();
	}
	
	public JSONObject toJson() {
		JSONObject root = new JSONObject();
		
		try {
			root.put("active", isActive());
			root.put("text", getText());
			JSONArray array = new JSONArray();
			
			root.put("time", getTime());
			
			root.put("type_notification", getNotificationType().ordinal());
			root.put("type_repeat_notification", getRepeatMode().ordinal());
			
			// Writes all seven slots in index order, matching readFields.
			for (int i = 0; i < getDays().length; i++) {
				array.put(getDays()[i]);
			}
			
			root.put("days", array);
		} catch (Exception err) { }
		
		return root;
	}
}
