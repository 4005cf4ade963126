/*
 * Computes a waist-to-height ratio and sorts it into a BmiCategory, using bands that differ by
 * gender. One constructor takes the waist from a Measure and the height from a UserProfile; the
 * other takes the waist, gender and height directly. Both constructors apply the same bands, so a
 * threshold change must be made in both and in idealRangeText. The ratio has no unit, so the waist
 * and the height must be given in the same unit.
 */
package org.welletra.weightanalyzer.model;

import java.io.Serializable;

import org.welletra.weightanalyzer.utils.EnumLookup.BmiCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

public class WeightIndex implements Serializable {
    private float ratio;
    private BmiCategory category;

    /**
     * Example: a waist of 85 and a height of 170 give 0.5. That is Normal for a male (0.43 to
     * below 0.53) but Overweight for a female (0.49 to below 0.54).
     */
    public WeightIndex(Measure measure, UserProfile user) {
        setRatio(computeRatio(measure, user));

        // Any gender other than Male uses the female bands. Each band includes its lower bound and
        // excludes its upper one.
        if (user.getGender() == Gender.Male) {
            if (getRatio() < 0.35) {
                setCategory(BmiCategory.TooThin);
            } else if (getRatio() >= 0.35 && getRatio() < 0.43) {
                setCategory(BmiCategory.Thin);
            } else if (getRatio() >= 0.43 && getRatio() < 0.53) {
                setCategory(BmiCategory.Normal);
            } else if (getRatio() >= 0.53 && getRatio() < 0.58) {
                setCategory(BmiCategory.Overweight);
            } else if (getRatio() >= 0.58 && getRatio() < 0.63) {
                setCategory(BmiCategory.TooOverweight);
            } else if (getRatio() >= 0.63) {
                setCategory(BmiCategory.Obesity);
            }
        } else {
            if (getRatio() < 0.35) {
                setCategory(BmiCategory.TooThin);
            } else if (getRatio() >= 0.35 && getRatio() < 0.42) {
                setCategory(BmiCategory.Thin);
            } else if (getRatio() >= 0.42 && getRatio() < 0.49) {
                setCategory(BmiCategory.Normal);
            } else if (getRatio() >= 0.49 && getRatio() < 0.54) {
                setCategory(BmiCategory.Overweight);
            } else if (getRatio() >= 0.54 && getRatio() < 0.58) {
                setCategory(BmiCategory.TooOverweight);
            } else if (getRatio() >= 0.58) {
                setCategory(BmiCategory.Obesity);
            }
        }
    }

    public WeightIndex(float waistCircumference, Gender sex, float height) {
        // A height of 0 gives an infinite ratio for a positive waist, which lands in Obesity. A
        // waist of 0 over a height of 0 is NaN, which matches no branch and leaves the category
        // null.
        setRatio(ratioOf(waistCircumference, height));

        if (sex == Gender.Male) {
            if (getRatio() < 0.35) {
                setCategory(BmiCategory.TooThin);
            } else if (getRatio() >= 0.35 && getRatio() < 0.43) {
                setCategory(BmiCategory.Thin);
            } else if (getRatio() >= 0.43 && getRatio() < 0.53) {
                setCategory(BmiCategory.Normal);
            } else if (getRatio() >= 0.53 && getRatio() < 0.58) {
                setCategory(BmiCategory.Overweight);
            } else if (getRatio() >= 0.58 && getRatio() < 0.63) {
                setCategory(BmiCategory.TooOverweight);
            } else if (getRatio() >= 0.63) {
                setCategory(BmiCategory.Obesity);
            }
        } else {
            if (getRatio() < 0.35) {
                setCategory(BmiCategory.TooThin);
            } else if (getRatio() >= 0.35 && getRatio() < 0.42) {
                setCategory(BmiCategory.Thin);
            } else if (getRatio() >= 0.42 && getRatio() < 0.49) {
                setCategory(BmiCategory.Normal);
            } else if (getRatio() >= 0.49 && getRatio() < 0.54) {
                setCategory(BmiCategory.Overweight);
            } else if (getRatio() >= 0.54 && getRatio() < 0.58) {
                setCategory(BmiCategory.TooOverweight);
            } else if (getRatio() >= 0.58) {
                setCategory(BmiCategory.Obesity);
            }
        }
    }

    public static String idealRangeText(Gender sex) {
        // Returns the Normal band for each gender as text, and it must match the constructor
        // thresholds.
        return sex == Gender.Male ? "0.43 - 0.53" : "0.42 - 0.49";
    }

    private static float computeRatio(Measure measure, UserProfile user) {
        // An unset height of -1 makes the ratio negative, which the constructor files under
        // TooThin.
        return measure.getWaistCircumference() / user.getHeight();
    }

    public BmiCategory getCategory() {
        // A null category, as left by a NaN ratio, is reported and stored as Normal.
        if (category == null) {
            category = BmiCategory.Normal;
        }
        return category;
    }

    private void setCategory(BmiCategory value) {
        category = value;
    }

    public float getRatio() {
        return ratio;
    }

    private void setRatio(float value) {
        ratio = value;
    }

    private static float ratioOf(float waistCircumference, float height) {
        return waistCircumference / height;
    }
}
