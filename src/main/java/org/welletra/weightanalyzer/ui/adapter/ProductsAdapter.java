/*
 * Shows products in a RecyclerView, one row per product with its name, calories and three nutrient
 * values, and reports row taps to a listener. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createProductHolder and bindProductHolder. The products list
 * is shared state read by binding and by getItemCount. setProducts swaps it and redraws every row.
 * There is a single row layout, so viewType is ignored.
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
import org.welletra.weightanalyzer.entries.Product;

public class ProductsAdapter extends RecyclerView.Adapter {
    /**
     * View references for one product row. The fields stay package-visible so the binding class in
     * this package can assign them directly.
     */
    public static class ProductHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_product_name)
        TextView listitem_product_name;

        @BindView(R.id.listitem_product_calories)
        TextView listitem_product_calories;

        @BindView(R.id.listitem_product_proteins)
        TextView listitem_product_proteins;

        @BindView(R.id.listitem_product_fats)
        TextView listitem_product_fats;

        @BindView(R.id.listitem_product_carbohydrates)
        TextView listitem_product_carbohydrates;

        public ProductHolder(View view) {
            super(view);
        }
    }

    public interface ProductClickListener {
        void onProductClick(Product product);
    }

    /**
     * Read on every bind and every count. It must be non-null whenever RecyclerView queries the
     * adapter, since getItemCount calls size on it directly.
     */
    private List<Product> products;
    /**
     * May be null, in which case taps are ignored.
     */
    private ProductClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ButterKnifeViewHolder holder1 = (ButterKnifeViewHolder) holder;
        bindProductHolder(holder1, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }

    public ProductsAdapter(List<Product> products, ProductClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    /**
     * Replaces the list reference rather than its contents. notifyDataSetChanged then makes
     * RecyclerView rebind every visible row, since no finer change information is given.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public ButterKnifeViewHolder createProductHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView adds the row to parent itself. parent is still
        // passed so the row's layout params come from it.
        View view = inflater.inflate(R.layout.listitem_product, parent, false);
        return new ProductHolder(view);
    }

    public void bindProductHolder(ButterKnifeViewHolder viewHolder, int position) {
        final Product product = products.get(position);
        // The cast matches because createProductHolder, the only source of holders here, returns a
        // ProductHolder.
        ProductHolder holder = (ProductHolder) viewHolder;

        holder.listitem_product_name.setText(product.getDisplayName());
        // %d requires an integral calories value. The nutrients use %.1f, one decimal, so 12.34
        // shows as 12.3. Formatting follows the default locale, so the decimal separator may be a
        // comma.
        holder.listitem_product_calories.setText(String.format("%d", product.getCalories()));
        holder.listitem_product_proteins.setText(String.format("%.1f", product.getProteins()));
        holder.listitem_product_fats.setText(String.format("%.1f", product.getFats()));
        holder.listitem_product_carbohydrates.setText(String.format("%.1f", product.getCarbohydrates()));

        // The lambda captures this row's product, and rebinding a recycled row replaces the
        // listener, so a tap reports the product currently shown.
        holder.itemView.setOnClickListener((v) -> onProductItemClicked(product, v));
    }

    private void onProductItemClicked(Product product, View v) {
        if (listener != null) {
            listener.onProductClick(product);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
