/*
 * Shows one game's detail page. onCreate reads the gameId extra, sets up the title-bar fade in
 * initPage, then posts get_game_info and fills the icon, name, description, type row, video or
 * picture, action button and embedded page from the result. The action button either opens
 * PlayGameActivity for h5 games or launches, downloads and tracks an APK package. File size and
 * download progress come back to the shared handler as messages 1 and 2. All other message codes
 * from the page's JavaScript bridge go to the onGameCall extension.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.just.agentweb.AgentWebConfig
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.DetailGameTypeAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.GameDetailActivityBinding
import com.ixsanor.android.apps.entitys.GameInfoBean
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.other.ActivityManager
import com.ixsanor.android.apps.utils.AndroidtoJs
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.FileUtils
import com.ixsanor.android.apps.utils.ImageLoaderManager
import com.ixsanor.android.apps.utils.SpHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.ICookieJar

class GameDetailActivity:BaseActivity() {

    /**
     * Set in onCreate before initPage and requestDetail run, and every view access below goes
     * through it.
     */
    private var binding: GameDetailActivityBinding?= null

    var gameId = "";
    private val downloadSizeUtils = DownloadSizeUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GameDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        gameId = "${ intent.getStringExtra("gameId")}"
        initPage()
        requestDetail()
    }

    private fun requestDetail() {
       var hashMap = hashMapOf<String,String>()
        hashMap["gid"] = gameId
        hashMap["puid"] = BuildVars.puid
        // Sends gid and puid to get_game_info. The callback gets Any? and casts it to
        // GameInfoBean, so any other result type throws ClassCastException.
        sendPost<GameInfoBean>("get_game_info",hashMap,true,object:CallBack<Any?>(){
            override fun onResult(bean: Any?) {
                val gameInfo = bean as GameInfoBean
                binding?.apply {
                    ImageLoaderManager.loadImage(gameInfo.icon, ivGameIcon)
                    tvGame.setText(gameInfo.game_name)
                    tvGameMsg.setText(gameInfo.game_desc)
                    // gard_type is array-like text. Brackets and quotes are stripped and the rest
                    // is split on commas, so ["RPG","Card"] becomes RPG and Card. Spaces after
                    // commas are kept, and a null gard_type gives a null list.
                    var gameTypes = gameInfo.gard_type?.replace("[","")?.replace("]","")?.replace("\"","")?.split(",")
                    val gameTypeAdapter = DetailGameTypeAdapter()
                    gameTypeAdapter.setList(gameTypes)
                    rycGardType.layoutManager = LinearLayoutManager(this@GameDetailActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                    rycGardType.adapter = gameTypeAdapter
                    // An empty "[]" strips to "", and split returns [""], so the get(0) check is
                    // what hides the type row in that case.
                    if (gameTypes?.isEmpty() == true || gameTypes?.get(0) == ""){
                        rycGardType.visibility = View.INVISIBLE
                    }
                    // A non-empty mp4 plays in the VideoView with the picture hidden; otherwise
                    // game_pic is loaded and the video view is hidden.
                    if (gameInfo.mp4 != ""){
                        ivPic.visibility = View.INVISIBLE
                        mVideo.visibility = View.VISIBLE
                        mVideo.setVideoPath(gameInfo.mp4)
                        mVideo.start()
                    }else{
                        ImageLoaderManager.loadImage(gameInfo.game_pic, ivPic)
                        ivPic.visibility = View.VISIBLE
                        mVideo.visibility = View.INVISIBLE
                    }

                    // For h5 games the button reads "Start game". Cookies for play_url are loaded
                    // from RxHttp's OkHttp cookie jar at click time, not when the page loads.
                    if(gameInfo.g_type == "h5game"){
                        proBtnDownLoad.setText("开始游戏")
                        proBtnDownLoad.setOnClickListener {
                            val cookieJar = RxHttpPlugins.getOkHttpClient().cookieJar as ICookieJar
                            val cookies = cookieJar.loadCookie(gameInfo.play_url.toHttpUrlOrNull())
                            val token = SpHelper.decodeString("token")
                            // Without a token the user is sent to login. With a token but no
                            // cookies for play_url, the click does nothing.
                            if (token.isNullOrBlank()){
                                startActivity(LoginActivity::class.java)
                            }else if(cookies != null){
                                val intent = Intent(this@GameDetailActivity, PlayGameActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("playUrl",gameInfo.play_url)
                                bundle.putInt("show_type",gameInfo.show_type)
                                bundle.putString("cookies",cookies.toString())
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }

                    }else{
                        // getApplicationInfo throws NameNotFoundException when baoming is not
                        // installed. The resulting label ("Launch" or "Download now") is read back
                        // later by the click listener to choose its branch.
                        try {
                            packageManager.getApplicationInfo(gameInfo.baoming, PackageManager.GET_UNINSTALLED_PACKAGES)
                            proBtnDownLoad.setText("启动")
                        } catch (e: PackageManager.NameNotFoundException) {
                            proBtnDownLoad.setText("立即下载")
                            // Asks for the remote file size. The answer comes back as message 1,
                            // which rewrites the label to "Download now (size)".
                            FileUtils().getNetworkFileSize(gameInfo.down_url,handler)
                        }
                        proBtnDownLoad.setMaxProgress(100)

                        // A positive download id stored under game_name means a download was
                        // started earlier, so progress polling resumes and reports through message
                        // 2.
                        var downloadId = SpHelper.decodeLong(gameInfo.game_name)
                        if (downloadId > 0){
                            downloadSizeUtils.DownloadSize(this@GameDetailActivity,downloadId,handler)
                        }
                        proBtnDownLoad.setOnClickListener {
                            // Only the installed check sets the label to "启动". Any other label,
                            // including size or progress text, starts a download.
                            if (proBtnDownLoad.text == "启动"){
                                val launchIntent = packageManager.getLaunchIntentForPackage(gameInfo.baoming)
                                launchIntent?.let { startActivity(it) }
                            }else{
                                DownloadUtils(
                                    this@GameDetailActivity, gameInfo.down_url,
                                    gameInfo.game_name+".apk",gameInfo.icon,gameInfo.baoming
                                ).setNotify(
                                    gameInfo.game_name,
                                    "正在下载..."
                                ).startDownloadWithNoReport()
                                // Reads the id back from the same game_name key, so polling uses
                                // whatever id is stored there at this point.
                                downloadSizeUtils.DownloadSize(this@GameDetailActivity,SpHelper.decodeLong(gameInfo.game_name),handler)

                            }
                        }
                    }
                    // Exposes AndroidtoJs to page scripts as "Game". Its messages arrive on
                    // handler, and codes other than 1 and 2 go to onGameCall.
                    mWebView.addJavascriptInterface(AndroidtoJs(handler),"Game")
                    mWebView.settings.javaScriptEnabled = true
                    mWebView.isVerticalScrollBarEnabled = false
                    mWebView.isHorizontalScrollBarEnabled = false
                    mWebView.settings.useWideViewPort = true //将图片调整到适合webview的大小
                    mWebView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小

                    // LOAD_NO_CACHE makes the html page load from the network each time.
                    mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    mWebView.loadUrl(gameInfo.html)
                }
            }
        })
    }

    fun initPage(){
        binding?.apply {
            title.setLineVisible(false)
            appbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                // The divisor is the scroll range minus 150px, so the title reaches full color
                // 150px before the bar collapses. For example, range 450 and offset -150 give
                // 150/300 = 0.5. Values above 1 are clamped and also show the title's divider
                // line.
                var fraction = (-verticalOffset * 1.0f) / (totalScrollRange.toFloat() - 150f)
                if (fraction > 1.0F){
                    this@GameDetailActivity.binding?.title?.setLineVisible(true)
                    fraction = 1.0F
                }else{
                    this@GameDetailActivity.binding?.title?.setLineVisible(false)
                }
                var color = resources.getColor(R.color.common_primary_color, null)
                this@GameDetailActivity.binding?.title?.setBackgroundColor(changeAlpha(color, fraction));
            })
        }
    }

    /**
     * Keeps the RGB channels and scales only alpha. An opaque color at fraction 0.5 gets alpha 255
     * × 0.5 = 127.5, which truncates to 127.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }
    /**
     * The field is initialized when the activity is constructed on the main thread, so myLooper()
     * is the main looper and messages are handled on the UI thread.
     */
    val handler = object : Handler(Looper.myLooper()!!) {

        override fun handleMessage(msg: Message) {
            // Code 1 carries the formatted file size and code 2 a percentage. Progress of 100 or
            // more shows "Download complete" and skips setProgress.
            when(msg.what){
                1->{
                    val fileSizeMsg = msg.data.getString("fileSize")
                    binding?.proBtnDownLoad?.setText("立即下载(${fileSizeMsg})")
                    Log.d("fileSize", fileSizeMsg!!)
                }
                2->{
                    var progress = msg.data.getInt("progressMsg")
                    if (progress >= 100){
                        binding?.proBtnDownLoad?.setText("已下载完成")
                    }else{
                        binding?.proBtnDownLoad?.setText("已下载${msg.data.getInt("progressMsg")}%")
                        binding?.proBtnDownLoad?.setProgress(msg.data.getInt("progressMsg"))
                    }

                }
                else -> onGameCall(msg)
            }
        }
    }

    /**
     * Stops the DownloadSizeUtils work started from this page's download button or stored download
     * id.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadSizeUtils.cancel()
    }
}

/** AndroidtoJs's game calls from a page: 3 download, 4 play (after login), 5 QQ service, 101 end of session. */
fun BaseActivity.onGameCall(msg: Message) {
    when (msg.what) {
        3 ->{
            val data = msg.data
            // Missing keys default to empty strings, so a call without gamePath still reaches
            // DownloadUtils with an empty path.
            val filePath = data.getString("gamePath", "")
            val gameName = data.getString("gameName", "")
            // Passes empty icon and package values, unlike the detail button, which passes the
            // game's icon and baoming.
            DownloadUtils(this,filePath,
                "$gameName.apk","","").setNotify(data.getString("gameName", ""), "正在下载...").startDownloadWithNoReport()
        }
        // Follows the same token-then-cookies rule as the h5 button, but the URL comes from the
        // page and show_type defaults to 0.
        4->{
            val data = msg.data
            Log.d("ddddd", "=====》${data.getString("gamePath", "")}")
            var cookieJar = RxHttpPlugins.getOkHttpClient().cookieJar as ICookieJar
            val gamePath = data.getString("gamePath", "")
            var cookies = cookieJar.loadCookie(gamePath.toHttpUrlOrNull())
            if ((SpHelper.decodeString("token")).isNullOrBlank()){
                startActivity(LoginActivity::class.java)
            }else if(cookies != null){
                startActivity(Intent(this, PlayGameActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString("playUrl",data.getString("gamePath", ""))
                    bundle.putInt("show_type", data.getInt("show_type", 0))
                    bundle.putString("cookies",cookies.toString())
                    putExtras(bundle)
                })
            }
        }
        // Checks that the messaging app's package is installed before opening a chat URI built
        // from qqNo. If the package is missing, a toast is shown instead.
        5 ->{
            try {
                packageManager.getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES)
                val qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=${msg.data.getString("qqNo")}&version=1&src_type=web&web_src=oicqzone.com"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)))
            } catch (e: PackageManager.NameNotFoundException) {
                ToastUtils.showShort("您未安装QQ")
            }
        }
        // Logout order: clear the web cookies, then the stored preferences (including token), then
        // finish every tracked activity, then clear RxHttp's cookie jar, and finally open login
        // from this context.
        101->{
            //清除登陆态
            AgentWebConfig.removeAllCookies()
            //清除sp数据
            SpHelper.clearAll()
            //关闭所有页面
            ActivityManager.getInstance().finishAllActivities()


            val cookieJar = RxHttpPlugins.getOkHttpClient().cookieJar as ICookieJar
            cookieJar.removeAllCookie()
            startActivity(LoginActivity::class.java)
        }
    }
}
