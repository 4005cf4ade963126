/*
 * Holds one user's settings and latest readings as a persisted item, and converts them to and from
 * JSON. An unset numeric reading is -1, and applyBodyMetrics and applyVitals copy only the record
 * values that differ from -1. readItem unwraps a stored envelope and hands its key_params object
 * to readFields, while toJson builds the same envelope around toParamsJson, so the key sets of
 * readFields and toParamsJson must stay aligned. Several getters repair values as they read them:
 * null enums become defaults, blank names and colours get fallbacks, and zero circumferences
 * become -1. Static helpers convert and format heights and weights between metric and imperial
 * units.
 */
package org.welletra.weightanalyzer.model;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.EnumLookup.ActivityLevel;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;
import org.welletra.weightanalyzer.utils.EnumLookup.UnitSystem;

/**
 * setName and getName come from Item, and they carry the item's _id in readItem and toJson.
 */
public class UserProfile extends Item {
    /**
     * The constructor gives the four water settings 250, 500, 2000 and 1500, and readFields
     * reapplies the same values when a stored one is 0, so a change to one place must be matched
     * in the other.
     */
    private int waterForClick;
    private int waterMinimum;
    private int waterMaximum;
    private int waterIncrease;
    private boolean init;
    private EnumLookup.Gender gender;
    private EnumLookup.BodyType bodyType;
    private EnumLookup.ActivityLevel physicalActivityType;
    private EnumLookup.UnitSystem unitSystem;
    private float height;
    private int age;
    /**
     * The last* and calculator* readings use -1 to mean no value, and applyBodyMetrics and
     * applyVitals test against that value before copying.
     */
    private float lastBodyFat;
    private float lastBodyWater;
    private float lastBonesMass;
    private float lastMuscleMass;
    private float lastWaistCircumference;
    private float calculatorWaistCircumference;
    private float calculatorNeckCircumference;
    private float calculatorHipsCircumference;
    private float calculatorWeight;
    private float lastChestCircumference;
    private float lastHipCircumference;
    private float lastSugar;
    private float lastTemperature;
    private float lastCholesterol;
    private int lastDiastolicBp;
    private int lastSystolicBp;
    private int lastPulse;
    private boolean fullVersion;
    /**
     * Creation time in epoch milliseconds: the constructor sets it to now, and readItem replaces
     * it from key_created_date.
     */
    private long keyCreatedDate;
    /**
     * This is not a birth date. setAge stamps it with the current time whenever a real age is
     * stored, and updateAgeOnBirthday counts whole years from it.
     */
    private long birth;
    /**
     * Stamped with the current time each time setFullVersion(true) is called, and persisted under
     * paided_at.
     */
    private long paidAt;
    private String userName;
    private String avatarColor1;
    private String avatarColor2;
    private String avatarColor3;
    private String avatarColor4;

    public UserProfile() {
        super();

        // Every reading starts at -1 so the profile holds no data. setAge(-1) leaves birth at 0
        // and setFullVersion(false) leaves paidAt at 0, so updateAgeOnBirthday does nothing for a
        // fresh profile.
        setGender(EnumLookup.Gender.Female);
        setBodyType(EnumLookup.BodyType.Normal);
        setPhysicalActivityType(EnumLookup.ActivityLevel.Sedentary);
        setUnitSystem(EnumLookup.UnitSystem.Metric);
        setKeyCreatedDate(System.currentTimeMillis());
        setFullVersion(false);
        setInit(false);
        setAge(-1);
        setHeight(-1);
        setLastBodyFat(-1);
        setLastBodyWater(-1);
        setLastBonesMass(-1);
        setLastMuscleMass(-1);
        setLastWaistCircumference(-1);
        setLastChestCircumference(-1);
        setLastHipCircumference(-1);
        setLastSugar(-1);
        setLastTemperature(-1);
        setLastCholesterol(-1);
        setLastDiastolicBp(-1);
        setLastSystolicBp(-1);
        setLastPulse(-1);
        setCalculatorWaistCircumference(-1);
        setCalculatorNeckCircumference(-1);
        setCalculatorHipsCircumference(-1);
        setCalculatorWeight(-1);

        // readFields puts back these same four values when a loaded water setting is 0.
        setWaterForClick(250);
        setWaterIncrease(500);
        setWaterMaximum(2000);
        setWaterMinimum(1500);
    }

