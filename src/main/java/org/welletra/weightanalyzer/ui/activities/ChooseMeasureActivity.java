/*
 * Shows a list of measures and returns the one the user taps to the calling activity. initViews
 * attaches a FindMeasureAdapter to the recycler view with a callback into selectMeasure, which
 * stores the measure under "data" with RESULT_OK and then leaves through onBackPressed. That path
 * and the toolbar's home button both exit with the same slide-right animation.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.ui.adapter.FindMeasureAdapter;

public class ChooseMeasureActivity extends BaseActivity {

    private FindMeasureAdapter adapter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_choose_measure);
        setTag(ChooseMeasureActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View v) {

    }

    @Override
    protected void initViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindMeasureAdapter(measure -> selectMeasure(measure));
        recyclerView.setAdapter(adapter);
    }

    /**
     * setResult comes before onBackPressed so the result is in place when the activity finishes;
     * the home path never calls setResult, so the caller gets the default RESULT_CANCELED.
     */
    private void selectMeasure(Measure measure) {

        Intent intent = new Intent();
        intent.putExtra("data", measure);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected void refreshData() {


    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has started finishing the activity and replaces its exit transition;
        // the first argument animates the screen being revealed.
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        // Returns true for every item, although only home is acted on.
        return true;
    }
}
