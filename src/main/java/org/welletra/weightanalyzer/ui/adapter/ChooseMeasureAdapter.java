/*
 * Lists body measures for the user to pick from and reports the picked one to a listener. The
 * constructor fixes both the list and the label array once: either every measure, or body weight
 * plus each measure the current user has a recorded last value for. Rows are built from a single
 * layout and labelled by looking up the measure's ordinal in the label array. A click passes the
 * row's measure to the listener when one is set.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class ChooseMeasureAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private List<EnumLookup.BodyMeasure> measures = new ArrayList<>();
    private final MeasureClickListener listener;
    /**
     * Indexed by BodyMeasure ordinal, not by list position, so the array resource must list its
     * labels in the enum's declaration order.
     */
    private final String[] measureLabels;

    public interface MeasureClickListener {
        void onClick(EnumLookup.BodyMeasure measure);
    }

    public ChooseMeasureAdapter(MeasureClickListener listener,
                                boolean showAll) {
        this.listener = listener;
        // The imperial variant is picked from the user's unit system only here, so an existing
        // adapter keeps the labels of the unit system in force when it was built.
        this.measureLabels = MyApplication.getAppComponent().getResourceManager()
                .getStringArray(DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                        ? R.array.array_menu_measures_with_unit_imperial
                        : R.array.array_menu_measures_with_unit);

        if (showAll) {
            // This list has a fixed size, so nothing may add to measures afterwards in this mode.
            measures = Arrays.asList(EnumLookup.BodyMeasure.values());
        } else {
            final UserProfile user = DataProvider.getUser();
            //weight measure is always present by default so:
            measures.add(EnumLookup.BodyMeasure.BodyWeight);
            // -1 marks a measure with no recorded value. For example, a user with only bones mass
            // and body fat recorded gets BodyWeight, BonesMass and BodyFat in that order, each
            // still labelled through its own ordinal.
            if (user.getLastBonesMass() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.BonesMass);
            if (user.getLastMuscleMass() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.MuscleMass);
            if (user.getLastBodyWater() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.BodyWater);
            if (user.getLastBodyFat() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.BodyFat);
            if (user.getLastWaistCircumference() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.WaistCircumference);
            if (user.getLastChestCircumference() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.ChestCircumference);
            if (user.getLastHipCircumference() != -1.0f)
                measures.add(EnumLookup.BodyMeasure.HipCircumference);
        }
    }

    @Override
    public int getItemCount() {
        return measures.size();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.listitem_choose_measure, parent, false);
        return new MeasureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {

        final EnumLookup.BodyMeasure measure = measures.get(position);
        final MeasureViewHolder holder = (MeasureViewHolder) viewHolder;

        holder.listitem_choose_measure.setText(measureLabels[measure.ordinal()]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(measures.get(position));
                }
            }
        });
    }

    public static class MeasureViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_choose_measure)
        TextView listitem_choose_measure;

        public MeasureViewHolder(View view) {
            super(view);
        }
    }
}
