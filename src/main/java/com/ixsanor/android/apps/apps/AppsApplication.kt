package com.ixsanor.android.apps.apps

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.hjq.bar.TitleBar
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.https.RxHttpManager
import com.ixsanor.android.apps.other.SmartBallPulseFooter
import com.ixsanor.android.apps.other.TitleBarStyle
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

class AppsApplication : MultiDexApplication() {


    companion object {
        /**
         * This is assigned in onCreate, so getInstance returns null before the application is
         * created.
         */
        private var instance: AppsApplication? = null
        var mWxApi: IWXAPI? = null


        val WX_APPID = "YOUR_WX_APPID"
        val clientkey = "YOUR_DOUYIN_CLIENT_KEY"
        fun getInstance(): AppsApplication? {
            return instance
        }

        /**
         * This is called from onCreate after MMKV and RxHttpManager are set up. The
         * SmartRefreshLayout defaults below only affect layouts created after they are set.
         */
        fun initSdk(application: AppsApplication) {

            // 微信 AppID
            mWxApi = WXAPIFactory.createWXAPI(application.applicationContext, WX_APPID, true)
            mWxApi?.registerApp(WX_APPID)


            //clientKey 为第三方应用对应的唯一标识，对应字节跳动开放者平台申请的clientKey
            DouYinOpenApiFactory.init(DouYinOpenConfig(clientkey))

            //----------初始化app的activity管理-------------//
            com.ixsanor.android.apps.other.ActivityManager.getInstance().init(application)

            //----------设置SmartRefreshLayout样式-------------------------------------
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.common_accent_colors, R.color.white) //全局设置主题颜色
                return@setDefaultRefreshHeaderCreator MaterialHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->

                return@setDefaultRefreshFooterCreator SmartBallPulseFooter(context)
            }
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                //刷新头部是否跟随内容偏移
                //刷新尾部是否跟随内容偏移
                layout.setEnableHeaderTranslationContent(true).setEnableFooterTranslationContent(true)
                    .setEnableFooterFollowWhenNoMoreData(true) //是否在全部加载结束之后Footer跟随内容
                    .setEnableLoadMoreWhenContentNotFull(false) //是否在列表不满一页时候开启上拉加载功能
                    .setEnableOverScrollDrag(false) //是否启用越界拖动（仿苹果效果）
            }


            //--------------------监听网络状态--------------------//
            val manager = ContextCompat.getSystemService(application, ConnectivityManager::class.java)
            // registerDefaultNetworkCallback needs API 24 (N). Below that, or if no
            // ConnectivityManager is returned, no network-loss toast is ever shown.
            if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    override fun onLost(network: Network) {
                        val activity =
                            com.ixsanor.android.apps.other.ActivityManager.getInstance().getTopActivity()
                        // The lifecycle state is needed to tell foreground from background. A null
                        // top activity also fails this check, and then nothing is shown.
                        if (activity !is LifecycleOwner) {
                            return
                        }
                        // 必须是前台的 Activity 才能提示
                        if (!activity.lifecycle.currentState
                                .isAtLeast(Lifecycle.State.RESUMED)
                        ) {
                            return
                        }
                        ToastUtils.showShort(R.string.common_network_error)
                    }
                })
            }
        }


    }

    /**
     * instance is set first, so getInstance already returns this application during the init calls
     * that follow. MMKV.initialize must run before any MMKV use.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        // On a phone utilcode's merged UtilsFileProvider does this at start, on the main thread.
        Utils.init(this)
        RxHttpManager.init(this)
        MMKV.initialize(this)
        TitleBar.setDefaultStyle(TitleBarStyle())
        initSdk(this)
    }
}
