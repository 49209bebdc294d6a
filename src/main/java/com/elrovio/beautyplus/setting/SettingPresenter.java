/*
 * Presenter for the settings screen. It delegates billing work to a BillingController built with
 * the same view and handles location lookup, country selection and the resume reset itself.
 * Constructing the presenter registers billing callbacks at once, so onDestroy must run to release
 * them.
 */
package com.elrovio.beautyplus.setting;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.setting.country.ChooseCountryActivity;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.util.LocationUtils;
import com.renvozo.countrylocation.LocationBean;
import com.res.ANRTrace;

public class SettingPresenter implements SettingContract.Presenter {
    private Context context;
    private SettingContract.View view;

    private BillingController billing;

    public SettingPresenter(Context context, @NonNull SettingContract.View view) {
        this.context = context;
        this.view = view;
        billing = new BillingController(context, view);
    }

    @Override
    public void detach() {
        ANRTrace.enter(10479);
        // Any restore result comes back to the view through BillingController's listener, not
        // through a return value here.
        billing.detach();
        ANRTrace.exit(10479);
    }

    @Override
    public void requestLocation() {
        ANRTrace.enter(10478);
        // The lookup runs synchronously on the calling thread, and whatever it returns is handed
        // to the view unchanged.
        LocationBean bean = LocationUtils.getLocation(context);
        if (view != null) {
            view.onLocationResult(bean);
        }
        ANRTrace.exit(10478);
    }

    @Override
    public void openCountryChooser() {
        ANRTrace.enter(10482);
        Intent intent = new Intent(context, ChooseCountryActivity.class);
        context.startActivity(intent);
        ANRTrace.exit(10482);
    }

    @Override
    public void onResume() {
        ANRTrace.enter(10477);
        ArAnalyAgent.resetGiphyState();
        ANRTrace.exit(10477);
    }

    @Override
    public void loadProducts() {
        ANRTrace.enter(10481);
        billing.loadProducts();
        ANRTrace.exit(10481);
    }

    @Override
    public void onDestroy() {
        ANRTrace.enter(10480);
        // After this the billing controller has no registered listener and nothing re-adds one, so
        // the presenter should not be reused.
        billing.release();
        ANRTrace.exit(10480);
    }
}
