/*
 * Broadcast receiver that ignores the intent's action and extras and calls the callback given at
 * construction once for each broadcast it receives.
 */
package org.welletra.weightanalyzer.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenEventReceiver extends BroadcastReceiver {
    private final ReceiverCallback listener;

    public interface ReceiverCallback {
        void onTriggered();
    }

    public ScreenEventReceiver(ReceiverCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback turns every broadcast into a no-op instead of a crash.
        if (listener != null) {
            listener.onTriggered();
        }
    }
}
