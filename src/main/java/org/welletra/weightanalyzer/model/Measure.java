/*
 * Holds one dated set of body readings for a user, where each float reading uses -1 to mean not
 * recorded, and offers static helpers that give picker settings and format values for a
 * BodyMeasure type. The formatting helpers read the current user's unit system from DataProvider
 * and their strings from the app's resource manager, so both must be available when they run. For
 * storage, toJson wraps the flat field map from toParamsJson in an envelope made of the type name
 * and an item object with date and user id. readItem reverses that, reading the item keys before
 * handing the params object to readFields.
 */
package org.welletra.weightanalyzer.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.Measurement;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

/**
 * Summary of a measurement taken
 */
public class Measure extends Item {

	/**
	 * One recorded reading paired with its type; getReadings builds these. As a non-static inner
	 * class, each instance keeps a reference to the Measure that created it.
	 */
	public class Reading {
		private EnumLookup.BodyMeasure type;
		private float value;

		public Reading(EnumLookup.BodyMeasure measure, float value) {
			this.type = measure;
			this.value = value;
		}

		public EnumLookup.BodyMeasure getType() {
			return type;
		}

		public float getValue() {
			return value;
		}
	}

	private String userId;
	/**
	 * Every float reading below holds -1 until set, which getReadings, hasAnyValue, absDeviation
	 * and signedDeviation treat as not recorded; the check is an exact float comparison, so only
	 * -1 itself counts.
	 */
	private float bodyWeight;
	private float bonesMass;
	private float muscleMass;
	private float bodyWater;
	private float bodyFat;
	private float waistCircumference;
	private float chestCircumference;
	private float hipCircumference;
	private String comment;

	/**
	 * Left at 0 by the constructor; toJson writes it as key_created_date.
	 */
	private long date;

	/**
	 * Starts every reading at the -1 marker and the comment at an empty string, so a fresh Measure
	 * has hasAnyValue() false. The date is not set here.
	 */
	public Measure() {
		setBodyFat(-1);
		setBodyWater(-1);
		setBodyWeight(-1);
		setBonesMass(-1);
		setMuscleMass(-1);
		setWaistCircumference(-1);
		setChestCircumference(-1);
		setHipCircumference(-1);
		setComment("");
	}

