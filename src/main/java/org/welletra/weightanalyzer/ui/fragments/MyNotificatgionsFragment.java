/*
 * Shows a list of notification alerts, an empty-state panel and a dismissable error hint.
 * NotificationsPresenter drives them through the NotificationsView callbacks. refreshData and
 * onNotificationsChanged both ask the presenter to refresh the list. setNotifications installs a
 * new adapter whose clicks open ViewNotificationActivity, and setChecked switches between the list
 * and the empty panel. The startup button tries to open a power settings screen, and tapping the
 * error layout asks the presenter to dismiss the hint.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.presenter2.NotificationsPresenter;
import org.welletra.weightanalyzer.events2.NotificationsView;
import org.welletra.weightanalyzer.launcher.PowerSettingsUtil;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.ViewNotificationActivity;
import org.welletra.weightanalyzer.ui.adapter.NotificationAdapter;

public class MyNotificatgionsFragment extends BaseTouchFragment implements NotificationsView
{
    NotificationsPresenter presenter;
    @BindView(R.id.layout_main_empty_list) View layout_main_empty_list;
    @BindView(R.id.txt_main_empty_list) TextView txt_main_empty_list;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.layout_error_notification) View layout_error_notification;
    @BindView(R.id.btn_go_to_startup) View btn_go_to_startup;

    @Override
    protected void initialize()
    {
        setLayoutId(R.layout.fragment_my_notifications);
        setLogTag(MyNotificatgionsFragment.class.getSimpleName());
    }

    @Override protected void setupViews(View view, Bundle savedInstanceState)
    {
        // The empty-state text is set once here; afterwards only visibility changes.
        txt_main_empty_list.setText(R.string.txt_notifications_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both clickable views route to handleClick, with the fragment as listener.
        btn_go_to_startup.setOnClickListener(this);
        layout_error_notification.setOnClickListener(this);
    }

    public void refreshData()
    {
        presenter.refreshList();
    }

    public void onNotificationsChanged()
    {
        refreshData();
    }

    /**
     * Nothing refreshes on activation; updates arrive only through refreshData or
     * onNotificationsChanged.
     */
    @Override
    public void onActivated() {}

    @Override
    protected void onDeactivated() {}

    @Override
    protected void handleClick(View view)
    {
        switch(view.getId()){
            case R.id.btn_go_to_startup:
                // If no power settings screen could be launched, the failure message is shown
                // instead.
                boolean result = PowerSettingsUtil.tryLaunch(getContext());
                if(!result)
                {
                    showToast(R.string.msg_open_perm_fail);
                }
                break;
            case R.id.layout_error_notification:
                // The hint is not hidden here; it disappears only when the presenter calls
                // setError(false).
                presenter.dismissHint();
                break;
        }
    }

    @Override public void setNotifications(List<NotificationAlert> alertList)
    {
        // A new adapter is built for every list, so each call replaces the previous adapter
        // instead of updating it.
        NotificationAdapter adapter2= new NotificationAdapter(alertList, getContext(), new NotificationAdapter.NotificationListener(){
            @Override public void onNotificationClick(NotificationAlert alert)
            {
                Intent intent = new Intent(getContext(), ViewNotificationActivity.class);
                intent.putExtra("data", alert);
                // The alert goes under "data" and a false flag under "sub_data". The host must be
                // a MainActivity for the launch cast to succeed.
                intent.putExtra("sub_data", false);

                //noinspection ConstantConditions
                ((MainActivity)getActivity()).launchActivity(intent, false);
            }
        });
        recyclerView.setAdapter(adapter2);
    }

    @Override public void setChecked(boolean isEmpty)
    {
        // Exactly one of the empty panel and the list is visible: true shows the panel, false
        // shows the list.
        layout_main_empty_list.setVisibility(isEmpty?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(!isEmpty?View.VISIBLE:View.GONE);
    }

    @Override public void setError(boolean visible)
    {
        // GONE rather than INVISIBLE, so the hidden hint takes no layout space.
        layout_error_notification.setVisibility(visible?View.VISIBLE: View.GONE);
    }
}
