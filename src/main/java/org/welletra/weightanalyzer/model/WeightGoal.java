/*
 * Tracks a goal on a body measure, moving from a start value toward a finish value, with the
 * latest current value, a gain or lose direction, and achieved and active flags. It serializes to
 * the same nested JSON shape as HealthRecord: a type tag, item-level date, user, direction and
 * active keys, and a params object. The direction, together with the user's gender, decides which
 * text, icon and motivation resources are picked. getDirection and getMeasureType default to Lose
 * and BodyWeight when unset.
 */
package org.welletra.weightanalyzer.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.EnumLookup.Goal;

public class WeightGoal extends Item {
	private String userId;
	private float currentValue;
	private float startValue;
	private long finishedAt;
	private Goal direction;
	private BodyMeasure measureType;
	private float finishValue;
	private boolean goalAchieved;
	private boolean active;
	private long createdDate;

	public WeightGoal() {
		// Start and current values begin at -1 as not yet set, finishedAt begins at 0, and a new
		// goal starts active.
		setMeasureType(BodyMeasure.BodyWeight);
		setCurrentValue(-1);
		setFinishedAt(0);
		setActive(true);
		setStartValue(-1);
	}

	public float getFinishValue() {
		return finishValue;
	}

	public void setFinishValue(float targetValue) {
		this.finishValue = targetValue;
	}

	public boolean isGoalAchieved() {
		return goalAchieved;
	}

	public void setGoalAchieved(boolean goalAchieved) {
		this.goalAchieved = goalAchieved;
	}

	public void setStartValue(float startValue) {
		this.startValue = startValue;
	}

	public float getStartValue() {
		return startValue;
	}

	public float getChangeFromStart() {
		return Math.abs(getCurrentValue() - getStartValue());
	}

	public float getGoalChange() {
		return Math.abs(getFinishValue() - getStartValue());
	}

	/**
	 * This value is signed, unlike the two methods above. Current 82 with finish 75 gives 7, and a
	 * gain goal from 60 to 65 at current 62 gives -3.
	 */
	public float getRemainingChange() {
		return getCurrentValue() - getFinishValue();
	}

	public int getAchievedIcon(final Gender user_gender) {
		int icon = -1;

		// Only Gender.Male gets the male icons; any other gender gets the female ones.
		if (user_gender == Gender.Male) {
			if (getDirection() == Goal.Gain)
				icon = R.drawable.icon_goal_achieved_male_gain;
			else
				icon = R.drawable.icon_goal_achieved_male_loss;
		} else {
			if (getDirection() == Goal.Gain)
				icon = R.drawable.icon_goal_achieved_female_gain;
			else
				icon = R.drawable.icon_goal_achieved_female_loss;
		}
		return icon;
	}

	public void updateDirection() {
		// The current value is compared with the start value, not the finish value, and equal
		// values count as Lose.
		if (getCurrentValue() > getStartValue())
			setDirection(Goal.Gain);
		else
			setDirection(Goal.Lose);
	}

