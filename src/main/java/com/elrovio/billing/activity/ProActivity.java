package com.elrovio.billing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.databinding.ActivityProBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.billing.bean.SubPriceInfo;
import com.res.provider.ResID;

/**
 * The subscription (Pro) page. Callers open it with the "SubSource" extra telling where the user
 * came from (and "DEEP_LINK" for a configured offer), and read the subscription state again once
 * it closes. The offers and the purchase go through SubscribeViewModel and the app's billing
 * flow; only a purchase that the store completes closes the page with RESULT_OK.
 */
public class ProActivity extends AppCompatActivity {

    private SubscribeViewModel viewModel;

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

        binding.getRoot().findViewById(ResID.tv_subscribe).setOnClickListener((View v) -> viewModel.purchase(this));
        binding.getRoot().findViewById(ResID.iv_close).setOnClickListener((View v) -> onBackPressed());
        viewModel.initialize(false);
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
