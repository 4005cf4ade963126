/*
 * Computes weight and calorie figures for a user: the constructor turns a height and gender into
 * one ideal-weight estimate by the chosen index formula, while the static methods look up table
 * weights by height and age, build calorie hint strings, and derive daily calorie needs from a
 * basal metabolic rate. An instance keeps only the chosen index and its computed value, and -1
 * marks that the formula produced no result. Both daily calorie methods go through calculateBmr
 * and apply the same activity multipliers. The static methods share no state with instances.
 */
package org.welletra.weightanalyzer.model;

import java.io.Serializable;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * <p>Weight calculator class.</p>
 */

public class WeightCalculator implements Serializable {

    private EnumLookup.IdealWeightIndex index;
    /**
     * Sentinel for "no estimate"; the constructor leaves it at -1 whenever the selected formula's
     * height or gender condition fails, and hasValue tests against it.
     */
    private float value = -1f;
    private EnumLookup.Comparison info;

    /**
     * Height is in centimetres and the result in kilograms. Broc example: female at 170 gives (170
     * - 110) * 1.15 = 69.0, and male at 180 gives 80 * 1.15 = 92.0; heights outside 150 to 190
     * leave the sentinel.
     */
    public WeightCalculator(EnumLookup.IdealWeightIndex index, float height, EnumLookup.Gender gender) {
        this.index = index;
        switch (index) {
            case IndexBroc:
                if (height >= 150f && height <= 190f) {
                    if (gender == EnumLookup.Gender.Female) {
                        value = (height - 110f) * 1.15f;
                    } else {
                        value = (height - 100f) * 1.15f;
                    }
                }
                break;
            // Breitman applies to every height and gender, e.g. 170 gives 119 - 50 = 69.0.
            case IndexBreitman:
                value = (height * 0.7f) - 50f;
                break;
            case IndexLorentz:
                // Lorentz only yields a value for females shorter than 175; males and taller
                // heights keep -1. Example: 160 gives 60 - 5 = 55.0.
                if (gender == EnumLookup.Gender.Female && height < 175f) {
                    value = (height - 100f) - ((height - 150f) / 2);
                }
                break;
            case IndexNoord:
                // Noord is a fixed 42 percent of height, e.g. 170 gives 71.4.
                value = (height * 420 / 1000.0f);
                break;
            case IndexTaton:
                if (height >= 150f && height <= 190f) {
                    // Taton example: 170 gives 170 - (70 / 20 + 100) = 170 - 103.5 = 66.5, limited
                    // to heights from 150 to 190.
                    value = height - ((height - 100f) / 20 + 100f);
                }
                break;
            // Any other index leaves value at -1.
            default:
        }
    }

