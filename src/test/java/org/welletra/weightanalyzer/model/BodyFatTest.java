package org.welletra.weightanalyzer.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyFatCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

/**
 * Job 50, body fat calculator: BodyFatPresenter shows (int) getBodyFat() and getCategory().
 * Expected values worked out from the navy formula in BodyFat (lengths in cm).
 */
public class BodyFatTest {
	@Test
	public void maleUsesWaistMinusNeck() {
		// 495 / (1.0324 - 0.19077 * log10(90 - 40) + 0.15456 * log10(180)) - 450 = 18.37
		BodyFat fat = new BodyFat(Gender.Male, 180, 90, 40, 100);
		assertEquals(18.37f, fat.getBodyFat(), 0.01f);
		assertEquals(18, (int) fat.getBodyFat());
		assertEquals(BodyFatCategory.Average, fat.getCategory());

		// log10(80 - 40) gives 10.32, in the male 6..14 band.
		assertEquals(BodyFatCategory.Athletes, new BodyFat(Gender.Male, 180, 80, 40, 100).getCategory());
	}

	@Test
	public void femaleAddsHip() {
		// 495 / (1.29579 - 0.35004 * log10(75 + 100 - 33) + 0.22100 * log10(165)) - 450 = 29.43
		BodyFat fat = new BodyFat(Gender.Female, 165, 75, 33, 100);
		assertEquals(29.43f, fat.getBodyFat(), 0.01f);
		assertEquals(BodyFatCategory.Average, fat.getCategory());
	}
}
