/*
 * Lets an implementer start a screen by its class, using the Context it supplies both to build the
 * Intent and to launch it.
 */
package com.ixsanor.android.apps.other.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ActivityAction {

    Context getContext();

    /** 跳转 Activity */
    default void startActivity(Class<? extends Activity> clazz) {
        getContext().startActivity(new Intent(getContext(), clazz));
    }
}