    /**
     * Returns a table weight for the given gender, height and age; any gender other than Male
     * reads the second table. Each table has 22 rows covering 148 to 190 cm and 5 age-group
     * columns.
     */
    public static float getTableValue(EnumLookup.Gender gender, float height, int age) {
        // Rows go by height from 148 cm in 2 cm steps, columns by age group (20s to 60s)
        float values[][] = (gender == EnumLookup.Gender.Male) ? new float[][]{
                /*MSD*/
                new float[]{50.8f, 55.0f, 56.6f, 56.0f, 53.9f},
                new float[]{51.3f, 56.7f, 58.1f, 58.0f, 57.3f},
                new float[]{51.3f, 58.7f, 61.5f, 61.1f, 60.3f},
                new float[]{55.3f, 61.6f, 64.5f, 63.8f, 61.9f},
                new float[]{58.5f, 64.4f, 67.3f, 65.8f, 63.7f},
                new float[]{61.2f, 67.3f, 70.4f, 68.0f, 67.0f},
                new float[]{62.9f, 69.2f, 72.3f, 69.7f, 68.2f},
                new float[]{64.6f, 71.0f, 74.4f, 72.7f, 69.1f},
                new float[]{67.3f, 73.9f, 77.2f, 75.6f, 72.2f},
                new float[]{68.8f, 74.0f, 78.0f, 76.3f, 74.3f},
                new float[]{70.8f, 76.3f, 79.6f, 77.9f, 76.0f},
                new float[]{72.7f, 77.7f, 81.0f, 79.6f, 76.9f},
                new float[]{74.1f, 79.3f, 82.8f, 81.1f, 78.3f},
                new float[]{77.5f, 80.8f, 84.4f, 83.0f, 79.3f},
                new float[]{80.8f, 83.3f, 86.0f, 84.1f, 81.9f},
                new float[]{83.0f, 85.6f, 88.0f, 86.5f, 82.8f},
                new float[]{85.1f, 88.0f, 89.9f, 87.5f, 84.4f},
                new float[]{87.2f, 90.6f, 91.4f, 89.5f, 85.4f},
                new float[]{89.1f, 92.0f, 92.9f, 91.6f, 88.0f},
                new float[]{93.1f, 95.0f, 96.6f, 92.8f, 89.0f},
                new float[]{95.8f, 97.0f, 98.0f, 95.0f, 91.5f},
                new float[]{97.1f, 99.5f, 100.7f, 99.4f, 94.8f}
        } : new float[][]{
                /*FSD*/
                new float[]{48.4f, 52.3f, 54.7f, 53.2f, 52.2f},
                new float[]{48.9f, 53.9f, 56.5f, 55.7f, 54.8f},
                new float[]{51.0f, 55.0f, 59.5f, 57.6f, 55.9f},
                new float[]{53.0f, 59.1f, 62.4f, 60.2f, 59.0f},
                new float[]{55.8f, 61.5f, 66.0f, 62.4f, 60.9f},
                new float[]{58.1f, 64.1f, 67.9f, 64.5f, 62.4f},
                new float[]{59.8f, 65.8f, 69.9f, 65.8f, 64.6f},
                new float[]{61.6f, 68.5f, 72.7f, 68.7f, 66.5f},
                new float[]{63.6f, 70.8f, 74.0f, 72.0f, 70.0f},
                new float[]{65.2f, 71.8f, 76.5f, 73.8f, 71.3f},
                new float[]{68.5f, 73.7f, 78.2f, 74.8f, 73.3f},
                new float[]{69.2f, 75.8f, 79.8f, 76.8f, 75.0f},
                new float[]{72.8f, 77.0f, 81.7f, 77.7f, 76.3f},
                new float[]{74.3f, 79.0f, 83.7f, 79.4f, 78.0f},
                new float[]{76.8f, 79.9f, 84.6f, 80.5f, 79.1f},
                new float[]{78.2f, 82.4f, 86.1f, 82.4f, 80.9f},
                new float[]{80.9f, 83.9f, 88.1f, 84.1f, 81.6f},
                new float[]{83.3f, 87.7f, 89.3f, 86.5f, 82.9f},
                new float[]{85.5f, 89.4f, 90.9f, 87.4f, 85.9f},
                new float[]{89.2f, 91.0f, 92.9f, 89.6f, 87.3f},
                new float[]{91.8f, 94.4f, 95.8f, 91.5f, 88.8f},
                new float[]{92.3f, 95.6f, 97.4f, 95.6f, 92.9f}
        };
        if (height / 2f == 1f) {
            height -= 1f;
        }
        // Truncation picks the row at or below an odd height, e.g. 171 gives (23 / 2) = 11.5, so
        // row 11 for 170 cm. Heights below 148 give a negative row and heights of 192 or more give
        // a row past 21, both of which throw ArrayIndexOutOfBoundsException.
        final int index_h = (int) ((height - 148) / 2f);
        // Ages outside 20 to 70 match no branch and fall back to column 0, the 20s group.
        int index_age = 0;
        if (age >= 20 && age <= 29) {
            index_age = 0;
        } else if (age >= 30 && age <= 39) {
            index_age = 1;
        } else if (age >= 40 && age <= 49) {
            index_age = 2;
        } else if (age >= 50 && age <= 59) {
            index_age = 3;
        } else if (age >= 60 && age <= 70) {
            index_age = 4;
        }

        return values[index_h][index_age];
    }

