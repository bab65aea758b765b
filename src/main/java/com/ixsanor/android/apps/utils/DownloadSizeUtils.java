/*
 * Polls the system DownloadManager for one download and reports its percent complete to a Handler.
 * DownloadSize schedules a task on this object's Timer that runs at once and then every second on
 * the timer's thread. Each run queries the download by id and sends a message with what 2,
 * carrying progressMsg and downloadId. Polling stops when the download succeeds, fails or
 * disappears, or when cancel is called.
 */
package com.ixsanor.android.apps.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadSizeUtils {
    /**
     * Id most recently passed to DownloadSize; the task itself uses the downId it captured.
     */
    public long downloadId = 0;
    /**
     * A cancelled java.util.Timer can't schedule again, so a DownloadSize call after the timer
     * stops throws IllegalStateException. Each instance therefore serves one polling run.
     */
    Timer timer = new Timer();

    public void DownloadSize(Context context, long downId, Handler handler) {
        downloadId = downId;
        TimerTask task = new TimerTask() {
            public void run() {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downId);
                Cursor c = downloadManager.query(query);
                if (c != null && c.moveToFirst()) {
                    //当前的下载状态
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    //判断是否关闭定时器
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        // Stops later runs and the timer's thread. This run continues and still
                        // posts the final progress, so a finished download reports its last value.
                        timer.cancel();
                    }
                    //当前下载具体进度 bytesDownloaded已下载好的 bytesTotal=文件总大小
                    long bytesDownloaded = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // The total size is -1 until it is known, so the guard below yields 0 during
                    // that time.
                    long bytesTotal = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    //整数除法会舍去小数，所以先*100再/bytesTotal
                    int pro = Integer.parseInt(String.valueOf(bytesTotal > 0 ? bytesDownloaded * 100 / bytesTotal : 0));
                    Log.d("ddd", "下载进度 bytesDownloaded =" + bytesDownloaded + "总文件大小：bytesTotal=" + bytesTotal);
                    Log.d("ddd", ">>>下载进度 pro" + pro);
                    /**
                     * 把下载进度传到handler里面
                     * msg.what=2
                     */
                    Bundle bundle = new Bundle();
                    bundle.putInt("progressMsg", pro);
                    bundle.putLong("downloadId", downId);
                    Message msg = handler.obtainMessage();
                    msg.setData(bundle);
                    msg.what = 2;
                    handler.sendMessage(msg);
                } else {
                    // the download was removed
                    timer.cancel();
                }
                if (c != null) {
                    c.close();
                }

            }
        };
        timer.schedule(task, 0, 1000);

    }

    public void cancel() {
        timer.cancel();
    }
}
