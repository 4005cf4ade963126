/*
 * Shows meals as expandable rows, each parent an ExpandableIntakeItem whose children are FoodEntry
 * rows. The library adapter maps flat list positions to parents and children and calls back here
 * to inflate and bind each kind. The click listener given to the constructor is handed to every
 * parent holder, so meal taps reach the caller through it.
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
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.ui.items.intake.ExpandableIntakeItem;
import org.welletra.weightanalyzer.ui.items.intake.IntakeChildViewHolder;
import org.welletra.weightanalyzer.ui.items.intake.ParentItemViewHolder;

public class IntakeAdapter extends ExpandableRecyclerAdapter
        <ExpandableIntakeItem, FoodEntry, ParentItemViewHolder, IntakeChildViewHolder>{

    private final LayoutInflater inflater;
    /**
     * Passed to parent holders only when they are created, not at bind time.
     */
    private OnIntakeClickListener listener;

    public IntakeAdapter(Context context, List<ExpandableIntakeItem> parentList, OnIntakeClickListener listener) {
        super(parentList);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setItems(List<ExpandableIntakeItem> items){
        // The false flag asks the library not to carry over which parents were expanded in the old
        // list.
        setParentList(items, false);
    }

    @Override
    public ParentItemViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View parentView = inflater.inflate(R.layout.listitem_food_parent, parentViewGroup, false);
        // Each parent holder keeps the same listener for its whole life, across rebinds to
        // different meals.
        return new ParentItemViewHolder(parentView, listener);
    }

    @Override
    public IntakeChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View childView =  inflater.inflate(R.layout.listitem_food_child, childViewGroup, false);
        return new IntakeChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentItemViewHolder holder, int parentPosition, @NonNull ExpandableIntakeItem item) {
        holder.bind(item);
    }

    @Override
    public void onBindChildViewHolder(@NonNull IntakeChildViewHolder holder, int parentPosition, int childPosition, @NonNull FoodEntry entry) {
        holder.bind(entry);
    }

    /**
     * Implemented by the caller and handed to ParentItemViewHolder, which receives it at creation
     * and reports a Meal through it.
     */
    public interface OnIntakeClickListener{
        void onIntakeClick(Meal meal);
    }
}
