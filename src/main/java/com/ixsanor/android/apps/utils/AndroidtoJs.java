/*
 * Bridges JavaScript in a WebView to native code. Each @JavascriptInterface method turns a page
 * call into a Message for the Handler given at construction, with any extra values in the
 * message's Bundle. toBack sends what 1, toIntegralDetail 2, clickGame 3 or 4, toService 5,
 * toMyIntegral 100 and hasLogin 101. WebView calls these methods on a background thread, so
 * sending to the Handler moves the work onto that Handler's thread.
 */
package com.ixsanor.android.apps.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class AndroidtoJs {
    private Handler handler;

    public AndroidtoJs(Handler handler) {
        this.handler = handler;
    }

    // 定义JS需要调用的方法
    // 被JS调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface
    public void clickGame(String gameName,String gameType, String gamePath, String gameId, String showType) {
        Log.d("tttttt", "clickGame: "+gamePath+"=show_type="+showType);
        Bundle bundle = new Bundle();
        bundle.putString("gameName",gameName);
        bundle.putString("gamePath", gamePath);
        // showType must be a decimal integer string. Any other value throws NumberFormatException
        // here, and no message is sent.
        bundle.putInt("show_type", Integer.parseInt(showType));
        Message message = handler.obtainMessage();
        message.setData(bundle);
        // Any type ending in h5game, such as mini_h5game, sends what 4; every other value sends 3.
        if (gameType.endsWith("h5game")){
            message.what = 4;
        }else {
            message.what = 3;
        }
        handler.sendMessage(message);

    }
    @JavascriptInterface
    public void toBack(){
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void hasLogin(){
        Log.e("hasLogin", "hasLogin:");
        Message message = handler.obtainMessage();
        message.what = 101;
        handler.sendMessage(message);
    }
    @JavascriptInterface
    public void toMyIntegral(String scoreInit) {
        Bundle bundle = new Bundle();
        bundle.putString("scoreInit", scoreInit);
        Log.d("ddddd", "====>" + scoreInit);
        Message message = handler.obtainMessage();
        message.what = 100;
        message.setData(bundle);
        handler.sendMessage(message);
    }
    @JavascriptInterface
    public void toIntegralDetail() {

        Message message = handler.obtainMessage();
        message.what = 2;
        handler.sendMessage(message);
    }
    @JavascriptInterface
    public void toService(String qqNo) {

        Bundle bundle = new Bundle();
        bundle.putString("qqNo", qqNo);
        Log.d("ddddd", "====>" + qqNo);
        Message message = handler.obtainMessage();
        message.what = 5;
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
