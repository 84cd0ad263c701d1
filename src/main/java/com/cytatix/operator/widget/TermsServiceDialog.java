/*
 * Shows a terms dialog with a transparent window background and a line of text whose two character
 * ranges act as links to the service terms and the privacy policy. The views are looked up in the
 * constructor, and the button handlers are attached in onCreate. Agreeing stores true under
 * "terms_service" in the default preferences, then notifies the listener and dismisses.
 * Disagreeing only notifies and dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.SharedPrefsUtil;
import com.branovo.operator.R;

public class TermsServiceDialog extends BaseDialog {

    private TermsListener termsListener;
    private final TextView agreeButton;
    private final TextView disagreeButton;

    public interface TermsListener {
        void onAgree();

        void onDisagree();

        void onPrivacyClick();

        void onServiceTermsClick();
    }

    public TermsServiceDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Span offsets are fixed character positions: 4 to 10 for the service-terms link and 11 to the
     * end for the privacy link. The string resource must match them in every translation, or the
     * links land on other words. A text shorter than 11 characters makes setSpan throw.
     */
    private SpannableString createAgreementText(Context context) {
        SpannableString agreementStr = new SpannableString(context.getString(R.string.look_service_and_privacy));
        agreementStr.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View widget) {
                if (termsListener != null) {
                    termsListener.onServiceTermsClick();
                }
            }
        }, 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Each link's color comes from a separate span over the same range.
        agreementStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        agreementStr.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View widget) {
                if (termsListener != null) {
                    termsListener.onPrivacyClick();
                }
            }
        }, 11, agreementStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        agreementStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), 11, agreementStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return agreementStr;
    }

    private void onAgreeClicked(View v) {
        // apply updates the in-memory value at once and writes to disk in the background.
        SharedPreferences.Editor editor = SharedPrefsUtil.getDefaultPreferences().edit();
        editor.putBoolean("terms_service", true).apply();

        if (termsListener != null) {
            termsListener.onAgree();
        }
        dismiss();
    }

    private void onDisagreeClicked(View v) {
        if (termsListener != null) {
            termsListener.onDisagree();
        }
        dismiss();
    }

    public void setTermsListener(TermsListener termsListener) {
        this.termsListener = termsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The buttons were found in the constructor, so they exist by the time onCreate wires
        // them.
        agreeButton.setOnClickListener(this::onAgreeClicked);
        disagreeButton.setOnClickListener(this::onDisagreeClicked);
    }

    /**
     * setContentView runs here rather than in onCreate, so the final view fields can be assigned
     * in the constructor.
     */
    public TermsServiceDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_terms_service);

        TextView tvLook = findViewById(R.id.tv_look);
        tvLook.setText(createAgreementText(context));
        // Without a link movement method, the span click handlers would receive no taps.
        tvLook.setMovementMethod(LinkMovementMethod.getInstance());

        agreeButton = findViewById(R.id.tv_agree);
        disagreeButton = findViewById(R.id.tv_no_agree);
    }
}
