/*
 * Shows body measurements as expandable rows: each MeasureListItem is a parent whose children are
 * MeasureEntry rows. Parent rows are drawn against a WeightGoal that is given at construction and
 * replaced by setItems; the adapter hands the current goal to holders both when they are created
 * and on every bind. Row actions go to the OnItemActionListener supplied to the constructor.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.items.measure.MeasureChildViewHolder;
import org.welletra.weightanalyzer.ui.items.measure.MeasureEntry;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;
import org.welletra.weightanalyzer.ui.items.measure.ParentItemViewHolder;

public class MeasureAdapter extends ExpandableRecyclerAdapter
        <MeasureListItem, MeasureEntry, ParentItemViewHolder, MeasureChildViewHolder>{

    private final LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime; handed to the holder on each bind rather than at creation.
     */
    private final ParentItemViewHolder.OnItemActionListener listener;
    /**
     * Current weight goal; setItems replaces it, and it is read both when holders are created and
     * when they are bound.
     */
    private WeightGoal settings;

    public MeasureAdapter(Context context, WeightGoal settings,
            List<MeasureListItem> parentList, ParentItemViewHolder.OnItemActionListener listener) {
        super(parentList);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.settings = settings;
    }

    public void setItems(List<MeasureListItem> items, WeightGoal settings){
        // Stored before the list swap so any rebind that follows reads the new goal.
        this.settings = settings;
        // The false flag asks the library not to keep the old expansion state.
        setParentList(items, false);
    }

    @Override
    public ParentItemViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View parentView = inflater.inflate(R.layout.listitem_measure, parentViewGroup, false);
        // The goal given here can be outdated for a recycled holder, which is why the bind step
        // sets it again.
        return new ParentItemViewHolder(parentView, settings);
    }

    @Override
    public MeasureChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View childView =  inflater.inflate(R.layout.listitem_measure_child, childViewGroup, false);
        return new MeasureChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentItemViewHolder holder, int parentPosition, @NonNull MeasureListItem item) {
        // The goal and the listener are supplied on every bind, so rows follow the goal of the
        // latest setItems.
        holder.setGoal(settings);
        holder.bind(item, listener);
    }

    @Override
    public void onBindChildViewHolder(@NonNull MeasureChildViewHolder holder, int parentPosition, int childPosition, @NonNull MeasureEntry entry) {
        // Child rows need neither the goal nor the listener.
        holder.bind(entry);
    }
}
