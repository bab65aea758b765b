/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * then opens the package installer when the download succeeds. The constructor stores the file
 * name, URL and metadata and builds the DownloadedBean record, setNotify may replace the
 * notification texts, and startDownloadWithNoReport starts the work. downloadAPK enqueues the
 * request, saves the download id in SpHelper under the notification title and registers
 * downloadStatusReceiver. Its broadcasts run checkStatus, which on success clears that key, calls
 * installAPK and unregisters the receiver.
 */
package com.ixsanor.android.apps.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixsanor.android.apps.R;
import com.ixsanor.android.apps.entitys.DownloadedBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class DownloadUtils {

    //下载的ID
    private long downloadId;
    /**
     * Used for the system service, file paths, receiver registration and starting the installer;
     * if it is an Activity, installStatusReceiver finishes it.
     */
    private Context mContext;
    //通知栏标题
    private String notifyTitle = "正在下载";
    //通知栏内容
    private String notifyContent = "请稍等";
    //APK名字
    private String name;
    /**
     * Set in downloadAPK and read by installAPK, so it stays null until a download has been
     * started.
     */
    private String apkPath;
    private String url;
    private String icon;
    private String baoming;
    /**
     * Record that installAPK puts at the head of the JSON list saved under the "download" key.
     */
    private DownloadedBean bean;
    //下载器
    private DownloadManager downloadManager;
    //是否监听安装结果
    private boolean isNeedReport;

    /**
     * name must not be null because replace is called on it; the bean's game name drops ".apk", so
     * "demo.apk" becomes "demo", and baoming + "" turns a null into the string "null".
     */
    public DownloadUtils(Context context, String downloadUrl, String name, String icon, String baoming) {
        this.mContext = context;
        this.name = name;
        this.url = downloadUrl;
        this.icon = icon;
        this.baoming = baoming;
        bean = new DownloadedBean(name.replace(".apk", ""), icon, baoming + "");
    }


    /**
     * Returns this for chaining; call it before starting, because downloadAPK copies the title and
     * description into the request and uses the title as the SpHelper key.
     */
    public DownloadUtils setNotify(String title, String content) {
        notifyTitle = title;
        notifyContent = content;
        return this;
    }

    /**
     * 检查下载状态
     */
    private void checkStatus() {
        // Runs on every ACTION_DOWNLOAD_COMPLETE broadcast but looks up only this instance's
        // downloadId; paused, pending and running states change nothing and leave the receiver
        // registered.
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    SpHelper.INSTANCE.removeValueForKey(notifyTitle);
                    installAPK();
                    cursor.close();
                    // Unregistering stops later completion broadcasts from re-running the install
                    // for this download.
                    if (mContext != null && downloadStatusReceiver != null) {
                        mContext.unregisterReceiver(downloadStatusReceiver);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastUtils.showLong("下载失败");
                    //下载失败
                    cursor.close();
                    if (mContext != null && downloadStatusReceiver != null) {
                        mContext.unregisterReceiver(downloadStatusReceiver);
                    }
                    break;
            }
        }
        cursor.close();
    }

    /**
     * 获取下载的进度
     */
    private int getDownloadPercent(Cursor cursor) {
        if (cursor.moveToFirst()) {
            int downloadedColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            long downloaded = cursor.getLong(downloadedColumn);
            long total = cursor.getLong(totalColumn);
            long percent = total > 0 ? (downloaded * 100L) / total : 0;
            return (int) percent;
        }
        return 0;
    }

    /**
     * 开启下载任务
     */
    public void startDownloadWithNoReport() {
        // With this false, downloadAPK skips registering installStatusReceiver.
        isNeedReport = false;
        downloadAPK(url, name);
    }

    private void downloadAPK(String url, String name) {
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("Referer", "https://www.apps.example");
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置在通知栏是否显示下载通知(下载进度), 有 3 个值可选:
        //VISIBILITY_VISIBLE: 下载过程中可见, 下载完后自动消失 (默认)
        //VISIBILITY_VISIBLE_NOTIFY_COMPLETED: 下载过程中和下载完成后均可见
        //VISIBILITY_HIDDEN: 始终不显示通知
        request.setTitle(notifyTitle);
        request.setDescription(notifyContent);
        request.setVisibleInDownloadsUi(true);

        //下载好的文件存放的地址Download目录
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        request.setDestinationUri(Uri.fromFile(file));
        //最终的下载的文件地址
        apkPath = file.getAbsolutePath();

        // The manager is fetched once and reused, and checkStatus queries it later.
        if (downloadManager == null) downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            //将任务存进downloadManager
            downloadId = downloadManager.enqueue(request);
            // The id is keyed by the notification title, so two downloads that share a title share
            // one key.
            SpHelper.INSTANCE.encode(notifyTitle, downloadId);//用这个做唯一标识
        }

        if (isNeedReport) {
            //监听应用安装结果的广播
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry package: data URIs, so the filter matches only with this
            // scheme.
            filter.addDataScheme("package");
            mContext.registerReceiver(installStatusReceiver, filter);
        }
        //下载完成的广播
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mContext.registerReceiver(downloadStatusReceiver, intentFilter);

    }

    /**
     * 下载完成后，打开文件包
     */
    private void installAPK() {
        // Makes the file readable by every app before it is handed to the installer.
        setPermission(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /**
         * 安装应用  7.0以上需要使用FileProvider
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File apk = new File(apkPath);
            //通过FileProvider 创建一个Uri
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            //对目标应用临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        }

        // Skips recording when the game name contains the app's own name, so updates of this app
        // are not listed.
        if (!bean.getGame_name().contains(mContext.getResources().getString(R.string.app_name))) {
            String downloadedJson = SpHelper.INSTANCE.decodeString("download");
            // The new bean goes first and the cached entries follow, so the list is newest first;
            // repeated downloads add duplicate entries.
            List<DownloadedBean> infos = new ArrayList<>();
            infos.add(bean);
            if (downloadedJson != null && !downloadedJson.equals("")) {
                JsonArray fromCache = new JsonParser().parse(downloadedJson).getAsJsonArray();
                for (JsonElement jsonElement : fromCache) {
                    DownloadedBean downloadedBean = new Gson().fromJson(jsonElement, DownloadedBean.class);
                    infos.add(downloadedBean);
                }
            }
            SpHelper.INSTANCE.encode("download", GsonUtil.toJson(infos));
        }

        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        mContext.startActivity(intent);
    }

    /**
     * 广播监听下载的各个状态
     */
    private BroadcastReceiver downloadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            checkStatus();
        }
    };

    // 监听安装应用结果
    private BroadcastReceiver installStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to the first added, replaced or removed package of any name, then unregisters
            // and closes the hosting Activity.
            if (mContext != null && installStatusReceiver != null) {
                mContext.unregisterReceiver(installStatusReceiver);
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        }
    };

    /**
     * Makes the file readable by all and writable only by the owner; the boolean results are
     * ignored.
     */
    private void setPermission(String filePath) {
        File file = new File(filePath);
        try {
            file.setReadable(true, false);
            file.setWritable(true, true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
