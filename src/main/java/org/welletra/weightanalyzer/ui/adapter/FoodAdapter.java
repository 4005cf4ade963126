/*
 * Lists the food entries of a list supplied by the caller. Each row shows the product name, the
 * entry's weight, and the calories, proteins, fats and carbohydrates the product gives for that
 * weight. setItems swaps the list and redraws every row. A tap on a row goes to
 * FoodActionListener.onItemSelected, and a tap on its remove button goes to onItemRemoved. The
 * adapter changes nothing itself, so the rows only change when the owner calls setItems.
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
import org.welletra.weightanalyzer.entries.FoodEntry;

public class FoodAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    public interface FoodActionListener {
        void onItemSelected(FoodEntry foodEntry);

        void onItemRemoved(FoodEntry foodEntry);
    }

    /**
     * The list is held by reference, and row count and binding read it as it is at that moment.
     */
    private List<FoodEntry> items;
    private FoodActionListener listener;

    public FoodAdapter(List<FoodEntry> items, FoodActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item difference is computed.
     */
    public void setItems(List<FoodEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_food, parent, false);
        return new FoodHolder(view);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {
        final FoodEntry foodEntry = items.get(position);
        // This cast holds because onCreateViewHolder only ever creates a FoodHolder.
        FoodHolder holder = (FoodHolder) viewHolder;

        holder.listitem_product_name.setText(foodEntry.getProduct().getDisplayName());
        holder.listitem_product_weight.setText(String.format(MyApplication.getAppComponent().getResourceManager().getString(R.string.txt_gr), foodEntry.getWeight()));

        // %d throws at runtime unless getCalories returns an integral type. The other three values
        // show one decimal in the default locale, so 12.34 appears as 12.3.
        holder.listitem_product_calories.setText(String.format("%d", foodEntry.getProduct().getCalories(foodEntry.getWeight())));
        holder.listitem_product_proteins.setText(String.format("%.1f", foodEntry.getProduct().getProteins(foodEntry.getWeight())));
        holder.listitem_product_fats.setText(String.format("%.1f", foodEntry.getProduct().getFats(foodEntry.getWeight())));
        holder.listitem_product_carbohydrates.setText(String.format("%.1f", foodEntry.getProduct().getCarbohydrates(foodEntry.getWeight())));

        // Both listeners are reset on each bind, so a recycled holder reports the entry now at its
        // position.
        holder.itemView.setOnClickListener(view -> onItemClicked(foodEntry, view));
        holder.listitem_btn_product_remove.setOnClickListener(view -> onRemoveClicked(foodEntry, view));
    }

    /**
     * The view argument is ignored, and a null listener makes both taps do nothing.
     */
    private void onItemClicked(FoodEntry foodEntry, View view) {
        if (listener != null) {
            listener.onItemSelected(foodEntry);
        }
    }

    private void onRemoveClicked(FoodEntry foodEntry, View view) {
        if (listener != null) {
            listener.onItemRemoved(foodEntry);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inherits the name and nutrient TextViews from ProductHolder, and onBindViewHolder fills
     * those too.
     */
    public static class FoodHolder extends ProductsAdapter.ProductHolder {

        @BindView(R.id.listitem_product_weight) TextView listitem_product_weight;
        @BindView(R.id.listitem_btn_product_remove) View listitem_btn_product_remove;

        public FoodHolder(View itemView) {
            super(itemView);
        }
    }
}
