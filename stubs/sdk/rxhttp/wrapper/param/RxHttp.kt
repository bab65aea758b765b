/*
 * Stand-in for RxHttp's generated request class (rxhttp.wrapper.param.RxHttp), which no registry
 * serves: it builds an OkHttp request from a name and form or query parameters and sends it off
 * the main thread. A relative name resolves against AppUrl.baseUrl, read at request time, as the
 * generated class does with its default domain; an absolute URL is used as it is.
 */
package rxhttp.wrapper.param

import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.ResponseParser
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import rxhttp.Await
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser

abstract class BaseRxHttp {
    abstract fun <T> toAwait(parser: Parser<T>): Await<T>

    companion object {
        /** The app's own Response parser, as the generated code gives it. */
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

class RxHttp private constructor(private val post: Boolean, private val url: String) : BaseRxHttp() {
    private val params = LinkedHashMap<String, Any?>()
    private val headers = Headers.Builder()

    fun addAll(params: Map<String, Any?>): RxHttp {
        this.params.putAll(params)
        return this
    }

    fun addHeader(name: String, value: String): RxHttp {
        headers.add(name, value)
        return this
    }

    override fun <T> toAwait(parser: Parser<T>): Await<T> = Await {
        withContext(Dispatchers.IO) {
            RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute().use { response ->
                RxHttpPlugins.log("${if (post) "POST" else "GET"} ${response.request.url} -> ${response.code}")
                if (!response.isSuccessful) throw HttpStatusCodeException(response)
                parser.onParse(response)
            }
        }
    }

    private fun buildRequest(): Request {
        RxHttpPlugins.assemble(this)
        val absolute = url.startsWith("http://") || url.startsWith("https://")
        val httpUrl = (if (absolute) url else AppUrl.baseUrl.trimEnd('/') + "/" + url.trimStart('/')).toHttpUrl()
        val request = Request.Builder().headers(headers.build())
        if (post) {
            val body = FormBody.Builder()
            params.forEach { (name, value) -> if (value != null) body.add(name, value.toString()) }
            return request.url(httpUrl).post(body.build()).build()
        }
        val query = httpUrl.newBuilder()
        params.forEach { (name, value) -> if (value != null) query.addQueryParameter(name, value.toString()) }
        return request.url(query.build()).build()
    }

    companion object {
        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(true, url)

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(false, url)
    }
}

/** Parses the body with the app's Response parser, which unwraps {status, message, data}. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))