	/**
	 * Builds picker settings for one measure type: whole is the lowest value, fraction is the same
	 * number boundsOf returns as max, and scale is the starting position, counted ten steps per
	 * unit above whole. Example for waist: whole 20 and start 60 give (60 - 20) * 10 = 400. For
	 * types with no branch, this method sets no field of the returned Measurement.
	 */
	public static Measurement scaleFor(EnumLookup.BodyMeasure measureType, Measure lastMeasure) {
		Measurement measurement = new Measurement();
		if (measureType == EnumLookup.BodyMeasure.BodyWeight) {
			measurement.whole = 1;
			measurement.fraction = 300;
			// Body weight starts from the last measure's weight, or 70.0 when there is none; with
			// 70.0 the scale is (70.0 - 1) * 10 = 690, the same default boundsOf returns.
			double userWeight = lastMeasure == null ? 70.0 : (double)lastMeasure.getBodyWeight();
			measurement.scale = (float)((userWeight - 1.0f*measurement.whole)*10.0);
		}  else if (measureType == EnumLookup.BodyMeasure.BonesMass) {
			measurement.whole = 0;
			measurement.fraction = 30;
			// 2.5 is not a whole number, and the float arithmetic gives (2.5 - 0) * 10 = 25.0.
			measurement.scale = (2.5f - measurement.whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.MuscleMass) {
			measurement.whole = 0;
			measurement.fraction = 100;
			measurement.scale = (35 - measurement.whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.BodyWater) {
			measurement.whole = 0;
			measurement.fraction = 100;
			measurement.scale = (55 - measurement.whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.BodyFat) {
			measurement.whole = 0;
			measurement.fraction = 100;
			measurement.scale = (15 - measurement.whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.WaistCircumference) {
			measurement.whole = 20;
			measurement.fraction = 200;
			measurement.scale = (60 - measurement.whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.ChestCircumference
				  || measureType == EnumLookup.BodyMeasure.HipCircumference) {
			measurement.whole = 20;
			measurement.fraction = 200;
			measurement.scale = (90 - measurement.whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.NeckCircumference) {
			measurement.whole = 15;
			measurement.fraction = 60;
			measurement.scale = (20 - measurement.whole) * 10;
		}
		return measurement;
	}

	/**
	 * Returns {whole, max, defaultValue} with the same numbers scaleFor uses, except that body
	 * weight always defaults to the no-history start rather than to a last weight. Types with no
	 * branch return {0, 0, 0}.
	 */
	public static int[] boundsOf(EnumLookup.BodyMeasure measureType) {
		int defaultValue = 0;
		int whole = 0;
		int max = 0;
		if (measureType == EnumLookup.BodyMeasure.BodyWeight) {
			whole = 1;
			max = 300;
			// Fixed at the value scaleFor derives from 70.0: (70 - 1) * 10 = 690.
			defaultValue = 690;
		} else if (measureType == EnumLookup.BodyMeasure.BonesMass) {
			whole = 0;
			max = 30;
			// The cast truncates (2.5 - 0) * 10 = 25.0 to 25.
			defaultValue = (int) ((2.5f - whole) * 10);
		} else if (measureType == EnumLookup.BodyMeasure.MuscleMass) {
			whole = 0;
			max = 100;
			defaultValue = (35 - whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.BodyWater) {
			whole = 0;
			max = 100;
			defaultValue = (55 - whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.BodyFat) {
			whole = 0;
			max = 100;
			defaultValue = (15 - whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.WaistCircumference) {
			whole = 20;
			max = 200;
			defaultValue = (60 - whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.ChestCircumference
				  || measureType == EnumLookup.BodyMeasure.HipCircumference) {
			whole = 20;
			max = 200;
			defaultValue = (90 - whole) * 10;
		} else if (measureType == EnumLookup.BodyMeasure.NeckCircumference) {
			whole = 15;
			max = 60;
			defaultValue = (20 - whole) * 10;
		}
		return new int[] {whole, max, defaultValue};
	}


	/**
	 * Picks a format string resource by type and unit system and applies it to the value. In
	 * imperial mode, mass values are converted from kilograms to pounds before formatting;
	 * percentages are formatted as stored. Types with no branch, such as NeckCircumference, keep
	 * the empty format string and so return an empty string.
	 */
	public static String formatValue(EnumLookup.BodyMeasure measureType, float value) {
		String formatStr = "";
		if (measureType == EnumLookup.BodyMeasure.BodyWeight
				  || measureType == EnumLookup.BodyMeasure.BonesMass
				  || measureType == EnumLookup.BodyMeasure.MuscleMass) {
			if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
				formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_lbs);
				value = UserProfile.kgToPounds(value);
			} else {
				formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_kg);
			}
		} else if (measureType == EnumLookup.BodyMeasure.BodyFat
				  || measureType == EnumLookup.BodyMeasure.BodyWater) {
			formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_percent);
		} else if (measureType == EnumLookup.BodyMeasure.WaistCircumference
				  || measureType == EnumLookup.BodyMeasure.ChestCircumference
				  || measureType == EnumLookup.BodyMeasure.HipCircumference) {
			if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
				formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_inch);
				// Imperial circumference returns early with the inch count truncated to an int. So
				// the txt_inch resource receives an int while the other resources receive a float,
				// and each resource's format specifiers must match its argument or String.format
				// throws.
				return String.format(
						  formatStr,
						  (int) UserProfile.cmToInches(value));
			}
			formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_cm);
		}
		return String.format(formatStr, value);
	}

	/**
	 * Makes the same unit and conversion choices as formatValue, then puts a '+' in front when the
	 * converted value is above zero. Zero and negative values get no added sign; a negative keeps
	 * whatever sign the format string prints.
	 */
	public static String formatDelta(EnumLookup.BodyMeasure measureType, float value) {
		String formatStr = "";
		if (measureType == EnumLookup.BodyMeasure.BodyWeight
				  || measureType == EnumLookup.BodyMeasure.BonesMass
				  || measureType == EnumLookup.BodyMeasure.MuscleMass) {
			if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
				formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_lbs);
				value = UserProfile.kgToPounds(value);
			} else {
				formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_kg);
			}
		} else if (measureType == EnumLookup.BodyMeasure.BodyFat
				  || measureType == EnumLookup.BodyMeasure.BodyWater) {
			formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_percent);
		} else if (measureType == EnumLookup.BodyMeasure.WaistCircumference
				  || measureType == EnumLookup.BodyMeasure.ChestCircumference
				  || measureType == EnumLookup.BodyMeasure.HipCircumference) {
			if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
				formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_inch);
				// This branch returns before the sign step below, so imperial circumference deltas
				// get no '+' prefix.
				return String.format(
						  formatStr,
						  (int) UserProfile.cmToInches(value));
			}
			formatStr = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_cm);
		}
		// Example: a metric body-weight delta of 1.5 yields '+' followed by the kg resource
		// formatted with 1.5.
		String plusSign = value > 0 ? "+" : "";
		return plusSign + String.format(formatStr, value);
	}

	/**
	 * Returns the spelled-out unit name for the type and current unit system, passing unitPlural
	 * as the format argument to the chosen resource. Types with no branch return an empty string.
	 */
	public static String formatUnit(EnumLookup.BodyMeasure measureType, String unitPlural) {
		String unit = "";
		if (measureType == EnumLookup.BodyMeasure.BodyWeight
				  || measureType == EnumLookup.BodyMeasure.BonesMass
				  || measureType == EnumLookup.BodyMeasure.MuscleMass) {
			if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
				unit = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_pound_str);
			} else {
				unit = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_kg_str);
			}
		} else if (measureType == EnumLookup.BodyMeasure.BodyFat
				  || measureType == EnumLookup.BodyMeasure.BodyWater) {
			unit = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_percent_str);
		} else if (measureType == EnumLookup.BodyMeasure.WaistCircumference
				  || measureType == EnumLookup.BodyMeasure.ChestCircumference
				  || measureType == EnumLookup.BodyMeasure.HipCircumference) {
			if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
				unit = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_inch_str);
			} else {
				unit = MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_cm_str);
			}
		}
		return String.format(unit, unitPlural);
	}

	public String getComment() {
		return trimOrEmpty(comment);
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * True if any reading other than body weight differs from -1 or the comment is non-empty; body
	 * weight and date are not checked.
	 */
	public boolean hasAnyValue() {
		return getBonesMass() != -1 || getMuscleMass() != -1 || getBodyWater() != -1
				  || getBodyFat() != -1 || getWaistCircumference() != -1
				  || getChestCircumference() != -1 || getHipCircumference() != -1
				  || !getComment().isEmpty();
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Collects the recorded readings in a fixed order: bones, muscle, water, fat, waist, chest,
	 * hip. Body weight is never included and readings equal to -1 are skipped, so an unfilled
	 * Measure yields an empty list.
	 */
	public List<Reading> getReadings() {
		List<Reading> measures = new ArrayList<>();
		if (getBonesMass() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.BonesMass, getBonesMass()));
		}
		if (getMuscleMass() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.MuscleMass, getMuscleMass()));
		}
		if (getBodyWater() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.BodyWater, getBodyWater()));
		}
		if (getBodyFat() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.BodyFat, getBodyFat()));
		}
		if (getWaistCircumference() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.WaistCircumference, getWaistCircumference()));
		}
		if (getChestCircumference() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.ChestCircumference, getChestCircumference()));
		}
		if (getHipCircumference() != -1) {
			measures.add(new Reading(EnumLookup.BodyMeasure.HipCircumference, getHipCircumference()));
		}
		return measures;
	}

	/**
	 * Returns the stored field for the type. A type with no case, such as NeckCircumference, gives
	 * -1, the same value as the not-recorded marker. A null type throws NullPointerException from
	 * the switch.
	 */
	public float getValue(EnumLookup.BodyMeasure measureType) {
		float value = -1;
		switch (measureType) {
			case BodyWeight: value = getBodyWeight(); break;
			case BonesMass: value = getBonesMass(); break;
			case MuscleMass: value = getMuscleMass(); break;
			case BodyWater: value = getBodyWater(); break;
			case BodyFat: value = getBodyFat(); break;
			case WaistCircumference: value = getWaistCircumference(); break;
			case ChestCircumference: value = getChestCircumference(); break;
			case HipCircumference: value = getHipCircumference(); break;
		}
		return value;
	}

	public String getUserId() {
		return trimOrEmpty(userId);
	}

	public float getBodyWeight() {
		return bodyWeight;
	}

	public void setBodyWeight(float bodyWeight) {
		this.bodyWeight = bodyWeight;
	}

	public float getBonesMass() {
		return bonesMass;
	}

	public void setBonesMass(float bonesMass) {
		this.bonesMass = bonesMass;
	}

	public float getMuscleMass() {
		return muscleMass;
	}

	public void setMuscleMass(float muscleMass) {
		this.muscleMass = muscleMass;
	}

	public float getBodyWater() {
		return bodyWater;
	}

	public void setBodyWater(float bodyWater) {
		this.bodyWater = bodyWater;
	}

	public float getBodyFat() {
		return bodyFat;
	}

	public void setBodyFat(float bodyFat) {
		this.bodyFat = bodyFat;
	}

	public float getWaistCircumference() {
		return waistCircumference;
	}

	public void setWaistCircumference(float waistCircumference) {
		this.waistCircumference = waistCircumference;
	}

	public float getChestCircumference() {
		return chestCircumference;
	}

	public void setChestCircumference(float chestCircumference) {
		this.chestCircumference = chestCircumference;
	}

	public float getHipCircumference() {
		return hipCircumference;
	}

	public void setHipCircumference(float hipCircumference) {
		this.hipCircumference = hipCircumference;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	/**
	 * Reads each reading and the comment from the params object under the same keys toParamsJson
	 * writes, so the two must change together.
	 */
	@Override
	public void readFields(JSONObject paramsJson) {
		setBodyFat(JsonUtils.getFloat(paramsJson,"body_fat"));
		setBodyWater(JsonUtils.getFloat(paramsJson, "body_water"));
		setBodyWeight(JsonUtils.getFloat(paramsJson,"body_weight"));
		setBonesMass(JsonUtils.getFloat(paramsJson,"bones_mass"));
		setMuscleMass(JsonUtils.getFloat(paramsJson,"muscle_mass"));
		setWaistCircumference(JsonUtils.getFloat(paramsJson,"waist_circumference"));
		setChestCircumference(JsonUtils.getFloat(paramsJson,"chest_circumference"));
		setHipCircumference(JsonUtils.getFloat(paramsJson,"hip_circumference"));
		setComment(JsonUtils.getString(paramsJson,"comment"));
	}

	/**
	 * Builds the envelope: type holds the ItemType name, and item holds key_created_date (this
	 * measure's date), key_user_id and key_params. Any exception is caught and dropped, so the
	 * object comes back with whatever was added before the failure.
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", ItemType.Measure.name());
			JSONObject itemJson = new JSONObject();
			itemJson.put("key_created_date", getDate());
			itemJson.put("key_user_id", getUserId());
			itemJson.put("key_params", toParamsJson());
			jsonObject.put("item", itemJson);
		} catch (Exception e) {}
		return jsonObject;
	}

	/**
	 * Reverses the item object built by toJson. getLong, getString and getJSONObject throw
	 * JSONException when a key is missing or of the wrong type, which stops the read before
	 * readFields runs.
	 */
	@Override
	protected void readItem(JSONObject jsonItem) throws JSONException {
		setDate(jsonItem.getLong("key_created_date"));
		setUserId(jsonItem.getString("key_user_id"));
		JSONObject paramsJson = jsonItem.getJSONObject("key_params");
		readFields(paramsJson);
	}

	/**
	 * Serialises only the params map, not the envelope with type, date and user id.
	 */
	public String toJsonString() {
		return toParamsJson().toString();
	}

	/**
	 * Writes every reading, including ones still at -1, so a round trip through readFields keeps
	 * the not-recorded markers. The catch drops any exception from put, such as one for a
	 * non-finite number, and keeps the keys written before it.
	 */
	public JSONObject toParamsJson() {
		JSONObject measureJson = new JSONObject();
		try {
			measureJson.put("body_fat", getBodyFat());
			measureJson.put("body_water", getBodyWater());
			measureJson.put("body_weight", getBodyWeight());
			measureJson.put("bones_mass", getBonesMass());
			measureJson.put("muscle_mass", getMuscleMass());
			measureJson.put("waist_circumference", getWaistCircumference());
			measureJson.put("chest_circumference", getChestCircumference());
			measureJson.put("hip_circumference", getHipCircumference());
			measureJson.put("comment", getComment());
		} catch (Exception exception) {}
		return measureJson;
	}

	/**
	 * Returns the distance between the goal's current value and this measure's reading of the
	 * goal's type. Example: current value 80 and body weight 75 give |80 - 75| = 5. When the
	 * reading is -1, the result is the absolute current value alone; types with no case give 0.
	 */
	public float absDeviation(WeightGoal goal) {
		float value = 0;
		switch (goal.getMeasureType()) {
			case BodyWeight: value = getBodyWeight() != -1 ? goal.getCurrentValue() - getBodyWeight() : goal.getCurrentValue(); break;
			case BonesMass: value = getBonesMass() != -1 ? goal.getCurrentValue() - getBonesMass() : goal.getCurrentValue(); break;
			case MuscleMass: value = getMuscleMass() != -1 ? goal.getCurrentValue() - getMuscleMass() : goal.getCurrentValue(); break;
			case BodyWater: value = getBodyWater() != -1 ? goal.getCurrentValue() - getBodyWater() : goal.getCurrentValue(); break;
			case BodyFat: value = getBodyFat() != -1 ? goal.getCurrentValue() - getBodyFat() : goal.getCurrentValue(); break;
			case WaistCircumference: value = getWaistCircumference() != -1 ? goal.getCurrentValue() - getWaistCircumference() : goal.getCurrentValue(); break;
			case ChestCircumference: value = getChestCircumference() != -1 ? goal.getCurrentValue() - getChestCircumference() : goal.getCurrentValue(); break;
			case HipCircumference: value = getHipCircumference() != -1 ? goal.getCurrentValue() - getHipCircumference() : goal.getCurrentValue(); break;
		}
		return Math.abs(value);
	}

	/**
	 * Returns this measure's reading minus the goal's start value, keeping the sign. Example: body
	 * weight 72 and start 75 give 72 - 75 = -3. When the reading is -1, the goal's current value
	 * is returned as is instead of a difference; types with no case give 0.
	 */
	public float signedDeviation(WeightGoal goal) {
		float value = 0;
		switch (goal.getMeasureType()) {
			case BodyWeight: value = getBodyWeight() != -1 ? getBodyWeight() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case BonesMass: value = getBonesMass() != -1 ? getBonesMass() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case MuscleMass: value = getMuscleMass() != -1 ? getMuscleMass() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case BodyWater: value = getBodyWater() != -1 ? getBodyWater() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case BodyFat: value = getBodyFat() != -1 ? getBodyFat() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case WaistCircumference: value = getWaistCircumference() != -1 ? getWaistCircumference() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case ChestCircumference: value = getChestCircumference() != -1 ? getChestCircumference() - goal.getStartValue() : goal.getCurrentValue();
				break;
			case HipCircumference: value = getHipCircumference() != -1 ? getHipCircumference() - goal.getStartValue() : goal.getCurrentValue();
				break;
		}
		return value;
	}

	/**
	 * Shows only userId, body weight and the date as ddmmyy; userId is the raw field here, so an
	 * unset one prints as null.
	 */
	@Override
	public String toString() {
		return "Measure{" +
				  "userId='" + userId + '\'' +
				  ", bodyWeight=" + bodyWeight +
				  ", date=" + TimeFormatter.formatDate(date, TimeFormatter.DateFormat.ddmmyy) +
				  '}';
	}
}
