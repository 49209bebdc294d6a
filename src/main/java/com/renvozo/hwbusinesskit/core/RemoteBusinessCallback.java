package com.renvozo.hwbusinesskit.core;

import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.helper.RemoteConfigHelper;

/**
 * Hands the business config fetched from remote config to the executor, which applies it.
 */
final class RemoteBusinessCallback implements RemoteConfigHelper.OnLoadListener {
    private final HWBusinessExecutor executor;

    RemoteBusinessCallback(HWBusinessExecutor executor) {
        this.executor = executor;
    }

    /**
     * Only a successful fetch is handled here. Each result goes straight to the executor, and
     * nothing is kept or checked in this class.
     */
    @Override
    public void onSuccess(Business result) {
        executor.updateBusiness(result);
    }
}