    public String getAvatarColor1() {
        // When trimOrEmpty yields an empty string, a default picked by getGender is returned
        // instead. toParamsJson then writes that default back, so after a save the stored colour
        // is no longer blank.
        String result = trimOrEmpty(avatarColor1);
        if (result.isEmpty()) {
            result = getGender() == Gender.Male ? "#76d275" : "#76d275";
        }
        return result;
    }

    public void setAvatarColor1(String value) {
        avatarColor1 = value;
    }

    public String getAvatarColor2() {
        String result = trimOrEmpty(avatarColor2);
        if (result.isEmpty()) {
            result = getGender() == Gender.Male
                    ? "#4D4C4E"
                    : "#F1BC38";
        }
        return result;
    }

    public void setAvatarColor2(String value) {
        avatarColor2 = value;
    }

    public String getAvatarColor3() {
        String result = trimOrEmpty(avatarColor3);
        if (result.isEmpty()) {
            result = getGender() == Gender.Male
                    ? "#5F5C61"
                    : "#F06168";
        }
        return result;
    }

    public void setAvatarColor3(String value) {
        avatarColor3 = value;
    }

    public String getAvatarColor4() {
        String result = trimOrEmpty(avatarColor4);
        if (result.isEmpty()) {
            result = getGender() == Gender.Male
                    ? "#F7D4AA"
                    : "#F4CE9F";
        }
        return result;
    }

    public void setAvatarColor4(String value) {
        avatarColor4 = value;
    }
    public String getUserName() {
        String result = trimOrEmpty(userName);

        if (result.isEmpty()) {
            // The fallback is a localized string taken from the application context, so
            // MyApplication's app component must be set up before this getter or toParamsJson
            // runs.
            result = MyApplication.getAppComponent().getContext().getString(R.string.txt_user);
        }

        return result;
    }

    public void setUserName(String value) {
        userName = value;
    }

    public int getWaterForClick() {
        return waterForClick;
    }

    public void setWaterForClick(int value) {
        waterForClick = value;
    }

    public int getWaterMinimum() {
        return waterMinimum;
    }

    public void setWaterMinimum(int value) {
        waterMinimum = value;
    }

    public int getWaterMaximum() {
        return waterMaximum;
    }

    public void setWaterMaximum(int value) {
        waterMaximum = value;
    }

    public int getWaterIncrease() {
        return waterIncrease;
    }

    public void setWaterIncrease(int value) {
        waterIncrease = value;
    }

    public float getLastBonesMass() {
        return lastBonesMass;
    }

    /**
     * Within this class the private setters for bone mass, muscle mass, body water, body fat and
     * waist are called only from the constructor, readFields and applyBodyMetrics.
     */
    private void setLastBonesMass(float value) {
        lastBonesMass = value;
    }

    public float getLastMuscleMass() {
        return lastMuscleMass;
    }

    private void setLastMuscleMass(float value) {
        lastMuscleMass = value;
    }

    public float getLastBodyWater() {
        return lastBodyWater;
    }

    private void setLastBodyWater(float value) {
        lastBodyWater = value;
    }

    public float getLastBodyFat() {
        return lastBodyFat;
    }

    private void setLastBodyFat(float value) {
        lastBodyFat = value;
    }

    public float getLastSugar() {
        return lastSugar;
    }
    public void setLastSugar(float value) {
        lastSugar = value;
    }

    public float getLastCholesterol() {
        return lastCholesterol;
    }
    public void setLastCholesterol(float value) {
        lastCholesterol = value;
    }

    public float getLastTemperature() {
        return lastTemperature;
    }
    public void setLastTemperature(float value) {
        lastTemperature = value;
    }

    public int getLastSystolicBp() {
        return lastSystolicBp;
    }
    public void setLastSystolicBp(int value) {
        lastSystolicBp = value;
    }
    public int getLastDiastolicBp() {
        return lastDiastolicBp;
    }
    public void setLastDiastolicBp(int value) {
        lastDiastolicBp = value;
    }
    public int getLastPulse() {
        return lastPulse;
    }
    public void setLastPulse(int value) {
        lastPulse = value;
    }

