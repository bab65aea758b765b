/*
 * Runs the home screen: a pager of five HomeChangeFragment pages switched by a radio group, plus
 * header shortcuts to search, downloads, sign-in and a QR scanner. Scanning goes from
 * getPermission through a camera permission check or request into toScan, which opens a capture
 * screen and routes its text by substring: download links open game details, play links open a
 * player, and any other text is first requested from the server and, on success, opened in an
 * authorization screen. The pager and radio group stay in step because a checked button's child
 * index is used as the page index.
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
import com.ixsanor.android.apps.databinding.HomeFragmentBinding
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.ScanEmpowerActivity
import com.ixsanor.android.apps.ui.activity.SearchActivity
import com.ixsanor.android.apps.ui.activity.SigninActivity
import com.king.zxing.CaptureActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class HomeFragment : BaseFragment<MainActivity>() {
    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Set in onCreateView and read only through safe calls, so the listeners do nothing while it
     * is null.
     */
    private var binding: HomeFragmentBinding? = null
    /**
     * Tracks the emphasized button so the change listener can reset its typeface to normal before
     * bolding the newly checked one; it starts as rbtnRecommend.
     */
    var radioButton: RadioButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val homeFragmentBinding = HomeFragmentBinding.inflate(inflater)
        binding = homeFragmentBinding
        return homeFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are added in order 1 to 5 at positions 0 to 4, which must match the child order of
        // the buttons in groupChange.
        val pagerAdapter = FragmentPagerAdapter<BaseFragment<*>>(this)
        pagerAdapter.addFragment(HomeChangeFragment.newInstance(1))
        pagerAdapter.addFragment(HomeChangeFragment.newInstance(2))
        pagerAdapter.addFragment(HomeChangeFragment.newInstance(3))
        pagerAdapter.addFragment(HomeChangeFragment.newInstance(4))
        pagerAdapter.addFragment(HomeChangeFragment.newInstance(5))
        binding?.apply {
            included.etSearch.setOnClickListener {
                startActivity(SearchActivity::class.java)
            }
            included.ivDownload.setOnClickListener {
                startActivity(DownloadedActivity::class.java)
            }
            included.layoutSgin.setOnClickListener {
                startActivity(SigninActivity::class.java)
            }
            included.ivSao.setOnClickListener {
                getPermission()
            }
            homePager.setAdapter(pagerAdapter)
            homePager.setCurrentItem(0, false)
            // With five pages and a limit of five on each side, every page stays created while the
            // user switches.
            homePager.setOffscreenPageLimit(5)
            // INVISIBLE keeps the space these buttons take in the layout, and they stay children
            // of the group, so indexOfChild positions for the other buttons do not shift.
            included.rbtnNew.setVisibility(View.INVISIBLE)
            included.rbtnHot.setVisibility(View.INVISIBLE)
            included.rbtnRecommend.setText("推荐")
            radioButton = included.rbtnRecommend
            radioButton?.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            included.groupChange.setOnCheckedChangeListener { group, _ ->
                radioButton?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                // Example: checking the third child gives indexOfChild 2, so the pager jumps to
                // page 2 without animation.
                radioButton = group.findViewById(group.checkedRadioButtonId)
                radioButton?.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                binding?.homePager?.setCurrentItem(group.indexOfChild(radioButton), false)
            }
        }
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // Runs on every resume, so the fitted layout and dark status bar icons are applied again
        // after other screens change them.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()
    }

    fun getPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            toScan()
        } else {
            // Request code 1 must match the branch handled in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // An empty grantResults, as when the request is interrupted, is handled the same
                // as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toScan()
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
                }
            }
        }
    }

    fun toScan() {
        startActivityForResult(CaptureActivity::class.java,
            object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing extra becomes the text "null" rather than failing, so it falls
                        // through to the last branch.
                        val scanContent = data?.getStringExtra("SCAN_RESULT").toString()
                        if (scanContent.contains("game/down")) {//下载游戏界面
                            val query =
                                scanContent.substring(scanContent.indexOf("?") + 1)
                            val param = getUrlParams(query)
                            val intent = Intent(context, GameDetailActivity::class.java)
                            // If appid is absent the map returns null, and the extra becomes the
                            // text "null".
                            intent.putExtra("gameId", param["appid"].toString())
                            startActivity(intent)
                        } else if (scanContent.contains("h5/play")) {//扫码打开游戏
                            var showtype = 0
                            // Only the literal substring "showtype=1" selects mode 1; any other
                            // value leaves 0.
                            if (scanContent.contains("showtype=1")) {
                                showtype = 1
                            }
                            startPlay(scanContent, showtype)
                        } else {
                            // Removing the base URL leaves a relative path, which is requested
                            // with status=1 appended as its query.
                            val url = scanContent.replace(AppUrl.baseUrl, "")
                            lifecycleScope.launch {
                                RxHttp.get(url + "?status=1")
                                    .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                                    .toFlow()
                                    .onStart {
                                        showLoading()//请求前显示加载
                                    }
                                    .onCompletion {//请求完成 此方法为成功失败执行
                                        // onCompletion runs after success and after failure alike,
                                        // so the loading indicator is always dismissed.
                                        dismissLoadings()
                                    }
                                    .catch {//错误回调
                                        // Errors are shown to the user and are not rethrown, so
                                        // the authorization screen opens only when the request
                                        // succeeds.
                                        it.show()
                                    }.collect {//成功回调
                                        val intent =
                                            Intent(context, ScanEmpowerActivity::class.java)
                                        val bundle = Bundle()
                                        // The full scanned text is passed on, not the shortened
                                        // path that was requested.
                                        bundle.putString("url", scanContent)
                                        intent.putExtras(bundle)
                                        startActivity(intent)
                                    }
                            }
                        }
                    }
                }
            })
    }

    private fun startPlay(url: String, showtype: Int) {
        // The URL and show mode reach PlayGameActivity through the extras keys "playUrl" and
        // "show_type".
        val intent = Intent(context, PlayGameActivity::class.java)
        val bundle = Bundle()
        bundle.putString("playUrl", url)
        bundle.putInt("show_type", showtype)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Splits on '&' and then '='. Pieces without exactly one '=' are skipped, a repeated key keeps
     * its last value, and nothing is URL-decoded. Example: "appid=42&flag&a=b=c" gives only
     * {appid=42}.
     */
    fun getUrlParams(url: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        val pairs = url.split("&")
        for (pair in pairs) {
            val param = pair.split("=")
            if (param.size != 2) {
                continue
            }
            map[param[0]] = param[1]
        }
        return map
    }
}
