/*
 * Shows the measures from DataProvider.getMeasures() as rows, each with its full date and body
 * weight. The weight is converted to pounds when the current user's unit system is imperial. The
 * list is read once in the constructor, and no setter can replace it. A tap on a row passes that
 * row's Measure to the optional MeasureClickListener through notifyClick.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class FindMeasureAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    public interface MeasureClickListener {
        void onClick(Measure measure);
    }

    private List<Measure> items;
    private MeasureClickListener listener;

    public FindMeasureAdapter(MeasureClickListener listener) {
        // getItemCount and onBindViewHolder use this list directly, so it must not be null.
        this.items = DataProvider.getMeasures();
        this.listener = listener;
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_find_measure, parent, false);
        return new FindMeasureAdapter.FindMeasureHolder(view);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {
        final Measure measure = items.get(position);
        // This cast holds because onCreateViewHolder only ever returns a FindMeasureHolder.
        FindMeasureAdapter.FindMeasureHolder holder = (FindMeasureAdapter.FindMeasureHolder) viewHolder;
        holder.listitem_find_measure_date.setText(TimeFormatter.formatDate(measure.getDate(), TimeFormatter.DateFormat.Full));
        String weight;
        // The user's unit system is checked on every bind, so a changed setting shows on rows
        // bound afterwards. For imperial the weight goes through kgToPounds and the txt_lbs
        // pattern; otherwise it is used as stored with txt_kg.
        if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
            weight = String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_lbs), UserProfile.kgToPounds(measure.getBodyWeight()));
        } else {
            weight = String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_kg), measure.getBodyWeight());
        }
        holder.listitem_find_measure.setText(weight);
        // A new click listener is set on each bind, replacing the one left by a recycled holder,
        // so a tap reports the Measure currently shown.
        holder.itemView.setOnClickListener(view -> notifyClick(measure, view));
    }

    /**
     * The view argument is ignored. With a null listener a tap does nothing.
     */
    private void notifyClick(Measure measure, View view) {
        if (listener != null) {
            listener.onClick(measure);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FindMeasureHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_find_measure) TextView listitem_find_measure;
        @BindView(R.id.listitem_find_measure_date) TextView listitem_find_measure_date;

        public FindMeasureHolder(View itemView) {
            super(itemView);
        }
    }
}
