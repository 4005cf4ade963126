/*
 * Holds one user's set of vital-sign readings, where -1 marks a reading as not taken, and converts
 * it to and from JSON. toJson wraps a type tag around an item object holding the creation date,
 * the user id and a params object from toParamsJson. readItem reads that item object back and
 * passes the params to readFields, whose keys match toParamsJson. getSamples turns the readings
 * that were taken into Sample objects, while the static getRanges and formatValue give each
 * VitalSign its scale and display text.
 */
package org.welletra.weightanalyzer.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.utils.EnumLookup.VitalSign;

public class HealthRecord extends Item {

	private String userId;
	private float sugar;
	private float cholesterol;
	private float temperature;
	private int systolicBp;
	private int diastolicBp;
	private int pulse;
	private String comment;
	private long createdDate;

	/**
	 * Every reading starts at -1 so that getSamples can tell a reading that was never taken from a
	 * real zero; createdDate starts at 0.
	 */
	public HealthRecord() {
		setCholesterol(-1);
		setSugar(-1);
		setTemperature(-1);
		setDiastolicBp(-1);
		setSystolicBp(-1);
		setPulse(-1);
		setComment("");
	}

	// Returns {min, max, offset of the optimum value from min}
	public static int[] getRanges(final VitalSign code) {
		// Temperature, sugar and cholesterol offsets are in tenths of a unit, while blood pressure
		// and pulse offsets are in whole units. For example, temperature gives {34, 42, 26}
		// because (36.6 - 34) * 10 truncates to 26. A null code throws NullPointerException at the
		// switch.
		final int[] array = new int[3];
		switch (code) {
			case Temperature:
				array[0] = 34;
				array[1] = 42;
				array[2] = (int) ((36.6 - 34) * 10);
				break;
			case Sugar:
				array[0] = 0;
				array[1] = 20;
				array[2] = (int) ((5.6F - 0) * 10);
				break;
			case Cholesterol:
				array[0] = 0;
				array[1] = 20;
				array[2] = (int) ((5.0F - 0) * 10);
				break;
			case SystolicBP:
				array[0] = 0;
				array[1] = 310;
				array[2] = 120;
				break;
			case DiastolicBP:
				array[0] = 0;
				array[1] = 220;
				array[2] = 80;
				break;
			case Pulse:
				array[0] = 0;
				array[1] = 200;
				array[2] = 65;
				break;
		}
		return array;
	}

