/*
 * Turns an authentication outcome into a JSON string and hands it to one listener, which is then
 * dropped so later reports do nothing. Failure-style reports carry an empty resultData and a
 * traceId, while success reports embed the caller's data as an object.
 */
package com.unicom.xiaowo.account.shield.callback;

import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.util.MsgIdUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ResultReporter {
    /**
     * Set to null after the first delivery, and each report method returns early once it is null.
     */
    private AuthService.ResultListener callback;

    public ResultReporter(AuthService.ResultListener listener) {
        this.callback = listener;
    }

    public void reportResult(int code, String message) {
        reportResultWithTrace(code, message, "");
    }

    public void reportResultWithTrace(int code, String message, String traceId) {
        try {
            if (this.callback == null) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("resultCode", code);
            jSONObject.put("resultMsg", message);
            jSONObject.put("resultData", "");
            jSONObject.put("traceId", traceId);
            jSONObject.put("operatorType", "CU");
            this.callback.onResult(jSONObject.toString());
            // The listener is notified only once.
            this.callback = null;
        } catch (Exception e) {
            // If onResult throws, callback is never cleared, so a later report can still fire.
            e.printStackTrace();
        }
    }

    /**
     * JSON errors propagate here: data that is not a JSON object throws before the listener is
     * called.
     */
    public void reportSuccess(String message, String data) throws JSONException {
        if (this.callback == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("resultCode", 0);
        jSONObject.put("resultMsg", message);
        if (!TextUtils.isEmpty(data)) {
            JSONObject jSONObject2 = new JSONObject(data);
            jSONObject2.put("msgId", MsgIdUtil.create(System.currentTimeMillis() + ""));
            // A null value removes any operatorType key from the embedded data, so only the outer
            // object carries it.
            jSONObject2.put("operatorType", (Object) null);
            jSONObject.put("resultData", jSONObject2);
        } else {
            jSONObject.put("resultData", "");
        }
        jSONObject.put("operatorType", "CU");
        this.callback.onResult(jSONObject.toString());
        this.callback = null;
    }
}
