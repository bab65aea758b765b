/*
 * Hosts the game screen: a five-page pager switched by a radio group in an included header, plus
 * header shortcuts to sign-in, search, downloads and a QR scanner. onViewCreated builds the pager
 * and wires the group, and onResume reads the MainActivity flags isChange, showIndex and
 * isLeaveGame to choose which tab to show. The radioButton field holds the tab currently drawn in
 * bold and is shared by onResume and the group listener. The scanner flow runs getPermission, then
 * the camera request with code 1, then toScan, whose result is routed by its text to game details,
 * the play page, or an HTTP call followed by ScanEmpowerActivity.
 */
package com.ixsanor.android.apps.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.apps.FragmentPagerAdapter
import com.ixsanor.android.apps.databinding.GameFragmentBinding
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.ScanEmpowerActivity
import com.ixsanor.android.apps.ui.activity.SearchActivity
import com.ixsanor.android.apps.ui.activity.SigninActivity
import com.ixsanor.android.apps.utils.SpHelper
import com.king.zxing.CaptureActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * desc   : 游戏页面
 */
class GameFragment : BaseFragment<MainActivity>() {
    companion object {
        fun newInstance() = GameFragment()
    }

    /**
     * Set in onCreateView; every later use goes through ?. so these calls do nothing while no view
     * is bound.
     */
    private var binding: GameFragmentBinding? = null

    /**
     * Tab currently shown in bold; each switch sets the old one back to normal before making the
     * new one bold.
     */
    var radioButton: RadioButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GameFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as MainActivity
        if (activity.isChange) {
            activity.isChange = false
            // showIndex above 4 is clamped to page 3, so showIndex 6 opens page 3 while showIndex
            // 2 opens page 2.
            binding?.gamePager?.setCurrentItem(if (activity.showIndex > 4) 3 else activity.showIndex, false)
            radioButton?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            // showIndex 3, 5, 6 or 7 selects rbtnNew and 4 selects rbtnHot; any other value leaves
            // radioButton as it was, and that tab is then checked and bolded again.
            if (activity.showIndex == 3 || activity.showIndex == 5 || activity.showIndex == 6 || activity.showIndex == 7) {
                radioButton = binding?.included?.rbtnNew
            } else if (activity.showIndex == 4) {
                radioButton = binding?.included?.rbtnHot
            }
            radioButton?.isChecked = true
            radioButton?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Runs after the block above, so when isLeaveGame is false it overrides any jump and
        // returns to the recommend tab and page 0 on every resume.
        if (!activity.isLeaveGame) {
            binding?.included?.rbtnRecommend?.isChecked = true
            binding?.gamePager?.setCurrentItem(0, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Page order is the recommend page at 0, then GameChangeFragment with arguments 1 to 4 at
        // pages 1 to 4; the group listener relies on this order.
        val adapter = FragmentPagerAdapter<BaseFragment<*>>(this)
        adapter.addFragment(GameRecommendFragment.newInstance())
        adapter.addFragment(GameChangeFragment.newInstance(1))
        adapter.addFragment(GameChangeFragment.newInstance(2))
        adapter.addFragment(GameChangeFragment.newInstance(3))
        adapter.addFragment(GameChangeFragment.newInstance(4))

        binding?.let { b ->
            b.gamePager.adapter = adapter
            b.gamePager.setCurrentItem(0, false)
            // Keeps every page alive, so switching tabs does not rebuild them.
            b.gamePager.offscreenPageLimit = adapter.count
            radioButton = b.included.rbtnRecommend
            radioButton?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

            // The page index is the checked button's position among the group's children, so the
            // radio buttons must stay in the same order as the adapter pages.
            b.included.groupChange.setOnCheckedChangeListener { radioGroup, checkedId ->
                radioButton?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                radioButton = radioGroup.findViewById(radioGroup.checkedRadioButtonId)
                radioButton?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                binding?.gamePager?.setCurrentItem(radioGroup.indexOfChild(radioButton), false)
            }

            b.included.layoutSgin.setOnClickListener { startActivity(SigninActivity::class.java) }
            b.included.etSearch.setOnClickListener { startActivity(SearchActivity::class.java) }
            b.included.ivDownload.setOnClickListener { startActivity(DownloadedActivity::class.java) }
            b.included.ivSao.setOnClickListener { getPermission() }
        }
    }

    /**
     * Starts the scanner at once if the camera is granted; otherwise it asks for it with request
     * code 1, which onRequestPermissionsResult answers.
     */
    fun getPermission() {
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            toScan()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                1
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
            // The scanner is opened only when the first result is a grant; a denial leads to no
            // further action.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScan()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        Manifest.permission.CAMERA
                    )
                ) {
                }
            }
        }
    }

    fun toScan() {
        startActivityForResult(CaptureActivity::class.java, object : BaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode != Activity.RESULT_OK) return
                // A missing extra becomes the text "null", because toString on a null String?
                // returns "null".
                val urlStr = data?.getStringExtra("SCAN_RESULT").toString()
                // Checks run in order, so text containing both "game/down" and "h5/play" is
                // treated as a download link.
                if (urlStr.contains("game/down")) {
                    // Takes everything after the first "?"; with no "?" indexOf gives -1 and the
                    // whole text is parsed. For "…/game/down?appid=12&x=1" the query is
                    // "appid=12&x=1" and gameId becomes "12", or "null" when appid is absent.
                    val query = urlStr.substring(urlStr.indexOf("?") + 1)
                    val intent = Intent(context, GameDetailActivity::class.java)
                    intent.putExtra("gameId", getUrlParams(query)["appid"].toString())
                    startActivity(intent)
                } else if (urlStr.contains("h5/play")) {
                    var showType = 0
                    // Any text containing "showtype=1" gives type 1; all other play links use 0.
                    if (urlStr.contains("showtype=1")) {
                        showType = 1
                    }
                    startPlay(urlStr, showType)
                } else {
                    // Removes the base address to leave a relative path, and the request adds
                    // status=1 to it.
                    val url = urlStr.replace(AppUrl.baseUrl, "")
                    // 获取扫码结果
                    lifecycleScope.launch {
                        RxHttp.get("$url?status=1")
                            .toAwaitResponse<String>()
                            .toFlow()
                            .onStart { showLoading() }
                            .onCompletion { dismissLoadings() }
                            .catch { errorInfo -> errorInfo.show() }
                            .collect {
                                // The opened page receives the original scanned text, not the body
                                // of the response.
                                val intent =
                                    Intent(context, ScanEmpowerActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("url", urlStr)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                    }
                }
            }
        })
    }

    /**
     * showType: 游戏展示方式
     */
    private fun startPlay(url: String, showType: Int) {
        // Play needs a stored token; a null or blank one sends the user to login instead.
        val spToken = SpHelper.decodeString("token")
        if (spToken.isNullOrBlank()) {
            //跳转登录
            startActivity(LoginActivity::class.java)
            return
        } else {
            val intent = Intent(context, PlayGameActivity::class.java)
            val bundle = Bundle()
            bundle.putString("playUrl", url)
            bundle.putInt("show_type", showType)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    //参数样式： appid=xxx&key=value
    fun getUrlParams(url: String): Map<String, String> {
        // Splits on "&" and then on "="; a piece that does not give exactly two parts, such as
        // "flag" or "a=b=c", is skipped. A repeated key keeps its last value, and values are not
        // URL-decoded.
        val map = HashMap<String, String>()
        val pairs = url.split("&")
        for (pair in pairs) {
            var param = pair.split("=")
            if (param.size != 2) {
                continue
            }
            map[param[0]] = param[1]
        }
        return map
    }
}
