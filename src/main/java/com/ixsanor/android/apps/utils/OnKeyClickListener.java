/*
 * Callback interface for two actions: play a URL with a show type, or download a HomeBanner with
 * its ProgressButton.
 */
package com.ixsanor.android.apps.utils;

import com.ixsanor.android.apps.entitys.HomeBanner;
import com.ixsanor.android.apps.other.view.ProgressButton;

public interface OnKeyClickListener {
    void onPlay(String url, int showType);
    void onDownload(HomeBanner banner, ProgressButton button);
}
