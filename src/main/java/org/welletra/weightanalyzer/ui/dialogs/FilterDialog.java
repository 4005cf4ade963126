/*
 * A dialog listing filter choices for the data scope given by setFilterType in a vertical
 * RecyclerView. On inflation it sets the layout manager, then builds a FilterAdapter whose
 * selection callback goes to onFilterSelected. That method reports the choice to the listener and
 * closes the dialog.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.adapter.FilterAdapter;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class FilterDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FilterListener filterListener;
    /**
     * Must be set before the view is inflated; it is read only when the adapter is built.
     */
    private EnumLookup.DataScope filterType;

    private FilterAdapter adapter;

    public FilterDialog() {
    }

    public void getLayoutResId() {
        // Reads filterType and the bound recyclerView, so it can run only after view binding, as
        // onViewInflated does.
        adapter = new FilterAdapter(getContext(), filterType, this::onFilterSelected);
        recyclerView.setAdapter(adapter);
    }

    private void onFilterSelected(EnumLookup.DataScope filter, int position) {
        // Without a listener a selection does nothing, and dismiss() is skipped as well.
        if (filterListener != null) {
            filterListener.onFilter(filter);
            this.dismiss();
        }
    }

    public void setFilterType(EnumLookup.DataScope filterType) {
        this.filterType = filterType;
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    protected void onViewInflated(View v) {
        // The layout manager is set before the adapter so the list can lay out its rows once the
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getLayoutResId();
    }

    @Override
    protected void initViews() {
        this.setLayoutResId(R.layout.dialog_filter);
        this.setLogTag(FilterDialog.class.getSimpleName());
        applyLoaderTheme();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Receives the chosen scope just before the dialog closes.
     */
    public interface FilterListener {
        void onFilter(EnumLookup.DataScope filter);
    }
}
