/*
 * Search screen that sends the typed keyword to the "get_game" endpoint one page at a time and
 * lets each result row start a game, open its details or download its APK. Results build up in
 * datas, which the adapter shows. downloadBeans pairs each started download's game name with its
 * progress button. Progress arrives as messages on handler, which finds the game by comparing the
 * message's downloadId with the id SpHelper holds under each game name, then updates both the
 * button and the row. requestGameList reads pageIndex, so callers set it first: 1 for a new
 * search, one more for load-more.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.hume.readapk.HumeSDK
import com.gyf.immersionbar.ImmersionBar
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.FindGameAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.SearchActivityBinding
import com.ixsanor.android.apps.entitys.DownloadBean
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.SpHelper

class SearchActivity : BaseActivity() {
    private var binding: SearchActivityBinding? = null
    var pageIndex = 1
    var mAdapter: FindGameAdapter? = null
    var inputManager //软键盘管理类
            : InputMethodManager? = null
    var datas = ArrayList<GameList>()
    var downloadBeans = ArrayList<DownloadBean>()
    /**
     * Bound to the looper of the thread that builds the activity, and the !! throws if that thread
     * has none. Each message carries "downloadId" as a long and "progressMsg" as an int in its
     * data bundle.
     */
    val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            val downloadId = msg.data.getLong("downloadId")
            val progressMsg = msg.data.getInt("progressMsg")
            //下载
            for (i in downloadBeans.indices) {
                // Matches only after a download for this game name has stored its id in SpHelper.
                if (downloadId == SpHelper.decodeLong(downloadBeans[i].game_name)) {
                    // The game's button now: rows are recycled while the list scrolls.
                    downloadBeans[i].processBtn = mAdapter?.getViewByPosition(datas.indexOfFirst { it.game_name == downloadBeans[i].game_name }, R.id.btnDown) as ProgressButton? ?: continue
                    // Reached only when a button was found; on null, continue skips this bean and
                    // leaves its old button alone.
                    downloadBeans[i].processBtn.progress = progressMsg
                    downloadBeans[i].processBtn.text = "$progressMsg%"
                }
            }
            // Updates the rows' own data as well as the buttons, so a row bound later can show the
            // latest progress.
            for (i in datas.indices) {
                if (datas[i].isDonwload) {
                    if (downloadId == SpHelper.decodeLong(datas[i].game_name)) {
                        datas[i].progress = progressMsg
                        // Clearing the flag at 100 lets the btnDown click start that game's
                        // download again.
                        if (progressMsg >= 100) {
                            datas[i].isDonwload = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f).init()
        // Runs after the binding is inflated and set, since initData returns early on a null
        // binding.
        initData()
    }

    private fun initData() {
        if (binding == null) return
        mAdapter = FindGameAdapter()
        // The adapter is given the datas list itself, and requestGameList passes it again after
        // each change.
        mAdapter!!.setList(datas)
        binding!!.rycList.layoutManager = LinearLayoutManager(context)
        binding!!.rycList.setAdapter(mAdapter)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //点击直接启动游戏
                R.id.btnPlay -> startPlay(datas[position].url!!, datas[position].show_type)

                //已在下载中则忽略
                R.id.btnDown -> if (!datas[position].isDonwload) {
                    // Set before the download starts, so a second tap on the same row is ignored
                    // while it runs.
                    datas[position].isDonwload = true
                    initDownload(
                        datas[position].url!!,
                        datas[position].game_name!!,
                        "" + datas[position].icon,
                        datas[position].baoming
                    )
                    // Keeps the tapped button for now; the handler swaps in the current button for
                    // that game when the row has been recycled.
                    downloadBeans.add(
                        DownloadBean(
                            datas[position].game_name!!,
                            view as ProgressButton
                        )
                    )
                }

                //跳转游戏详情
                R.id.layoutItem -> {
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", datas[position].id)
                    startActivity(intent)
                }
            }
        }

        binding!!.ivBack.setOnClickListener {
            finish()
        }

        // Moves to the next page before asking. onFailed steps pageIndex back if the request
        // fails.
        binding!!.refreshLayout?.setOnLoadMoreListener {
            pageIndex++
            requestGameList()
        }

        binding!!.etSearch.setFocusable(true)
        binding!!.etSearch.setFocusableInTouchMode(true)
        binding!!.etSearch.requestFocus()
        binding!!.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank or spaces-only keyword shows a toast and returns false without sending a
                // request.
                if (binding!!.etSearch.text.toString().trim() == "") {
                    ToastUtils.showShort("请填写需要搜索的游戏名")
                    return@setOnEditorActionListener false
                }
                // A new search starts again at page 1, so onResult clears the old results instead
                // of appending to them.
                pageIndex = 1
                requestGameList()
                return@setOnEditorActionListener true
            }
            false
        }

        inputManager =
            binding!!.etSearch.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager!!.showSoftInput(binding!!.etSearch, 0)
    }

    private fun requestGameList(){
        val map = HashMap<String, Any?>()
        map["pid"] = BuildVars.pid
        map["set_type"] = "1"
        map["game_type"] = ""
        map["type"] = "android"
        map["keyword"] = binding?.etSearch?.text.toString()
        map["page"] = pageIndex
        map["limit"] = "20"
        val channel = HumeSDK.getChannel(applicationContext)
        // The channel is sent as "dymid" only when the SDK returns a non-empty one.
        if (!TextUtils.isEmpty(channel)) {
            map["dymid"] = channel
        }
        map["style_type"] = ""
        // The sign is built from pid and type only, so it does not depend on keyword or page.
        map["sign"] = BuildVars.getSign(map["pid"], map["type"])
        // Only the first page shows the progress dialog. Load-more relies on the refresh layout's
        // own footer.
        val isShowProgressDialog = pageIndex == 1
        sendPost<List<GameList>>("get_game", map, isShowProgressDialog, object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                binding?.refreshLayout?.finishLoadMore()
                if (pageIndex == 1) {
                    datas.clear()
                }
                // Page 1 replaces the list after the clear above; later pages are appended in the
                // order they arrive.
                datas.addAll(bean as List<GameList>)
                mAdapter?.setList(datas)
            }
            override fun onFailed() {
                binding?.refreshLayout?.finishLoadMore(false)
                // the failed page is asked again by the next load-more
                if (pageIndex > 1) pageIndex--
            }
        })
    }

    //启动游戏
    private fun startPlay(playUrl: String, show_type: Int) {
        // The URL and show_type go to PlayGameActivity in the extras bundle under "playUrl" and
        // "show_type".
        val intent = Intent(context, PlayGameActivity::class.java)
        val bundle = Bundle()
        bundle.putString("playUrl", playUrl)
        bundle.putInt("show_type", show_type)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun initDownload(downurl: String, gameName: String, icon: String, baoming: String) {
        // The file is named after the game, for example "Chess" becomes "Chess.apk".
        val downloadUtils = DownloadUtils(context, downurl, "$gameName.apk", icon, baoming)
        //notification的标题 小标题 进度
        downloadUtils.setNotify(gameName, "正在下载...").startDownloadWithNoReport()
        //设置进度监听
        val downloadSizeUtils = DownloadSizeUtils()
        // The id is read from SpHelper right after the download starts. Progress then reaches
        // handler as messages keyed by that id.
        downloadSizeUtils.DownloadSize(context, SpHelper.decodeLong(gameName), handler)
    }
}
