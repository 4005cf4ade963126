/*
 * Binds FoodSearchProductActivity's search box, filter button, list and FAB by id, and unbind
 * clears them.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodSearchProductActivity_ViewBinding implements Unbinder {
  private FoodSearchProductActivity target;

  public FoodSearchProductActivity_ViewBinding(FoodSearchProductActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The two buttons are looked up as plain View with no type check; the other two fields are
    // cast to their types.
    target.btn_filter = Utils.findRequiredView(source, R.id.btn_filter, "field 'btn_filter'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredView(source, R.id.fab, "field 'fab'");
  }

  /**
   * The target is cleared before the fields, so unbinding twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FoodSearchProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.btn_filter = null;
    target.recyclerView = null;
    target.fab = null;
  }
}