    public float getLastWaistCircumference() {

        // A stored 0 counts as no reading. The getter rewrites the field to -1 before returning
        // it, so a loaded 0 is saved back as -1 by toParamsJson.
        if(lastWaistCircumference == 0) {
            lastWaistCircumference = -1;
        }

        return lastWaistCircumference;
    }

    private void setLastWaistCircumference(float value) {
        lastWaistCircumference = value;
    }

    public float getCalculatorWaistCircumference() {
        // The calculator and the chest and hip getters below rewrite 0 to -1 in the same way as
        // the waist reading.
        if(calculatorWaistCircumference == 0) {
            calculatorWaistCircumference = -1;
        }

        return calculatorWaistCircumference;
    }

    public void setCalculatorWaistCircumference(float value) {
        calculatorWaistCircumference = value;
    }

    public float getCalculatorNeckCircumference() {
        if(calculatorNeckCircumference == 0) {
            calculatorNeckCircumference = -1;
        }

        return calculatorNeckCircumference;
    }

    public void setCalculatorNeckCircumference(float value) {
        calculatorNeckCircumference = value;
    }

    public float getCalculatorHipsCircumference() {
        if(calculatorHipsCircumference == 0) {
            calculatorHipsCircumference = -1;
        }

        return calculatorHipsCircumference;
    }

    public void setCalculatorHipsCircumference(float value) {
        calculatorHipsCircumference = value;
    }

    public float getCalculatorWeight() {
        if(calculatorWeight == 0) {
            calculatorWeight = -1;
        }

        return calculatorWeight;
    }

    public void setCalculatorWeight(float value) {
        calculatorWeight = value;
    }

    public float getLastChestCircumference() {
        if(lastChestCircumference == 0) {
            lastChestCircumference = -1;
        }

        return lastChestCircumference;
    }

    public void setLastChestCircumference(float value) {
        lastChestCircumference = value;
    }

    public float getLastHipCircumference() {
        if(lastHipCircumference == 0) {
            lastHipCircumference = -1;
        }

        return lastHipCircumference;
    }

    public void setLastHipCircumference(float value) {
        lastHipCircumference = value;
    }

    public boolean getInit() {
        return init;
    }

    public void setInit(boolean value) {
        init = value;
    }

    public Gender getGender() {
        // A null value falls back to Female and is stored in the field, so getGender().ordinal()
        // in toParamsJson never sees null.
        if (gender == null) {
            gender = Gender.Female;
        }
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
    }

    public BodyType getBodyType() {
        // Body type, activity level and unit system repair null in the same way, each with its own
        // default.
        if (bodyType == null) {
            bodyType = BodyType.Normal;
        }

        return bodyType;
    }

    public void setBodyType(BodyType value) {
        bodyType = value;
    }

    public ActivityLevel getPhysicalActivityType() {
        if (physicalActivityType == null) {
            physicalActivityType = ActivityLevel.Sedentary;
        }

        return physicalActivityType;
    }

    public void setPhysicalActivityType(ActivityLevel value) {
        physicalActivityType = value;
    }

    public UnitSystem getUnitSystem() {
        if (unitSystem == null) {
            unitSystem = UnitSystem.Metric;
        }
        return unitSystem;
    }

    public void setUnitSystem(UnitSystem value) {
        unitSystem = value;
    }

    public int getHeightUnitResId() {
        // Imperial selects the inch label, and any other unit system selects centimetres. The
        // weight label in the next method follows the same choice.
        return getUnitSystem() == UnitSystem.Imperial ? R.string.txt_only_inch : R.string.txt_only_cm;
    }

    public int getWeightUnitResId() {
        return getUnitSystem() == UnitSystem.Imperial ? R.string.txt_only_pound : R.string.txt_only_kg;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int value) {
        age = value;
        // Storing a real age also records now as the reference time for updateAgeOnBirthday.
        // Passing -1 clears only the age and keeps the old birth value.
        if (value != -1) {
            setBirth(System.currentTimeMillis());
        }
    }

