/*
 * Stand-in for RxHttp's parsers (rxhttp.wrapper.parse), which no registry serves: a parser turns
 * an OkHttp response into T; TypeParser carries T's type, given or read from the subclass.
 */
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.GsonUtil

interface Parser<T> {
    fun onParse(response: Response): T
}

abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    /** For a subclass that names T: T is read from its generic superclass. */
    protected constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}

/** The whole body as T (Gson); a String T gets the body text. */
class SimpleParser<T>(type: Type) : TypeParser<T>(type) {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val body = response.body!!.string()
        return if (types[0] == String::class.java) body as T else GsonUtil.fromJson(body, types[0])
    }
}
