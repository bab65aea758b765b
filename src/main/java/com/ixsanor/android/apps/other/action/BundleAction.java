/*
 * Typed reads over whatever Bundle the implementer supplies, each with a fallback when there is no
 * bundle.
 */
package com.ixsanor.android.apps.other.action;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Reads the screen's arguments: an activity's extras, a fragment's arguments.
 */
public interface BundleAction {

    @Nullable
    Bundle getBundle();

    @Nullable
    default String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    /**
     * defaultValue comes back both when there is no bundle and when name is absent from it.
     */
    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }
}
