package com.ixsanor.android.apps.utils;

import com.ixsanor.android.apps.entitys.HomeBanner;
import com.ixsanor.android.apps.other.view.ProgressButton;

public interface OnKeyClickListener {
    void onPlay(String game_name, int position);
    void onDownload(HomeBanner content, ProgressButton progress_button);
}
