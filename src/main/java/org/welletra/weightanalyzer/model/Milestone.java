/*
 * Holds one point tracked against a goal: the measured value, its date, the measure type, a target
 * and the WeightGoal it is compared with, plus a display position. The five-argument constructor
 * fills the goal data and leaves position at 0. The two-argument one builds a zeroed entry with
 * only a type and a position and no benchmark.
 */
package org.welletra.weightanalyzer.model;

import java.io.Serializable;

import org.welletra.weightanalyzer.utils.EnumLookup;

public class Milestone implements Serializable {

	private float value = -1;
	private long date;
	private EnumLookup.BodyMeasure type;
	private float target = -1;
	private WeightGoal benchmark;
	private int position;

	public Milestone(float value, long date, EnumLookup.BodyMeasure type, float target, WeightGoal benchmark) {
		this.value = value;
		this.date = date;
		this.type = type;
		this.target = target;
		this.benchmark = benchmark;
	}

	public Milestone(EnumLookup.BodyMeasure type, int position) {
		this.value = 0;
		this.date = 0;
		this.type = type;
		this.target = 0;
		this.benchmark = null;
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public long getDate() {
		return date;
	}

	/**
	 * Replaces a null type with BodyWeight and stores it, so later calls return the same value.
	 */
	public EnumLookup.BodyMeasure getType() {
		if (type == null) {
			type = EnumLookup.BodyMeasure.BodyWeight;
		}
		return type;
	}

	public float getTarget() {
		return target;
	}

	public WeightGoal getBenchmark() {
		return benchmark;
	}
}
