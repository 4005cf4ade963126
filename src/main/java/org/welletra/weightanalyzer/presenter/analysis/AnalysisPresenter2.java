/*
 * Builds the body analysis screen. On load it reads the stored profile and the latest measure,
 * records a usage event, and, when a measure exists, sends the view BMI, a body-type hint, calorie
 * figures and chart data. buildCharts walks every stored measure once. For each body measure it
 * collects up to eight readings and tracks the first, last, lowest and highest value, then sends
 * the view current values, extremes, overall changes and step-by-step trend lists. The profile and
 * latest fields are filled by loadData and read by every display helper, so the public
 * activity-level and body-type setters depend on loadData having run first. Those setters change
 * the profile, persist it with DataProvider.updateUserActive and redraw only the part of the
 * screen they affect.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.AnalyticsTracker.AnalyticsEvent;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.ResultListener;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.model.WeightIndex;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.EnumLookup.ActivityLevel;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class AnalysisPresenter2 extends BasePresenter<ResultListener> {

  /**
   * Filled by loadData and changed in place by the activity and body-type setters, which save it
   * right after each change.
   */
  private UserProfile profile;
  /**
   * Most recent stored measure. When it is null, loadData returns before any helper that reads it
   * runs.
   */
  private Measure latest;

  // Min, max, first and last value of one measure over the list; 0 means "not set yet"
  public class Range {
    /**
     * Indexes are positions in the full measures list in buildCharts, counted over every measure,
     * not only those that carry this value.
     */
    public int maxIndex;
    public int minIndex;

    public float maxValue;
    public float minValue;
    public float firstValue;
    public float lastValue;

    public void setMax(int index, float max) {
      maxIndex = index;
      maxValue = max;
    }

    public void setMin(int index, float min) {
      minIndex = index;
      minValue = min;
    }

    /**
     * Called for every reading, so it ends up holding the value from the last list entry that had
     * one.
     */
    public void setLast(float last) {
      lastValue = last;
    }

    /**
     * Callers guard this with firstValue == 0, so it keeps the first nonzero reading met in list
     * order.
     */
    public void setFirst(float first) {
      firstValue = first;
    }
  }

  @Override
  protected void loadData() {
    super.loadData();
    profile = DataProvider.getUser();
    latest = DataProvider.getLastMeasure();

    // Usage is tracked before the null check, so opening the screen with no measures still counts
    // toward trial days and analytics.
    trackDailyUsage();

    if(latest == null) {
      return;
    }

    // Each helper below reads both latest and profile, so they run only once a measure exists.
    showBmi();
    showAnalysisHint();
    buildCharts();
    showCalorieDetails();
    showCalorieSummary();
  }

  private void trackDailyUsage() {
    // For free users a trial day is charged at most once per calendar day, then the free event is
    // logged. Full users only log the full event.
    if(!isFullVersion()) {
      long prevOpen = AppPreferences.getInstance().getLastOpenAnalysis();
      Calendar now = GregorianCalendar.getInstance();
      Calendar last = GregorianCalendar.getInstance();
      last.setTimeInMillis(prevOpen);
      int trialDays = AppPreferences.getInstance().getTrialDays();
      // a trial day is used up on each new day of opening, except the very first opening
      if(now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
        // With trialDays 5 and a last opening yesterday, 4 is recorded. When no earlier opening is
        // stored (prevOpen 0), the count is passed through unchanged as 5.
        AppPreferences.getInstance().recordAnalysisOpen(prevOpen == 0L ? trialDays : trialDays - 1);
      }
      getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsAnalysisFree);
    } else {
      getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsAnalysisFull);
    }
  }

  private void showBmi() {
    // BMI is weight divided by the square of the height after it is divided by 100. For example,
    // weight 81 with a scaled height of 1.8 gives 81 / 3.24 = 25.
    float height = profile.getHeight() / 100;
    float bmi = latest.getBodyWeight()/(height*height);
    getView().updateBmi(bmi);
  }

  private void showAnalysisHint() {
    // Profiles younger than 26 get no index, and the view is switched to its unavailable state
    // instead.
    if(profile.getAge() >= 26) {
      // Both operands are cast to int before dividing, so fractions are dropped. Weight 72.6 and
      // height 180 give 72 * 1000 / 180 = 400, not about 403.
      int catleIndex = ((int)latest.getBodyWeight() * 1000) / (int)profile.getHeight();
      String catleText = String.format(getString(R.string.txt_catle), catleIndex);
      String bmr = WeightCalculator.getCalorieHint(profile);
      // The bmr text is passed twice: once to fill the sentence, and once as the substring handed
      // to colorSubstring with the primary color.
      SpannableString needText = SpanUtils.colorSubstring(String.format(getString(R.string.txt_analysis_need), bmr), bmr, getInt(R.color.colorPrimary));

      // The current body type goes with the texts. Both body-type setters call this method again
      // after each change.
      getView().updateCatleIndex(catleText, needText, profile.getBodyType());
    } else {
      getView().unavailableCatleIndex();
    }
  }

  private void showCalorieSummary() {
    // Appending an empty string turns the BMR result into text for the shared calories format.
    String calories = WeightCalculator.calculateBmrOf(latest, profile) + "";
    String caloriesText = String.format(getString(R.string.txt_calories), calories);
    getView().updateBmr(caloriesText);
  }

  private void showCalorieDetails() {

    // The result depends on the profile's activity type, which setActivityLevel changes before
    // calling this method again.
    String calories = WeightCalculator.getDailyCalories(latest, profile);
    String caloriesText = String.format(getString(R.string.txt_calories), calories);
    getView().updateDayCalories(caloriesText, profile.getPhysicalActivityType());
  }

  /**
   * Needs profile to be set by loadData. Only the daily calorie line is refreshed; BMI, BMR and
   * the charts stay as they were drawn.
   */
  public void setActivityLevel(ActivityLevel level) {
    profile.setPhysicalActivityType(level);
    DataProvider.updateUserActive(profile);
    showCalorieDetails();
  }

  /**
   * Steps one ordinal up through BodyType and does nothing at Large, so repeated calls stop there.
   * The profile is saved and the hint redrawn only when the type actually changes.
   */
  public void selectNextBodyType() {
    BodyType size = profile.getBodyType();
    if(size != BodyType.Large) {
      profile.setBodyType(BodyType.values()[size.ordinal()+1]);
      DataProvider.updateUserActive(profile);
      showAnalysisHint();
    }
  }

  /**
   * Mirror of selectNextBodyType. It steps one ordinal down, stops at Lean, and saves and redraws
   * only on a change.
   */
  public void selectPreviousBodyType() {
    BodyType size = profile.getBodyType();
    if(size != BodyType.Lean) {
      profile.setBodyType(BodyType.values()[size.ordinal()-1]);
      DataProvider.updateUserActive(profile);
      showAnalysisHint();
    }
  }

  /**
   * Builds the ratio text from the given waist reading, plus a hint naming the gender-specific
   * ideal range, colored the same way as the calorie hint.
   */
  private void showWaistInfo(Measure waistMeasure) {
    WeightIndex waistIndex = new WeightIndex(waistMeasure, profile);

    String idealRange = WeightIndex.idealRangeText(profile.getGender());
    SpannableString waistHintText = SpanUtils.colorSubstring(String.format(getString(R.string.txt_analysis_need), idealRange), idealRange, getInt(R.color.colorPrimary));
    getView().updateWaist(String.format(getString(R.string.txt_waist), waistIndex.getRatio()), waistIndex.getCategory(), waistHintText);
  }

  /**
   * With no active goal the view shows its unavailable state. Otherwise it receives the goal
   * together with the latest measure.
   */
  private void showLatestRecord(WeightGoal goal) {
    if(goal == null) {
      getView().unavailableGoal();
    } else {
      getView().updateGoal(goal, latest);
    }
  }

  /**
   * One pass over DataProvider.getMeasures fills a reading list and a Range for each of the eight
   * body measures. The method then sends the view, in order, the current values, the extremes with
   * first-minus-last deltas, the waist status, and the step trend lists.
   */
  @SuppressWarnings("unchecked")
  private void buildCharts() {

    List<Milestone> mileStones = new ArrayList<>();

    List<Milestone> maxRanges = new ArrayList<>();
    List<Milestone> minRanges = new ArrayList<>();
    List<Milestone> deltas = new ArrayList<>();
    // Readings are used in list order: index 0 is treated as the current value and index 1 as the
    // one before it. The order of this list therefore decides which reading counts as newest.
    List<Measure> measures = DataProvider.getMeasures();

    List<Measure> tmpWeightMeasures = new ArrayList<>();
    List<Measure> tmpBonesMeasures = new ArrayList<>();
    List<Measure> tmpMuscleMeasures = new ArrayList<>();
    List<Measure> tmpWaterMeasures = new ArrayList<>();
    List<Measure> tmpFatMeasures = new ArrayList<>();
    List<Measure> tmpWaistMeasures = new ArrayList<>();
    List<Measure> tmpChestMeasures = new ArrayList<>();
    List<Measure> tmpHipMeasures = new ArrayList<>();

    List<Milestone> weightMeasures = new ArrayList<>();
    List<Milestone> bonesMeasures = new ArrayList<>();
    List<Milestone> muscleMeasures = new ArrayList<>();
    List<Milestone> waterMeasures = new ArrayList<>();
    List<Milestone> fatMeasures = new ArrayList<>();
    List<Milestone> waistMeasures = new ArrayList<>();
    List<Milestone> chestMeasures = new ArrayList<>();
    List<Milestone> hipMeasures = new ArrayList<>();

    List<List<Milestone>> trends = new ArrayList<>();
    WeightGoal lastGoal = null;

    // Only the first active goal is used. A null or empty list leaves lastGoal null, which marks
    // the goal as unavailable and attaches no goal to the weight milestones.
    List<WeightGoal> goals = DataProvider.getActiveGoals();
    if(goals != null && !goals.isEmpty()) {
      lastGoal = goals.get(0);
    }

    showLatestRecord(lastGoal);

    Range weightRange = new Range();
    Range bonesRange = new Range();
    Range muscleRange = new Range();
    Range waterRange = new Range();
    Range fatRange = new Range();
    Range waistRange = new Range();
    Range chestRange = new Range();
    Range hipRange = new Range();

    // pos counts every measure, including those missing a given value, so Range indexes point into
    // the full list.
    int pos = 0;
    for (Measure measure : measures) {
      // Weight is taken from every measure. The other seven values count only when they are not
      // -1, which marks a reading as absent. Each list stops at eight entries, but the loop keeps
      // going so the Ranges cover the whole list.
      if(tmpWeightMeasures.size() < 8) {
        tmpWeightMeasures.add(measure);
      }
      if(measure.getBonesMass() != -1.f && tmpBonesMeasures.size() < 8) {
        tmpBonesMeasures.add(measure);
      }
      if(measure.getMuscleMass() != -1.f && tmpMuscleMeasures.size() < 8) {
        tmpMuscleMeasures.add(measure);
      }
      if(measure.getBodyWater() != -1.f && tmpWaterMeasures.size() < 8) {
        tmpWaterMeasures.add(measure);
      }
      if(measure.getBodyFat() != -1.f && tmpFatMeasures.size() < 8) {
        tmpFatMeasures.add(measure);
      }
      if(measure.getWaistCircumference() != -1.f && tmpWaistMeasures.size() < 8) {
        tmpWaistMeasures.add(measure);
      }
      if(measure.getChestCircumference() != -1.f && tmpChestMeasures.size() < 8) {
        tmpChestMeasures.add(measure);
      }
      if(measure.getHipCircumference() != -1.f && tmpHipMeasures.size() < 8) {
        tmpHipMeasures.add(measure);
      }
      //weight
      if(weightRange.firstValue == 0.f) {
        weightRange.setFirst(measure.getBodyWeight());
      }
      weightRange.setLast(measure.getBodyWeight());
      if(weightRange.maxValue == 0.f || measure.getBodyWeight() > weightRange.maxValue) {
        weightRange.setMax(pos, measure.getBodyWeight());
      }
      if(weightRange.minValue == 0.f || measure.getBodyWeight() < weightRange.minValue) {
        weightRange.setMin(pos, measure.getBodyWeight());
      }
      //bones mass
      if(measure.getBonesMass() != -1.f) {
        if(bonesRange.firstValue == 0.f) {
          bonesRange.setFirst(measure.getBonesMass());
        }
        bonesRange.setLast(measure.getBonesMass());
        if(bonesRange.maxValue == 0.f || measure.getBonesMass() > bonesRange.maxValue) {
          bonesRange.setMax(pos, measure.getBonesMass());
        }
        if(bonesRange.minValue == 0.f || measure.getBonesMass() < bonesRange.minValue) {
          bonesRange.setMin(pos, measure.getBonesMass());
        }
      }
      //muscle mass
      if(measure.getMuscleMass() != -1.f) {
        if(muscleRange.firstValue == 0.f) {
          muscleRange.setFirst(measure.getMuscleMass());
        }
        muscleRange.setLast(measure.getMuscleMass());
        if(muscleRange.maxValue == 0.f || measure.getMuscleMass() > muscleRange.maxValue) {
          muscleRange.setMax(pos, measure.getMuscleMass());
        }
        if(muscleRange.minValue == 0.f || measure.getMuscleMass() < muscleRange.minValue) {
          muscleRange.setMin(pos, measure.getMuscleMass());
        }
      }
      //body water
      if(measure.getBodyWater() != -1.f) {
        if(waterRange.firstValue == 0.f) {
          waterRange.setFirst(measure.getBodyWater());
        }
        waterRange.setLast(measure.getBodyWater());
        if(waterRange.maxValue == 0.f || measure.getBodyWater() > waterRange.maxValue) {
          waterRange.setMax(pos, measure.getBodyWater());
        }
        if(waterRange.minValue == 0.f || measure.getBodyWater() < waterRange.minValue) {
          waterRange.setMin(pos, measure.getBodyWater());
        }
      }
      //body fat
      if(measure.getBodyFat() != -1.f) {
        if(fatRange.firstValue == 0.f) {
          fatRange.setFirst(measure.getBodyFat());
        }
        fatRange.setLast(measure.getBodyFat());
        if(fatRange.maxValue == 0.f || measure.getBodyFat() > fatRange.maxValue) {
          fatRange.setMax(pos, measure.getBodyFat());
        }
        if(fatRange.minValue == 0.f || measure.getBodyFat() < fatRange.minValue) {
          fatRange.setMin(pos, measure.getBodyFat());
        }
      }
      //waist
      if(measure.getWaistCircumference() != -1.f) {
        if(waistRange.firstValue == 0.f) {
          waistRange.setFirst(measure.getWaistCircumference());
        }
        waistRange.setLast(measure.getWaistCircumference());
        if(waistRange.maxValue == 0.f || measure.getWaistCircumference() > waistRange.maxValue) {
          waistRange.setMax(pos, measure.getWaistCircumference());
        }
        if(waistRange.minValue == 0.f || measure.getWaistCircumference() < waistRange.minValue) {
          waistRange.setMin(pos, measure.getWaistCircumference());
        }
      }
      //chest
      if(measure.getChestCircumference() != -1.f) {
        if(chestRange.firstValue == 0.f) {
          chestRange.setFirst(measure.getChestCircumference());
        }
        chestRange.setLast(measure.getChestCircumference());
        if(chestRange.maxValue == 0.f || measure.getChestCircumference() > chestRange.maxValue) {
          chestRange.setMax(pos, measure.getChestCircumference());
        }
        if(chestRange.minValue == 0.f || measure.getChestCircumference() < chestRange.minValue) {
          chestRange.setMin(pos, measure.getChestCircumference());
        }
      }
      //hip
      if(measure.getHipCircumference() != -1.f) {
        if(hipRange.firstValue == 0.f) {
          hipRange.setFirst(measure.getHipCircumference());
        }
        hipRange.setLast(measure.getHipCircumference());
        if(hipRange.maxValue == 0.f || measure.getHipCircumference() > hipRange.maxValue) {
          hipRange.setMax(pos, measure.getHipCircumference());
        }
        if(hipRange.minValue == 0.f || measure.getHipCircumference() < hipRange.minValue) {
          hipRange.setMin(pos, measure.getHipCircumference());
        }
      }
      pos++;
    }

    // Weight always gets a milestone: the current value, position 0, and the previous weight, or
    // -1 when there is only one reading. It is the only milestone that carries lastGoal.
    mileStones.add(new Milestone(tmpWeightMeasures.get(0).getBodyWeight(), 0, BodyMeasure.BodyWeight,
        tmpWeightMeasures.size() > 1 ? (float) tmpWeightMeasures.get(1).getBodyWeight() : -1.f, lastGoal));
    // The other measures appear only when at least one reading exists, with -1 as the previous
    // value when there is just one.
    if(!tmpBonesMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpBonesMeasures.get(0).getBonesMass(), 0, BodyMeasure.BonesMass,
          tmpBonesMeasures.size() > 1 ? (float) tmpBonesMeasures.get(1).getBonesMass() : -1.f, null));
    }
    if(!tmpMuscleMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpMuscleMeasures.get(0).getMuscleMass(), 0, BodyMeasure.MuscleMass,
          tmpMuscleMeasures.size() > 1 ? (float) tmpMuscleMeasures.get(1).getMuscleMass() : -1.f, null));
    }
    if(!tmpWaterMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpWaterMeasures.get(0).getBodyWater(), 0, BodyMeasure.BodyWater,
          tmpWaterMeasures.size() > 1 ? (float) tmpWaterMeasures.get(1).getBodyWater() : -1.f, null));
    }
    if(!tmpFatMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpFatMeasures.get(0).getBodyFat(), 0, BodyMeasure.BodyFat,
          tmpFatMeasures.size() > 1 ? (float) tmpFatMeasures.get(1).getBodyFat() : -1.f, null));
    }
    if(!tmpWaistMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpWaistMeasures.get(0).getWaistCircumference(), 0, BodyMeasure.WaistCircumference,
          tmpWaistMeasures.size() > 1 ? (float) tmpWaistMeasures.get(1).getWaistCircumference() : -1.f, null));
    }
    if(!tmpChestMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpChestMeasures.get(0).getChestCircumference(), 0, BodyMeasure.ChestCircumference,
          tmpChestMeasures.size() > 1 ? (float) tmpChestMeasures.get(1).getChestCircumference() : -1.f, null));
    }
    if(!tmpHipMeasures.isEmpty()) {
      mileStones.add(new Milestone(tmpHipMeasures.get(0).getHipCircumference(), 0, BodyMeasure.HipCircumference,
          tmpHipMeasures.size() > 1 ? (float) tmpHipMeasures.get(1).getHipCircumference() : -1.f, null));
    }

    getView().updateMeasureValues(mileStones);

    // maxRanges receives each Range's minValue and minRanges its maxValue, each only when set. For
    // weights 80, 78, 82 this puts 78 in maxRanges and 82 in minRanges.
    if(weightRange.minValue != 0.f) {
      maxRanges.add(new Milestone(weightRange.minValue, 0, BodyMeasure.BodyWeight, 0, null));
    }
    if(weightRange.maxValue != 0.f) {
      minRanges.add(new Milestone(weightRange.maxValue, 0, BodyMeasure.BodyWeight, 0, null));
    }
    // Deltas are added for all eight measures, even those with no readings, where first and last
    // stay 0 and the delta is 0. Weights 80 then 82 give 80 - 82 = -2.
    deltas.add(new Milestone(weightRange.firstValue-weightRange.lastValue, 0, BodyMeasure.BodyWeight, 0, null));

    if(bonesRange.minValue != 0.f) {
      maxRanges.add(new Milestone(bonesRange.minValue, 0, BodyMeasure.BonesMass, 0, null));
    }
    if(bonesRange.maxValue != 0.f) {
      minRanges.add(new Milestone(bonesRange.maxValue, 0, BodyMeasure.BonesMass, 0, null));
    }
    deltas.add(new Milestone(bonesRange.firstValue-bonesRange.lastValue, 0, BodyMeasure.BonesMass, 0, null));

    if(muscleRange.minValue != 0.f) {
      maxRanges.add(new Milestone(muscleRange.minValue, 0, BodyMeasure.MuscleMass, 0, null));
    }
    if(muscleRange.maxValue != 0.f) {
      minRanges.add(new Milestone(muscleRange.maxValue, 0, BodyMeasure.MuscleMass, 0, null));
    }
    deltas.add(new Milestone(muscleRange.firstValue-muscleRange.lastValue, 0, BodyMeasure.MuscleMass, 0, null));

    if(waterRange.minValue != 0.f) {
      maxRanges.add(new Milestone(waterRange.minValue, 0, BodyMeasure.BodyWater, 0, null));
    }
    if(waterRange.maxValue != 0.f) {
      minRanges.add(new Milestone(waterRange.maxValue, 0, BodyMeasure.BodyWater, 0, null));
    }
    deltas.add(new Milestone(waterRange.firstValue-waterRange.lastValue, 0, BodyMeasure.BodyWater, 0, null));

    if(fatRange.minValue != 0.f) {
      maxRanges.add(new Milestone(fatRange.minValue, 0, BodyMeasure.BodyFat, 0, null));
    }
    if(fatRange.maxValue != 0.f) {
      minRanges.add(new Milestone(fatRange.maxValue, 0, BodyMeasure.BodyFat, 0, null));
    }
    deltas.add(new Milestone(fatRange.firstValue-fatRange.lastValue, 0, BodyMeasure.BodyFat, 0, null));

    if(waistRange.minValue != 0.f) {
      maxRanges.add(new Milestone(waistRange.minValue, 0, BodyMeasure.WaistCircumference, 0, null));
    }
    if(waistRange.maxValue != 0.f) {
      minRanges.add(new Milestone(waistRange.maxValue, 0, BodyMeasure.WaistCircumference, 0, null));
    }
    deltas.add(new Milestone(waistRange.firstValue-waistRange.lastValue, 0, BodyMeasure.WaistCircumference, 0, null));

    if(chestRange.minValue != 0.f) {
      maxRanges.add(new Milestone(chestRange.minValue, 0, BodyMeasure.ChestCircumference, 0, null));
    }
    if(chestRange.maxValue != 0.f) {
      minRanges.add(new Milestone(chestRange.maxValue, 0, BodyMeasure.ChestCircumference, 0, null));
    }
    deltas.add(new Milestone(chestRange.firstValue-chestRange.lastValue, 0, BodyMeasure.ChestCircumference, 0, null));

    if(hipRange.minValue != 0.f) {
      maxRanges.add(new Milestone(hipRange.minValue, 0, BodyMeasure.HipCircumference, 0, null));
    }
    if(hipRange.maxValue != 0.f) {
      minRanges.add(new Milestone(hipRange.maxValue, 0, BodyMeasure.HipCircumference, 0, null));
    }
    deltas.add(new Milestone(hipRange.firstValue-hipRange.lastValue, 0, BodyMeasure.HipCircumference, 0, null));

    // The three lists line up entry by entry only when every measure has readings. maxRanges and
    // minRanges skip unset measures, while deltas always hold eight entries.
    getView().updateMinMaxValue(maxRanges, minRanges, deltas);

    // Each step is the earlier list entry minus the next one. Readings 80, 78, 82 give 2 and -4,
    // which the reverse turns into -4, 2. Only weight passes the date of the first reading in each
    // pair.
    for (int i = 0; i < tmpWeightMeasures.size()-1; i++) {
      Measure m1 = tmpWeightMeasures.get(i);
      Measure m2 = tmpWeightMeasures.get(i+1);

      weightMeasures.add(new Milestone(m1.getBodyWeight()-m2.getBodyWeight(), m1.getDate(),
          BodyMeasure.BodyWeight, -1, lastGoal));

    }
    // With fewer than two weights there is no step, so a single placeholder milestone in the muted
    // color keeps the list non-empty.
    if(!weightMeasures.isEmpty()) {
      Collections.reverse(weightMeasures);
    } else {
      weightMeasures.add(new Milestone(BodyMeasure.BodyWeight, getInt(R.color.colorBlackT54)));
    }
    // Every trend list added here holds at least one entry, either real steps or the placeholder.
    trends.add(weightMeasures);

    // Same pairing and reversal as for weight, but with date 0 and no goal, and the same
    // placeholder when there are fewer than two readings.
    if(tmpBonesMeasures.size() > 1) {
      for (int i = 0; i < tmpBonesMeasures.size()-1; i++) {
        Measure m1 = tmpBonesMeasures.get(i);
        Measure m2 = tmpBonesMeasures.get(i+1);
        bonesMeasures.add(new Milestone(m1.getBonesMass() - m2.getBonesMass(), 0, BodyMeasure.BonesMass, -1, null));
      }
      Collections.reverse(bonesMeasures);
    } else {
      bonesMeasures.add(new Milestone(BodyMeasure.BonesMass, getInt(R.color.colorBlackT54)));
    }
    trends.add(bonesMeasures);

    if(tmpMuscleMeasures.size() > 1) {
      for (int i = 0; i < tmpMuscleMeasures.size()-1; i++) {
        Measure m1 = tmpMuscleMeasures.get(i);
        Measure m2 = tmpMuscleMeasures.get(i+1);
        muscleMeasures.add(new Milestone(m1.getMuscleMass() - m2.getMuscleMass(), 0, BodyMeasure.MuscleMass, -1, null));
      }
      Collections.reverse(muscleMeasures);
    } else {
      muscleMeasures.add(new Milestone(BodyMeasure.MuscleMass, getInt(R.color.colorBlackT54)));
    }
    trends.add(muscleMeasures);

    if(tmpWaterMeasures.size() > 1) {
      for (int i = 0; i < tmpWaterMeasures.size()-1; i++) {
        Measure m1 = tmpWaterMeasures.get(i);
        Measure m2 = tmpWaterMeasures.get(i+1);
        waterMeasures.add(new Milestone(m1.getBodyWater() - m2.getBodyWater(), 0, BodyMeasure.BodyWater, -1, null));
      }
      Collections.reverse(waterMeasures);
    } else {
      waterMeasures.add(new Milestone(BodyMeasure.BodyWater, getInt(R.color.colorBlackT54)));
    }
    trends.add(waterMeasures);

    if(tmpFatMeasures.size() > 1) {
      for (int i = 0; i < tmpFatMeasures.size()-1; i++) {
        Measure m1 = tmpFatMeasures.get(i);
        Measure m2 = tmpFatMeasures.get(i+1);
        fatMeasures.add(new Milestone(m1.getBodyFat() - m2.getBodyFat(), 0, BodyMeasure.BodyFat, -1, null));
      }
      Collections.reverse(fatMeasures);
    } else {
      fatMeasures.add(new Milestone(BodyMeasure.BodyFat, getInt(R.color.colorBlackT54)));
    }
    trends.add(fatMeasures);

    if(tmpWaistMeasures.size() > 1) {
      for (int i = 0; i < tmpWaistMeasures.size()-1; i++) {
        Measure m1 = tmpWaistMeasures.get(i);
        Measure m2 = tmpWaistMeasures.get(i+1);
        waistMeasures.add(new Milestone(m1.getWaistCircumference() - m2.getWaistCircumference(), 0, BodyMeasure.WaistCircumference, -1, null));
      }
      Collections.reverse(waistMeasures);
    } else {
      waistMeasures.add(new Milestone(BodyMeasure.WaistCircumference, getInt(R.color.colorBlackT54)));
    }
    trends.add(waistMeasures);

    // show waist status
    if(tmpWaistMeasures.isEmpty()) {
      getView().unavailableWaist();
    } else {
      // Uses the first waist reading in list order, the same one shown as the current waist value.
      showWaistInfo(tmpWaistMeasures.get(0));
    }

    if(tmpChestMeasures.size() > 1) {
      for (int i = 0; i < tmpChestMeasures.size()-1; i++) {
        Measure m1 = tmpChestMeasures.get(i);
        Measure m2 = tmpChestMeasures.get(i+1);
        chestMeasures.add(new Milestone(m1.getChestCircumference() - m2.getChestCircumference(), 0, BodyMeasure.ChestCircumference, -1, null));
      }
      Collections.reverse(chestMeasures);
    } else {
      chestMeasures.add(new Milestone(BodyMeasure.ChestCircumference, getInt(R.color.colorBlackT54)));
    }
    trends.add(chestMeasures);

    if(tmpHipMeasures.size() > 1) {
      for (int i = 0; i < tmpHipMeasures.size()-1; i++) {
        Measure m1 = tmpHipMeasures.get(i);
        Measure m2 = tmpHipMeasures.get(i+1);
        hipMeasures.add(new Milestone(m1.getHipCircumference() - m2.getHipCircumference(), 0, BodyMeasure.HipCircumference, -1, null));
      }
      Collections.reverse(hipMeasures);
    } else {
      hipMeasures.add(new Milestone(BodyMeasure.HipCircumference, getInt(R.color.colorBlackT54)));
    }
    trends.add(hipMeasures);

    // The eight trend lists go to the view together, always in the order weight, bones, muscle,
    // water, fat, waist, chest, hip.
    getView().updateMeasureGraph(trends);
  }


}
