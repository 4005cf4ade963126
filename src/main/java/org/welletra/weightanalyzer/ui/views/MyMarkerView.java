/*
 * Fills a chart marker with details of the highlighted entry and places it centred above the
 * point. refreshContent picks a branch by the runtime type of the entry's attached data object and
 * writes a value and a date into two text views. Only Milestone data computes a difference from
 * its target, which sets the visibility, sign and colour of a third text view. The view is reused
 * between highlights, so any text a branch does not set keeps its previous content; the base class
 * then re-measures the view so getOffset sees the new size.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.entries.ActivityEntry;
import org.welletra.weightanalyzer.entries.Alarm;
import org.welletra.weightanalyzer.entries.Reminder;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class MyMarkerView extends MarkerView {


    /**
     * Package-private so the binding class in the same package can assign it directly; all three
     * fields are set during the constructor's ButterKnife.bind call.
     */
    @BindView(R.id.txt_marker_date)
    TextView txt_marker_date;
    @BindView(R.id.txt_marker_value)
    TextView txt_marker_value;
    @BindView(R.id.txt_marker_diff)
    TextView txt_marker_diff;


    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        // Runs after super has inflated custom_marker_view into this view, because the binding
        // looks the three text views up among its children.
        ButterKnife.bind(this);
    }

    // fills the marker with the value, date and change of the highlighted entry
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Data of any other type matches no branch, so all three texts keep what the previous
        // highlight left.
        if (e.getData() instanceof Milestone) {
            Milestone milestone = (Milestone) e.getData();
            txt_marker_value.setText(Measure.formatValue(milestone.getType(), milestone.getValue()));
            txt_marker_date.setText(TimeFormatter.formatDate(milestone.getDate(), TimeFormatter.DateFormat.Full));
            // Neutral colour, kept whenever no case below picks a success or failure colour, for
            // example for every circumference type.
            int color = R.color.colorBlackT54;
            // Stays 0 when the milestone has no target (getTarget() == -1), which hides the
            // difference text at the end.
            float difference = 0;
            switch (milestone.getType()) {
                case BodyWeight:
                    if (milestone.getTarget() != -1) {
                        // In imperial units, value and target are both converted to pounds before
                        // subtracting, so the shown difference is in the user's display unit.
                        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
                            difference = UserProfile.kgToPounds(milestone.getValue()) - UserProfile.kgToPounds(milestone.getTarget());
                        } else {
                            difference = milestone.getValue() - milestone.getTarget();
                        }
                        // Colour is judged only when a benchmark exists, the milestone is dated
                        // after the benchmark's creation and the difference is nonzero. With a
                        // Gain goal, being above target gets the primary colour and below gets
                        // red; with Lose it is the reverse; any other direction keeps the neutral
                        // colour.
                        if (milestone.getBenchmark() != null && milestone.getDate() > milestone.getBenchmark().getCreatedDate() && difference != 0) {
                            if (milestone.getBenchmark().getDirection() == EnumLookup.Goal.Gain) {
                                if (difference > 0)
                                    color = R.color.colorPrimary;
                                else
                                    color = R.color.colorRed;
                            } else if (milestone.getBenchmark().getDirection() == EnumLookup.Goal.Lose) {
                                if (difference < 0)
                                    color = R.color.colorPrimary;
                                else
                                    color = R.color.colorRed;
                            }
                        }
                    }
                    break;
                case WaistCircumference:
                case ChestCircumference:
                case HipCircumference:
                    if (milestone.getTarget() != -1) {
                        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
                            // Each converted value is truncated to a whole inch before
                            // subtracting, so a value and target within the same whole inch give 0
                            // and hide the difference.
                            difference = (int) UserProfile.cmToInches(milestone.getValue()) - (int) UserProfile.cmToInches(milestone.getTarget());
                        } else {
                            difference = milestone.getValue() - milestone.getTarget();
                        }
                    }
                    break;
                case BonesMass:
                case MuscleMass:
                    if (milestone.getTarget() != -1) {
                        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
                            difference = UserProfile.kgToPounds(milestone.getValue()) - UserProfile.kgToPounds(milestone.getTarget());
                        } else {
                            difference = milestone.getValue() - milestone.getTarget();
                        }
                        // For these masses, a value above target is shown in the primary colour
                        // and one below in red, without any benchmark check.
                        if (difference != 0) {
                            if (difference > 0)
                                color = R.color.colorPrimary;
                            else
                                color = R.color.colorRed;
                        }
                    }
                    break;
                case BodyWater:
                    if (milestone.getTarget() != -1) {
                        // Body water is compared without unit conversion, so the difference is in
                        // the stored unit in both unit systems.
                        difference = milestone.getValue() - milestone.getTarget();
                        if (difference != 0) {
                            if (difference > 0)
                                color = R.color.colorPrimary;
                            else
                                color = R.color.colorRed;
                        }
                    }
                    break;
                case BodyFat:
                    if (milestone.getTarget() != -1) {
                        difference = milestone.getValue() - milestone.getTarget();
                        if (difference != 0) {
                            // Inverse of the mass rule: body fat below target gets the primary
                            // colour and above it gets red.
                            if (difference < 0)
                                color = R.color.colorPrimary;
                            else
                                color = R.color.colorRed;
                        }
                    }
                    break;
            }
            txt_marker_diff.setVisibility(difference != 0 ? View.VISIBLE : View.GONE);
            txt_marker_diff.setTextColor(MyApplication.getAppComponent().getResourceHelper().getColor(color));
            // Positive differences use the txt_brackets_plus resource and all others txt_brackets;
            // the float difference is the only format argument, so a negative value brings its own
            // minus sign.
            txt_marker_diff.setText(String.format(MyApplication.getAppComponent().getResourceHelper().getString(difference > 0 ? R.string.txt_brackets_plus : R.string.txt_brackets), difference));
        } else if (e.getData() instanceof Alarm) {
            Alarm alarm = (Alarm) e.getData();
            // The value text is built from alarm.getStartTime() through the txt_milliliter format
            // string; each of the four non-milestone branches hides the diff view.
            txt_marker_value.setText(String.format(MyApplication.getAppComponent().getResourceHelper().getString(R.string.txt_milliliter), alarm.getStartTime()));
            // The date label's precision follows the entry's aggregation period and is taken from
            // the end time; a period other than these four leaves the date text unchanged.
            switch (alarm.getPeriod()) {
                case Day:
                    txt_marker_date.setText(TimeFormatter.formatDate(alarm.getEndTime(), TimeFormatter.DateFormat.ddmmyy));
                    break;
                case Week:
                    txt_marker_date.setText(TimeFormatter.formatDate(alarm.getEndTime(), TimeFormatter.DateFormat.week));
                    break;
                case Month:
                    txt_marker_date.setText(TimeFormatter.formatDate(alarm.getEndTime(), TimeFormatter.DateFormat.mmyy));
                    break;
                case Year:
                    txt_marker_date.setText(TimeFormatter.formatDate(alarm.getEndTime(), TimeFormatter.DateFormat.yy));
                    break;
            }
            txt_marker_diff.setVisibility(View.GONE);
        } else if (e.getData() instanceof Reminder) {
            Reminder reminder = (Reminder) e.getData();
            // Reminders show their start time as a duration; the date switch below mirrors the
            // alarm branch.
            txt_marker_value.setText(TimeFormatter.formatDuration(reminder.getStartTime()));
            switch (reminder.getPeriod()) {
                case Day:
                    txt_marker_date.setText(TimeFormatter.formatDate(reminder.getEndTime(), TimeFormatter.DateFormat.ddmmyy));
                    break;
                case Week:
                    txt_marker_date.setText(TimeFormatter.formatDate(reminder.getEndTime(), TimeFormatter.DateFormat.week));
                    break;
                case Month:
                    txt_marker_date.setText(TimeFormatter.formatDate(reminder.getEndTime(), TimeFormatter.DateFormat.mmyy));
                    break;
                case Year:
                    txt_marker_date.setText(TimeFormatter.formatDate(reminder.getEndTime(), TimeFormatter.DateFormat.yy));
                    break;
            }
            txt_marker_diff.setVisibility(View.GONE);
        } else if (e.getData() instanceof ActivityEntry) {
            ActivityEntry activity = (ActivityEntry) e.getData();
            // Calories and Weight amounts are truncated to whole numbers (152.8 becomes 152);
            // every other unit is shown with one decimal in the default locale's format (2.46
            // becomes 2.5).
            txt_marker_value.setText("" + ((activity.getUnit() == EnumLookup.NutrientType.Calories || activity.getUnit() == EnumLookup.NutrientType.Weight) ? (int) activity.getAmount() : String.format("%.1f", activity.getAmount())));
            // Unlike alarms and reminders, the date comes from the activity's start time.
            switch (activity.getPeriod()) {
                case Day:
                    txt_marker_date.setText(TimeFormatter.formatDate(activity.getStartTime(), TimeFormatter.DateFormat.ddmmyy));
                    break;
                case Week:
                    txt_marker_date.setText(TimeFormatter.formatDate(activity.getStartTime(), TimeFormatter.DateFormat.week));
                    break;
                case Month:
                    txt_marker_date.setText(TimeFormatter.formatDate(activity.getStartTime(), TimeFormatter.DateFormat.mmyy));
                    break;
                case Year:
                    txt_marker_date.setText(TimeFormatter.formatDate(activity.getStartTime(), TimeFormatter.DateFormat.yy));
                    break;
            }
            txt_marker_diff.setVisibility(View.GONE);
        } else if (e.getData() instanceof Measurement) {
            Measurement measurement = (Measurement) e.getData();
            // Measurement values are formatted from both the primary and the second value together
            // with the measure type.
            txt_marker_value.setText(HealthRecord.formatValue(measurement.getMeasure(), measurement.getValue(), measurement.getSecondValue()));
            txt_marker_date.setText(TimeFormatter.formatDate(measurement.getCreatedDate(), TimeFormatter.DateFormat.Full));
            txt_marker_diff.setVisibility(View.GONE);
        }
        // Must follow the text updates, because the base implementation measures and lays out the
        // view, which sets the width and height that getOffset reads.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // sits on the point; a 120×60 px view gets (-60, -60). Integer division makes a 121 px
        // width shift by 60.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
