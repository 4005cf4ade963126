/*
 * Connects the statistic row holder's title, value and additional text views to their views by id
 * when built, and nulls all three on unbind. Each lookup fails at construction if the layout lacks
 * the id or the view there is not a TextView, so the row layout must contain all three.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import org.welletra.weightanalyzer.R;

public class DiaryAnaliseAdapter$AnaliseViewHolder_ViewBinding implements Unbinder {
  private DiaryAnaliseAdapter.AnaliseViewHolder target;

  public DiaryAnaliseAdapter$AnaliseViewHolder_ViewBinding(DiaryAnaliseAdapter.AnaliseViewHolder target,
      View source) {
    this.target = target;

    target.listitem_diary_analise_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listitem_diary_analise_title, "field 'listitem_diary_analise_title'", TextView.class);
    target.listitem_diary_analise_value = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listitem_diary_analise_value, "field 'listitem_diary_analise_value'", TextView.class);
    target.listitem_diary_analise_additional = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listitem_diary_analise_additional, "field 'listitem_diary_analise_additional'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaryAnaliseAdapter.AnaliseViewHolder target = this.target;
    // Unbinding a second time throws, because the target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_diary_analise_title = null;
    target.listitem_diary_analise_value = null;
    target.listitem_diary_analise_additional = null;
  }
}
