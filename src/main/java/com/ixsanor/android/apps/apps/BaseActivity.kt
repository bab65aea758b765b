/*
 * Gives subclasses a shared loading popup, keyboard hiding, title bar setup, key forwarding to
 * resumed fragments, callback-based activity results and form POST requests. The popup reference
 * in dialog is shared by showLoading, dismissLoadings and sendPost. A result launch with a
 * callback stores the callback under a random request code, and onActivityResult looks it up,
 * calls it and removes it. sendPost runs the request in lifecycleScope, wraps it in the loading
 * popup, and routes errors to show() and onFailed and data to onResult.
 */
package com.ixsanor.android.apps.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.other.action.ActivityAction
import com.ixsanor.android.apps.other.action.BundleAction
import com.ixsanor.android.apps.other.action.KeyboardAction
import com.ixsanor.android.apps.utils.DialogHelper
import com.lxj.xpopup.core.BasePopupView

import java.util.Random

import kotlin.math.pow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * 公用activity
 * [ActivityAction]拓展Activity功能,加载弹出框显示和关闭
 */
open class BaseActivity : AppCompatActivity(),KeyboardAction,ActivityAction,BundleAction {
    /** Activity 回调集合 */
    private val activityCallbacks by lazy { SparseArray<OnActivityCallback>(1)}
    /**
     * Only the latest popup from showLoading is kept; dismissLoadings acts on that one and does
     * nothing while it is null.
     */
    private var dialog:BasePopupView?=null
    override fun getBundle(): Bundle ?= intent.extras

    /** 获取布局中的根view */
    open fun getContentView(): ViewGroup?= findViewById(android.R.id.content)
    override fun getContext(): Context =this

    /**显示等待加载弹出框*/
    fun showLoading(title: String="加载中"){
        dialog = DialogHelper.showLoadingDialog(this, title)
    }
    /**隐藏等待加载弹出框*/
    fun dismissLoadings(){dialog?.smartDismiss()}

    /**
     * Activity 回调接口
     */
    interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode        结果码
         * @param data            数据
         */
        fun onActivityResult(resultCode: Int, data: Intent?)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tap-outside keyboard hiding is set up here, so a subclass that overrides
        // initSoftKeyboard changes it for its own screen.
        initSoftKeyboard()


    }

    /**
     * 點擊外部隱藏軟件盤
     */
    protected open fun initSoftKeyboard(){
        // Only clicks that reach the content root, not those taken by a child view, hide the
        // keyboard for the focused view.
        getContentView()?.setOnClickListener { hideKeyboard(currentFocus) }
    }

    override fun finish() {
        super.finish()
        hideKeyboard(currentFocus)
    }
    override fun onDestroy() {
        // Drops the popup reference so it is not held past destroy; it does not dismiss the popup.
        dialog = null
        super.onDestroy()
    }

    fun setTitleBar(titleBar: TitleBar?) {
        // With a null titleBar the status bar is still set up, but no back listener is registered.
        ImmersionBar.with(this)
            .titleBar(titleBar).statusBarDarkFont(true,0.2f)
            .init()
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                // The left title button behaves like the back key.
                onBackPressed()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent and getBundle calls then read the newest extras instead of those from
        // the first launch.
        setIntent(intent)
    }

    override fun startActivity(intent: Intent) {
        // Calls the AppCompatActivity implementation directly rather than any other supertype's
        // version.
        super<AppCompatActivity>.startActivity(intent)
    }

    /**
     * Override to handle hardware key events.
     * 将按键事件分发给处于RESUMED状态的子Fragment
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only top-level fragments of this activity are checked, in list order; nested child
        // fragments and fragments that are not BaseFragment are skipped.
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment<*>) {
                val fragmentLifecycle = fragment.lifecycle
                if (fragmentLifecycle.currentState != Lifecycle.State.RESUMED) {
                    // 处于非正常状态的Fragment不将事件分发下去
                    continue
                }
                // The first resumed BaseFragment that consumes the event stops the loop.
                if (fragment.dispatchKeyEvent(event)) {
                    // 如果这个子Fragment消费了事件，那么就返回
                    return true
                }
            }
        }
        // If no fragment consumed the event, the activity handles it normally.
        return super.dispatchKeyEvent(event)
    }

    /**
     * [Activity.startActivityForResult]
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // The callback overloads funnel into this method, so every result launch hides the
        // keyboard first.
        hideKeyboard(currentFocus)
        super.startActivityForResult(intent, requestCode, options)
    }
    /**
     * [.startActivityForResult]
     * @param clazz                 界面对象
     * @param callback              回调接口
     */
    open fun startActivityForResult(clazz: Class<out Activity>, callback: OnActivityCallback) {
        startActivityForResult(Intent(this, clazz), null, callback)
    }

    /**
     * [.startActivityForResult]
     *
     * @param intent                用于携带数据的实体类
     * @param callback              回调接口
     */
    open fun startActivityForResult(intent: Intent, callback: OnActivityCallback) {
        startActivityForResult(intent, null, callback)
    }

    /**
     * [.startActivityForResult]
     *
     * @param intent                用于携带数据的实体类
     * @param options               动画的参数
     * @param callback              回调接口
     */
    open fun startActivityForResult(
        intent: Intent, options: Bundle?,
        callback: OnActivityCallback,
    ) {

        // 随机生成请求码并登记对应的回调
        val requestCode = Random().nextInt((2.0.pow(16.0)).toInt())
        // 2^16 gives nextInt(65536), so codes fall in 0..65535. If a code that is still pending is
        // drawn again, put replaces the earlier callback.
        activityCallbacks.put(
            requestCode, callback
        )
        startActivityForResult(intent, requestCode, options)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes with no registered callback go to the normal result handling.
        val callback = activityCallbacks[requestCode]
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
            // Removing the callback after the call means each callback runs once.
            activityCallbacks.remove(requestCode)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 发送post请求,不显示请求中对话框
     * @param url 请求地址
     * @param callBack 回调接口
     * @param T: 响应body类型子对象数据
     */
    inline fun <reified T> sendPost(
        url: String,
        callBack: CallBack<T>
    ){
        // Sends no parameters and shows no loading popup.
        sendPost<T>(url, null, false, callBack)
    }
    /**
     * 发送post请求
     * @param url 请求地址
     * @param params 请求参数
     * @param isShowLoading 是否显示请求中对话框,默认"true"显示
     * @param callBack 回调接口
     * @param T 响应body类型子对象数据
     */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> sendPost(
        url: String,
        params: Map<String, Any?>?,
        isShowLoading: Boolean? = true,
        callBack: CallBack<T>
    ){
        // Running in lifecycleScope cancels the request when the activity is destroyed; the
        // reified T picks the parser type for the wrapped response.
        lifecycleScope.launch {
            // A null params map becomes an empty map, so a form POST is still sent.
            RxHttp.postForm(url)
                .addAll(params ?: HashMap<String, Any>())
                .toAwait<T>(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))
                .toFlow()
                .onStart {
                    // A null isShowLoading counts as showing; only an explicit false hides the
                    // popup.
                    if(isShowLoading!=false)showLoading()
                    callBack.onStart()
                }
                .onCompletion {
                    // onCompletion runs on success, error and cancellation, so the popup closes in
                    // each case.
                    if(isShowLoading!=false)dismissLoadings()
                }
                .catch {
                    // onCompletion comes before catch, so the popup is already closed when the
                    // error is shown and onFailed runs.
                    it.show()
                    callBack.onFailed()
                }
                .collect {
                    // Delivers the parsed T once per successful request.
                    callBack.onResult(it)
                }
        }
    }

}
