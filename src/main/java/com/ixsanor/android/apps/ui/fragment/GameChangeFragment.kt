/*
 * Shows a paged, refreshable list of games in which each row can be downloaded, launched, played
 * or opened in a detail screen. onViewCreated binds the adapter to the shared datas list and wires
 * refresh, load-more and the style radio group. Each of these sets or advances pageIndex and calls
 * requestGameList, which posts a signed form to "get_game". onResume syncs the style selection
 * with MainActivity's flags and may reload from page 1. initDownload hands handler to
 * DownloadSizeUtils, and handler matches each progress message to games by the long SpHelper holds
 * under the game name.
 */
package com.ixsanor.android.apps.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.hume.readapk.HumeSDK
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.FindGameAdapter
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.databinding.GameChangeFragmentBinding
import com.ixsanor.android.apps.entitys.DownloadBean
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.SpHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class GameChangeFragment : BaseFragment<MainActivity>() {
    /**
     * Created in onViewCreated and null before then, so every use goes through a safe call.
     */
    var mAdapter: FindGameAdapter? = null
    /**
     * The one list the adapter shows; click positions index into it, and page 1 results replace
     * its contents.
     */
    var datas = ArrayList<GameList>()
    private var binding: GameChangeFragmentBinding? = null
    /**
     * Set again from the "type" argument on each onResume; values above 2 send game_type "0", and
     * 4 also picks set_type 2 when not in change mode.
     */
    var type = 1//类型
    /**
     * Page number starting at 1: refresh, a style change and onResume set it to 1, and load-more
     * increments it.
     */
    var pageIndex = 1
    /**
     * Tag of the checked style radio button, sent as style_type; onResume empties it when change
     * mode is off.
     */
    var styleType = ""
    /**
     * Pairs a game name with its download button so handler can update progress on that row.
     */
    var downloadBeans = ArrayList<DownloadBean>()
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            val data = msg.data
            val downloadId = data.getLong("downloadId")
            val progress = data.getInt("progressMsg")
            for (j in downloadBeans.indices) {
                val gameName = downloadBeans[j].game_name
                if (downloadId == SpHelper.decodeLong(gameName)) {
                    // The game's button now: rows are recycled while the list scrolls.
                    val button = mAdapter?.getViewByPosition(datas.indexOfFirst { it.game_name == gameName }, R.id.btnDown) as ProgressButton? ?: continue
                    downloadBeans[j].processBtn = button
                    button.progress = progress
                    button.text = "$progress%"
                }
            }
            // Only rows still flagged as downloading take the progress; reaching 100 clears the
            // flag, so that row's button can start a download again.
            for (i in datas.indices) {
                if (!datas[i].isDonwload) {
                    continue
                }
                if (downloadId == SpHelper.decodeLong(datas[i].game_name)) {
                    datas[i].progress = progress
                    if (progress >= 100) datas[i].isDonwload = false
                }
            }
        }
    }
    companion object {
        /**
         * onResume reads the value back under the same "type" key.
         */
        fun newInstance(type: Int): GameChangeFragment {
            val fragment = GameChangeFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GameChangeFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the same datas instance that later setList calls pass again.
        mAdapter = FindGameAdapter().apply {
            setList(datas)
        }
        binding?.rcyGames?.layoutManager = LinearLayoutManager(context)
        binding?.rcyGames?.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter, view, position -> //游戏下载
            when (view.id) {
                R.id.btnDown -> {
                    // An installed game is started by its package name in baoming; if no launch
                    // intent resolves, the click does nothing.
                    if ((view as ProgressButton).text == "启动") {
                        val intent =
                            context?.packageManager?.getLaunchIntentForPackage(datas[position].baoming)
                        intent?.let { startActivity(it) }
                        return@setOnItemChildClickListener
                    }
                    // Blocks a second download of the same row while one is in progress.
                    if (datas[position].isDonwload) return@setOnItemChildClickListener
                    datas[position].isDonwload = true
                    val down_url = datas[position].url
                    val game_name = datas[position].game_name
                    // url and game_name must be non-null here, or the !! throws.
                    initDownload(
                        down_url!!, game_name!!, "" + datas[position].icon, datas[position].baoming
                    )
                    // The stored view may go stale as rows recycle; handler replaces it with the
                    // current row's button.
                    downloadBeans.add(DownloadBean(datas[position].game_name!!, view))
                }
                R.id.btnPlay -> {
                    val play_url = datas[position].url
                    // Throws if the game has no url.
                    startPlay(play_url!!, datas[position].show_type)
                }
                R.id.layoutItem -> {
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", datas[position].id)
                    startActivity(intent)
                }
            }
        }
        // Refresh and load-more pass false, because the refresh layout shows its own indicator
        // instead of the loading dialog.
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageIndex = 1
            requestGameList(false)
        }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            pageIndex++
            requestGameList(false)
        }
        // Any style change restarts the list at page 1 with the new tag as the filter.
        binding?.groupChange?.setOnCheckedChangeListener { radioGroup, checkedId ->
            val button = radioGroup.findViewById<RadioButton>(checkedId)
            styleType = button.tag.toString()
            pageIndex = 1
            requestGameList(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Throws a ClassCastException unless the host is a MainActivity.
        val mainActivity = activity as MainActivity
        val changeNew = mainActivity.isChangeNew
        // In change mode, showIndex 5, 6 and 7 each check one style button; other values leave the
        // selection as it is.
        if (changeNew) {
            if (mainActivity.showIndex == 5) {
                binding?.rbtnSong?.isChecked = true
            } else if (mainActivity.showIndex == 6) {
                binding?.rbtnChuanqi?.isChecked = true
            } else if (mainActivity.showIndex == 7) {
                binding?.rbtnGuaji?.isChecked = true
            }
        } else {
            // Outside change mode, the style filter is cleared so the list is unfiltered.
            binding?.rbtnSong?.isChecked = false
            binding?.rbtnChuanqi?.isChecked = false
            binding?.rbtnGuaji?.isChecked = false
            styleType = ""
        }
        type = getInt("type", 1)
        if (!mainActivity.isChange) {
            // The list loads again from its first page, which replaces what it showed.
            pageIndex = 1
            requestGameList(true)
        }
    }

    /**
     * Builds the request parameters from type, pageIndex, styleType and MainActivity's flags, then
     * loads one page of 20 games.
     */
    private fun requestGameList(isShowLoading: Boolean) {
        val map = HashMap<String, Any?>()
        map["pid"] = BuildVars.pid
        if ((activity as MainActivity).isChange) {
            // A showIndex of 4 requests set_type 2, as the hot page (type 4) does otherwise.
            map["set_type"] = if ((activity as MainActivity).showIndex == 4) 2 else 1
        } else {
            map["set_type"] = if (type == 4) 2 else 1
        }
        map["type"] = "android"
        // For example, type 3 or 4 sends the string "0", while type 2 sends the number 2.
        if (type > 2) {
            map["game_type"] = "0"
        } else {
            map["game_type"] = type
        }
        map["page"] = pageIndex
        map["limit"] = "20"
        val channel = HumeSDK.getChannel(requireContext())
        // dymid is only sent when the channel is non-empty.
        if (!TextUtils.isEmpty(channel)) {
            map["dymid"] = channel
        }
        map["style_type"] = styleType
        // The sign is computed only from pid and the "type" entry ("android"), after the other
        // entries are set.
        map["sign"] = BuildVars.getSign(map["pid"], map["type"])
        val callBack: CallBack<Any?> = object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                // pageIndex is read when the result arrives: page 1 replaces the list, and a later
                // page is appended after the rows already shown.
                if (pageIndex == 1) {
                    datas.clear()
                }
                datas.addAll(bean as List<GameList>)
                mAdapter?.setList(datas)
            }
        }
        // The coroutine is tied to the fragment's lifecycle and is cancelled with it.
        lifecycleScope.launch {
            RxHttp.postForm("get_game")
                .addAll(map)
                .toAwaitResponse<List<GameList>>()
                .toFlow()
                .onStart {
                    if (isShowLoading) showLoading()
                    callBack.onStart()
                }
                .onCompletion {
                    if (isShowLoading) dismissLoadings()
                }
                .catch {
                    it.show()
                    callBack.onFailed()
                    // Passing false ends the refresh or load-more as failed.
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

    //游戏开始
    private fun startPlay(url: String, show_type: Int) {
        // A null or blank token sends the user to LoginActivity instead of starting play.
        val token = SpHelper.decodeString("token")
        if (token.isNullOrBlank()) {
            startActivity(LoginActivity::class.java)
        } else {
            val intent = Intent(context, PlayGameActivity::class.java)
            val bundle = Bundle()
            bundle.putString("playUrl", url)
            bundle.putInt("show_type", show_type)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    //下载游戏
    private fun initDownload(
        downurl: String,
        gameName: String,
        icon: String,
        baoming: String?
    ) {
        // The APK is saved as the game name plus ".apk", with a notification titled by that name.
        DownloadUtils(
            context!!,
            downurl,
            gameName + ".apk",
            icon,
            baoming
        ).setNotify(gameName, "正在下载...").startDownloadWithNoReport()
        val downloadSizeUtils = DownloadSizeUtils()
        // The download id is read from SpHelper under the game name, the same key that handler
        // compares each message's downloadId against.
        downloadSizeUtils.DownloadSize(context!!, SpHelper.decodeLong(gameName), handler)
    }
}
