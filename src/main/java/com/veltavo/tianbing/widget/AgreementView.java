/*
 * Compound view that pairs a checkbox with a consent sentence whose agreement titles are tappable
 * links. The constructor reads a text colour and a type from XML attributes, inflates the layout
 * into itself and picks one of three spannable builders by type. Each builder colours the
 * bracketed title and attaches a ClickableSpan that opens a web page through WebActivity. isSelect
 * reports whether the user ticked the checkbox.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.webview.WebActivity;

public class AgreementView extends LinearLayout {

    /**
     * Assigned once in the constructor from the inflated layout and read by isSelect.
     */
    private final CheckBox mCbAgreement;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AgreementView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index in the AgreementView styleable array. Index 1 is the
        // text colour, which defaults to white, and index 0 is the agreement type, which defaults
        // to 1.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AgreementView, defStyleAttr, -1);
        int textColor = a.getColor(1, Color.WHITE);
        int type = a.getInt(0, 1);
        // recycle must come after the last read, since the TypedArray cannot be used once it is
        // recycled.
        a.recycle();

        setGravity(Gravity.CENTER);
        // Inflating with this as the root attaches the layout's children to this LinearLayout. The
        // returned view is therefore this view, and the lookups below search its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_agreement_view, this);
        mCbAgreement = inflate.findViewById(R.id.cb_agreement);
        TextView text = inflate.findViewById(R.id.tv_agreement_desc);
        text.setTextColor(textColor);

        // A type other than 1, 2 or 3 sets no text here, so the description view keeps whatever
        // the layout gives it.
        switch (type) {
            case 1:
                text.setText(getUserAgreementSpannable(context));
                break;
            case 2:
                text.setText(getAuthorSpannable(context));
                break;
            case 3:
                text.setText(getRealNameSpannable(context));
                break;
        }

        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isSelect() {
        // Returns false while the checkbox is absent or unchecked.
        return mCbAgreement != null && mCbAgreement.isChecked();
    }

    private SpannableStringBuilder getRealNameSpannable(final Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("已阅读并同意");
        ForegroundColorSpan fcs = new ForegroundColorSpan(0xfffa8aa8);
        // index marks where the title starts, so the colour span and the click span both cover
        // exactly the appended title and not the leading phrase.
        int index = ssb.length();
        ssb.append("《小甜饼实名认证服务协议》");
        ssb.setSpan(fcs, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the paint's link colour without the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The page is launched with the context captured from the constructor, and the
                // last argument is passed as an empty string.
                WebActivity.start(context, "https://api.cookieapp.example/html/agreement/smrzxy.html", "");
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private SpannableStringBuilder getAuthorSpannable(final Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("已阅读并同意");
        ForegroundColorSpan fcs = new ForegroundColorSpan(0xfffa8aa8);
        int index = ssb.length();
        ssb.append("《小甜饼作者入驻协议》");
        ssb.setSpan(fcs, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, "https://api.cookieapp.example/html/agreement/zzrzxy.html", "");
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Builds the same leading phrase followed by two separate links joined by a conjunction, and
     * gives each link its own colour span and click span.
     */
    private SpannableStringBuilder getUserAgreementSpannable(final Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("已阅读并同意");
        ForegroundColorSpan fcs = new ForegroundColorSpan(0xfffa8aa8);
        int index = ssb.length();
        ssb.append("《用户服务协议》");
        ssb.setSpan(fcs, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, "https://api.cookieapp.example/html/agreement/yhfwxy.html", "");
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("和");
        // index is moved past the conjunction so that the second pair of spans covers only the
        // second title.
        index = ssb.length();
        ssb.append("《隐私保护政策》");
        // A span object can only cover one range, so the second link needs its own
        ssb.setSpan(new ForegroundColorSpan(0xfffa8aa8), index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, "https://api.cookieapp.example/html/agreement/yhyszc.html", "");
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

}
