/*
 * Full version offer screen: the buy button is its only click target, and a purchase that
 * PlayBilling reports as done stores the Full state in AppPreferences and shows a success dialog.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.MenuItem;
import android.view.View;

import com.android.vending.billing.PlayBilling;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.events.ProductObserver;
import org.welletra.weightanalyzer.presenter.analysis.FoodSearchPresenter;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup.PurchaseState;

/**
 * Offers the full version. Buying asks the store, and only a paid answer makes the full version
 * active.
 */
public class FullVersionActivity extends BaseActivity implements ProductObserver {

    FoodSearchPresenter presenter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // Found by id rather than bound; its clicks come back through handleClick.
        findViewById(R.id.btn_buy).setOnClickListener(this);
    }

    @Override
    protected void handleClick(View v) {
        // The && means purchase runs only for the buy button; a false answer leaves the stored
        // state alone and shows nothing.
        if (v.getId() == R.id.btn_buy && PlayBilling.purchase()) {
            AppPreferences.getInstance().setFullType(PurchaseState.Full);
            DialogUtils.showFullVersionSuccessDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves with a slide to the right instead of the bottom slide of the food screens.
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // True for any item, handled or not.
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
        setLayoutId(R.layout.activity_full_version);
        setTag(FullVersionActivity.class.getSimpleName());
    }
}
