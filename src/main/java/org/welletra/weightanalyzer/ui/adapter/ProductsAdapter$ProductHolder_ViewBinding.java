/*
 * Connects a ProductsAdapter.ProductHolder to the five TextViews of one product row, and later
 * disconnects it. The constructor looks up each view by id inside the row's root view. It stores
 * each one straight into the holder's package-visible fields. unbind reverses that, and only once:
 * construct first, then unbind at most one time.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ProductsAdapter$ProductHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ProductsAdapter.ProductHolder target;

  public ProductsAdapter$ProductHolder_ViewBinding(ProductsAdapter.ProductHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView. The quoted
    // string names the field in that error message.
    target.listitem_product_name = Utils.findRequiredViewAsType(source, R.id.listitem_product_name, "field 'listitem_product_name'", TextView.class);
    target.listitem_product_calories = Utils.findRequiredViewAsType(source, R.id.listitem_product_calories, "field 'listitem_product_calories'", TextView.class);
    target.listitem_product_proteins = Utils.findRequiredViewAsType(source, R.id.listitem_product_proteins, "field 'listitem_product_proteins'", TextView.class);
    target.listitem_product_fats = Utils.findRequiredViewAsType(source, R.id.listitem_product_fats, "field 'listitem_product_fats'", TextView.class);
    target.listitem_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.listitem_product_carbohydrates, "field 'listitem_product_carbohydrates'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling the fields, so a second call finds null and throws.
    ProductsAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even while the holder object
    // itself is still referenced.
    target.listitem_product_name = null;
    target.listitem_product_calories = null;
    target.listitem_product_proteins = null;
    target.listitem_product_fats = null;
    target.listitem_product_carbohydrates = null;
  }
}
