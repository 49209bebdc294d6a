package com.elrovio.billing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.beautyplus.databinding.ActivityProBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.bean.SubPriceInfo;
import com.elrovio.widget.LoadingDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.provider.ResID;
import com.res.provider.ResSTRING;

/**
 * The subscription (Pro) page. Callers open it with the "SubSource" extra telling where the user
 * came from (and "DEEP_LINK" for a configured offer), and read the subscription state again once
 * it closes. The offers and the purchase of the plan chosen (yearly at first) go through
 * SubscribeViewModel and the app's billing flow; only a purchase that the store completes, or a
 * restore that finds a subscription, closes the page with RESULT_OK. Restore and the terms and
 * privacy links are on the page too.
 */
public class ProActivity extends AppCompatActivity {

    private SubscribeViewModel viewModel;
    private LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProBinding binding = ActivityProBinding.inflateView(getLayoutInflater());
        setContentView(binding.getRoot());
        final TextView yearPrice = binding.getRoot().findViewById(ResID.tv_year_price);
        final TextView monthPrice = binding.getRoot().findViewById(ResID.tv_month_price);

        viewModel = new ViewModelProvider(this).get(SubscribeViewModel.class);
        getLifecycle().addObserver(viewModel);
        String subSource = getIntent().getStringExtra("SubSource");
        viewModel.setSourceFrom(subSource == null ? "" : subSource);
        viewModel.setRouterEntity((RouterEntity) getIntent().getSerializableExtra("DEEP_LINK"));
        viewModel.onIntentReceived(getIntent(), 0, 0);

        viewModel.getPriceInfoLiveData().observe(this, (SubPriceInfo info) -> {
            yearPrice.setText(info.getYearlyPrice());
            monthPrice.setText(info.getMonthlyPrice());
        });
        viewModel.getErrorLiveData().observe(this, StringObserver.INSTANCE);
        viewModel.getSubscribedLiveData().observe(this, (Boolean subscribed) -> {
            if (Boolean.TRUE.equals(subscribed) && viewModel.isPurchasing()) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // A restore shows the loading while it runs; its result, like the monthly plan's purchase, comes as a purchase action.
        viewModel.getRestoreLiveData().observe(this, (Boolean restoring) -> showLoading(Boolean.TRUE.equals(restoring)));
        viewModel.getPurchaseActionLiveData().observe(this, this::onPurchaseAction);

        View root = binding.getRoot();
        root.findViewById(ResID.tv_subscribe).setOnClickListener((View v) -> viewModel.purchase(this));
        root.findViewById(ResID.iv_close).setOnClickListener((View v) -> onBackPressed());
        root.findViewById(ResID.tv_restore).setOnClickListener((View v) -> viewModel.restorePurchases());
        root.findViewById(ResID.fl_month).setOnClickListener((View v) -> choosePlan(root, 1));
        root.findViewById(ResID.rl_month_item).setOnClickListener((View v) -> choosePlan(root, 1));
        root.findViewById(ResID.fl_year).setOnClickListener((View v) -> choosePlan(root, 2));
        root.findViewById(ResID.tv_terms_of_service).setOnClickListener((View v) -> openWebPage(AgreementUrls.INSTANCE.getAgreementUrl()));
        root.findViewById(ResID.tv_privacy_policy).setOnClickListener((View v) -> openWebPage(AgreementUrls.INSTANCE.getPrivacyUrl()));
        choosePlan(root, viewModel.getPlanType());
        viewModel.initialize(false);
    }

    /** Plan 1 monthly, 2 yearly: the one the subscribe button buys, its item marked. */
    private void choosePlan(View root, int plan) {
        viewModel.setSelectedPlan(plan);
        root.findViewById(ResID.v_month_select).setVisibility(plan == 1 ? View.VISIBLE : View.INVISIBLE);
        root.findViewById(ResID.v_year_select).setVisibility(plan == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    private void onPurchaseAction(Integer state) {
        if (state == SubscribeViewModel.STATE_IDLE) {
            return;
        }
        // handled once: a page made again (the view model stays) does not buy or show it again
        viewModel.getPurchaseActionLiveData().setValue(SubscribeViewModel.STATE_IDLE);
        if (state == SubscribeViewModel.STATE_LOADING) {
            // purchase() starts the yearly plan itself and hands the monthly one to the page
            viewModel.purchaseMonthly(this);
            return;
        }
        // a restore's result (a failed one is told through the error)
        int message = state == SubscribeViewModel.STATE_SUCCESS ? ResSTRING.half_restored
                : state == SubscribeViewModel.STATE_FAILED ? ResSTRING.restored
                : state == SubscribeViewModel.STATE_RESTORED ? ResSTRING.not_subs_no_restore : 0;
        if (message != 0) {
            CommonDialog.showMessageWithCallbackAndCancelable(getString(message), getString(ResSTRING.dialog_confirm),
                    dialog -> ((CommonDialog) dialog).dismiss(), true);
        }
    }

    private void showLoading(boolean show) {
        if (loading == null) {
            loading = new LoadingDialog.LoadingDialogBuilder(this).setCancelable(true).create();
        }
        if (show) {
            loading.show();
        } else {
            loading.dismiss();
        }
    }

    private void openWebPage(String url) {
        startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
