/*
 * Runs the launch screen: on first run it asks for consent through a dialog, then checks the
 * server for a newer version before moving on to MainActivity. Consent is kept under the
 * "isLoginOn" flag, and the version check and the conversion SDK init run only after that flag is
 * set. The version check either continues through initData, which opens MainActivity after one
 * second, or offers an update whose download reports progress through handler into the probtn
 * button. probtn is shared between the download dialog callback and handler, and disposable ties
 * the delayed start to onDestroy.
 */
package com.ixsanor.android.apps.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.gyf.immersionbar.ImmersionBar
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.WelcomeActivityBinding
import com.ixsanor.android.apps.entitys.ReNewBean
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.DialogHelper
import com.ixsanor.android.apps.utils.DownloadDialog
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.FirstLoginDialog
import com.ixsanor.android.apps.utils.SpHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseActivity() {

    /**
     * Set only when the user starts a download from the update dialog; until then, handler
     * messages change nothing because of the safe calls.
     */
    var probtn: ProgressButton? = null
    private var binding: WelcomeActivityBinding? = null
    /**
     * Holds the one-second timer from initData so that onDestroy can cancel it.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        //透明状态栏，透明导航栏
        ImmersionBar.with(this).transparentBar().init()
        // The config is built in both branches but reaches BDConvert.init only once consent is
        // given, either already stored or just granted in agreeLogin.
        val config = BDConvertConfig()
        config.isEnableLog = BuildVars.isDebug()
        config.isAutoSendLaunchEvent = true
        config.isPlaySessionEnable = true
        config.isEnableOAID = true
        // When the flag is not true, the consent dialog decides: outFinish closes the splash
        // without checking for updates.
        if (!SpHelper.decodeBoolean("isLoginOn")) {
            object : FirstLoginDialog(this) {
                override fun outFinish() {
                    finish()
                }

                override fun agreeLogin() {
                    // Stored first so that later launches skip the dialog and take the else
                    // branch.
                    SpHelper.encode("isLoginOn", true)
                    reNew()
                    BDConvert.init(context, config, this@WelcomeActivity)
                }

                /**
                 * Opens the given page in WebActivity with title and url as extras, leaving the
                 * splash and its dialog underneath.
                 */
                override fun startWeb(title: String, url: String?) {
                    val mBundle = Bundle()
                    mBundle.putString("title", title)
                    mBundle.putString("url", url)
                    val intent = Intent(
                        this@WelcomeActivity, WebActivity::class.java
                    )
                    intent.putExtras(mBundle)
                    startActivity(intent)
                }
            }.show()
        } else {
            reNew()
            BDConvert.init(this, config, this)
        }
    }


    /**
     * 启动更新接口
     */
    fun reNew() {
        val map = HashMap<String, Any?>()
        map["pid"] = BuildVars.pid
        sendPost<ReNewBean>("version", map, false, object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                // The callback is typed Any?, so the result is cast here; the installed
                // versionName and the server version are both parsed as decimal numbers.
                val reNewBean = bean as ReNewBean
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                val vName = info.versionName

                // For example, installed "1.2" against server "1.3" gives 1.2 < 1.3 and shows the
                // update prompt, while an equal or higher version goes straight to initData.
                if (vName.toDouble() < reNewBean.version.toDouble()) {
                    //有新版本
                    DialogHelper.showNoCancelDialog(context,
                        "版本更新",
                        "已检测到最新版本，是否更新？",
                        {
                            // Confirming opens the download dialog; initData is not called on this
                            // path, so the splash stays open.
                            object : DownloadDialog(context) {
                                public override fun goDownload(btn: ProgressButton) {
                                    probtn = btn
                                    downloadApp(reNewBean.download)
                                    // Reset to 0 so the button starts empty; handler updates it
                                    // from then on.
                                    probtn?.progress = 0
                                }
                            }.show()
                        }, {
                            // Declining the update continues to the main screen.
                            initData()
                            dismissLoadings()
                        })
                } else {
                    initData()
                }
            }
        })
    }


    /***
     * 下载APP点击事件
     */
    fun downloadApp(downLoadurl: String) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        //文件名由应用名和当前版本号拼成
        val fileName = resources.getString(R.string.app_name) + info.versionName
        // With versionName "1.2", the file is saved as the app name followed by "1.2.apk".
        DownloadUtils(this, downLoadurl, "$fileName.apk", "", "").apply {
            setNotify(fileName, "正在下载...")
            startDownloadWithNoReport()
        }
        // Passes the long stored under the same file name key, together with handler, which
        // receives the progress messages.
        DownloadSizeUtils().DownloadSize(this, SpHelper.decodeLong(fileName), handler)
    }

    fun initData() {
        // Emits once after 1000 ms; observeOn runs the start of MainActivity on the main thread.
        val flowable: Flowable<Long> = Flowable.timer(1000, TimeUnit.MILLISECONDS)
        disposable = flowable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(MainActivity::class.java)
                finish()
            }
    }

    /**
     * 接收apk下载进度并显示
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only messages with what 2 carry progress; for example, progressMsg 45 sets the bar
            // to 45 and the text to 已下载45%.
            if (msg.what == 2) {
                probtn?.progress = msg.data.getInt("progressMsg")
                probtn?.text = "已下载" + msg.data.getInt("progressMsg") + "%"
            }
        }
    }

    override fun onDestroy() {
        // A splash left within the second does not open the main screen afterwards.
        disposable?.dispose()
        super.onDestroy()
    }
}
