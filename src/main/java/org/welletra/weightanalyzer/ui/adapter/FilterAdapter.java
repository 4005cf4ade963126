/*
 * Shows one selectable row per DataScope value, marks the selected one with a check view, and
 * forwards each tap with the tapped scope and position. Rows follow the enum's declaration order.
 * Each title comes from a string array indexed by the scope's ordinal, so that array must hold a
 * title for every scope, in the same order. The selection is set once in the constructor, and
 * nothing here changes it after a tap.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
  private EnumLookup.DataScope selectedType;
  private final OnSortClickListener listener;
  private final Context context;
  private String[] filterTitles;
  /**
   * Snapshot of the enum values: its length is the item count and its order is the row order.
   */
  private EnumLookup.DataScope[] sortTypes = EnumLookup.DataScope.values();

  public FilterAdapter(Context context, EnumLookup.DataScope selectedType, OnSortClickListener listener) {
    this.selectedType = selectedType;
    this.listener = listener;
    this.context = context;
    filterTitles = context.getResources().getStringArray(R.array.array_filters_by_products);
  }

  @Override
  public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    return new FilterHolder(layoutInflater.inflate(R.layout.listitem_filter, parent, false));
  }

  @Override
  public void onBindViewHolder(FilterHolder holder, int position) {
    EnumLookup.DataScope type = sortTypes[position];
    // INVISIBLE rather than GONE keeps the check's space reserved in rows that are not selected.
    holder.listitem_sorting_check.setVisibility(type != selectedType ? View.INVISIBLE : View.VISIBLE);
    // The title is looked up by ordinal, not by position; the two match only because rows follow
    // the enum order.
    holder.listitem_support_title.setText(filterTitles[type.ordinal()]);
    // The lambda passes the scope captured at bind time; with a null listener the tap does
    // nothing.
    holder.itemView.setOnClickListener((root) -> notifySortClick(type, position, root));
  }

  private void notifySortClick(EnumLookup.DataScope type, int position, View root) {
    if (listener != null) listener.onSortClick(type, position);
  }

  @Override
  public int getItemCount() {
    return sortTypes.length;
  }

  public static class FilterHolder extends ButterKnifeViewHolder {
    @BindView(R.id.listitem_filter_title)
    TextView listitem_support_title;
    @BindView(R.id.listitem_filter_check)
    View listitem_sorting_check;

    public FilterHolder(View itemView) {
      super(itemView);
    }
  }

  public interface OnSortClickListener {
    void onSortClick(EnumLookup.DataScope sortType, int position);
  }
}
