/*
 * Stand-in for RxHttp (rxhttp, rxhttp.wrapper.*), which no registry serves: a small working
 * replacement. OkHttp does the HTTP, Gson the JSON, coroutines the waiting. This file holds the
 * global settings and the await/flow extensions that the app imports from the rxhttp package.
 */
package rxhttp

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

object RxHttpPlugins {
    private var okHttpClient = OkHttpClient()
    private var debug = false
    private var onParamAssembly: Consumer<RxHttp>? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        this.okHttpClient = okHttpClient
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okHttpClient

    /** When debug is on, each request's method, URL and status is logged. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int): RxHttpPlugins {
        this.debug = debug
        return this
    }

    /** The hook runs on each request before it is sent, e.g. to add headers. */
    fun setOnParamAssembly(onParamAssembly: Consumer<RxHttp>?): RxHttpPlugins {
        this.onParamAssembly = onParamAssembly
        return this
    }

    internal fun assemble(param: RxHttp) {
        onParamAssembly?.accept(param)
    }

    internal fun log(message: String) {
        if (debug) Log.d("RxHttp", message)
    }
}

/** A request that is sent when awaited. */
class Await<T>(private val block: suspend () -> T) {
    suspend fun await(): T = block()
}

fun <T> Await<T>.toFlow(): Flow<T> = flow { emit(await()) }

/** Parses the whole body as T; a String T gets the body text. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toAwait(): Await<T> = toAwait(SimpleParser<T>(typeOf<T>().javaType))

/** Parses the body with the app's Response parser, which unwraps {status, message, data}. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))

inline fun <reified T> BaseRxHttp.toFlowResponse(): Flow<T> = toAwaitResponse<T>().toFlow()
