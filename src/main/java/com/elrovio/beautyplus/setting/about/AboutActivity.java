/*
 * Builds the About screen from a data-bound layout. It wires rows that open web pages for the
 * license, user protocol and terms, a CCPA screen shown only for US users, and an optional
 * privacy-settings entry. The version label is filled by a VersionInfoLoader through the
 * showVersion callback. A blank title-bar action counts quick taps and opens a code dialog whose
 * input goes to a lazily created PreEnvViewModel. Deleting personal info runs as a background
 * task, then reports success or failure in a dialog on the main thread unless the activity has
 * been destroyed.
 */
package com.elrovio.beautyplus.setting.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.beautyplus.databinding.AppUpdateBinding;
import com.elrovio.beautyplus.setting.ccpa.CCPAActivity;
import com.elrovio.beautyplus.setting.preenv.PreEnvCodeDialog;
import com.elrovio.beautyplus.setting.preenv.PreEnvViewModel;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.title.BackTitleItem;
import com.elrovio.widget.title.TextTitleItem;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Unit;

import framework.dialog.BaseDialog;
import framework.base.config.AppConfig;
import app.toast.ToastUtils;

import java.util.Locale;

public class AboutActivity extends BaseActivity implements View.OnClickListener, AboutView.VersionView {
    /**
     * Created in onCreate before initViews, because initViews calls loadVersion on it.
     */
    private AboutView.VersionLoader presenter;

    /**
     * Initialised from string resources in initViews; in Chinese locales the 《 》 brackets are
     * stripped, and the result is used both as row text and as the web page title.
     */
    private String userProtocolTitle;
    private String termsOfServiceTitle;
    /**
     * Tap counter for the hidden title action; lastClickTime marks the first tap of the current
     * ten-second window, not the latest tap.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    /**
     * Created on the first qualifying tap burst and reused afterwards; cleared in onDestroy.
     */
    private PreEnvCodeDialog preEnvDialog;
    /**
     * Stays null until the first non-empty code is entered.
     */
    private PreEnvViewModel preEnvViewModel;
    private AppUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads every view through it.
        binding= DataBindingUtil.setContentView(this, ResLAYOUT.app_update);
        presenter = new VersionInfoLoader(this, this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the reference releases the dialog and its callback that points back at this
        // activity.
        preEnvDialog = null;
    }


