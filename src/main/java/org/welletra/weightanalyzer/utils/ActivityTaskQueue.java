/*
 * Defers Runnable tasks until an Activity is attached: runWhenAttached runs a task at once while
 * an Activity is set and otherwise queues it, and attach sets the Activity and then runs the queue
 * oldest first on the calling thread. detach only clears the Activity, so tasks submitted after it
 * queue again. All three methods lock the instance.
 */
package org.welletra.weightanalyzer.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTaskQueue {
    private final List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());
    private Activity activity;

    public ActivityTaskQueue() {
    }

    public final synchronized void attach(Activity activity) {
        this.activity = activity;

        // run pending tasks
        while (pendingTasks.size() > 0) {
            Runnable runnable = pendingTasks.get(0);
            // The task is removed before it runs, so if run throws, the loop stops with this task
            // gone and the rest still queued.
            pendingTasks.remove(0);

            runnable.run();
        }
    }

    public final synchronized void detach() {
        this.activity = null;
    }

    public final synchronized void runWhenAttached(Runnable runnable) {
        if (this.activity == null) {
            pendingTasks.add(runnable);
        } else {
            runnable.run();
        }
    }
}
