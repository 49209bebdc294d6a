/*
 * Background task that queues the subscription config request. SubsConfigManager.refreshStatus
 * submits it after moving the status to loading, and ConfigFetchCallback handles the reply.
 */
package com.elrovio.billing.pro;

import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.NamedTask;
import com.renvozo.http.api.MaterialApi;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.net.ApiClient;
import app.settings.SubscribeManager;

public final class FetchConfigTask extends NamedTask {

    FetchConfigTask(String name) {
        super(name);
    }

    @Override
    public void execute() {
        ANRTrace.begin(20687);
        ApiClient client = ApiClient.getInstance();
        // The environment flag selects which host getMrHost returns, and the fixed path is
        // appended to that host.
        boolean alternateHost = MaterialApi.getMaterialEnvironment();
        String url = ApiClient.getMrHost(alternateHost) + "/v1/new_subs";
        // The parameters carry the UI language, the country code from the stored location and the
        // pre-release subscription setting; the request is marked cacheable.
        client.putRequest(url)
                .param("app_id", "YOUR_APP_ID")
                .param("lang", LanguageUtil.getLanguage(AppContext.getContext(), true))
                .param("country_code", LocationUtils.getLocation(AppContext.getContext()).getCountry_code())
                .param("phrase", SubscribeManager.getPreReleaseSubsConfig())
                .param("version", "7.5.020")
                .param("update", "")
                .setShouldCache(true)
                .enqueue(new ConfigFetchCallback());
        ANRTrace.end(20687);
    }
}
