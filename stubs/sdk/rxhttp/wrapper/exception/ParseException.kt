/*
 * Stand-in for RxHttp's exceptions (rxhttp.wrapper.exception), which no registry serves.
 */
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** A body that parsed but reports failure; errorCode is the server's status. */
class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message)

/** A response whose HTTP status is not 2xx. */
class HttpStatusCodeException(response: Response) : IOException("${response.code} ${response.message}") {
    val statusCode: Int = response.code
}
