/*
 * Shows a vertical list built by WhatsNewAdapter under a toolbar with a back arrow, and slides out
 * to the right when closed. The screen has no presenter, and its click, refresh and release hooks
 * are left empty.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.adapter.WhatsNewAdapter;

public class WhatsNewActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private WhatsNewAdapter adapter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        // The adapter takes no arguments, so the list's content is decided inside WhatsNewAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WhatsNewAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so this exit replaces the default animation, with the screen
        // underneath staying still.
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home is acted on, though every item returns true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_whats_new);
        setTag(WhatsNewActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View v) {

    }

}
