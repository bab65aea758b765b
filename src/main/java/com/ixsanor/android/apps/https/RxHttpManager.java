/*
 * Configures the app's RxHttp client from the Application. It builds an OkHttp client whose cookie
 * jar persists cookies in a RxHttpCookie folder under the external cache directory. Each saved
 * cookie list is logged, and its text is also copied into SpHelper under the key cookies.
 * RxHttpPlugins then takes this client, enables debug output when BuildVars reports debug, and
 * registers a hook that adds headers to each request.
 */
package com.ixsanor.android.apps.https;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixsanor.android.apps.utils.BuildVars;
import com.ixsanor.android.apps.utils.SpHelper;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;

public class RxHttpManager {

    public static void init(Application context) {
        File externalCacheDir = new File(context.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(externalCacheDir) {
                    @Override
                    public void saveCookie(HttpUrl url, List<Cookie> cookies) {
                        LogUtils.e("url"+url.host());
                        LogUtils.e("cookies1 count=" + cookies.size());
                        SpHelper.INSTANCE.encode("cookies",cookies.toString());
                        super.saveCookie(url, cookies);
                    }
                })
                .build();


        RxHttpPlugins.init(okHttpClient)
                .setDebug(BuildVars.Companion.isDebug(), true, 2)
                .setOnParamAssembly(param -> {
                    param.addHeader("Referer", "https://www.gamesite.example");
                    // The token is read as each request is assembled, so a token set after init
                    // applies to later requests. An empty token sends no token header.
                    if (!StringUtils.isEmpty(BuildVars.Companion.getToken())) {
                        param.addHeader("token", BuildVars.Companion.getToken());
                    }
                });
    }

}
