/*
 * Hosts the calculator pages in a ViewPager with a tab strip and shows an info dialog for the
 * current page. setupViews builds the pager adapter, links the tabs and registers this fragment
 * for page changes, so selecting a page toggles the host activity's calculator menu. showCalcInfo
 * turns the current page index into a CalculatorType, so it depends on the adapter's page order.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.FoodListPresenter;
import org.welletra.weightanalyzer.events2.SummaryListener;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.CalculatorsPagerAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class CalculatorsFragment extends BaseTouchFragment implements ViewPager.OnPageChangeListener, SummaryListener, PinDialogCallback {

    FoodListPresenter presenter;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.calculators_tabs)
    TabLayout calculators_tabs;
    private CalculatorsPagerAdapter pagerAdapter;

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new CalculatorsPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        // The tabs take their content from the pager, whose adapter is set just above.
        calculators_tabs.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onActivated() {

    }

    @Override
    protected void onDeactivated() {

    }

    @Override
    protected void handleClick(View view) {
    }

    /**
     * Maps pages as 0 BMI, 1 Fat, 2 IdealWeight, 3 MaxWeight and 4 DayCal; any other index shows
     * no dialog. The host must be a BaseActivity for the cast to succeed, and this fragment is
     * passed as the PinDialogCallback.
     */
    public void showCalcInfo() {
        switch (mViewPager.getCurrentItem()) {
            case 0:
                DialogUtils.showViewInfoDialog((BaseActivity) getActivity(), EnumLookup.CalculatorType.BMI, this);
                break;
            case 1:
                DialogUtils.showViewInfoDialog((BaseActivity) getActivity(), EnumLookup.CalculatorType.Fat, this);
                break;
            case 2:
                DialogUtils.showViewInfoDialog((BaseActivity) getActivity(), EnumLookup.CalculatorType.IdealWeight, this);
                break;
            case 3:
                DialogUtils.showViewInfoDialog((BaseActivity) getActivity(), EnumLookup.CalculatorType.MaxWeight, this);
                break;
            case 4:
                DialogUtils.showViewInfoDialog((BaseActivity) getActivity(), EnumLookup.CalculatorType.DayCal, this);
                break;
        }
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calculators);
        setLogTag(CalculatorsFragment.class.getSimpleName());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Hides the activity menu only while index 4 is current, the page that showCalcInfo
     * pairs with DayCal. The cast fails unless the host is MainActivity.
     */
    @Override
    public void onPageSelected(int position) {
        ((MainActivity) getActivity()).setCalcMenuVisible(position != 4);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * All three dialog outcomes are ignored.
     */
    @Override
    public void onReject(BaseDialog.DialogType type) {

    }

    @Override
    public void onCancel(BaseDialog.DialogType type) {

    }

    @Override
    public void onConfirm(BaseDialog.DialogType type) {
    }
}
