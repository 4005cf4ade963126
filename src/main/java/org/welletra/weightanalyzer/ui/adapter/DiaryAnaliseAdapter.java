/*
 * Shows a mixed list of diary analysis entries, each as either a text statistic row or a pie chart
 * row. getItemViewType picks the row kind from each item's class, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then fills the text fields, or hands the chart to
 * setupChart, which styles it and calls populateChart to load the slices. The useLargeText flag,
 * set at construction, enlarges the chart's label and value text.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.ui.items.LabeledItem;
import org.welletra.weightanalyzer.ui.items.PieChartItem;
import org.welletra.weightanalyzer.ui.items.TitledItem;

public class DiaryAnaliseAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private static final int STATISTIC_VIEW = 0;
    private static final int PIE_VIEW = 1;

    /**
     * Slice colours in the order they are applied. When there are more slices than the eight
     * colours, the chart library reuses them from the start.
     */
    public static final int[] sliceColors = new int[]{
            Color.rgb(192, 255, 140),
            Color.rgb(255, 247, 140),
            Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255),
            Color.rgb(255, 140, 157),
            Color.rgb(51, 181, 229),
            Color.rgb(251, 208, 199),
            Color.rgb(162, 210, 147)
    };
    private List<TitledItem> items = new ArrayList<>();
    private boolean useLargeText;

    public DiaryAnaliseAdapter(List<TitledItem> items, boolean useLargeText) {
        this.items = items;
        this.useLargeText = useLargeText;
    }

    /**
     * Replaces the whole list and redraws every row, since no finer change is reported.
     */
    public void setItems(List<TitledItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case STATISTIC_VIEW:
                v = layoutInflater.inflate(R.layout.listitem_diary_analize, parent, false);
                return new AnaliseViewHolder(v);
            case PIE_VIEW:
                v = layoutInflater.inflate(R.layout.listitem_diary_graph, parent, false);
                return new GraphViewHolder(v);
            default:
                // Unreachable through this adapter, because getItemViewType only returns the two
                // types above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
        // The holder class, which onCreateViewHolder chose from the view type, decides how the row
        // is filled.
        if (holder instanceof AnaliseViewHolder) {
            final LabeledItem item = (LabeledItem) items.get(position);
            final AnaliseViewHolder h = (AnaliseViewHolder) holder;
            h.listitem_diary_analise_title.setText(item.getTitle());
            h.listitem_diary_analise_value.setText(item.getSubtitle());
            // The additional text is optional. GONE removes its space when it is absent, and it
            // must be set VISIBLE again because a recycled holder may have hidden it.
            if (item.getSpannable() != null) {
                h.listitem_diary_analise_additional.setText(item.getSpannable());
                h.listitem_diary_analise_additional.setVisibility(View.VISIBLE);
            } else {
                h.listitem_diary_analise_additional.setVisibility(View.GONE);
            }
        } else if (holder instanceof GraphViewHolder) {
            // Every item that is not a LabeledItem is bound as a pie row, so such items must be
            // PieChartItem or this cast throws.
            final PieChartItem item = (PieChartItem) items.get(position);
            final GraphViewHolder h = (GraphViewHolder) holder;
            h.listitem_diary_graph_title.setText(item.getTitle());
            setupChart(h.chart, item);
        }
    }

    private void setupChart(PieChart chart, PieChartItem item) {
        // With percent values on, each slice is drawn as its share of the total. For example,
        // entries of 30 and 70 show as 30 % and 70 % through the PercentFormatter that
        // populateChart sets.
        chart.setUsePercentValues(true);
        chart.getDescription()
                .setEnabled(false);

        chart.getLegend()
                .setEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // The hole and transparent circle radii are percentages of the pie radius, which gives a
        // small hole ringed by a slightly larger translucent circle.
        chart.setHoleRadius(5f);
        chart.setTransparentCircleRadius(10f);
        chart.setRotationAngle(0);

        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(false);

        populateChart(chart, item);

        chart.setEntryLabelColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimaryDark));
        chart.setEntryLabelTextSize(useLargeText ? 16f : 13f);
    }

    public void populateChart(PieChart chart, PieChartItem item) {
        // The data set label is empty, and setupChart disables the legend that would show it.
        PieDataSet dataSet = new PieDataSet(item.getEntries(), "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : sliceColors)
            colors.add(c);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(useLargeText ? 17f : 14f);
        data.setValueTextColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimaryDark));
        chart.setData(data);

        // Clears any highlight left on a recycled chart, and invalidate forces a redraw with the
        // new data.
        chart.highlightValues(null);
        chart.invalidate();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LabeledItem ? STATISTIC_VIEW : PIE_VIEW;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AnaliseViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_diary_analise_title)
        TextView listitem_diary_analise_title;

        @BindView(R.id.listitem_diary_analise_value)
        TextView listitem_diary_analise_value;

        @BindView(R.id.listitem_diary_analise_additional)
        TextView listitem_diary_analise_additional;

        public AnaliseViewHolder(View view) {
            super(view);
        }
    }

    public static class GraphViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_diary_graph_title)
        TextView listitem_diary_graph_title;

        @BindView(R.id.chart)
        PieChart chart;

        public GraphViewHolder(View view) {
            super(view);
        }
    }
}
