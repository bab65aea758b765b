package com.ixsanor.android.apps.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    /**
     * Asks the size of the file at url (the Content-Length of a HEAD request) on a new thread, and
     * posts it to handler as what 1 with "fileSize" in the data, e.g. "12.50MB". Nothing is posted
     * when the size can't be had.
     */
    public void getNetworkFileSize(String url, Handler handler) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("HEAD");
                long length = connection.getContentLengthLong();
                connection.disconnect();
                if (length < 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("fileSize", ConvertUtils.byte2FitMemorySize(length, 2));
                Message msg = handler.obtainMessage();
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);
            } catch (IOException e) {
                Log.e("FileUtils", "getNetworkFileSize: " + url, e);
            }
        }).start();
    }
}
