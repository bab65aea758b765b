/*
 * Runs the settings screen: it shows the cache size and app version, clears the cache on a
 * background thread, logs out, and checks for a newer app version. The logout wipes cookies and
 * stored preferences and then restarts at login. The update check posts to "version" and compares
 * version strings as doubles. Background work reports back through the shared handler. The handler
 * refreshes the cache label on message 0 and moves the download button's progress on message 2.
 * probtn is assigned only once the download dialog calls goDownload.
 */
package com.ixsanor.android.apps.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.AgentWebConfig
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.SettingActivityBinding
import com.ixsanor.android.apps.entitys.ReNewBean
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.other.ActivityManager
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.CacheDataManager
import com.ixsanor.android.apps.utils.DialogHelper
import com.ixsanor.android.apps.utils.DownloadDialog
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.SpHelper
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.ICookieJar

class SettingActivity : BaseActivity() {

    var binding:SettingActivityBinding? = null
    /**
     * Stays null until goDownload runs, so the handler's null-safe calls ignore progress messages
     * that arrive before then.
     */
    var probtn: ProgressButton? = null
    // 0: cache cleared, 2: download progress update
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    ToastUtils.showShort("清理完成")
                    binding?.tvCache?.text = CacheDataManager.getTotalCacheSize(this@SettingActivity)
                }
                2 -> {
                    // If the bundle lacks "progressMsg", getInt returns 0, so the button shows 0%.
                    probtn?.progress = msg.getData().getInt("progressMsg")
                    probtn?.text = "已下载" + msg.getData().getInt("progressMsg") + "%"
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initData()
    }

    private fun initData() {
        val inflate = binding
        // binding is set in onCreate before initData runs, so this guard only exits if inflation
        // left it null.
        inflate?:return
        inflate.tvCache.text = CacheDataManager.getTotalCacheSize(this)
        val packageInfo = getContext().packageManager.getPackageInfo(
            getContext().packageName, 0)
        inflate.tvVersion.text = "V" + packageInfo.versionName
        inflate.rlayoutClearCache.setOnClickListener {
            // Confirming starts a clearCache runnable on a new thread, so clearing does not block
            // the UI. Cancelling only dismisses loading.
            DialogHelper.showNoCancelDialog(getContext(), "清除缓存", "此操作会导致之前浏览数据清除，是否确定？",
                { Thread(clearCache(getContext(), handler)).start() },{dismissLoadings()})
        }
        inflate.tvLogout.setOnClickListener {
            DialogHelper.showNoCancelDialog(getContext(), "", "是否退出登录",
                {
                    // Logout clears web view cookies, preferences and the HTTP client's cookie
                    // jar, finishes every tracked activity, then opens LoginActivity.
                    AgentWebConfig.removeAllCookies()
                    SpHelper.clearAll()
                    ActivityManager.getInstance().finishAllActivities()
                    (RxHttpPlugins.getOkHttpClient().cookieJar as ICookieJar).removeAllCookie()
                    startActivity(LoginActivity::class.java)
                },{dismissLoadings()})
        }
        inflate.tvPrivacy.setOnClickListener {
            startActivity(PrivacyAgreementActivity::class.java)
        }
        inflate.tvAccount.setOnClickListener {
            startActivity(AccountSecurityActivity::class.java)
        }
        inflate.rlayoutRenew.setOnClickListener {
            reNew()
        }
    }

    private fun reNew() {
        val map = HashMap<String, Any?>()
        map["pid"] = BuildVars.pid
        sendPost<ReNewBean>("version", map, true,
            object : CallBack<Any?>() {
                override fun onResult(bean: Any?) {
                    // The callback is typed Any?, so the response is cast back to the ReNewBean
                    // requested in sendPost.
                    val reNewBean = bean as ReNewBean
                    val packageInfo = getContext().packageManager.getPackageInfo(
                        getContext().packageName, 0)
                    // Both version strings are parsed as doubles; e.g. installed "1.2" against
                    // server "1.3" gives 1.2 < 1.3 and shows the dialog, while an equal or lower
                    // server version shows nothing.
                    if (packageInfo.versionName.toDouble() < reNewBean.version.toDouble()) {
                        DialogHelper.showNoCancelDialog(getContext(), "版本更新", "已检测到最新版本，是否更新？",
                            {
                                object : DownloadDialog(getContext()) {
                                    override fun goDownload(btn: ProgressButton) {
                                        // The button is stored before downloading so that handler
                                        // progress updates have a target; progress then starts at
                                        // 0.
                                        probtn = btn
                                        downloadApp(reNewBean.download)
                                        probtn?.progress = 0
                                    }
                                }.show()
                            },{dismissLoadings()})
                    }
                }
            })
    }

    /**
     * Clears the cache, waits one second, then re-reads the size. Message 0 is sent only if the
     * size text starts with "0", so otherwise no toast appears and the label is not refreshed.
     */
    class clearCache(var context: Context, var handler: Handler) :
        Runnable {
        override fun run() {
            CacheDataManager.clearAllCache(context)
            Thread.sleep(1000L)
            val totalCacheSize = CacheDataManager.getTotalCacheSize(context)
            if (totalCacheSize.startsWith("0")) {
                handler.sendEmptyMessage(0)
            }
        }
    }

    /**
     * Saves the download as the app name plus ".apk" with a notification. It then gives
     * DownloadSizeUtils the long stored under the app-name key in SpHelper and the handler, whose
     * message 2 drives the button progress.
     */
    fun downloadApp(downLoadurl: String) {
        val context = this
        DownloadUtils(
            context, downLoadurl,
            resources.getString(R.string.app_name) + ".apk", "", ""
        )
            .setNotify(resources.getString(R.string.app_name), "正在下载...")
            .startDownloadWithNoReport()
        val downloadSizeUtils = DownloadSizeUtils()
        downloadSizeUtils.DownloadSize(
            context, SpHelper.decodeLong(
                resources.getString(
                    R.string.app_name
                )
            ), handler
        )
    }
}
