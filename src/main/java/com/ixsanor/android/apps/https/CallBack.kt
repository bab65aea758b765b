package com.ixsanor.android.apps.https

abstract class CallBack<in T> {

    fun onStart() {}

    /**
     * onStart and onFailed are final no-ops, so onResult is the only hook a subclass supplies.
     */
    abstract fun onResult(bean: T?)

    //错误返回
    fun onFailed() {}

}
