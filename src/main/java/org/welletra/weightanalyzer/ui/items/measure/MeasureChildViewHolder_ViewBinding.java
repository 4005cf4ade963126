/*
 * Looks up each view of the measure child row in a root view and stores it in the matching field
 * of a MeasureChildViewHolder, then nulls those fields again in unbind(). All lookups run at once
 * in the constructor, so every listed id must exist in the inflated layout with the expected type,
 * or construction fails before the holder can be used. After unbind() the holder's fields are
 * null, and unbind() can run only once per binding object.
 */
package org.welletra.weightanalyzer.ui.items.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

/**
 * One instance serves one holder and one inflated view for the lifetime between construction and
 * unbind().
 */
public class MeasureChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value marks the bindings
   * as already released.
   */
  private MeasureChildViewHolder target;

  /**
   * source is the root view of the child layout. Each lookup searches it by resource id, and the
   * quoted text names the field in the exception thrown when the view is missing or has another
   * type.
   */
  public MeasureChildViewHolder_ViewBinding(MeasureChildViewHolder target, View source) {
    this.target = target;

    // Seven slots each get a title, a value and a diff TextView, in slot order; all of them must
    // be TextViews, because the typed lookup checks the class.
    target.litistem_measure_child_title_1 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_1, "field 'litistem_measure_child_title_1'", TextView.class);
    target.litistem_measure_child_value_1 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_1, "field 'litistem_measure_child_value_1'", TextView.class);
    target.litistem_measure_child_diff_1 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_1, "field 'litistem_measure_child_diff_1'", TextView.class);
    target.litistem_measure_child_title_2 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_2, "field 'litistem_measure_child_title_2'", TextView.class);
    target.litistem_measure_child_value_2 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_2, "field 'litistem_measure_child_value_2'", TextView.class);
    target.litistem_measure_child_diff_2 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_2, "field 'litistem_measure_child_diff_2'", TextView.class);
    target.litistem_measure_child_title_3 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_3, "field 'litistem_measure_child_title_3'", TextView.class);
    target.litistem_measure_child_value_3 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_3, "field 'litistem_measure_child_value_3'", TextView.class);
    target.litistem_measure_child_diff_3 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_3, "field 'litistem_measure_child_diff_3'", TextView.class);
    target.litistem_measure_child_title_4 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_4, "field 'litistem_measure_child_title_4'", TextView.class);
    target.litistem_measure_child_value_4 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_4, "field 'litistem_measure_child_value_4'", TextView.class);
    target.litistem_measure_child_diff_4 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_4, "field 'litistem_measure_child_diff_4'", TextView.class);
    target.litistem_measure_child_title_5 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_5, "field 'litistem_measure_child_title_5'", TextView.class);
    target.litistem_measure_child_value_5 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_5, "field 'litistem_measure_child_value_5'", TextView.class);
    target.litistem_measure_child_diff_5 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_5, "field 'litistem_measure_child_diff_5'", TextView.class);
    target.litistem_measure_child_title_6 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_6, "field 'litistem_measure_child_title_6'", TextView.class);
    target.litistem_measure_child_value_6 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_6, "field 'litistem_measure_child_value_6'", TextView.class);
    target.litistem_measure_child_diff_6 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_6, "field 'litistem_measure_child_diff_6'", TextView.class);
    target.litistem_measure_child_title_7 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_title_7, "field 'litistem_measure_child_title_7'", TextView.class);
    target.litistem_measure_child_value_7 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_7, "field 'litistem_measure_child_value_7'", TextView.class);
    target.litistem_measure_child_diff_7 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_diff_7, "field 'litistem_measure_child_diff_7'", TextView.class);
    // The eighth slot has only a value view; no title or diff view is looked up for it.
    target.litistem_measure_child_value_8 = Utils.findRequiredViewAsType(source, R.id.litistem_measure_child_value_8, "field 'litistem_measure_child_value_8'", TextView.class);
    // The five layout containers are bound as plain View, so their class is not checked, only
    // their presence.
    target.listitem_measure_child_layout_1 = Utils.findRequiredView(source, R.id.listitem_measure_child_layout_1, "field 'listitem_measure_child_layout_1'");
    target.listitem_measure_child_layout_2 = Utils.findRequiredView(source, R.id.listitem_measure_child_layout_2, "field 'listitem_measure_child_layout_2'");
    target.listitem_measure_child_layout_3 = Utils.findRequiredView(source, R.id.listitem_measure_child_layout_3, "field 'listitem_measure_child_layout_3'");
    target.listitem_measure_child_layout_4 = Utils.findRequiredView(source, R.id.listitem_measure_child_layout_4, "field 'listitem_measure_child_layout_4'");
    target.listitem_measure_child_layout_5 = Utils.findRequiredView(source, R.id.listitem_measure_child_layout_5, "field 'listitem_measure_child_layout_5'");
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the local still reaches the holder
    // while its fields are nulled below.
    MeasureChildViewHolder target = this.target;
    // A second call on the same binding object stops here with an exception instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; any later access
    // through these fields in the holder throws a NullPointerException.
    target.litistem_measure_child_title_1 = null;
    target.litistem_measure_child_value_1 = null;
    target.litistem_measure_child_diff_1 = null;
    target.litistem_measure_child_title_2 = null;
    target.litistem_measure_child_value_2 = null;
    target.litistem_measure_child_diff_2 = null;
    target.litistem_measure_child_title_3 = null;
    target.litistem_measure_child_value_3 = null;
    target.litistem_measure_child_diff_3 = null;
    target.litistem_measure_child_title_4 = null;
    target.litistem_measure_child_value_4 = null;
    target.litistem_measure_child_diff_4 = null;
    target.litistem_measure_child_title_5 = null;
    target.litistem_measure_child_value_5 = null;
    target.litistem_measure_child_diff_5 = null;
    target.litistem_measure_child_title_6 = null;
    target.litistem_measure_child_value_6 = null;
    target.litistem_measure_child_diff_6 = null;
    target.litistem_measure_child_title_7 = null;
    target.litistem_measure_child_value_7 = null;
    target.litistem_measure_child_diff_7 = null;
    target.litistem_measure_child_value_8 = null;
    target.listitem_measure_child_layout_1 = null;
    target.listitem_measure_child_layout_2 = null;
    target.listitem_measure_child_layout_3 = null;
    target.listitem_measure_child_layout_4 = null;
    target.listitem_measure_child_layout_5 = null;
  }
}
