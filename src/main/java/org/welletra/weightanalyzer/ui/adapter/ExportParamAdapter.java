/*
 * Lists export parameter labels, one row per array entry, and reports the position of a tapped row
 * to an optional listener. The label array sets both the item count and each row's text.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;

public class ExportParamAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {
  /**
   * May be null, in which case taps are ignored.
   */
  private final OnItemClickListener listener;
  private String[] labels;

  public ExportParamAdapter(String[] labels, OnItemClickListener listener) {
    this.listener = listener;
    this.labels = labels;
  }

  @Override
  public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ExportHolder(inflater.inflate(R.layout.listitem_export_param, parent, false));
  }

  @Override
  public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
    ExportHolder viewHolder = (ExportHolder) holder;
    viewHolder.listitem_export_param.setText(labels[position]);
    // A fresh click listener is attached on each bind, replacing the one left by the row this
    // holder showed before; it reports the position it was bound with.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null)
          listener.onItemClick(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return labels.length;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public static class ExportHolder extends ButterKnifeViewHolder {
    @BindView(R.id.listitem_export_param)
    TextView listitem_export_param;

    public ExportHolder(View itemView) {
      super(itemView);
    }
  }
}
