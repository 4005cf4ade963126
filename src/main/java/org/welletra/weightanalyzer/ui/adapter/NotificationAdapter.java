/*
 * Lists notification alerts, each row with a title, a type description and an on/off switch.
 * Flipping a switch toggles the alert's active flag, schedules or cancels its alarms through the
 * stored Context, and saves the alert through DataProvider. Tapping elsewhere on the row goes to
 * an optional listener. The adapter has no setter, so the list passed to the constructor stays in
 * use for the adapter's whole life.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.data.DataProvider;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {


    /**
     * The empty default is replaced by the constructor argument.
     */
    private List<NotificationAlert> notifications = new ArrayList<>();
    /**
     * Used to describe alert types and to schedule or cancel alarms when a switch changes.
     */
    private Context context;
    private final NotificationListener listener;

    public NotificationAdapter(List<NotificationAlert> notifications, Context context, NotificationListener listener) {
        this.notifications = notifications;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, int position) {
        NotificationAlert alert = notifications.get(position);
        holder.listitem_notification_title.setText(alert.getSummary());
        holder.listitem_notification_text.setText(alert.describeType(context));
        // Detaching the old listener first keeps setChecked from firing a recycled row's listener
        // for the previous alert.
        holder.listitem_notification_seek.setOnCheckedChangeListener(null);
        holder.listitem_notification_seek.setChecked(alert.isActive());
        holder.listitem_notification_seek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new state comes from inverting the alert's own flag; the checked argument is
                // not read.
                alert.setActive(!alert.isActive());
                if (alert.isActive()) {
                    alert.scheduleAlarms(context);
                } else {
                    alert.cancelAlarms(context);
                }
                // Saving after the alarm change stores the updated active flag in both directions.
                DataProvider.insertNotification(alert);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, row taps have no effect.
                if (listener != null) {
                    listener.onNotificationClick(alert);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationViewHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_notification_title)
        TextView listitem_notification_title;

        @BindView(R.id.listitem_notification_text)
        TextView listitem_notification_text;

        @BindView(R.id.listitem_notification_seek)
        SwitchCompat listitem_notification_seek;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface NotificationListener {
        void onNotificationClick(NotificationAlert alert);
    }
}
