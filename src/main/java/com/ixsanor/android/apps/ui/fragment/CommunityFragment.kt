/*
 * Shows a paged list of games with pull-to-refresh and load-more, and routes row taps to a detail
 * page, an in-app play page, launching the installed app, or an APK download. requestGameList
 * posts the current pageIndex to the server; page 1 replaces hotListData and later pages append to
 * it, and then the adapter is given the list again. initDownload starts a download and passes
 * handler to DownloadSizeUtils. handler matches each message's downloadId against the id kept in
 * SpHelper under the game name, then updates both the visible ProgressButton and the GameList
 * entry. The scan icon asks for camera permission, then opens a QR scanner whose text decides what
 * opens next.
 */
package com.ixsanor.android.apps.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.hume.readapk.HumeSDK
import com.gyf.immersionbar.ImmersionBar
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.HotGameAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.databinding.CommunityFragmentBinding
import com.ixsanor.android.apps.entitys.DownloadBean
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.ScanEmpowerActivity
import com.ixsanor.android.apps.ui.activity.SearchActivity
import com.ixsanor.android.apps.ui.activity.SigninActivity
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.SpHelper
import com.king.zxing.CaptureActivity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class CommunityFragment : BaseFragment<MainActivity>() {
    /**
     * Inflated in onCreateView; most later uses go through safe calls.
     */
    private var binding: CommunityFragmentBinding? = null
    var hotGameAdapter: HotGameAdapter? = null
    /**
     * One-based page sent as "page": reset to 1 on refresh, raised on load-more, and lowered again
     * when a later page fails.
     */
    var pageIndex = 1
    /**
     * One entry is added for each download started from a row, pairing the game name with the
     * tapped button.
     */
    var downloadBeans: ArrayList<DownloadBean> = arrayListOf()
    /**
     * Backing list handed to the adapter, so click positions index straight into it.
     */
    private val hotListData = arrayListOf<GameList>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommunityFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Only the first resume loads, with the loading dialog; later reloads come from the
        // refresh layout.
        if (first) {
            requestGameList(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            binding!!.included.rlayoutChange.visibility = View.GONE
            binding!!.included.etSearch.setOnClickListener {
                startActivity(SearchActivity::class.java)
            }
            binding!!.included.ivDownload.setOnClickListener {
                startActivity(DownloadedActivity::class.java)
            }
            binding!!.included.layoutSgin.setOnClickListener {
                startActivity(SigninActivity::class.java)
            }
            binding!!.included.ivSao.setOnClickListener {
                getPermission()
            }
        }

        hotGameAdapter = HotGameAdapter()
        hotGameAdapter!!.setList(hotListData)
        binding?.rcyGames?.layoutManager = LinearLayoutManager(context)
        binding?.rcyGames?.adapter = hotGameAdapter

        // position is used as an index into hotListData, which holds because setList is always
        // given that same list.
        hotGameAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.layoutItem -> {
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", hotListData[position].id)
                    startActivity(intent)
                }

                R.id.proBtnH5 -> {
                    // Throws if the game has no url.
                    val playUrl = hotListData[position].url!!
                    startPlay(playUrl, hotListData[position].show_type)
                }

                R.id.proBtn -> {
                    val proBtn: ProgressButton = view as ProgressButton
                    // If the button shows the launch label, the installed package is opened.
                    // getLaunchIntentForPackage gives null when the package has no launch entry,
                    // and then nothing starts.
                    if (proBtn.text == "启动") {
                        var intent: Intent? = null
                        val packageManager: PackageManager? = context?.packageManager
                        if (packageManager != null) {
                            intent = packageManager.getLaunchIntentForPackage(hotListData[position].baoming)
                        }
                        intent?.let { startActivity(it) }
                    } else {
                        // Blocks a second download of the same row while one runs; handler clears
                        // the flag at 100 percent.
                        if (hotListData[position].isDonwload) {
                            return@setOnItemChildClickListener
                        } else {
                            hotListData[position].isDonwload = true
                        }

                        val downloadUrl = hotListData[position].url!!
                        val appName = hotListData[position].game_name!!
                        val gameIcon = "${hotListData[position].icon}"
                        initDownload(downloadUrl, appName, gameIcon, hotListData[position].baoming)
                        downloadBeans.add(DownloadBean(appName, proBtn))
                    }
                }
            }
        }

        binding?.refreshLayout?.setOnRefreshListener {
            pageIndex = 1
            requestGameList(false)
        }

        binding?.refreshLayout?.setOnLoadMoreListener {
            ++pageIndex
            requestGameList(false)
        }
    }

    /**
     * Builds the form parameters. The sign is computed from pid and type only, so the other fields
     * do not change it.
     */
    private fun requestGameList(isShowLoading: Boolean) {
        val param = hashMapOf<String, Any>()
        param["pid"] = BuildVars.pid
        param["set_type"] = ""
        param["type"] = "android"
        param["game_type"] = "3"
        param["page"] = pageIndex
        param["limit"] = "20"
        val dymid = HumeSDK.getChannel(requireContext())
        // dymid is the channel id from HumeSDK and is sent only when it is non-empty.
        if (!TextUtils.isEmpty(dymid)) {
            param["dymid"] = dymid
        }
        param["style_type"] = ""
        param["sign"] = BuildVars.getSign(param["pid"], param["type"])

        val callBack = object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                // Page 1 replaces the list and later pages append. For example, a refresh with 40
                // rows shown leaves 20, and load-more to page 3 after that gives 60.
                if (pageIndex == 1) {
                    hotListData.clear()
                }
                hotListData.addAll(bean as List<GameList>)
                hotGameAdapter?.setList(hotListData)
            }
        }
        // Flow order: onStart shows loading, catch handles any request failure, and collect hands
        // the list to callBack.onResult on the main thread through lifecycleScope.
        lifecycleScope.launch {
            RxHttp.postForm("get_game")
                .addAll(param)
                .toAwaitResponse<List<GameList>>()
                .toFlow()
                .onStart {
                    if (isShowLoading) showLoading()
                    callBack.onStart()
                }
                .onCompletion { if (isShowLoading) dismissLoadings() }
                .catch {
                    it.show()
                    callBack.onFailed()
                    // Passing false ends the refresh or load-more animation as failed.
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                    // the failed page is asked again by the next load-more
                    if (pageIndex > 1) pageIndex--
                }
                .collect {
                    callBack.onResult(it)
                }
        }
    }

    /**
     * Without a stored token the user is sent to login, and the play request is not resumed
     * afterwards.
     */
    private fun startPlay(playUrl: String, showType: Int) {
        if (SpHelper.decodeString("token").isNullOrBlank()) {
            startActivity(LoginActivity::class.java)
        } else {
            val intent = Intent(context, PlayGameActivity::class.java)
            val bundle = Bundle()
            bundle.putString("playUrl", playUrl)
            bundle.putInt("show_type", showType)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Saves the file as the app name plus ".apk". The id read from SpHelper under appname is the
     * same key that handler compares against.
     */
    private fun initDownload(downurl: String, appname: String, icon: String, baoming: String?) {
        DownloadUtils(
            context!!,
            downurl,
            "$appname.apk",
            icon,
            baoming
        )
            .setNotify(appname, "正在下载...")
            .startDownloadWithNoReport()
        val sizeUtils = DownloadSizeUtils()
        sizeUtils.DownloadSize(context!!, SpHelper.decodeLong(appname), handler)
    }

    /**
     * Created when the fragment is constructed and bound to that thread's looper; myLooper()!!
     * throws if the thread has none.
     */
    val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            val downloadId = msg.data.getLong("downloadId")
            // progressMsg is treated as a percent: it sets the bar and the text, for example 42
            // gives "42%".
            val progressMsg = msg.data.getInt("progressMsg")

            downloadBeans.forEach { downloadBean ->
                if (downloadId == SpHelper.decodeLong(downloadBean.game_name)) {
                    // The game's button now: rows are recycled while the list scrolls.
                    downloadBean.processBtn = hotGameAdapter?.getViewByPosition(hotListData.indexOfFirst { it.game_name == downloadBean.game_name }, R.id.proBtn) as ProgressButton? ?: return@forEach
                    downloadBean.processBtn.progress = progressMsg
                    downloadBean.processBtn.text = "$progressMsg%"
                }
            }

            // Also stores progress in the data, so a row rebound later shows it. Reaching 100
            // clears isDonwload, which lets the row be tapped again.
            hotListData.forEach { gameList ->
                if (gameList.isDonwload && downloadId == SpHelper.decodeLong(gameList.game_name)) {
                    gameList.progress = progressMsg
                    if(progressMsg>=100){
                        gameList.isDonwload = false
                    }
                }
            }
        }
    }


    /**
     * Request code 1 must match the check in onRequestPermissionsResult.
     */
    fun getPermission() {
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            toScan()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA), 1
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // grantResults can be empty if the request was interrupted, hence the size check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScan()
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    Manifest.permission.CAMERA
                )
            }
        }
    }

    /**
     * The scan text chooses the target. For a result like "x/game/down?appid=12&k=v", the query
     * "appid=12&k=v" gives appid "12" for the detail page.
     */
    fun toScan() {
        startActivityForResult(CaptureActivity::class.java, object : BaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode != Activity.RESULT_OK) return
                // A missing extra becomes the text "null", which falls through to the last branch.
                val result: String = data?.getStringExtra("SCAN_RESULT").toString()
                if (result.contains("game/down")) {
                    val index = result.indexOf("?")
                    // With no "?", indexOf gives -1 and the whole string is parsed as the query.
                    val query = result.substring(index + 1)
                    val params = getUrlParams(query)
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", params["appid"].toString())
                    startActivity(intent)
                } else if (result.contains("h5/play")) {
                    // Any occurrence of "showtype=1" selects type 1; otherwise 0.
                    val showtype:Int = if(result.contains("showtype=1")) 1 else 0
                    startPlay(result,showtype)
                } else {
                    // Strips the base URL to get a relative path, then asks the server with
                    // status=1. Only on success does it open the empower screen with the full
                    // scanned text.
                    val url: String = result.replace(AppUrl.baseUrl, "")
                    lifecycleScope.launch {
                        RxHttp.get(url + "?status=1")
                            .toAwaitResponse<String>()
                            .toFlow()
                            .onStart { showLoading() }
                            .onCompletion { dismissLoadings() }
                            .catch {
                                it.show()
                            }
                            .collect {
                                val intent = Intent(context, ScanEmpowerActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("url", result)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                    }
                }
            }
        })
    }

    /**
     * Splits on "&" and then "=", keeping only pairs with exactly one "=". For example,
     * "a=1&b&c=2=3" gives only a=1. A repeated key keeps its last value, and values are not
     * URL-decoded.
     */
    fun getUrlParams(url: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        val pairs = url.split("&")
        for (pair in pairs) {
            // 解析每一个参数的键值对
            val param = pair.split("=")
            if (param.size == 2) {
                map[param[0]] = param[1]
            }
        }
        return map
    }

    companion object {
        fun newInstance(): CommunityFragment {
            return CommunityFragment()
        }
    }
}
