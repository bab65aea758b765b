/*
 * Reads the classpath resource /META-INF/gamechannel.json into a String, one line at a time.
 */
package com.ixsanor.android.apps.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DisposeUtils {
    /**
     * 读取META-INF下的gamechannel.json文件转化为String输出
     */
    public String getStr() {
        StringBuilder sbr = new StringBuilder();
        String result = "";
        String filepath = "/META-INF/gamechannel.json";
        InputStream ins = null;
        BufferedReader br = null;
        try {
            // getResourceAsStream returns null when the file isn't packaged. The reader then
            // throws, and the catch leaves result as the empty string.
            ins = this.getClass().getResourceAsStream(filepath);
            br = new BufferedReader(new InputStreamReader(ins));
            String line = null;
            // Every line, the last one included, gets a trailing newline, so a file with no final
            // newline comes back with one added.
            while ((line = br.readLine()) != null) {
                sbr.append(line + "\n");
            }
            result = sbr.toString();
            return result;
        } catch (Exception e) {
            // 读取失败时返回空字符串
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
}