    protected void initViews() {
        binding.titleBar
                .setTitle(ResourceUtil.getString3(ResSTRING.about_us)).addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(View v) {
                finish();
            }
        }).addAction(new TextTitleItem("                  ") {
            @Override
            public void onItemClick(View v) {

                // Each tap feeds countDebugTap; only a fifth tap inside the window opens the code
                // dialog.
                countDebugTap();
            }
        }, Gravity.END | Gravity.CENTER_VERTICAL);
        binding.aboutLicense.setOnClickListener(this);
        binding.aboutProtocol.setOnClickListener(this);


        binding.aboutTerms.setOnClickListener(this);
        // The CCPA row and its divider line are shown and clickable only in the US; elsewhere both
        // are GONE so no gap is left.
        if (LocationUtils.isUnitedStates(this)) {
            binding.aboutCcpaLine.setVisibility(View.VISIBLE);
            binding.aboutCcpa.setVisibility(View.VISIBLE);
            binding.aboutCcpa.setOnClickListener(this);

        } else {
            binding.aboutCcpaLine.setVisibility(View.GONE);
            binding.aboutCcpa.setVisibility(View.GONE);
        }

        userProtocolTitle = getString(ResSTRING.home_user_protocol);
        termsOfServiceTitle = getString(ResSTRING.home_terms_of_service);
        String local = Locale.getDefault().getLanguage();
        Debug.warn("dev", "AboutActivity  findView "
                + local);
        // Locale.CHINESE gives "zh", so a default language of "zh" turns a title such as 《X》 into
        // X, while "en" keeps the resource text.
        if (!TextUtils.isEmpty(local) && local
                .contains(Locale.CHINESE.getLanguage())) {
            userProtocolTitle = userProtocolTitle.replace("《", "").replace("》", "");
            binding.aboutProtocol.setText(userProtocolTitle);
            termsOfServiceTitle = termsOfServiceTitle.replace("《", "").replace("》", "");
            binding.aboutTerms.setText(termsOfServiceTitle);
        }

        // VersionInfoLoader calls showVersion synchronously, so the version text is set before
        // initViews returns.
        presenter.loadVersion();

        // The privacy row and its divider are made visible and clickable only when this check
        // passes.
        if (PrivacyUtil.isPrivacyEntryEnabled(this)) {
            binding.aboutPrivacy.setOnClickListener((v) -> {
                PrivacyUtil.openPrivacySettings(this);
            });
            binding.aboutPrivacy.setVisibility(View.VISIBLE);
            binding.aboutPrivacyLine.setVisibility(View.VISIBLE);
        }
        // Debug builds only: tapping the logo flips the full-body shape flag in AppConfig and
        // toasts the new value.
        if (AppTools.isDebugMode()) {
            binding.aboutLogo.setOnClickListener((v) -> {
                boolean enabled = AppConfig.isFullBodyShapeEnabled();
                AppConfig.setFullBodyShapeEnabled(!enabled);

                ToastUtils.showShortText("全身美型效果开关：" + !enabled);
            });
        }

    }

    private static final String LICENSE_URL = "http://api.vendor.example/public/libraries_we_use.html";

    private void openLicense() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "License");
        intent.putExtra("url", LICENSE_URL);
        startActivity(intent);
    }

    private void openUserProtocol() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", userProtocolTitle);
        intent.putExtra("url", AgreementUrls.INSTANCE.getPrivacyUrl());//用户协议
        startActivity(intent);
    }

    private void openTermsOfService() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", termsOfServiceTitle);
        intent.putExtra("url", AgreementUrls.INSTANCE.getAgreementUrl());
        startActivity(intent);
    }

    private void openCcpa() {
        Intent intent = new Intent(this, CCPAActivity.class);
        startActivity(intent);
    }

    private void syncPreEnv(String code) {
        // Null or empty codes are ignored before any view model is created.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Observers are attached once, when the view model is first created, so repeated codes do
        // not stack duplicate observers.
        if (preEnvViewModel == null) {
            preEnvViewModel = new ViewModelProvider(this).get(PreEnvViewModel.class);
            preEnvViewModel.getShowLoading().observe(this, this::onLoadingState);
            preEnvViewModel.getShowToast().observeFunction(this, s -> {
                ToastUtils.showShortCentered(s);
                return Unit.INSTANCE;
            });
        }
        preEnvViewModel.handleMessage(code);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id without a case does nothing.
        switch (v.getId()) {
            case R.id.about_ccpa:
                openCcpa();
                break;
            case R.id.about_license:
                openLicense();
                break;
            case R.id.about_protocol:
                openUserProtocol();
                break;
            case R.id.about_terms:
                openTermsOfService();
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.pc_delete_personal_info_tv:
                showDeleteConfirmDialog();
                break;
            default:
                break;
        }
    }

    private void deletePersonalInfo() {
        // Paired with the runUiAction call made after the deletion attempt, whether it succeeds or
        // fails.
        runOnUiThreadTask();
        TaskExecutor.execute(new NamedTask("Delete Info") {
            @Override
            public void execute() {
                boolean success;
                try {
                    Debug.trace("FirebaseInstanceId", "FirebaseInstanceId: " + FirebaseInstanceId.getInstance().getId());
                    Debug.trace("FirebaseInstanceId", "FirebaseInstanceId token : " + FirebaseInstanceId.getInstance().getToken());
                    // deleteInstanceId blocks on network work, which is why it runs inside the
                    // TaskExecutor task rather than on the main thread.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    success = true;
                } catch (Exception e) {
                    Debug.printThrowable(e);
                    success = false;
                }
                // Runs whatever the outcome, matching the runOnUiThreadTask call made before the
                // task was queued.
                runUiAction();
                // Copies the result into an effectively final local so the lambda can capture it.
                boolean deleted = success;
                MainThread2.runOnMainThread(() -> notifyDeleteResult(deleted));
            }

            private void notifyDeleteResult(boolean success) {
                // The result can arrive after the user has left the screen, so no dialog is shown
                // for a destroyed activity.
                if (AppTools.isActivityDestroyed(AboutActivity.this)) {
                    return;
                }
                if (success) {
                    showInfoDeletedDialog();
                } else {
                    showDeleteFailedDialog();
                }
            }
        });
    }

    @Override
    public void showVersion(String ver) {
        // Prefixes the raw version name, so "2.1.0" is shown as "v2.1.0".
        binding.aboutVersion.setText("v" + ver);
    }

    private void showDeleteConfirmDialog() {

        // Only the delete button has a callback, leading to onConfirmDelete; cancel simply closes
        // the dialog.
        CommonDialog.showTwoButtonDialog(ResourceUtil.getString3(ResSTRING.delete_info_tip),
                ResourceUtil.getString3(ResSTRING.cancel),
                null,
                ResourceUtil.getString3(ResSTRING.cloud_album_delete),
                this::onConfirmDelete,
                null);
    }

    private void showInfoDeletedDialog() {
        CommonDialog.showOneButtonDialog(ResourceUtil.getString3(ResSTRING.personal_info_deleted),
                ResourceUtil.getString3(ResSTRING.it_ok_for_me), null);
    }

    private void showDeleteFailedDialog() {
        CommonDialog.showOneButtonDialog(ResourceUtil.getString3(ResSTRING.delete_personal_info_failed),
                ResourceUtil.getString3(ResSTRING.it_ok_for_me),
                null);
    }

    private void onConfirmDelete(BaseDialog dialog) {
        ((CommonDialog) dialog).dismiss();
        deletePersonalInfo();
    }

    // Five taps within ten seconds open the pre-environment code dialog.
    private void countDebugTap() {
        // Trace: a first tap at 0 s sets the count to 1; taps at 2, 4, 6 and 8 s bring it to 5 and
        // open the dialog. A tap more than 10 s after the first one restarts the count at 1.
        if (System.currentTimeMillis() - lastClickTime > 10000) {
            lastClickTime = System.currentTimeMillis();
            clickCount = 1;
        } else {
            clickCount += 1;
            if (clickCount >= 5) {
                // Resetting both fields makes the next tap start a fresh window.
                clickCount = 0;
                lastClickTime = 0;

                // The dialog and its callback are created once and reused by later bursts.
                if (preEnvDialog == null) {
                    preEnvDialog = new PreEnvCodeDialog();
                    preEnvDialog.setCallback(this::onPreEnvString);
                }
                preEnvDialog.showDialog();
            }
        }
    }

    /**
     * Adapts the dialog's Kotlin function callback to syncPreEnv.
     */
    private Unit onPreEnvString(String preEnvString) {
        syncPreEnv(preEnvString);
        return null;
    }

    private void onLoadingState(Boolean isLoading) {
        // Maps the view model's loading flag onto the same BaseActivity call pair used around
        // personal-info deletion.
        if (isLoading) {
            runOnUiThreadTask();
        } else {
            runUiAction();
        }
    }

}
