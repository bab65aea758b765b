/*
 * Unwraps server responses shaped as Response<T>, returning the data field or throwing a
 * ParseException that carries the status and message.
 */
package com.ixsanor.android.apps.https

import java.lang.reflect.Type

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResponseParser<T> : TypeParser<T> {
    @Suppress("RemoveExplicitTypeArguments")
    protected constructor() : super()

    constructor(type: Type) : super(type)


    override fun onParse(response: okhttp3.Response): T {

        val data: Response<T> = response.convertTo(Response::class, *types) //解析为Response对象
        var result = data.data
        //data为空且期望类型为String时，取message作为结果
        if (result == null && types[0] == String::class.java) {
            result = data.message as T?
        }
        //status不为1或data为空时视为失败
        if (data.status != 1 || result == null) {
            // The status becomes errorCode, which getErrorCode parses for the logout check.
            throw ParseException(
                data.status.toString(),
                data.message,
                response
            )
        }
        return result
    }
}
