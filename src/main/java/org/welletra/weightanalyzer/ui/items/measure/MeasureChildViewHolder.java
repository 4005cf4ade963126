/*
 * Binds one measurement entry's readings into a child row of up to seven title, value and change
 * cells, laid out two per row, with an extra row for a non-empty comment. Readings fill the cells
 * in list order. When a previous measurement exists, the change from it is shown beside each
 * value. Mass readings are converted to pounds and circumferences to whole inches under the
 * imperial unit system. Mass, fat and water changes are coloured by direction, and any change that
 * rounds to zero is hidden.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MeasureChildViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {


    @BindView(R.id.litistem_measure_child_title_1)
    TextView litistem_measure_child_title_1;
    @BindView(R.id.litistem_measure_child_title_2)
    TextView litistem_measure_child_title_2;
    @BindView(R.id.litistem_measure_child_title_3)
    TextView litistem_measure_child_title_3;
    @BindView(R.id.litistem_measure_child_title_4)
    TextView litistem_measure_child_title_4;
    @BindView(R.id.litistem_measure_child_title_5)
    TextView litistem_measure_child_title_5;
    @BindView(R.id.litistem_measure_child_title_6)
    TextView litistem_measure_child_title_6;
    @BindView(R.id.litistem_measure_child_title_7)
    TextView litistem_measure_child_title_7;

    @BindView(R.id.litistem_measure_child_value_1)
    TextView litistem_measure_child_value_1;
    @BindView(R.id.litistem_measure_child_value_2)
    TextView litistem_measure_child_value_2;
    @BindView(R.id.litistem_measure_child_value_3)
    TextView litistem_measure_child_value_3;
    @BindView(R.id.litistem_measure_child_value_4)
    TextView litistem_measure_child_value_4;
    @BindView(R.id.litistem_measure_child_value_5)
    TextView litistem_measure_child_value_5;
    @BindView(R.id.litistem_measure_child_value_6)
    TextView litistem_measure_child_value_6;
    @BindView(R.id.litistem_measure_child_value_7)
    TextView litistem_measure_child_value_7;
    @BindView(R.id.litistem_measure_child_value_8)
    TextView litistem_measure_child_value_8;

    @BindView(R.id.litistem_measure_child_diff_1)
    TextView litistem_measure_child_diff_1;
    @BindView(R.id.litistem_measure_child_diff_2)
    TextView litistem_measure_child_diff_2;
    @BindView(R.id.litistem_measure_child_diff_3)
    TextView litistem_measure_child_diff_3;
    @BindView(R.id.litistem_measure_child_diff_4)
    TextView litistem_measure_child_diff_4;
    @BindView(R.id.litistem_measure_child_diff_5)
    TextView litistem_measure_child_diff_5;
    @BindView(R.id.litistem_measure_child_diff_6)
    TextView litistem_measure_child_diff_6;
    @BindView(R.id.litistem_measure_child_diff_7)
    TextView litistem_measure_child_diff_7;

    @BindView(R.id.listitem_measure_child_layout_1)
    View listitem_measure_child_layout_1;
    @BindView(R.id.listitem_measure_child_layout_2)
    View listitem_measure_child_layout_2;
    @BindView(R.id.listitem_measure_child_layout_3)
    View listitem_measure_child_layout_3;
    @BindView(R.id.listitem_measure_child_layout_4)
    View listitem_measure_child_layout_4;
    @BindView(R.id.listitem_measure_child_layout_5)
    View listitem_measure_child_layout_5;


    /**
     * Positional copies of the bound fields let the cells be filled by index; each array has seven
     * slots, so bind needs at most seven readings.
     */
    private final TextView[] titleViews = new TextView[7];
    private final TextView[] valueViews = new TextView[7];
    private final TextView[] diffViews = new TextView[7];

    /**
     * ButterKnife must bind first so the arrays receive the found views rather than nulls.
     */
    public MeasureChildViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        titleViews[0] = litistem_measure_child_title_1;
        titleViews[1] = litistem_measure_child_title_2;
        titleViews[2] = litistem_measure_child_title_3;
        titleViews[3] = litistem_measure_child_title_4;
        titleViews[4] = litistem_measure_child_title_5;
        titleViews[5] = litistem_measure_child_title_6;
        titleViews[6] = litistem_measure_child_title_7;

        valueViews[0] = litistem_measure_child_value_1;
        valueViews[1] = litistem_measure_child_value_2;
        valueViews[2] = litistem_measure_child_value_3;
        valueViews[3] = litistem_measure_child_value_4;
        valueViews[4] = litistem_measure_child_value_5;
        valueViews[5] = litistem_measure_child_value_6;
        valueViews[6] = litistem_measure_child_value_7;

        diffViews[0] = litistem_measure_child_diff_1;
        diffViews[1] = litistem_measure_child_diff_2;
        diffViews[2] = litistem_measure_child_diff_3;
        diffViews[3] = litistem_measure_child_diff_4;
        diffViews[4] = litistem_measure_child_diff_5;
        diffViews[5] = litistem_measure_child_diff_6;
        diffViews[6] = litistem_measure_child_diff_7;
    }

    public void bind(MeasureEntry measure) {
        List<Measure.Reading> readings = measure.getCurrent().getReadings();

        // Cells sit two per row and row 1 always shows, so row 2 appears from 3 readings, row 3
        // from 5 and row 4 from 7; for example 5 readings show rows 1 to 3.
        listitem_measure_child_layout_2.setVisibility(readings.size() > 2 ? View.VISIBLE : View.GONE);
        listitem_measure_child_layout_3.setVisibility(readings.size() > 4 ? View.VISIBLE : View.GONE);
        listitem_measure_child_layout_4.setVisibility(readings.size() > 6 ? View.VISIBLE : View.GONE);
        // getComment must not be null because isEmpty is called on it, and an empty comment hides
        // its row.
        listitem_measure_child_layout_5.setVisibility(measure.getCurrent().getComment().isEmpty() ? View.GONE : View.VISIBLE);

        // clear previous data
        for (TextView t : titleViews) t.setVisibility(View.GONE);
        for (TextView v : valueViews) v.setVisibility(View.GONE);
        for (TextView d : diffViews) d.setVisibility(View.GONE);

        litistem_measure_child_value_8.setText(measure.getCurrent().getComment());

        int block = 0;
        // Names are picked by the reading type's ordinal, so the array order must match the enum's
        // declaration order.
        String[] measureNames = MyApplication.getAppComponent().getResources().getStringArray(R.array.array_measures);

        for (Measure.Reading reading : readings)
        {
            // block counts the readings bound so far and is the cell index for this one.
            titleViews[block].setVisibility(View.VISIBLE);
            valueViews[block].setVisibility(View.VISIBLE);
            titleViews[block].setText(measureNames[reading.getType().ordinal()]);
            valueViews[block].setText(Measure.formatValue(reading.getType(), reading.getValue()));

            // properly place diff and non-zero diff field
            if (measure.getPrevious() != null) {
                // diff stays 0 and the colour stays neutral unless a case below computes them. A
                // type with no case, or a negative previous value, leaves diff at 0, which hides
                // the cell.
                float diff = 0;
                int diffColorId = R.color.colorBlackT54;
                switch (reading.getType()) {
                    case BonesMass:
                        if (measure.getPrevious().getBonesMass() >= 0) {
                            // Under imperial units both masses are converted to pounds before
                            // subtracting, so the change is shown in pounds.
                            if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial)
                                diff = UserProfile.kgToPounds(reading.getValue()) - UserProfile.kgToPounds(measure.getPrevious().getBonesMass());
                            else
                                diff = reading.getValue() - measure.getPrevious().getBonesMass();

                            // For bone mass a gain is coloured colorPrimary and a loss colorRed.
                            if (diff == 0)
                                diffColorId = R.color.colorBlackT54;
                            else if (diff > 0) {
                                diffColorId = R.color.colorPrimary;
                            } else {
                                diffColorId = R.color.colorRed;
                            }
                        }
                        break;
                    case BodyFat:
                        if (measure.getPrevious().getBodyFat() >= 0) {
                            diff = reading.getValue() - measure.getPrevious().getBodyFat();
                            // Body fat is coloured the reverse way: a drop is colorPrimary and a
                            // rise colorRed. For example, 22.5 now against 23.0 before gives -0.5,
                            // shown in colorPrimary.
                            if (diff == 0)
                                diffColorId = R.color.colorBlackT54;
                            else if (diff < 0) {
                                diffColorId = R.color.colorPrimary;
                            } else {
                                diffColorId = R.color.colorRed;
                            }
                        }
                        break;
                    case BodyWater:
                        if (measure.getPrevious().getBodyWater() >= 0) {
                            // Body water follows the mass readings: a rise is colorPrimary and a
                            // drop colorRed.
                            diff = reading.getValue() - measure.getPrevious().getBodyWater();
                            if (diff == 0)
                                diffColorId = R.color.colorBlackT54;
                            else if (diff > 0) {
                                diffColorId = R.color.colorPrimary;
                            } else {
                                diffColorId = R.color.colorRed;
                            }
                        }
                        break;
                    case MuscleMass:
                        if (measure.getPrevious().getMuscleMass() >= 0) {
                            // Uses the same pound conversion and colours as bone mass.
                            if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial)
                                diff = UserProfile.kgToPounds(reading.getValue()) - UserProfile.kgToPounds(measure.getPrevious().getMuscleMass());
                            else
                                diff = reading.getValue() - measure.getPrevious().getMuscleMass();

                            if (diff == 0)
                                diffColorId = R.color.colorBlackT54;
                            else if (diff > 0) {
                                diffColorId = R.color.colorPrimary;
                            } else {
                                diffColorId = R.color.colorRed;
                            }
                        }
                        break;
                    case ChestCircumference:
                        if (measure.getPrevious().getChestCircumference() >= 0) {
                            // Circumferences keep the neutral colour. Under imperial units each
                            // value is truncated to whole inches before subtracting: 100 cm (39.37
                            // in) against 98 cm (38.58 in) gives 39 - 38 = 1.
                            if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial)
                                diff = ((int) UserProfile.cmToInches(reading.getValue())) - ((int) UserProfile.cmToInches(measure.getPrevious().getChestCircumference()));
                            else
                                diff = reading.getValue() - measure.getPrevious().getChestCircumference();
                        }
                        break;
                    case WaistCircumference:
                        if (measure.getPrevious().getWaistCircumference() >= 0) {
                            if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial)
                                diff = ((int) UserProfile.cmToInches(reading.getValue())) - ((int) UserProfile.cmToInches(measure.getPrevious().getWaistCircumference()));
                            else
                                diff = reading.getValue() - measure.getPrevious().getWaistCircumference();
                        }
                        break;
                    case HipCircumference:
                        if (measure.getPrevious().getHipCircumference() >= 0) {
                            if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial)
                                diff = ((int) UserProfile.cmToInches(reading.getValue())) - ((int) UserProfile.cmToInches(measure.getPrevious().getHipCircumference()));
                            else
                                diff = reading.getValue() - measure.getPrevious().getHipCircumference();
                        }
                        break;
                }

                // Float subtraction can leave tiny remainders, so any change smaller than 0.001 in
                // size counts as none and hides the cell.
                if (Math.abs(diff) < 1e-3)
                    diff = 0;

                diffViews[block].setVisibility(diff == 0 ? View.GONE : View.VISIBLE);
                diffViews[block].setTextColor(MyApplication.getAppComponent().getResources().getColor(diffColorId));

                // A whole-number diff uses the integer strings and any other uses the decimal
                // ones, and positive values get the plus variant of each. For example, 1.0 picks
                // txt_brackets_plus_int with 1, and -0.5 picks txt_brackets with -0.5.
                int intValue = (int) diff;
                if (diff == intValue) {
                    diffViews[block].setText(String.format(MyApplication.getAppComponent().getResources().getString(diff > 0 ? R.string.txt_brackets_plus_int : R.string.txt_brackets_int), intValue));
                } else
                    diffViews[block].setText(String.format(MyApplication.getAppComponent().getResources().getString(diff > 0 ? R.string.txt_brackets_plus : R.string.txt_brackets), diff));
            }
            else {
                diffViews[block].setVisibility(View.GONE);
            }

            block++;
        }
    }
}
