/*
 * Lists every chart period as a tappable row and reports the chosen Period to a listener. The
 * items are all Period values in declaration order, and the labels come from a string array that
 * the constructor reads once.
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
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

public class ChooseGraphAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    /**
     * The constructor replaces this with a fixed-size list of all Period values, and nothing shown
     * here changes it after that.
     */
    private List<Period> items = new ArrayList<>();
    private final OnGraphClickListener listener;
    private final String[] labels;

    public ChooseGraphAdapter(OnGraphClickListener onClickListener) {
        listener = onClickListener;
        labels = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_chart);
        items = Arrays.asList(Period.values());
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
        MeasureViewHolder holder = (MeasureViewHolder) viewHolder;
        // Labels are read by row position, which equals the Period ordinal only because items
        // holds every value in order; the array needs at least as many entries as Period has
        // values.
        holder.listitem_choose_measure.setText(labels[position]);
        // Capturing the position is enough because the list does not change after construction.
        holder.itemView.setOnClickListener((v) -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v)
    {
        // With a null listener, clicks do nothing.
        if (listener != null) {
            listener.onClick(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnGraphClickListener {
        public void onClick(Period measure);
    }
}
