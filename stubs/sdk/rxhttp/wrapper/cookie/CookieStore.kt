/*
 * Stand-in for RxHttp's cookie jar (rxhttp.wrapper.cookie), which no registry serves: cookies are
 * kept per host in files under the given folder, so they last across restarts.
 */
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

interface ICookieJar : CookieJar {
    fun saveCookie(url: HttpUrl, cookies: List<Cookie>)

    /** The live cookies that url matches; null without a url. */
    fun loadCookie(url: HttpUrl?): List<Cookie>?

    fun removeAllCookie()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = saveCookie(url, cookies)

    override fun loadForRequest(url: HttpUrl): List<Cookie> = loadCookie(url) ?: emptyList()
}

open class CookieStore(private val directory: File) : ICookieJar {
    /** A new cookie replaces the stored one of the same name, domain and path. */
    @Synchronized
    override fun saveCookie(url: HttpUrl, cookies: List<Cookie>) {
        val kept = read(url).filter { old ->
            cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path }
        } + cookies
        directory.mkdirs()
        File(directory, url.host).writeText(live(kept).joinToString("\n"))
    }

    @Synchronized
    override fun loadCookie(url: HttpUrl?): List<Cookie>? {
        if (url == null) return null
        return live(read(url)).filter { it.matches(url) }
    }

    @Synchronized
    override fun removeAllCookie() {
        directory.listFiles()?.forEach { it.delete() }
    }

    private fun read(url: HttpUrl): List<Cookie> {
        val file = File(directory, url.host)
        return if (file.exists()) file.readLines().mapNotNull { Cookie.parse(url, it) } else emptyList()
    }

    private fun live(cookies: List<Cookie>): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookies.filter { it.expiresAt > now }
    }
}
