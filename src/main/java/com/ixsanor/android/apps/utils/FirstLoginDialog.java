/*
 * Shows an abstract, non-cancelable consent dialog with "read the user agreement and privacy
 * policy" text and two buttons. Both bracketed titles carry a clickable span and a blue color
 * span, and tapping one passes a title and URL to startWeb. The exit button and the agree button
 * each dismiss the dialog first, then call outFinish or agreeLogin. Subclasses decide what these
 * three callbacks do.
 */
package com.ixsanor.android.apps.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsanor.android.apps.R;

public abstract class FirstLoginDialog extends Dialog {

    public FirstLoginDialog(@NonNull Context context) {
        super(context);
    }

    public FirstLoginDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FirstLoginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_login);
        // The back key and outside taps cannot close it, so the dialog ends only through the two
        // buttons.
        setCancelable(false);
        // 找到各个控件
        TextView tvXieyi = findViewById(R.id.tvXieyi);
        TextView tvOut = findViewById(R.id.tvOut);
        TextView tvAgree = findViewById(R.id.tvAgree);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        // 设置文本
        tvXieyi.setText("请阅读");
        // 协议
        SpannableString xieyi = new SpannableString("《用户协议》");
        ClickableSpan xieyiSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startWeb("用户协议","http://www.apps.example/service/sublists/type/agreement");
            }
        };
        // The clickable span and the color span each cover the whole bracketed title.
        xieyi.setSpan(xieyiSpan,0,xieyi.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi.setSpan(span,0,xieyi.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // append keeps the spans, so each title stays tappable inside the combined text.
        tvXieyi.append(xieyi);
        tvXieyi.append("和");
        // 隐私
        SpannableString yinsi = new SpannableString("《隐私政策》");
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        ClickableSpan yinsiSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startWeb("隐私政策","http://www.apps.example/appapi/about");
            }
        };
        yinsi.setSpan(yinsiSpan,0,xieyi.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yinsi.setSpan(span2,0,yinsi.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvXieyi.append(yinsi);
        // Without LinkMovementMethod, taps would never reach the ClickableSpans.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置点击监听
        tvOut.setOnClickListener(v -> {
            dismiss();
            outFinish();
        });

        tvAgree.setOnClickListener(v -> {
            dismiss();
            agreeLogin();
        });
    }

    public abstract void agreeLogin();
    public abstract void outFinish();
    public abstract void startWeb(String title, String link);
}
