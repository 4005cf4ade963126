/*
 * Carries one reading of a vital sign with its timestamp and an optional second value, such as
 * diastolic alongside systolic, all set once through the constructor. getMeasure treats a null
 * sign as Temperature and stores that default.
 */
package org.welletra.weightanalyzer.model;

import java.io.Serializable;

import org.welletra.weightanalyzer.utils.EnumLookup.VitalSign;

public class Measurement implements Serializable {
	private float value = -1;
	private float secondValue = -1;
	private long createdDate;
	private VitalSign measure;

	public Measurement(float value, float secondValue, long createdDate, VitalSign measure) {
		this.value = value;
		this.secondValue = secondValue;
		this.createdDate = createdDate;
		this.measure = measure;
	}

	public float getValue() {
		return value;
	}

	public float getSecondValue() {
		return secondValue;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public VitalSign getMeasure() {
		if (measure == null) {
			measure = VitalSign.Temperature;
		}
		return measure;
	}

}