    /**
     * For users aged 40 or over the hint is the localized txt_less text formatted with one number
     * chosen by body type and gender; younger users get a literal range instead. A body type
     * outside Large, Normal and Lean leaves the empty string.
     */
    public static String getCalorieHint(UserProfile user) {
        String cal_hint = "";
        if (user.getAge() >= 40) {
            switch (user.getBodyType()) {
                case Large:
                    if (user.getGender() == EnumLookup.Gender.Female) {
                        cal_hint = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_less), 440);
                    } else {
                        cal_hint = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_less), 450);
                    }
                    break;
                case Normal:
                    if (user.getGender() == EnumLookup.Gender.Female) {
                        cal_hint = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_less), 400);
                    } else {
                        cal_hint = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_less), 410);
                    }
                    break;
                case Lean:
                    if (user.getGender() == EnumLookup.Gender.Female) {
                        cal_hint = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_less), 360);
                    } else {
                        cal_hint = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_less), 370);
                    }
                    break;
            }
        } else {
            switch (user.getBodyType()) {
                case Large:
                    if (user.getGender() == EnumLookup.Gender.Female) {
                        cal_hint = "380 – 420";
                    } else {
                        cal_hint = "390 – 430";
                    }
                    break;
                case Normal:
                    if (user.getGender() == EnumLookup.Gender.Female) {
                        cal_hint = "340 – 380";
                    } else {
                        cal_hint = "350 – 390";
                    }
                    break;
                case Lean:
                    if (user.getGender() == EnumLookup.Gender.Female) {
                        cal_hint = "330 – 340";
                    } else {
                        cal_hint = "340 – 350";
                    }
                    break;
            }
        }
        return cal_hint;
    }

    /**
     * Height is cast to int before use, so 175.8 cm counts as 175 here, unlike
     * getDailyCaloriesFor, which passes the float through.
     */
    public static int calculateBmrOf(Measure measure, UserProfile profile) {
        return WeightCalculator.calculateBmr(measure.getBodyWeight(), profile.getGender(), profile.getAge(), (int) profile.getHeight());
    }

    /**
     * Result is truncated to int. Male example: 80 kg, 180 cm, age 30 gives 800 + 5 + 1125 - 150 =
     * 1780; female 60 kg, 165 cm, age 30 gives 600 - 161 + 1031.25 - 150 = 1320.25, so 1320.
     */
    public static int calculateBmr(float weight, EnumLookup.Gender gender, int age, float height) {
        int calories;
        if (gender == EnumLookup.Gender.Male) {
            // BMR= 10 × weight (kg) + 6.25 × height (cm) – 5 × age (y) + 5 (male)
            calories = (int) (10 * weight + 5 + 6.25f * height - 5 * age);
        } else {
            // BMR= 10 × weight (kg) + 6.25 × height (cm) – 5 × age (y) - 161 (female)
            calories = (int) (10 * weight - 161 + 6.25f * height - 5 * age);
        }

        return calories;
    }


    /**
     * Multiplies the profile's BMR by the factor for its activity type and truncates, e.g. a BMR
     * of 1780 when sedentary gives 2136. An activity type not listed returns the empty string.
     */
    public static String getDailyCalories(Measure measure, UserProfile profile) {
        final int bmr = calculateBmrOf(measure, profile);
        String calories = "";

        switch (profile.getPhysicalActivityType()) {
            case Sedentary:
                // Calorie-Calculation = BMR x 1.2
                calories = Integer.toString((int) (bmr * 1.2));
                break;

            case Moderate:
                // Calorie-Calculation = BMR x 1.38
                calories = Integer.toString((int) (bmr * 1.38));
                break;

            case High:
                // Calorie-Calculation = BMR x 1.56
                calories = Integer.toString((int) (bmr * 1.56));
                break;

            case VeryHigh:
                // Calorie-Calculation = BMR x 1.73
                calories = Integer.toString((int) (bmr * 1.73));
                break;

            case Ultimate:
                // Calorie-Calculation = BMR x 1.95
                calories = Integer.toString((int) (bmr * 1.95));
                break;
        }

        return calories;
    }

    /**
     * Same multipliers as getDailyCalories but from raw arguments, so the height keeps its
     * fraction in the BMR. An unmatched level returns the empty string.
     */
    public static String getDailyCaloriesFor(final float weight, final EnumLookup.Gender gender, final float height, final int age, final EnumLookup.ActivityLevel level) {

        final int bmr = calculateBmr(weight, gender, age, height);
        String calories = "";

        switch (level) {
            case Sedentary:
                // Calorie-Calculation = BMR x 1.2
                calories = Integer.toString((int) (bmr * 1.2));
                break;

            case Moderate:
                // Calorie-Calculation = BMR x 1.38
                calories = Integer.toString((int) (bmr * 1.38));
                break;

            case High:
                // Calorie-Calculation = BMR x 1.56
                calories = Integer.toString((int) (bmr * 1.56));
                break;

            case VeryHigh:
                // Calorie-Calculation = BMR x 1.73
                calories = Integer.toString((int) (bmr * 1.73));
                break;

            case Ultimate:
                // Calorie-Calculation = BMR x 1.95
                calories = Integer.toString((int) (bmr * 1.95));
                break;
        }

        return calories;
    }

    /**
     * A null index resolves to IndexBroc and is stored, so later calls return the same default.
     */
    public EnumLookup.IdealWeightIndex getIndex() {
        if (index == null) {
            index = EnumLookup.IdealWeightIndex.IndexBroc;
        }
        return index;
    }

    /**
     * Formats the estimate as a body weight; the -1 sentinel is passed through as well, so
     * hasValue is what tells a real estimate apart.
     */
    public String formatValue() {
        return Measure.formatValue(EnumLookup.BodyMeasure.BodyWeight, value);
    }

    public EnumLookup.Comparison getInfo() {
        return info;
    }

    /**
     * Exact float comparison holds because the sentinel is only ever assigned the literal -1f and
     * no formula result is stored when a condition fails.
     */
    public boolean hasValue() {
        return value != -1f;
    }
}
