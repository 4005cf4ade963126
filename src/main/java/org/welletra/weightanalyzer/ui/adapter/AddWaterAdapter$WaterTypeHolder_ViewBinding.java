/*
 * Connects the background, drink image, lock icon and label views of a drink row to the fields of
 * an AddWaterAdapter.WaterTypeHolder, and detaches them again. The background and lock icon are
 * fetched as plain views with no type check, while the image and the label must have their
 * declared types. Each lookup fails at once if the id is absent from the row.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AddWaterAdapter$WaterTypeHolder_ViewBinding implements Unbinder {
  private AddWaterAdapter.WaterTypeHolder target;

  public AddWaterAdapter$WaterTypeHolder_ViewBinding(AddWaterAdapter.WaterTypeHolder target,
      View source) {
    this.target = target;

    target.bg_water_type = Utils.findRequiredView(source, R.id.bg_water_type, "field 'bg_water_type'");
    target.btn_water_type = Utils.findRequiredViewAsType(source, R.id.btn_water_type, "field 'btn_water_type'", AppCompatImageView.class);
    target.img_water_lock = Utils.findRequiredView(source, R.id.img_water_lock, "field 'img_water_lock'");
    target.txt_water_type = Utils.findRequiredViewAsType(source, R.id.txt_water_type, "field 'txt_water_type'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWaterAdapter.WaterTypeHolder target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_water_type = null;
    target.btn_water_type = null;
    target.img_water_lock = null;
    target.txt_water_type = null;
  }

}
