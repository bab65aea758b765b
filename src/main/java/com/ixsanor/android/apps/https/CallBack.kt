package com.ixsanor.android.apps.https

abstract class CallBack<in T> {

    fun onStart() {}

    /**
     * onStart is a final no-op and onFailed an open one, so onResult is the one hook every
     * subclass supplies.
     */
    abstract fun onResult(bean: T?)

    //错误返回
    open fun onFailed() {}

}