	public static String formatValue(VitalSign code, float value, float secondValue) {
		// Temperature, sugar and cholesterol pick a unit format resource and then format the float
		// value after the switch; the other signs return early. secondValue is used only for blood
		// pressure, where both values are truncated to ints and joined, so 120.0 and 80.0 become
		// "120/80", which is passed as the single format argument.
		String format = "";
		switch (code) {
			case Temperature:
				format = MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_cel);
				break;
			case Sugar:
			case Cholesterol:
				format = MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_mmol);
				break;
			case SystolicBP:
			case DiastolicBP:
				return String.format(MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_mmHg), (int) value + "/" + (int) secondValue);
			case Pulse:
				return String.format(MyApplication.getAppComponent().getResourceProvider().getString(R.string.txt_bpm), (int) value);
		}
		return String.format(format, value);
	}

	public float getMeasureValue(final VitalSign code) {
		// Integer readings are widened to float, and a reading that was never taken comes back as
		// its stored -1.
		float val = -1f;
		switch (code) {
			case Temperature:
				val = getTemperature();
				break;
			case Sugar:
				val = getSugar();
				break;
			case Cholesterol:
				val = getCholesterol();
				break;
			case SystolicBP:
				val = getSystolicBp();
				break;
			case DiastolicBP:
				val = getDiastolicBp();
				break;
			case Pulse:
				val = getPulse();
				break;
		}
		return val;
	}

	public String getUserId() {
		return trimOrEmpty(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public float getSugar() {
		return sugar;
	}

	public void setSugar(float sugar) {
		this.sugar = sugar;
	}

	public float getCholesterol() {
		return cholesterol;
	}

	public void setCholesterol(float cholesterol) {
		this.cholesterol = cholesterol;
	}

	public int getSystolicBp() {
		return systolicBp;
	}

	public void setSystolicBp(int systolicBp) {
		this.systolicBp = systolicBp;
	}

	public int getDiastolicBp() {
		return diastolicBp;
	}

	public void setDiastolicBp(int diastolicBp) {
		this.diastolicBp = diastolicBp;
	}

	public int getPulse() {
		return pulse;
	}

	public void setPulse(int pulse) {
		this.pulse = pulse;
	}

	public float getTemperature() {
		return temperature;
	}

	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public String getComment() {
		return trimOrEmpty(comment);
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public void readFields(JSONObject json) {
		// Reads only the params object; createdDate and userId are set by readItem.
		setPulse(JsonUtils.getInt(json, "pulse"));
		setSystolicBp(JsonUtils.getInt(json, "systolic_bp"));
		setDiastolicBp(JsonUtils.getInt(json, "diastolic_bp"));
		setSugar(JsonUtils.getFloat(json, "sugar"));
		setTemperature(JsonUtils.getFloat(json, "temperature"));
		setCholesterol(JsonUtils.getFloat(json, "cholesterol"));
		setComment(JsonUtils.getString(json, "comment"));
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		// Any exception while building is swallowed, so the caller gets whatever keys were put
		// before it.
		try {
			jsonObject.put("type", Item.ItemType.Health.name());
			JSONObject json = new JSONObject();
			json.put("key_created_date", getCreatedDate());
			json.put("key_user_id", getUserId());
			json.put("key_params", toParamsJson());
			jsonObject.put("item", json);
		} catch (Exception ignored) {
		}

		return jsonObject;
	}

	@Override
	protected void readItem(JSONObject item) throws JSONException {
		// getLong, getString and getJSONObject throw JSONException when a key is missing, so all
		// three item keys are required.
		setCreatedDate(item.getLong("key_created_date"));
		setUserId(item.getString("key_user_id"));
		readFields(item.getJSONObject("key_params"));
	}

	public String getParamsString() {
		return toParamsJson().toString();
	}

	public JSONObject toParamsJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("pulse", getPulse());
			json.put("systolic_bp", getSystolicBp());
			json.put("diastolic_bp", getDiastolicBp());
			json.put("sugar", getSugar());
			json.put("temperature", getTemperature());
			json.put("cholesterol", getCholesterol());
			json.put("comment", getComment());
		} catch (Exception ignored) {
		}
		return json;
	}

	@Override
	public String toString() {
		return "Health{" +
				"userId='" + userId + '\'' +
				", sugar=" + sugar +
				", cholesterol=" + cholesterol +
				", temperature=" + temperature +
				", systolicBP=" + systolicBp +
				", diastolicBP=" + diastolicBp +
				", pulse=" + pulse +
				", comment='" + comment + '\'' +
				", date=" + createdDate +
				'}';
	}

	/**
	 * Samples come out in the order temperature, pulse, sugar, cholesterol, blood pressure. Blood
	 * pressure appears only when systolic was taken, and it carries diastolic as its second value
	 * even if diastolic is still -1. There is no separate DiastolicBP sample.
	 */
	public List<Sample> getSamples() {
		List<Sample> listItems = new ArrayList<>();
		if (getTemperature() != -1) {
			listItems.add(new Sample(VitalSign.Temperature, getTemperature()));
		}
		if (getPulse() != -1) {
			listItems.add(new Sample(VitalSign.Pulse, getPulse()));
		}
		if (getSugar() != -1) {
			listItems.add(new Sample(VitalSign.Sugar, getSugar()));
		}
		if (getCholesterol() != -1) {
			listItems.add(new Sample(VitalSign.Cholesterol, getCholesterol()));
		}
		if (getSystolicBp() != -1) {
			listItems.add(new Sample(VitalSign.SystolicBP, getSystolicBp(), getDiastolicBp()));
		}
		return listItems;
	}

	/**
	 * Sample is an inner, non-static class, so each Sample is created through a HealthRecord
	 * instance. secondValue stays 0 when the two-argument constructor is used.
	 */
	public class Sample {
		private VitalSign measure;
		private float value;
		private float secondValue;

		public Sample(VitalSign measure, float value) {
			this.measure = measure;
			this.value = value;
		}

		public Sample(VitalSign measure, float value, float secondValue) {
			this.measure = measure;
			this.value = value;
			this.secondValue = secondValue;
		}

		public VitalSign getMeasure() {
			return measure;
		}

		public float getValue() {
			return value;
		}

		public float getSecondValue() {
			return secondValue;
		}
	}
}
