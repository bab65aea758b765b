/*
 * Builds a home screen: a hot-game list whose header holds a banner carousel, quick-entry buttons
 * and a horizontal new-game row, with downloads, app launches and web play started from their
 * items. Loading is one chain: first resume or pull-to-refresh runs requestBanner, whose result
 * runs requestGameList(1) for new games, whose result runs requestGameList(2) for the first hot
 * page; load-more repeats only that last step with the next page. Each started download is
 * recorded in downloadBeans and a per-list flag, and handler turns progress messages into button
 * and item updates by matching the message id with the long stored under the game's name.
 */
package com.ixsanor.android.apps.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.hume.readapk.HumeSDK
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.HomeBannerAdapter
import com.ixsanor.android.apps.adapters.HotGameAdapter
import com.ixsanor.android.apps.adapters.NewGameAdapter
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.databinding.HomeChangeFragmentBinding
import com.ixsanor.android.apps.entitys.DownloadBean
import com.ixsanor.android.apps.entitys.GameHomeBean
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.entitys.HomeBanner
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.CiftCennterActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.WebActivity
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.DownloadSizeUtils
import com.ixsanor.android.apps.utils.DownloadUtils
import com.ixsanor.android.apps.utils.OnKeyClickListener
import com.ixsanor.android.apps.utils.SpHelper
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

import org.greenrobot.eventbus.EventBus

import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The list fields are cleared and refilled in place, and click handlers index them with adapter
 * positions, so each must stay in the same order as what its adapter shows.
 */
class HomeChangeFragment : BaseFragment<MainActivity>() {


    /**
     * 1-based page of the hot list; refresh sets it to 1, load-more adds one, and a failed
     * load-more takes it back. Page 1 results replace the hot list, and later pages are appended.
     */
    var pageIndex = 1

    /**
     * banner数据
     */
    private var bannerList = ArrayList<HomeBanner>()

    /**
     * 最新游戏数据
     */
    var newGameList = ArrayList<GameList>()

    var bannerAdapter: HomeBannerAdapter? = null
    var newGameAdapter: NewGameAdapter? = null
    /**
     * Backing rows of the vertical hot list below the header, indexed by the hot adapter's click
     * listener and searched by game name in handler.
     */
    internal var hotListData = ArrayList<GameList>()
    var hotGameAdapter: HotGameAdapter? = null
    /**
     * Screen type from the arguments, read on first resume: 2 asks for game_type "1", 3 asks for
     * "2", and any other value sends it empty.
     */
    var type = 1

    /**
     * Carousel found in the header view; it is started and stopped with the fragment in onStart
     * and onStop.
     */
    var banner: Banner<HomeBanner, HomeBannerAdapter>? = null

