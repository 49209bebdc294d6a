/*
 * Shows either the terms-of-service page or the privacy page in a BeautyPlusWebView, chosen by a
 * boolean intent extra, with an agree view that closes the screen. The web view follows the
 * activity's lifecycle: it is resumed and paused with it, then detached and destroyed before
 * super.onDestroy. onBackPressed is empty, and the back key steps back through web history when
 * there is any.
 */
package com.elrovio.beautyplus.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public class UserProtocolActivity extends BaseActivity {

    /**
     * true为服务条款
     * false为用户隐私协议
     */
    public static final String EXTRA_TERMS_MODE_KEY = "IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL";

    private BeautyPlusWebView webView;

    private void initWebView() {
        ANRTrace.begin(9104);
        String loadUrl;
        if (getIntent().getBooleanExtra(EXTRA_TERMS_MODE_KEY, false)) {
            loadUrl = AgreementUrls.INSTANCE.getAgreementUrl();
        } else {
            loadUrl = AgreementUrls.INSTANCE.getPrivacyUrl();
        }
        webView = findViewById(ResID.bpwv_protocol);
        webView.loadUrl(loadUrl);
        findViewById(ResID.tv_agree).setOnClickListener(v -> onAgreeClick(v));
        ANRTrace.end(9104);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.begin(9103);
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.activity_user_protocol);
        initWebView();
        ANRTrace.end(9103);
    }

    @Override
    protected void onResume() {
        ANRTrace.begin(9106);
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
        ANRTrace.end(9106);
    }

    @Override
    protected void onPause() {
        ANRTrace.begin(9107);
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
        ANRTrace.end(9107);
    }

    @Override
    protected void onDestroy() {
        ANRTrace.begin(9108);
        if (null != webView) {
            // Detached from its parent and emptied of child views before destroy, with
            // super.onDestroy called only afterwards.
            ViewUtils2.removeFromParent(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        ANRTrace.end(9108);
    }

    @Override
    public void onBackPressed() {
        ANRTrace.begin(9105);
        ANRTrace.end(9105);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ANRTrace.begin(9109);
        // Returning true after goBack consumes the key, so only the page history moves.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            ANRTrace.end(9109);
            return true;
        }
        boolean result = super.onKeyDown(keyCode, event);
        ANRTrace.end(9109);
        return result;
    }

    /**
     * Finishes without setting any result.
     */
    public void onAgreeClick(View view) {
        closePage(view);
    }

    private void closePage(View view) {
        ANRTrace.begin(9110);
        finish();
        ANRTrace.end(9110);
    }
}
