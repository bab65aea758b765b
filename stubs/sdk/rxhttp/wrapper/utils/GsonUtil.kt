/*
 * Stand-in for RxHttp's JSON helpers (rxhttp.wrapper.utils), which no registry serves: Gson does
 * the work.
 */
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}

/** Reads the body as rawType<types>, e.g. Response<T>. */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    GsonUtil.fromJson(body!!.string(), TypeToken.getParameterized(rawType.java, *types).type)
