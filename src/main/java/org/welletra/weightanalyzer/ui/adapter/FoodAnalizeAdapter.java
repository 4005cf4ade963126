/*
 * Renders a history list that mixes three kinds of item: month headers with the month's calorie
 * value, one row per meal with its totals, and a filler row for an empty month. getItemViewType
 * maps each item's class to the codes 0, 1 or 2. onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder fills the holder according to its class, so all three methods must
 * agree. Meal rows have their five numeric columns set to one fifth of the usable screen width,
 * which is computed once in the constructor.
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
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.ui.items.history.EmptyMonthItem;
import org.welletra.weightanalyzer.ui.items.history.EntityHistoryItem;
import org.welletra.weightanalyzer.ui.items.history.HistoryItemBase;
import org.welletra.weightanalyzer.ui.items.history.MonthItem;
import org.welletra.weightanalyzer.utils.DeviceUtils;

public class FoodAnalizeAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    /**
     * The list order is the display order, with headers, meals and empty-month markers interleaved
     * as the caller supplies them.
     */
    private List<HistoryItemBase> items;
    /**
     * Pixel width given to each numeric column of a meal row. For example, a screen width of 1080
     * and padding of 40 give (1080 - 80) / 5 = 200. The padding is truncated to int before
     * doubling, and integer division drops any remainder. It is not recomputed after construction.
     */
    private int itemWidth;

    public FoodAnalizeAdapter(List<HistoryItemBase> items) {
        this.items = items;

        // Five value columns share the screen width minus the side paddings
        itemWidth = (DeviceUtils.getScreenWidth() - (int) MyApplication.getAppComponent().getResourceManager().getDimension(R.dimen.padding_goal_cell) * 2) / 5;
    }

    public void setItems(List<HistoryItemBase> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.listitem_food_header, parent, false);
                return new HeaderHolder(view);
            case 1:
                view = inflater.inflate(R.layout.listitem_food_analize_item, parent, false);
                return new FoodHolder(view);
            case 2:
                view = inflater.inflate(R.layout.listitem_offset, parent, false);
                return new OffsetHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {
        // Branches on the holder class rather than the view type. An OffsetHolder matches neither
        // branch and gets no data.
        if (viewHolder instanceof HeaderHolder) {
            // This cast is valid because type 0, and so a HeaderHolder, is returned only for a
            // MonthItem.
            MonthItem monthItem = (MonthItem) items.get(position);

            HeaderHolder holder = (HeaderHolder) viewHolder;
            holder.listitem_food_header_month.setText(monthItem.getMonthLabel());
            holder.listitem_food_header_value.setText(String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_month_calories), monthItem.getValue()));

        } else if (viewHolder instanceof FoodHolder) {
            // Any item that is neither a MonthItem nor an EmptyMonthItem gets type 1. It must
            // therefore be an EntityHistoryItem holding a Meal, or a ClassCastException is thrown
            // here.
            Meal meal = ((EntityHistoryItem) items.get(position)).getEntity();
            FoodHolder holder = (FoodHolder) viewHolder;

            holder.listitem_intake_title.setText(meal.getName());
            // Total weight is divided by 1000 and shown with two decimals, so 1250 appears as
            // 1.25.
            holder.listitem_product_weight.setText(String.format("%.2f", meal.getTotalWeight() / 1000f));
            holder.listitem_product_calories.setText(String.format("%d", meal.getTotalCalories()));
            holder.listitem_product_proteins.setText(String.format("%.1f", meal.getTotalProteins()));
            holder.listitem_product_fats.setText(String.format("%.1f", meal.getTotalFats()));
            holder.listitem_product_carbohydrates.setText(String.format("%.1f", meal.getTotalCarbohydrates()));

            // The widths are set on every bind so that all five columns stay equal, whatever
            // widths the inflated layout gave them.
            setFullWidth(holder.listitem_product_weight);
            setFullWidth(holder.listitem_product_calories);
            setFullWidth(holder.listitem_product_proteins);
            setFullWidth(holder.listitem_product_fats);
            setFullWidth(holder.listitem_product_carbohydrates);
        }
    }

    /**
     * Only the width of the view's existing LayoutParams changes. The view must already have
     * params from inflation, and setLayoutParams asks for a new layout pass.
     */
    private void setFullWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        HistoryItemBase item = items.get(position);
        // A MonthItem maps to the header (0), an EmptyMonthItem to the offset row (2), and every
        // other item to the meal row (1).
        return item instanceof MonthItem ? 0 : (item instanceof EmptyMonthItem ? 2 : 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Month header row, filled from a MonthItem's label and value through the txt_month_calories
     * pattern.
     */
    public static class HeaderHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_food_header_month) TextView listitem_food_header_month;
        @BindView(R.id.listitem_food_header_value) TextView listitem_food_header_value;

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FoodHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_intake_title) TextView listitem_intake_title;
        @BindView(R.id.listitem_product_weight) TextView listitem_product_weight;
        @BindView(R.id.listitem_product_calories) TextView listitem_product_calories;
        @BindView(R.id.listitem_product_proteins) TextView listitem_product_proteins;
        @BindView(R.id.listitem_product_fats) TextView listitem_product_fats;
        @BindView(R.id.listitem_product_carbohydrates) TextView listitem_product_carbohydrates;

        public FoodHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the listitem_offset layout for an EmptyMonthItem. It binds no views, and
     * onBindViewHolder leaves it unchanged.
     */
    public static class OffsetHolder extends ButterKnifeViewHolder {

        public OffsetHolder(View itemView) {
            super(itemView);
        }
    }

}
