/*
 * Shows a paged list of games in a pull-to-refresh RecyclerView, and each row can open a detail
 * screen, start a web game, launch an installed app or download its APK. requestGameList posts a
 * form to "get_game" and merges the returned page into hotListData, which is the list the adapter
 * displays. A download tap marks the game as downloading, starts DownloadUtils and records a
 * DownloadBean. Progress then arrives as messages on handler, which matches each message's
 * download id against the id stored in SpHelper under the game name. It updates both the visible
 * row button and the game's own progress fields.
 */
package com.ixsanor.android.apps.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.hume.readapk.HumeSDK
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.HotGameAdapter
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.databinding.GameRecommendFragmentBinding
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class GameRecommendFragment : BaseFragment<MainActivity>() {
    companion object {
        fun newInstance(): GameRecommendFragment {
            return GameRecommendFragment()
        }
    }

    private var binding: GameRecommendFragmentBinding? = null
    var hotGameAdapter: HotGameAdapter? = null
    /**
     * The adapter is handed this same list, and click positions index into it, so it has to stay
     * in step with what the adapter shows.
     */
    private var hotListData: ArrayList<GameList> = arrayListOf()
    /**
     * A 1-based page number sent as "page". Refresh resets it to 1, load-more increments it first,
     * and a failed load-more steps it back.
     */
    var pageIndex = 1
    /**
     * Each bean is matched to progress messages by its game name, through the download id saved in
     * SpHelper under that name.
     */
    var downloadBeans: ArrayList<DownloadBean> = arrayListOf() //用来存储下载对象 判断是不是下载中

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays nullable, so every later callback reaches the views through safe
        // calls.
        binding = GameRecommendFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hotGameAdapter = HotGameAdapter().apply {
            setList(hotListData)
        }
        binding?.mRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.mRecyclerView?.adapter = hotGameAdapter
        hotGameAdapter?.setOnItemChildClickListener { adapter, childView, position ->
            when (childView.id) {
                R.id.layoutItem -> {   //点击游戏item
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", hotListData[position].id)
                    startActivity(intent)
                }

                R.id.proBtnH5 -> {//点击h5   进入游戏
                    startPlay(hotListData[position].url!!, hotListData[position].show_type)
                }

                R.id.proBtn -> { //点击下载
                    val progressButton = childView as ProgressButton
                    // This check runs first, so an installed game is opened rather than downloaded
                    // again. If no launch intent is found, nothing happens.
                    if (progressButton.text == "启动") {  //这是打开应用
                        val intent =
                            context?.packageManager?.getLaunchIntentForPackage(hotListData[position].baoming)
                        intent?.let { startActivity(it) }
                        return@setOnItemChildClickListener
                    }
                    if (hotListData[position].isDonwload) { //这个是防止点击两次 重复添加
                        return@setOnItemChildClickListener
                    }

                    // The flag is set before the download starts, so a second tap during the same
                    // download returns at the check above. The handler clears it once progress
                    // reaches 100.
                    hotListData[position].isDonwload = true
                    //初始胡下载安装器
                    initDownload(
                        hotListData[position].url!!, hotListData[position].game_name!!,
                        "" + hotListData[position].icon, hotListData[position].baoming
                    )
                    // The tapped button is only a starting value. The handler swaps in whichever
                    // button is currently bound to this game's row.
                    val downloadBean =
                        DownloadBean(hotListData[position].game_name!!, progressButton) //添加一个对象到集合
                    // Kept so the handler can push progress into the game's button without going
                    // through the adapter.
                    downloadBeans.add(downloadBean)
                }
            }
        }
        binding?.refreshLayout?.setOnRefreshListener {
            // With the page back at 1, onResult clears hotListData before adding the first page
            // again.
            pageIndex = 1
            requestGameList(false)

        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // For example, after a first page of 20 games this asks for page 2. If that call
            // fails, the catch block returns pageIndex to 1, so the next load-more asks for page 2
            // again.
            pageIndex++
            requestGameList(false)
        }
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        if (first)
            // The loading dialog is shown only on the first resume. Refresh and load-more rely on
            // the refresh layout's own indicators.
            requestGameList(true)
    }

    /***
     * 游戏列表
     */
    private fun requestGameList(isShowLoading: Boolean) {
        val map = HashMap<String, Any?>()
        map["pid"] = BuildVars.pid
        map["set_type"] = ""
        map["type"] = "android"
        map["game_type"] = ""
        map["page"] = pageIndex
        map["limit"] = "20"
        map["style_type"] = ""
        // The HumeSDK channel is sent as "dymid" only when it is non-empty. Otherwise the key is
        // left out of the form entirely.
        var dymid = HumeSDK.getChannel(requireContext())
        if (!TextUtils.isEmpty(dymid)) {
            map["dymid"] = dymid
        }
        // The sign is computed from pid and type only. The page and the other fields play no part
        // in it.
        map["sign"] = BuildVars.getSign(map["pid"], map["type"])
        val callBack = object : CallBack<Any?>() {
            override fun onResult(result: Any?) {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                // Page 1 replaces the whole list, and any later page is appended to the end.
                if (pageIndex == 1) {
                    hotListData.clear()
                }
                hotListData.addAll(result as List<GameList>)
                hotGameAdapter?.setList(hotListData)
            }
        }
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops with the fragment's lifecycle. The
            // parser unwraps the response into List<GameList> using the reflected generic type.
            RxHttp.postForm("get_game").addAll(map)
                .toAwait(BaseRxHttp.wrapResponseParser<List<GameList>>(typeOf<List<GameList>>().javaType))
                .toFlow()
                .onStart {
                    if (isShowLoading)
                        showLoading()
                    callBack.onStart()
                }
                .onCompletion {
                    // onCompletion runs after success, failure or cancellation, so a dialog shown
                    // in onStart is always dismissed.
                    if (isShowLoading)
                        dismissLoadings()
                }
                .catch {
                    // The error is shown to the user. Both indicators are then finished with
                    // false, which marks the refresh or load-more as failed.
                    it.show()
                    callBack.onFailed()
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                    // the failed page is asked again by the next load-more
                    if (pageIndex > 1) pageIndex--
                }.collect { callBack.onResult(it) }
        }
    }

    /***
     * 开始游戏
     */
    private fun startPlay(url: String, showType: Int) {
        val token = SpHelper.decodeString("token")
        if (token.isNullOrBlank()) { //等于空的话 先跳转到登录界面
            // Without a stored token the user goes to login instead. The game is not started and
            // has to be tapped again afterwards.
            startActivity(LoginActivity::class.java)
        } else {
            val intent = Intent(context, PlayGameActivity::class.java)
            var bundle = Bundle()
            bundle.putString("playUrl", url)
            bundle.putInt("show_type", showType)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 初始化下载  DownloadSizeUtils 使用sp中的下载id 把下载进度展示到界面
     */
    private fun initDownload(downurl: String, gameName: String, icon: String, baoming: String) {
        // The APK is saved as the game name plus ".apk". The download id is read from SpHelper
        // under that game name, after startDownloadWithNoReport has been called. It is then given
        // to DownloadSizeUtils together with this fragment's handler.
        DownloadUtils(
            context!!,
            downurl, gameName + ".apk", icon, baoming
        ).setNotify(gameName, "正在下载...").startDownloadWithNoReport() //启动下载
        //确保下载监听刷新到界面
        DownloadSizeUtils().DownloadSize(context!!, SpHelper.decodeLong(gameName), handler)
    }


    /***
     * 下载进展时的回调
     */
    val handler: Handler = object : Handler(Looper.myLooper()!!) {
        // The handler is bound to the looper of the thread that creates the fragment, and
        // handleMessage runs on that thread while it updates views.
        override fun handleMessage(msg: Message) {
            // Each message carries a "downloadId" long and a "progressMsg" int percent. A missing
            // key is read as 0.
            val downloadId = msg.data.getLong("downloadId")
            val progressMsg = msg.data.getInt("progressMsg")
            //从操作集合中取出一样的给予赋值
            for (downloadBean in downloadBeans) {
                if (downloadId == SpHelper.decodeLong(downloadBean.game_name)) {
                    // The game's button now: rows are recycled while the list scrolls.
                    downloadBean.processBtn = hotGameAdapter?.getViewByPosition(hotListData.indexOfFirst { it.game_name == downloadBean.game_name }, R.id.proBtn) as ProgressButton? ?: continue
                    // If the game's row is not bound at the moment, the lookup yields null and
                    // continue skips that bean. That message then reaches only the data fields
                    // below.
                    downloadBean.processBtn.progress = progressMsg
                    // For example, a progressMsg of 45 sets the bar to 45 and the text to "45%".
                    downloadBean.processBtn.text = progressMsg.toString() + "%"
                }
            }
            // This second pass stores progress on the game item itself, and only games marked as
            // downloading are touched.
            for (item in hotListData) {
                if (item.isDonwload) {//判断是否进入下载中
                    if (downloadId == SpHelper.decodeLong(item.game_name)) {
                        //如果一样 更新进度
                        item.progress=progressMsg
                        // At 100 or above the flag is cleared, so a later tap can start a download
                        // again.
                        if (progressMsg >= 100) {   //下载完成了
                            item.isDonwload=false
                        }

                    }
                }
            }
        }
    }
}