	public String getUserId() {
		return trimOrEmpty(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Goal getDirection() {
		if (direction == null) {
			direction = Goal.Lose;
		}
		return direction;
	}

	public void setDirection(Goal type) {
		this.direction = type;
	}

	public float getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(float currentValue) {
		this.currentValue = currentValue;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void setFinishedAt(long finishedAt) {
		this.finishedAt = finishedAt;
	}

	public long getFinishedAt() {
		return finishedAt;
	}

	public BodyMeasure getMeasureType() {
		if (measureType == null) {
			measureType = BodyMeasure.BodyWeight;
		}
		return measureType;
	}

	public void setMeasureType(BodyMeasure measureType) {
		this.measureType = measureType;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public int getDirectionTextRes(float value) {
		boolean gain;
		// When value equals the start value there is no movement to read, so the stored direction
		// decides. Otherwise the sign of value minus start decides, so start 80 and value 78 picks
		// the lose text.
		if (value == getStartValue())
			gain = getDirection() == Goal.Gain;
		else
			gain = value > getStartValue();
		return gain ? R.string.txt_goal_active_weight_gain : R.string.txt_goal_active_weight_lose;
	}

	public int getActiveTextRes(float value, final Gender user_gender) {
		boolean gain;
		int textRes;
		// Uses the same gain rule as getDirectionTextRes; then Female picks the female text and
		// any other gender picks the male text.
		if (value == getStartValue())
			gain = getDirection() == Goal.Gain;
		else
			gain = value > getStartValue();

		if (gain) {
			textRes = user_gender == Gender.Female ? R.string.txt_goal_active_weight_gain_female : R.string.txt_goal_active_weight_gain_male;
		} else {
			textRes = user_gender == Gender.Female ? R.string.txt_goal_active_weight_lose_female : R.string.txt_goal_active_weight_lose_male;
		}

		return textRes;
	}

	public int getLeftTextRes() {
		return getDirection() == Goal.Gain ? R.string.txt_goal_left_weight_gain : R.string.txt_goal_left_weight_lose;
	}

	public String getMotivation(int percent) {
		final String[] array;
		// The user's gender comes from DataProvider rather than a parameter, and only Female
		// selects the female arrays.
		if (DataProvider.getUser().getGender() == Gender.Female) {
			if (getDirection() == Goal.Gain)
				array = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_motivation_gain_famale);
			else
				array = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_motivation_loss_famale);

		} else {
			if (getDirection() == Goal.Gain)
				array = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_motivation_gain_male);
			else
				array = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_motivation_loss_male);
		}

		// One message per 20 percent of progress, the last one for anything out of range
		int index = (int) (percent / 20);
		// Integer division truncates toward zero, so 45 gives 2 and -10 gives 0. 100 gives 5,
		// which for a five-message array is past the end and becomes 4. An empty array would make
		// the index -1 and throw.
		if (index > array.length - 1 || index < 0)
			index = array.length - 1;

		return array[index];
	}

	public void reset() {
		// Clears the outcome fields and reactivates the goal, but keeps the start and current
		// values, direction, measure type and user.
		setName("");
		setFinishedAt(0);
		setGoalAchieved(false);
		setFinishValue(0);
		setActive(true);
	}

	@Override
	public void readFields(JSONObject json) {
		// These keys match toParamsJson. Direction and measure type are stored as enum ordinals,
		// so reordering the Goal or BodyMeasure constants changes what saved data means.
		setFinishedAt(JsonUtils.getLong(json, "finished_at"));
		setCurrentValue(JsonUtils.getFloat(json, "value"));
		setStartValue(JsonUtils.getFloat(json, "startValue"));
		setFinishValue(JsonUtils.getFloat(json, "finishValue"));
		setGoalAchieved(JsonUtils.getBoolean(json, "goalAchieved"));
		setDirection(EnumLookup.toGoal(JsonUtils.getInt(json, "type_goal")));
		setMeasureType(EnumLookup.toBodyMeasure(JsonUtils.getInt(json, "type_measure")));
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", Item.ItemType.Goal.name());
			JSONObject json = new JSONObject();
			json.put("key_created_date", getCreatedDate());
			json.put("key_user_id", getUserId());
			// Direction is written here as key_type and again inside params as type_goal; active
			// is written as 1 or 0.
			json.put("key_type", getDirection().ordinal());
			json.put("key_active", isActive() ? 1 : 0);
			json.put("key_params", toParamsJson());
			jsonObject.put("item", json);
		} catch (Exception ignored) {
		}

		return jsonObject;
	}

	@Override
	protected void readItem(JSONObject item) throws JSONException {
		setCreatedDate(item.getLong("key_created_date"));
		setUserId(item.getString("key_user_id"));
		// readFields runs last, so the type_goal value in params overwrites the direction just
		// read from key_type. Any key_active value other than 1 reads as inactive.
		setDirection(EnumLookup.toGoal(item.getInt("key_type")));
		setActive(item.getInt("key_active") == 1);
		readFields(item.getJSONObject("key_params"));
	}

	public String getParamsString() {
		return toParamsJson().toString();
	}

	public JSONObject toParamsJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("finished_at", getFinishedAt());
			json.put("value", getCurrentValue());
			json.put("startValue", getStartValue());
			json.put("finishValue", getFinishValue());
			json.put("goalAchieved", isGoalAchieved());
			json.put("type_goal", getDirection().ordinal());
			json.put("type_measure", getMeasureType().ordinal());
		} catch (Exception ignored) {
		}
		return json;
	}

}
