/*
 * Base fragment that keeps a typed reference to its host activity, reports first and later resumes
 * to subclass hooks, passes activity launching and finishing through to the host, sends key events
 * down to child fragments, and runs form POST requests that can show a loading popup. The host
 * reference is set in onAttach and cleared in onDetach, so every helper that goes through it does
 * nothing outside that window. Subclasses override onFragmentResume, onActivityResume, onKeyDown
 * and onKeyUp. dispatchKeyEvent is not a Fragment callback, so key handling runs only when outside
 * code calls it.
 */
package com.ixsanor.android.apps.apps

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.other.action.BundleAction
import com.ixsanor.android.apps.other.action.KeyboardAction
import com.ixsanor.android.apps.utils.DialogHelper
import com.lxj.xpopup.core.BasePopupView
import java.util.HashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

open class BaseFragment<A : BaseActivity> : Fragment(), BundleAction, KeyboardAction {

    /** Activity 对象  */
    private var attachedActivity: A? = null
    
    /**
     * Stays false until the first onResume after creation and is reset in onCreate and onDestroy.
     */
    private var loaded = false
    /**
     * Holds only the most recent loading popup, so dismissLoadings can close it; cleared in
     * onDestroy and onDetach.
     */
    private var dialog: BasePopupView? = null

    /** 判断是否加载过  */
    open val isLoaded: Boolean
        get() = loaded

    /** 获取依附的Activity  */
    open val attachActivity: A?
        get() = attachedActivity

    /** 获取上下文
     */
    override fun getContext(): Context? {
        // Returns the host captured in onAttach, so this is null before attach and after detach.
        return attachedActivity
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = requireActivity() as A
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onCreate reports true; loaded is cleared in onCreate and
        // onDestroy so a recreated fragment gets true again.
        if (!loaded) {
            loaded = true
            onFragmentResume(true)
        } else if (attachedActivity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            onActivityResume()
        } else {
            onFragmentResume(false)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        loaded = false
        dialog = null
    }

    override fun onDetach() {
        super.onDetach()
        attachedActivity = null
        dialog = null
    }
    
    protected open fun onFragmentResume(first: Boolean) {}

    protected open fun onActivityResume() {}
    
    fun showLoading(title:String = "加载中"){
        // Overwrites any earlier popup reference without dismissing it, so only the newest popup
        // can be closed later; requireContext throws if the fragment is not attached.
        dialog = DialogHelper.showLoadingDialog(requireContext(), title)
    }

    fun dismissLoadings(){
        // Does nothing if no popup was shown or the reference was already cleared.
        dialog?.smartDismiss()
    }
    
    open fun getApplication(): Application? {
        return attachedActivity?.application
    }

    override fun getBundle(): Bundle? {
        return arguments
    }
    
    /** 打开一个新的 Activity  */
    open fun startActivity(clazz: Class<out Activity>) {
        // Here context is the overridden getter, meaning the attached activity.
        startActivity(Intent(context, clazz))
    }
    
    open fun startActivityForResult(clazz: Class<out Activity>,callback: BaseActivity.OnActivityCallback){
        // These overloads pass through to the host; while detached the request is dropped and the
        // callback never runs.
        attachedActivity?.startActivityForResult(clazz, callback)
    }
    
    open fun startActivityForResult(intent: Intent,callback: BaseActivity.OnActivityCallback) {
        attachedActivity?.startActivityForResult(intent, null, callback)
    }
    
    open fun startActivityForResult(intent: Intent, options: Bundle?,callback: BaseActivity.OnActivityCallback) {
        attachedActivity?.startActivityForResult(intent, options, callback)
    }
    
    /** 关闭页面 */
    open fun finish() {
        val activity = attachedActivity?:return
        // Returns early so finish is not called again on a host that is already closing.
        if (activity.isFinishing || activity.isDestroyed) return
        // 销毁当前 Activity
        activity.finish()
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // 将事件分发给 Fragment
        for (fragment in childFragmentManager.fragments) {
            // Children that are not BaseFragment, or are not RESUMED, are skipped; the first child
            // that returns true stops the loop.
            if (fragment !is BaseFragment<*>) {
                continue
            }
            // 如果这个事件已经被处理，就不用再给其他 Fragment 了
            if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED && fragment.dispatchKeyEvent(
                    event
                )
            ) {
                return true
            }
        }

        // 将事件分发给自己
        return when (event?.action) {
            // A null event gives a null action and falls to false, as does any action other than
            // down or up. With the default hooks, an ACTION_DOWN that no child handles returns
            // false.
            KeyEvent.ACTION_DOWN -> onKeyDown(event.keyCode, event)
            KeyEvent.ACTION_UP -> onKeyUp(event.keyCode, event)
            else -> false
        }
    }

    /**
     * Inline and reified so typeOf<T> keeps T's full generic type for the response parser; the
     * coroutine runs in lifecycleScope and is cancelled with the fragment's lifecycle.
     */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> sendPost(url: String, params: Map<String,Any?>?, isShowLoading: Boolean? = true, callBack: CallBack<T>){
        lifecycleScope.launch {
            RxHttp.postForm(url)
                .addAll(params?: HashMap())
                .toAwait<T>(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))
                .toFlow()
                .onStart {
                    // Only an explicit false hides the popup; null counts as showing it. The popup
                    // appears before callBack.onStart runs.
                    if (isShowLoading != false) {
                        showLoading()
                    }
                    callBack.onStart()
                }.onCompletion {
                    // onCompletion runs after success, failure or cancellation, so the popup is
                    // closed in each case.
                    if (isShowLoading != false) {
                        dismissLoadings()
                    }
                }.catch {
                    // Errors are displayed through show() and then reported to onFailed; onResult
                    // is not called for that request.
                    it.show()
                    callBack.onFailed()
                }.collect {
                    callBack.onResult(it)
                }
        }
    }
}
