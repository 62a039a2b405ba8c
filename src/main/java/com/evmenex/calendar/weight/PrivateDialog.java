/*
 * Shows an agreement dialog with fixed title and button text and a message in which two character
 * ranges open web pages. onCreate inflates the layout, fixes the window width and blocks dismissal
 * by outside taps or the back key. initView then fills the text, and initEvent routes the agree
 * and refuse buttons to the listener. Tapping a linked range starts WebViewActivity with a page
 * address and title as extras. The listener decides what each choice does.
 */
package com.evmenex.calendar.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmenex.calendar.R;
import com.evmenex.calendar.activity.common.WebViewActivity;

import common.util.ActivityHelper;

public class PrivateDialog extends Dialog {

    private TextView agree, refuse;
    private TextView titleTv;
    private TextView messageTv;

    public PrivateDialog(Context context) {
        super(context, R.style.PrivacyDialogStyle);
    }


    private void initEvent() {
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onAgreeClick();
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onRefuseClick();
                }
            }
        });
    }

    private void initView() {
        agree = findViewById(R.id.tv_open);
        refuse = findViewById(R.id.tv_refuse);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        titleTv.setText("隐私政策及用户协议概要");
        agree.setText("同意并开始");
        refuse.setText("不同意并退出");
        // Links over the agreement names in the message text
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getContext().getResources().getString(R.string.privacy_summary));
        // The ranges 40 to 44 and 47 to 51 are character offsets into the privacy_summary string
        // and must cover the two agreement names in it. If that string is edited, the offsets must
        // move with it, and a string shorter than 51 characters makes setSpan throw
        // IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startWebView("https://legal.example/service.html", "用户协议");
            }
        }, 40, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startWebView("https://legal.example/private.html", "隐私协议");
            }
        }, 47, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spannableStringBuilder);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#BE4B46"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#BE4B46"));
        // The same two ranges are coloured so the linked names stand out from the rest of the
        // message.
        spannableStringBuilder.setSpan(foregroundColorSpan, 40, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 47, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the ranges
        // would only be coloured. The text is set again once the colour spans and movement method
        // are in place.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableStringBuilder);
        messageTv.setHighlightColor(getContext().getResources().getColor(R.color.link_highlight));
    }

    /**
     * The keys "url" and "title" tie this call to the extras WebViewActivity reads.
     */
    private void startWebView(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is a fixed 300 dp converted to pixels, not a share of the screen.
        lp.width = ActivityHelper.dpToPx(300);

        dialogWindow.setAttributes(lp);
        // Neither outside taps nor the back key dismiss it; the choice goes through the agree or
        // refuse listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }


    /**
     * Without a listener both buttons do nothing, and since the dialog cannot be cancelled it then
     * stays open.
     */
    public interface OnClickBottomListener {
        void onAgreeClick();

        void onRefuseClick();


    }

    public PrivateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public OnClickBottomListener onClickBottomListener;

    @Override
    public void show() {
        super.show();

    }

    /**
     * Once answered is set, the span draws in getAnsweredColor with no underline. That colour
     * defaults to the paint's link colour, so only the underline changes unless a subclass
     * overrides it. Subclasses still supply onClick, and each instance needs an enclosing
     * PrivateDialog.
     */
    public abstract class QuestionClickSpan extends ClickableSpan {
        private boolean answered;

        public int getAnsweredColor(TextPaint ds) {
            return ds.linkColor;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            if (answered) {
                ds.setColor(getAnsweredColor(ds));
                ds.setUnderlineText(false);
            }
        }
    }
}
