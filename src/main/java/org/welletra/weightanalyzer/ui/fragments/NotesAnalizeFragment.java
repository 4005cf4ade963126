/*
 * Shows a list of titled analysis items from AnalysisPresenter, plus a lock panel shown while the
 * full version is locked. On each activation the presenter is asked to show the lock message, and
 * it answers through checkFullVersion with the lock state and text. Items arrive through setList.
 * The buy button opens FullVersionActivity.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.AnalysisPresenter;
import org.welletra.weightanalyzer.events2.ItemListView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.adapter.DiaryAnaliseAdapter;
import org.welletra.weightanalyzer.ui.items.TitledItem;

public class NotesAnalizeFragment extends BaseTouchFragment implements ItemListView
{
    AnalysisPresenter presenter;
    @BindView(R.id.layout_calc_lock) View layout_calc_lock;
    @BindView(R.id.txt_lock) TextView txt_lock;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.btn_buy) View btn_buy;

    /**
     * Built on the first setList call and updated in place afterwards.
     */
    private DiaryAnaliseAdapter adapter;


    @Override
    protected void initialize()
    {
        setLayoutId(R.layout.fragment_notes_analize);
        setLogTag(NotesAnalizeFragment.class.getSimpleName());
    }

    @Override protected void setupViews(View view, Bundle savedInstanceState)
    {
        btn_buy.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // handleClick's default branch ignores this panel, but because it is clickable it still
        // consumes touches that land on it.
        layout_calc_lock.setOnClickListener(this);
    }

    @Override
    public void onActivated()
    {
        presenter.showLockMessage();
    }

    @Override
    protected void onDeactivated() {}

    @Override
    protected void handleClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_buy:
                ((BaseActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                break;

            default:
                break;
        }
    }

    @Override public void setList(List<TitledItem> items)
    {
        if(adapter == null)
        {
            // isTablet from the host BaseActivity is fixed into the adapter when it is created;
            // later setItems calls keep that value.
            adapter = new DiaryAnaliseAdapter(items, ((BaseActivity) getActivity()).isTablet());
            recyclerView.setAdapter(adapter);
        }
        else
        {
            adapter.setItems(items);
        }
    }

    @Override public void checkFullVersion(boolean unlocked, int textId)
    {
        // The text is set whatever the state; visibility follows the flag, so false shows the
        // panel and true hides it.
        txt_lock.setText(textId);
        layout_calc_lock.setVisibility(!unlocked? View.VISIBLE: View.GONE);
    }
}
