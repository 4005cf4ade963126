/*
 * Lists ideal-weight results, one row per WeightCalculator. Each row shows a label picked by the
 * calculator's index, its formatted value, and an arrow whose visibility and colour follow the
 * calculator's comparison info. The label array is loaded once when the adapter is built and
 * reused for every row.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class IdealWeightAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private List<WeightCalculator> items;
    private final String[] labels;

    public IdealWeightAdapter(List<WeightCalculator> items) {
        this.items = items;
        // Labels are read through the app component here, once, so that component must be ready
        // before the adapter is created.
        labels = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_index);
    }

    /**
     * Swapping the list triggers a full redraw of every row.
     */
    public void setItems(List<WeightCalculator> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_ideal_weight_index, parent, false);
        // There is only one view type, so every position uses the same layout and holder.
        return new IdealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
        // Every bind sets all three views, so a recycled holder keeps nothing from its previous
        // calculator.
        WeightCalculator item = items.get(position);
        IdealViewHolder viewHolder = (IdealViewHolder) holder;
        // The index enum's ordinal picks the label, so R.array.array_index must follow the enum's
        // order; for example, ordinal 2 shows the third string.
        viewHolder.listitem_ideal_weight_index.setText(labels[item.getIndex().ordinal()]);
        viewHolder.listitem_ideal_weight_value.setText(item.formatValue());
        viewHolder.listitem_ideal_weight_arrow.setVisibility(item.getInfo() == EnumLookup.Comparison.Eq ? View.INVISIBLE : View.VISIBLE);
        // Net result: no comparison hides the arrow and frees its space, Eq hides it but keeps
        // its space, Less shows a green triangle, and any other comparison shows a red one.
        if (item.getInfo() == null) {
            viewHolder.listitem_ideal_weight_arrow.setVisibility(View.GONE);
        } else {
            viewHolder.listitem_ideal_weight_arrow.setVisibility(item.getInfo() == EnumLookup.Comparison.Eq ? View.INVISIBLE : View.VISIBLE);
            viewHolder.listitem_ideal_weight_arrow.setImageResource(item.getInfo() == EnumLookup.Comparison.Less ? R.drawable.ic_green_triangle : R.drawable.ic_red_triangle);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class IdealViewHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_ideal_weight_arrow)
        AppCompatImageView listitem_ideal_weight_arrow;

        @BindView(R.id.listitem_ideal_weight_index)
        TextView listitem_ideal_weight_index;

        @BindView(R.id.listitem_ideal_weight_value)
        TextView listitem_ideal_weight_value;

        public IdealViewHolder(View itemView) {
            super(itemView);
        }
    }
}
