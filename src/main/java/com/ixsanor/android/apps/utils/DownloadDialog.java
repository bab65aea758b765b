/*
 * Base dialog for a download screen. onCreate shows the dialog_download layout, blocks cancelling,
 * makes the window background transparent and passes the layout's ProgressButton to goDownload.
 * Each subclass implements goDownload to start the download and drive the button.
 */
package com.ixsanor.android.apps.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.other.view.ProgressButton;

public abstract class DownloadDialog extends Dialog {

    public DownloadDialog(@NonNull Context context) {
        super(context);
    }

    public DownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DownloadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);

        // 不可以用“返回键”取消
        setCancelable(false);
        // With a transparent window background, only the layout's own shapes show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ProgressButton progress = findViewById(R.id.btnPlay);
        // onCreate runs once per dialog instance, when it is first shown, so goDownload is called
        // then and not on later shows.
        goDownload(progress);


    }
    public abstract void goDownload(ProgressButton progress);

}