    public boolean updateAgeOnBirthday() {
        // Without a known age or a reference time there is nothing to advance.
        if (getAge() == -1 || getBirth() == 0) {
            return false;
        }
        Calendar curCalendar = GregorianCalendar.getInstance();
        Calendar birthCalendar = GregorianCalendar.getInstance();
        birthCalendar.setTimeInMillis(getBirth());
        int diffYear = curCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
        // Compares the calendar year and the day of year of now against the reference time, both
        // in the default time zone.
        int diffDay = curCalendar.get(Calendar.DAY_OF_YEAR) - birthCalendar.get(Calendar.DAY_OF_YEAR);

        // The age moves only on a day whose day of year equals the reference day. Example: age 30
        // is stored on day 100 of one year. On day 100 of the next year diffYear is 1, the age
        // becomes 31, and setAge moves the reference time to now, so a second call that day finds
        // diffYear 0 and returns false.
        if (diffDay == 0) {
            if (diffYear > 0) {
                setAge(getAge() + diffYear);
                return true;
            }
        }
        return false;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public boolean getFullVersion() {
        return fullVersion;
    }

    public void setFullVersion(boolean value) {
        fullVersion = value;
        // Only true stamps paidAt; false leaves any earlier payment time in place.
        if (fullVersion) {
            setPaidAt(System.currentTimeMillis());
        }
    }

    private long getBirth() {
        return birth;
    }

    public void setBirth(long value) {
        birth = value;
    }
    private long getPaidAt() {
        return paidAt;
    }

    private void setPaidAt(long value) {
        paidAt = value;
    }

    public long getKeyCreatedDate() {
        return keyCreatedDate;
    }

    public void setKeyCreatedDate(long value) {
        keyCreatedDate = value;
    }

    @Override
    public void readFields(JSONObject obj){
        // age and fullVersion are written straight to the fields rather than through setAge and
        // setFullVersion. This keeps loading from overwriting birth and paidAt with the current
        // time; those two are then read from their own keys.
        fullVersion = JsonUtils.getBoolean(obj,"full_version");
        setInit(JsonUtils.getBoolean(obj, "init"));
        age = JsonUtils.getInt(obj,"age");
        setBirth(JsonUtils.getLong(obj,"birth"));
        setHeight(JsonUtils.getFloat(obj,"height"));
        setPaidAt(JsonUtils.getLong(obj,"paided_at"));
        // Enums are stored as ordinals and mapped back through EnumLookup. toParamsJson writes
        // ordinal(), so reordering an enum's constants changes the meaning of profiles already
        // saved.
        setGender(EnumLookup.toGender(JsonUtils.getInt(obj, "sex")));
        setBodyType(EnumLookup.toBodyType(JsonUtils.getInt(obj,"type_body")));
        setPhysicalActivityType(EnumLookup.toActivityLevel(JsonUtils.getInt(obj,"type_physical_activity")));
        setUnitSystem(EnumLookup.toUnitSystem(JsonUtils.getInt(obj,"units")));
        setLastBodyFat(JsonUtils.getFloat(obj,"last_body_fat"));
        setLastBodyWater(JsonUtils.getFloat(obj,"last_body_water"));
        setLastBonesMass(JsonUtils.getFloat(obj,"last_bones_mass"));
        setLastMuscleMass(JsonUtils.getFloat(obj,"last_muscle_mass"));
        setLastWaistCircumference(JsonUtils.getFloat(obj,"last_waist_circumference"));
        setLastChestCircumference(JsonUtils.getFloat(obj,"last_chest_circumference"));
        setLastHipCircumference(JsonUtils.getFloat(obj,"last_hip_circumference"));
        // The vitals are read with an explicit -1 default, which matches the constructor's value
        // for no reading.
        setLastSugar(JsonUtils.getFloatOrDefault(obj,"last_sugar", -1f));
        setLastTemperature(JsonUtils.getFloatOrDefault(obj,"last_temperature", -1f));
        setLastCholesterol(JsonUtils.getFloatOrDefault(obj,"last_cholesterol", -1f));
        setLastDiastolicBp(JsonUtils.getIntOrDefault(obj,"last_diastolic_bp", -1));
        setLastSystolicBp(JsonUtils.getIntOrDefault(obj,"last_systolic_bp", -1));
        setLastPulse(JsonUtils.getIntOrDefault(obj,"last_pulse", -1));
        setCalculatorWaistCircumference(JsonUtils.getFloat(obj,"calculator_waist_circumference"));
        setCalculatorNeckCircumference(JsonUtils.getFloat(obj,"calculator_neck_circumference"));
        setCalculatorHipsCircumference(JsonUtils.getFloat(obj,"calculator_hips_circumference"));
        setCalculatorWeight(JsonUtils.getFloat(obj,"calculator_weight"));
        setWaterForClick(JsonUtils.getInt(obj, "waterForClick"));
        setWaterIncrease(JsonUtils.getInt(obj, "waterIncrease"));
        setWaterMaximum(JsonUtils.getInt(obj, "waterMaximum"));
        setWaterMinimum(JsonUtils.getInt(obj, "waterMinimum"));
        setUserName(JsonUtils.getString(obj, "name"));
        setAvatarColor1(JsonUtils.getString(obj, "avatar_color_1"));
        setAvatarColor2(JsonUtils.getString(obj, "avatar_color_2"));
        setAvatarColor3(JsonUtils.getString(obj, "avatar_color_3"));
        setAvatarColor4(JsonUtils.getString(obj, "avatar_color_4"));

        // A stored 0 for any water setting is replaced by the constructor's default; for example,
        // a waterMaximum of 0 becomes 2000.
        if(getWaterForClick() == 0) {
            setWaterForClick(250);
        }
        if(getWaterIncrease() == 0) {
            setWaterIncrease(500);
        }
        if(getWaterMaximum() == 0) {
            setWaterMaximum(2000);
        }
        if(getWaterMinimum() == 0) {
            setWaterMinimum(1500);
        }
    }

    @Override
    protected void readItem(JSONObject obj) throws JSONException {
        // Reads the item object that toJson writes. key_created_date and _id come from its top
        // level and the settings from the nested key_params. org.json's getLong, getString and
        // getJSONObject throw JSONException when a key is missing.
        setKeyCreatedDate(obj.getLong("key_created_date"));
        setName(obj.getString("_id"));
        JSONObject paramsObj = obj.getJSONObject("key_params");
        readFields(paramsObj);
        // This runs after readFields, so fullVersion ends false whatever key_params held, and
        // setFullVersion(false) leaves the loaded paidAt untouched.
        setFullVersion(false);
    }

    public JSONObject toJson() {
        // Builds the shape {type, item: {key_created_date, _id, key_params}}, whose item part is
        // what readItem reads back. Any exception while building is caught, and the partly filled
        // object is returned.
        JSONObject result = new JSONObject();
        try {
            result.put("type", ItemType.User.name());
            JSONObject content = new JSONObject();
            content.put("key_created_date", getKeyCreatedDate());
            content.put("_id", getName());
            content.put("key_params", toParamsJson());
            result.put("item", content);
        } catch (Exception e) {

        }
        return result;
    }

    public void applyBodyMetrics(Measure record) {
        // Copies only the readings the Measure actually holds. A -1 there means no value and keeps
        // the previous last* value.
        if (record.getBodyWater() != -1) {
            setLastBodyWater(record.getBodyWater());
        }
        if (record.getBonesMass() != -1) {
            setLastBonesMass(record.getBonesMass());
        }
        if (record.getMuscleMass() != -1) {
            setLastMuscleMass(record.getMuscleMass());
        }
        if (record.getBodyFat() != -1) {
            setLastBodyFat(record.getBodyFat());
        }

        if (record.getWaistCircumference() != -1) {
            setLastWaistCircumference(record.getWaistCircumference());
        }
        if (record.getChestCircumference() != -1) {
            setLastChestCircumference(record.getChestCircumference());
        }
        if (record.getHipCircumference() != -1) {
            setLastHipCircumference(record.getHipCircumference());
        }
    }
    public void applyVitals(HealthRecord record) {
        // Vitals from a HealthRecord follow the same rule. For example, a record with pulse 72 and
        // sugar -1 sets lastPulse to 72 and keeps lastSugar.
        if (record.getSugar() != -1) {
           setLastSugar(record.getSugar());
        }
        if (record.getTemperature() != -1) {
            setLastTemperature(record.getTemperature());
        }
        if (record.getCholesterol() != -1) {
            setLastCholesterol(record.getCholesterol());
        }

        if (record.getDiastolicBp() != -1) {
            setLastDiastolicBp(record.getDiastolicBp());
        }
        if (record.getSystolicBp() != -1) {
            setLastSystolicBp(record.getSystolicBp());
        }
        if (record.getPulse() != -1) {
            setLastPulse(record.getPulse());
        }
    }
    public String toParamsString() {
        // Returns the text of toParamsJson, the same object that readFields accepts.
        return toParamsJson().toString();
    }
    public JSONObject toParamsJson() {
        JSONObject result = new JSONObject();
        try {
            // Every value goes through its getter, so the repaired values are what get written:
            // null enums as their defaults, zero circumferences as -1, and a blank name and
            // colours as their fallbacks.
            result.put("full_version", getFullVersion());
            result.put("age", getAge());
            result.put("birth", getBirth());
            result.put("height", getHeight());
            result.put("paided_at", getPaidAt());
            result.put("sex", getGender().ordinal());
            result.put("type_body", getBodyType().ordinal());
            result.put("type_physical_activity", getPhysicalActivityType().ordinal());
            result.put("units", getUnitSystem().ordinal());
            result.put("init", getInit());

            result.put("last_body_fat", getLastBodyFat());
            result.put("last_body_water", getLastBodyWater());
            result.put("last_bones_mass", getLastBonesMass());
            result.put("last_muscle_mass", getLastMuscleMass());
            result.put("last_waist_circumference", getLastWaistCircumference());
            result.put("last_chest_circumference", getLastChestCircumference());
            result.put("last_hip_circumference", getLastHipCircumference());
            result.put("last_sugar", getLastSugar());
            result.put("last_temperature", getLastTemperature());
            result.put("last_cholesterol", getLastCholesterol());
            result.put("last_diastolic_bp", getLastDiastolicBp());
            result.put("last_systolic_bp", getLastSystolicBp());
            result.put("last_pulse", getLastPulse());

            result.put("calculator_waist_circumference", getCalculatorWaistCircumference());
            result.put("calculator_neck_circumference", getCalculatorNeckCircumference());
            result.put("calculator_hips_circumference", getCalculatorHipsCircumference());
            result.put("calculator_weight", getCalculatorWeight());

            result.put("waterForClick", getWaterForClick());
            result.put("waterIncrease", getWaterIncrease());
            result.put("waterMaximum", getWaterMaximum());
            result.put("waterMinimum", getWaterMinimum());
            result.put("name", getUserName());

            result.put("avatar_color_1", getAvatarColor1());
            result.put("avatar_color_2", getAvatarColor2());
            result.put("avatar_color_3", getAvatarColor3());
            result.put("avatar_color_4", getAvatarColor4());
        } catch (Exception e) {

        }
        return result;
    }
    public static float inchesToCm(float value) {
        // Uses 2.54 cm per inch; for example, 10 in gives 25.4 cm.
        return value * 2.54f;
    }

    public static float cmToInches(float value) {
        return value / 2.54f;
    }

    public static float poundsToKg(float value) {
        // Uses 0.453592 kg per pound; for example, 150 lb gives about 68.04 kg.
        return value * 0.453592f;
    }

    public static float kgToPounds(float value) {
        // Inverse of poundsToKg; for example, 68.04 kg gives about 150 lb.
        return value / 0.453592f;
    }

    public static String formatInches(int cmValue){
        // Converts centimetres to inches and truncates the result toward zero, so 170 cm is 66.93
        // in and prints as 66".
        return String.format("%d\"", (int) cmToInches((float) cmValue));
    }

    // Splits a centimetre height into whole feet and inches and converts that back to centimetres.
    public static float roundHeightCm(int heightCmValue) {
        // Worked case for 170: heightInch is 66.93, ft is floor(5.58) = 5, and in is ceil(6.93) -
        // 1 = 6, giving 152.4 + 15.24 = 167.64 cm.
        double heightInch = heightCmValue / 2.54;
        int ft = (int) Math.floor(heightInch / 12.0);
        int in = (int) Math.ceil(heightInch - ft * 12) - 1;
        return (float) ((float) (ft * 30.48) + in * 2.54);
    }

    public static String formatFeetInches(int cmValue){
        // Uses the same feet-and-inches split as roundHeightCm and prints it as text, so 170 gives
        // 5' 6".
        double heightInch = cmValue / 2.54;
        int ft = (int) Math.floor(heightInch / 12.0);
        int in = (int) Math.ceil(heightInch - ft * 12) - 1;
        roundHeightCm(cmValue);
        return String.format("%d' %d\"", ft, in);
    }
}
