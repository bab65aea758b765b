/*
 * Tracks live activities through the application's lifecycle callbacks, keeping the list ordered
 * so that its last element is the one most recently created or resumed. The single instance
 * collects nothing until init registers it. Created activities are appended, a resumed one is
 * moved to the end, and a destroyed one is dropped. getTopActivity reads the end of that list, and
 * finishAllActivities walks all of it.
 */
package com.ixsanor.android.apps.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in the order they came to the front; init registers it with the
 * application.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity last created or resumed, or null when none is alive. */
    @Nullable
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** 关闭所有 Activity */
    public void finishAllActivities() {
        // Walks a copy, so removals made by onActivityDestroyed cannot change the list under the
        // loop; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Removing first keeps each activity listed once and moves it to the end; e.g. with [A,
        // B], resuming A gives [B, A].
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
