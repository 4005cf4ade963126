/*
 * Lists the vital signs a user can pick, leaving out DiastolicBP, and reports the chosen VitalSign
 * to a listener. The constructor builds the item list once from the enum values in declaration
 * order and reads the labels from a string array once.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.utils.EnumLookup.VitalSign;

public class ChooseHealthAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private List<VitalSign> items = new ArrayList<>();
    private final OnHealthClickListener listener;
    private final String[] labels;

    public ChooseHealthAdapter(OnHealthClickListener onClickListener) {
        listener = onClickListener;
        labels = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_health);
        // DiastolicBP never gets its own row, so every value after it sits one position earlier in
        // items than its ordinal.
        for (VitalSign vitalSign : VitalSign.values()) {
            if ( vitalSign == VitalSign.DiastolicBP )
                continue;
            items.add(vitalSign);
        }
    }

    public static class MeasureViewHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_choose_measure)
        TextView listitem_choose_measure;

        public MeasureViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_choose_measure, parent, false);
        return new MeasureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position)
    {
        final VitalSign vitalSign = items.get(position);
        MeasureViewHolder holder = (MeasureViewHolder) viewHolder;
        // Labels are read by ordinal, not by row position, because skipping DiastolicBP shifts
        // positions. The array is therefore laid out in enum order, with room for the skipped
        // value.
        holder.listitem_choose_measure.setText(labels[vitalSign.ordinal()]);
        // Clicks look the value up again by position; items is filled only in the constructor, so
        // the captured position stays valid.
        holder.itemView.setOnClickListener((v) -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v)
    {
        // With no listener, the click is dropped.
        if (listener != null) {
            listener.onClick(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnHealthClickListener {
        public void onClick(VitalSign measure);
    }
}
