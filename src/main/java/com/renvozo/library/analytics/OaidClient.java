/*
 * Configures the shared context builder for non-local use with the gid provider from GidHelper,
 * and declines to start during initialization. Each identifier, status, OAID and switcher query is
 * answered by delegating to one BridgeClient built from the builder's application.
 */
package com.renvozo.library.analytics;

import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.bridge.BridgeClient;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class OaidClient extends AbsClient {
    /**
     * Created once in the constructor from builder.application, and used by all four query methods
     * below.
     */
    private final BridgeClient oaidProvider;

    /**
     * @param builder 入参
     */
    OaidClient(AnalyticsSdk.Builder builder) {
        super(builder);
        oaidProvider = new BridgeClient(builder.application);
    }

    @Override
    void configureBuilder(TeemoContext.TeemoContextBuilder builder) {
        ANRTrace.enter(52233);
        // setLocalOnly(false) is the opposite of SetupMainClient, which passes true. Both clients
        // use the same gid provider from GidHelper.
        builder.setLocalOnly(false).setGidProvider(GidHelper.getProvider());
        ANRTrace.exit(52233);
    }

    @Override
    protected boolean shouldStartOnInit() {
        ANRTrace.enter(52235);
        ANRTrace.exit(52235);
        return false;
    }

    @Override
    void onContextCreated2(TeemoContext teemoContext) {
        ANRTrace.enter(52234);

        ANRTrace.exit(52234);
    }

    @Override
    public String getId3() {
        ANRTrace.enter(52237);
        String id = oaidProvider.getDeviceId();
        ANRTrace.exit(52237);
        return id;
    }

    @Override
    public int getStatus2() {
        ANRTrace.enter(52239);
        int s = oaidProvider.getStatus();
        ANRTrace.exit(52239);
        return s;
    }

    @Override
    public String getOaid() {
        ANRTrace.enter(52238);
        String s = oaidProvider.getOaid();
        ANRTrace.exit(52238);
        return s;
    }

    @Override
    public boolean isSwitchOn(Switcher switcher) {
        ANRTrace.enter(52236);
        boolean s = oaidProvider.isSwitcherOn(switcher);
        ANRTrace.exit(52236);
        return s;
    }
}
