/*
 * Hides the soft keyboard of the window that holds a given view; a null view does nothing.
 */
package com.ixsanor.android.apps.other.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public interface KeyboardAction {

    /** 隐藏软键盘 */
    default void hideKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        // The view's window token picks the window, and flag 0 hides the keyboard even when it was
        // shown explicitly.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
