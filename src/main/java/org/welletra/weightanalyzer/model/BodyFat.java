/*
 * Turns a gender, a height and neck, waist and hip circumferences into an estimated body-fat
 * percentage and a category band. Both are fixed by the constructor: it stores the log-based
 * estimate first, then compares it against gender-specific thresholds.
 */
package org.welletra.weightanalyzer.model;

import java.io.Serializable;

import org.welletra.weightanalyzer.utils.EnumLookup.BodyFatCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

public class BodyFat implements Serializable {
	private float bodyFat;
	private BodyFatCategory category;

	public BodyFat(final Gender gender, float height, float waist, float neck, float hip) {
		setBodyFat(estimateBodyFat(gender, height, waist, neck, hip));

		// Male thresholds apply only to Gender.Male, while estimateBodyFat uses the female formula
		// only for Gender.Female. Any other gender value therefore gets the male formula with the
		// female thresholds. A NaN estimate fails every comparison and leaves the category unset.
		if (gender == Gender.Male) {
			if (getBodyFat() < 6)
				setCategory(BodyFatCategory.EssentialFat);
			else if (getBodyFat() >= 6 && getBodyFat() < 14)
				setCategory(BodyFatCategory.Athletes);
			else if (getBodyFat() >= 14 && getBodyFat() < 18)
				setCategory(BodyFatCategory.Fitness);
			else if (getBodyFat() >= 18 && getBodyFat() < 26)
				setCategory(BodyFatCategory.Average);
			else if (getBodyFat() >= 26)
				setCategory(BodyFatCategory.Obese);
		} else {
			if (getBodyFat() < 14)
				setCategory(BodyFatCategory.EssentialFat);
			else if (getBodyFat() >= 14 && getBodyFat() < 21)
				setCategory(BodyFatCategory.Athletes);
			else if (getBodyFat() >= 21 && getBodyFat() < 25)
				setCategory(BodyFatCategory.Fitness);
			else if (getBodyFat() >= 25 && getBodyFat() < 32)
				setCategory(BodyFatCategory.Average);
			else if (getBodyFat() >= 32)
				setCategory(BodyFatCategory.Obese);
		}
	}

	// Estimates the body fat percentage from height and circumference measurements
	private static float estimateBodyFat(final Gender gender, float height, float waist, float neck, float hip) {
		float bodyFat;
		// Hip is used only in the female formula. For example, a male with waist 90, neck 40 and
		// height 180 gives log10(50)=1.699 and log10(180)=2.255, so the denominator is
		// 1.0324-0.3241+0.3486=1.0569. Then 495/1.0569-450 is about 18.4, which falls in Average.
		// A negative log argument yields NaN.
		if (gender == Gender.Female)
			bodyFat = (float) ((495.0 / (1.29579 - 0.35004 * (Math.log10(waist + hip - neck)) + 0.22100 * Math.log10(height))) - 450.0);
		else
			bodyFat = (float) ((495.0 / (1.0324 - 0.19077 * (Math.log10(waist - neck)) + 0.15456 * Math.log10(height))) - 450.0);
		return bodyFat;
	}

	public BodyFatCategory getCategory() {
		// The category is still null here only when the constructor's comparisons chose no band,
		// as with a NaN estimate.
		if (category == null) {
			category = BodyFatCategory.Average;
		}
		return category;
	}

	private void setCategory(BodyFatCategory category) {
		this.category = category;
	}

	public float getBodyFat() {
		return bodyFat;
	}

	private void setBodyFat(float bodyFat) {
		this.bodyFat = bodyFat;
	}
}