    companion object {
        /**
         * Stores type under "type" in the arguments, because a fragment recreated by the system
         * keeps its arguments but not values set by a constructor.
         */
        fun newInstance(type: Int): HomeChangeFragment {
            val fragment = HomeChangeFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: HomeChangeFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment container attaches the returned root.
        binding = HomeChangeFragmentBinding.inflate(inflater)
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is added to the hot adapter, so it scrolls with the hot list and sits ahead
        // of its rows, which is why handler offsets hot rows by headerLayoutCount.
        hotGameAdapter = HotGameAdapter()
        val header = View.inflate(context, R.layout.layout_home_header, null)
        hotGameAdapter?.addHeaderView(header)
        banner = header.findViewById(R.id.banner)
        // These header entries only post EventBus events, string codes or a GameHomeBean, and do
        // nothing else here.
        header.findViewById<TextView>(R.id.tvNewMore).setOnClickListener {
            EventBus.getDefault().post("3")
        }
        header.findViewById<TextView>(R.id.tvHotMore).setOnClickListener {
            EventBus.getDefault().post("4")
        }
        header.findViewById<TextView>(R.id.tv_game1).setOnClickListener {
            EventBus.getDefault().post(GameHomeBean(1))
        }
        header.findViewById<TextView>(R.id.tv_game2).setOnClickListener {
            EventBus.getDefault().post("5")
        }
        header.findViewById<TextView>(R.id.tv_game3).setOnClickListener {
            EventBus.getDefault().post("6")
        }
        header.findViewById<TextView>(R.id.tv_game4).setOnClickListener {
            EventBus.getDefault().post("7")
        }
        // Needs a stored login token; without one the login screen opens, otherwise the web page
        // opens with BuildVars.token appended to its URL.
        header.findViewById<TextView>(R.id.tv_game5).setOnClickListener {
            if (SpHelper.decodeString("token").isNullOrBlank()) {
                startActivity(LoginActivity::class.java)
            } else {
                val bundle = Bundle()
                bundle.putString("title", "积分大奖")
                bundle.putString("url", AppUrl.welfare + BuildVars.token)
                val intent = Intent(
                    context,
                    WebActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }
        // Opens a web page with a fixed title and URL; the same "title" and "url" extras feed
        // WebActivity from tv_game5 and tv_game8.
        header.findViewById<TextView>(R.id.tv_game6).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "开服表")
            bundle.putString("url", AppUrl.opening)
            val intent = Intent(
                context,
                WebActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
        header.findViewById<TextView>(R.id.tv_game7).setOnClickListener {
            startActivity(CiftCennterActivity::class.java)
        }
        header.findViewById<TextView>(R.id.tv_game8).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "排行榜")
            bundle.putString("url", AppUrl.ranking)
            val intent = Intent(
                context,
                WebActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // The banner adapter is given bannerList itself, so refilling that list in requestBanner
        // changes what the banner shows; its listener routes play to startPlay and download to
        // initDownload.
        bannerAdapter = HomeBannerAdapter(context!!, bannerList, object : OnKeyClickListener {
            override fun onPlay(url: String?, showType: Int) {
                startPlay(url!!, showType)
            }

            override fun onDownload(bean: HomeBanner?, btn: ProgressButton) {
                val launchIntent: Intent?
                if (btn.text == "启动") {
                    launchIntent = context?.packageManager?.getLaunchIntentForPackage(
                        "" + bean?.baoming
                    )
                    launchIntent?.let { startActivity(it) }
                } else {
                    // A bean already marked as downloading ignores further taps, so one game is
                    // not downloaded twice at once; handler clears the mark when progress reaches
                    // 100.
                    if (bean != null && bean.isDonwload) {
                        return
                    }
                    // Lets handler scan bannerList for progress messages.
                    downBanner = true
                    if (bean != null) {
                        bean.isDonwload = true
                        initDownload(
                            bean.url!!,
                            bean.game_name!!,
                            "" + bean.icon,
                            bean.baoming
                        )
                        // Recorded after the download starts so handler can find this button by
                        // game name and show its percent.
                        downloadBeans.add(DownloadBean(bean.game_name, btn))
                    }
                }
            }
        })
        // Indicator styling: two colours, widths of 6dp and 13dp, 4dp spacing, placed at the right
        // with 16dp right and 10dp bottom margins.
        banner?.setAdapter(bannerAdapter)
        banner?.setIndicator(RectangleIndicator(context))
        banner?.setIndicatorSelectedColor(Color.parseColor("#F3F4F8"))
        banner?.setIndicatorNormalColor(Color.parseColor("#949293"))
        banner?.setIndicatorWidth(
            BannerUtils.dp2px(6f),
            BannerUtils.dp2px(13f)
        )
        // 设置指示器间距
        banner?.setIndicatorSpace(BannerUtils.dp2px(4f))
        // 设置指示器位置
        banner?.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        val right = BannerUtils.dp2px(16f)
        val bottom = BannerUtils.dp2px(10f)
        banner?.setIndicatorMargins(
            IndicatorConfig.Margins(0, 0, right, bottom)
        )
        // Tapping a banner page opens its game details; the position indexes bannerList, which
        // holds the same items the adapter shows.
        bannerAdapter?.setOnBannerListener { data, position ->
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", bannerList[position].gid)
            startActivity(intent)
        }

        val rycHot = header.findViewById<RecyclerView>(R.id.ryc_hot)
        // The new-game row lives inside the header, so it scrolls horizontally while the page
        // scrolls vertically.
        newGameAdapter = NewGameAdapter()
        newGameAdapter?.setList(newGameList)
        rycHot.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rycHot.adapter = newGameAdapter
        // The row opens game details, the app button launches or downloads, and the H5 button
        // plays through startPlay.
        newGameAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.layoutItem -> {
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", newGameList[position].id)
                    startActivity(intent)
                }
                R.id.proBtnAPP -> {
                    if ((view as ProgressButton).text == "启动") {
                        val launchIntent =
                            context?.packageManager?.getLaunchIntentForPackage(
                                newGameList[position].baoming
                            )
                        launchIntent?.let { startActivity(it) }
                    } else {
                        // A game already downloading ignores taps until handler clears the mark at
                        // 100 percent.
                        if (newGameList[position].isDonwload) {
                            return@setOnItemChildClickListener
                        }
                        downNew = true
                        newGameList[position].isDonwload = true
                        initDownload(
                            newGameList[position].url!!,
                            newGameList[position].game_name!!,
                            "" + newGameList[position].icon,
                            newGameList[position].baoming
                        )
                        downloadBeans.add(
                            DownloadBean(
                                newGameList[position].game_name!!,
                                view
                            )
                        )
                    }
                }
                R.id.proBtnH5 -> {
                    startPlay(
                        newGameList[position].url!!,
                        newGameList[position].show_type
                    )
                }
            }
        }
        // Attached before any request; the lists fill when results arrive.
        hotGameAdapter?.setList(hotListData)
        binding?.let {
            it.mRecyclerView.layoutManager = LinearLayoutManager(context)
            it.mRecyclerView.adapter = hotGameAdapter
            //刷新与加载
            it.refreshLayout.setOnRefreshListener {
                pageIndex = 1
                requestBanner()
            }
            // Load-more asks only for the next hot page; the banner and new games stay as they
            // are.
            it.refreshLayout.setOnLoadMoreListener {
                pageIndex += 1
                requestGameList(2)
            }
        }
        // This listener indexes hotListData with the given position, while handler, when asking
        // the adapter for a view, adds headerLayoutCount to the list index.
        hotGameAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.layoutItem -> {
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", hotListData[position].id)
                    startActivity(intent)
                }
                R.id.proBtn -> {
                    if ((view as ProgressButton).text == "启动") {
                        val launchIntent =
                            context?.packageManager?.getLaunchIntentForPackage(
                                hotListData[position].baoming
                            )
                        launchIntent?.let { startActivity(it) }
                    } else {
                        if (hotListData[position].isDonwload) {
                            return@setOnItemChildClickListener
                        }
                        downHot = true
                        hotListData[position].isDonwload = true
                        initDownload(
                            hotListData[position].url!!,
                            hotListData[position].game_name!!,
                            "" + hotListData[position].icon,
                            hotListData[position].baoming
                        )
                        downloadBeans.add(
                            DownloadBean(
                                hotListData[position].game_name!!,
                                view
                            )
                        )
                    }
                }
                R.id.proBtnH5 -> {
                    startPlay(
                        hotListData[position].url!!,
                        hotListData[position].show_type
                    )
                }
            }
        }
    }

    /**
     * Only the first resume loads data and shows the loading view; later resumes keep what is
     * already shown.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        if (first) {
            showLoading()
            // Read before the chain starts because requestGameList uses type to choose game_type.
            type = getInt("type", 1)
            requestBanner()
        }
    }

    /**
     * Posts to get_banner with pid, the platform string and a sign; a result replaces bannerList
     * and goes on to the new-game request.
     */
    private fun requestBanner() {
        val map: MutableMap<String, Any?> = HashMap()
        map["pid"] = BuildVars.pid
        map["type"] = "android"
        // The sign covers only pid and type; requestGameList signs the same two values.
        map["sign"] = BuildVars.getSign(
            map["pid"],
            map["type"]
        )
        // Always false, so onStart and onCompletion never toggle the loading view. The loading
        // shown on first resume is dismissed when the hot list result arrives or a request fails.
        val isShowLoading = false
        val callBack = object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                // Unchecked cast of the parsed result; a null list ends the chain here, so no game
                // list is requested.
                val list = (bean as List<HomeBanner>?)
                if (list != null) {
                    bannerList.clear()
                    bannerList.addAll(list)
                    banner?.setDatas(bannerList)
                    requestGameList(requestType = 1)
                }
            }
        }
        // Runs in lifecycleScope, so the request is cancelled once the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            RxHttp.postForm("get_banner")
                .addAll(map)
                .toAwait<List<HomeBanner>>(BaseRxHttp.wrapResponseParser(typeOf<List<HomeBanner>>().javaType))
                .toFlow()
                .onStart {
                    if (isShowLoading) {
                        showLoading()
                    }
                    callBack.onStart()
                }
                .onCompletion {
                    if (isShowLoading) {
                        dismissLoadings()
                    }
                }
                .catch {
                    it.show()
                    callBack.onFailed()
                    // the chain ends here: the first load's loading view and the refresh go
                    dismissLoadings()
                    binding?.refreshLayout?.finishRefresh(false)
                }
                .collect { callBack.onResult(it) }
        }
    }

    /**
     * One entry per started download, holding the game name and its progress button; handler walks
     * all of them on every message.
     */
    var downloadBeans = ArrayList<DownloadBean>()
    /**
     * These flags mark which sections have had a download started; handler scans only those
     * sections' items.
     */
    var downBanner = false
    var downNew = false
    var downHot = false
    /**
     * requestType 1 fetches the new-game row with page "1"; requestType 2 fetches the hot list at
     * pageIndex. Both post to get_game with limit "20".
     */
    internal fun requestGameList(
        requestType: Int,
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["pid"] = BuildVars.pid
        map["set_type"] = requestType // 设置条件
        map["type"] = "android" //设备类型
        // Example: newInstance(3) gives type 3, so game_type is "2"; type 1 sends it empty.
        if (type == 2) {
            map["game_type"] = "1"
        } else if (type == 3) {
            map["game_type"] = "2"
        } else {
            map["game_type"] = ""
        }
        if (requestType == 2) {
            map["page"] = pageIndex //页数
        } else {
            map["page"] = "1"
        }
        // The channel from HumeSDK is sent as dymid only when it is not empty.
        val channel = HumeSDK.getChannel(requireContext())
        if (!TextUtils.isEmpty(channel)) {
            map["dymid"] = channel
        }
        map["limit"] = "20"
        map["style_type"] = ""
        // As in requestBanner, set_type, page, game_type and the other fields are not part of the
        // sign.
        map["sign"] = BuildVars.getSign(
            map["pid"],
            map["type"]
        )
        val isShowLoading = false
        val callBack = object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                // A null body changes no list and starts no further request.
                if (bean == null) return
                if (requestType == 1) {
                    newGameList.clear()
                    newGameList.addAll(bean as List<GameList>)
                    newGameAdapter?.setList(newGameList)
                    // New games are filled first, and only then is the hot list requested, so the
                    // three sections load one after another.
                    requestGameList(
                        requestType = 2
                    )
                } else {
                    // The chain ends with the hot list, so this is where the first load's loading
                    // view closes and refresh or load-more finishes.
                    dismissLoadings()
                    binding?.refreshLayout?.finishRefresh()
                    binding?.refreshLayout?.finishLoadMore()
                    // Example: refresh sets pageIndex to 1, so the hot list is cleared and
                    // replaced; a load-more at pageIndex 3 appends that page's rows to what is
                    // there.
                    if (pageIndex == 1) {//加载新数据
                        hotListData.clear()
                    }
                    hotListData.addAll(bean as List<GameList>)
                    hotGameAdapter?.setList(hotListData)
                }
            }
        }
        // Same flow shape as requestBanner; a failure shows the error, closes loading and marks
        // both refresh and load-more as failed.
        lifecycleScope.launch {
            RxHttp.postForm("get_game")
                .addAll(map)
                .toAwait<List<GameList>>(BaseRxHttp.wrapResponseParser(typeOf<List<GameList>>().javaType))
                .toFlow()
                .onStart {
                    if (isShowLoading) {
                        showLoading()
                    }
                    callBack.onStart()
                }
                .onCompletion {
                    if (isShowLoading) {
                        dismissLoadings()
                    }
                }
                .catch {
                    it.show()
                    callBack.onFailed()
                    dismissLoadings()
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                    // the failed page is asked again by the next load-more
                    if (pageIndex > 1) pageIndex--
                }
                .collect { callBack.onResult(it) }
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment, so handleMessage runs on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler(
        Looper.myLooper()!!
        ) {
        override fun handleMessage(msg: Message) {
            // Each message carries a download id and a percent under these two keys.
            val id = msg.data.getLong("downloadId")
            val progress = msg.data.getInt("progressMsg")
            for (item in downloadBeans) {
                // A message belongs to an entry when the long SpHelper holds under the entry's
                // game name equals its download id.
                if (id == SpHelper.decodeLong(item.game_name)) {
                    // The game's button now: the lists recycle their rows while they scroll.
                    item.processBtn = when (item.processBtn.id) {
                        // Example: with one header view and the game at index 3 of hotListData,
                        // the button is looked up at adapter position 4; the new-game row has no
                        // header, so its index is used as is. A null view skips this entry through
                        // continue.
                        R.id.proBtn -> hotGameAdapter?.getViewByPosition(hotGameAdapter!!.headerLayoutCount + hotListData.indexOfFirst { it.game_name == item.game_name }, R.id.proBtn)
                        R.id.proBtnAPP -> newGameAdapter?.getViewByPosition(newGameList.indexOfFirst { it.game_name == item.game_name }, R.id.proBtnAPP)
                        else -> item.processBtn
                    } as ProgressButton? ?: continue
                    item.processBtn.progress = progress
                    item.processBtn.text = "$progress%"
                }
            }
            // Items are matched in the order banner, new games, hot games, and a banner or
            // new-game match stops the later sections, so a game present in two sections updates
            // only the first.
            var handled = false
            if (downBanner) {
                for (bean in bannerList) {
                    if (bean.isDonwload && id == SpHelper.decodeLong(bean.game_name)) {
                        handled = true
                        bean.progress = progress
                        // Reaching 100 clears the downloading mark, so a later tap may start the
                        // download again.
                        if (progress >= 100) {
                            bean.isDonwload = false
                        }
                    }
                }
            }
            if (!handled && downNew) {
                for (bean in newGameList) {
                    if (bean.isDonwload && id == SpHelper.decodeLong(bean.game_name)) {
                        handled = true
                        bean.progress = progress
                        if (progress >= 100) {
                            bean.isDonwload = false
                        }
                    }
                }
            }
            if (!handled && downHot) {
                for (bean in hotListData) {
                    if (bean.isDonwload && id == SpHelper.decodeLong(bean.game_name)) {
                        bean.progress = progress
                        if (progress >= 100) {
                            bean.isDonwload = false
                        }
                    }
                }
            }
        }
    }

    //下载
    private fun initDownload(downurl: String, gameName: String, icon: String, baoming: String?) {
        // context!! throws if the fragment is not attached. The APK is saved under the game name
        // with a notification, then DownloadSizeUtils gets the long stored under gameName and
        // handler, which handler's name-based matching compares against.
        val context = context!!
        DownloadUtils(
            context,
            downurl,
            "$gameName.apk",
            icon,
            baoming
        )
            .setNotify(gameName, "正在下载...")
            .startDownloadWithNoReport()
        val downloadSizeUtils = DownloadSizeUtils()
        downloadSizeUtils.DownloadSize(
            context, SpHelper.decodeLong(gameName), handler
        )
    }

    /**
     * Web play needs a login token; without one the login screen opens, otherwise PlayGameActivity
     * receives the URL and show_type.
     */
    private fun startPlay(url: String, showType: Int) {
        if (SpHelper.decodeString("token").isNullOrBlank()) {
            startActivity(LoginActivity::class.java)
        } else {
            val intent = Intent(context, PlayGameActivity::class.java)
            val bundle = Bundle()
            bundle.putString("playUrl", url)
            bundle.putInt("show_type", showType)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * The banner turns automatically only while the fragment is started; onStop halts it again.
     */
    override fun onStart() {
        super.onStart()
        banner?.start()
    }

    override fun onStop() {
        super.onStop()
        banner?.stop()
    }
}
