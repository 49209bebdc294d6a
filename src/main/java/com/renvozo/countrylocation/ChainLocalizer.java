/*
 * Tries a list of location sources one after another until one succeeds, with all steps sharing
 * one time budget. start posts a single LocationTask to the handler. The task builds the localizer
 * mapped to the current type by reflection, gives it a copy of the options carrying the time left,
 * and listens to it. Each failure advances the shared index and reposts the same task, and a
 * failure at the last type reports failure to this chain's listener. handleTimeout can instead
 * start a time-zone localizer found later in the list.
 */
package com.renvozo.countrylocation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.res.ANRTrace;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ChainLocalizer extends Localizer {

    /**
     * A private copy of the caller's array, made in the constructor, so later changes to that
     * array do not alter the chain.
     */
    private Type[] types;

    /**
     * Position in types of the step now running. It is shared by LocationTask and handleTimeout
     * and only ever grows.
     */
    private int index = 0;

    private Map<Type, Class<?>> localizerClasses = new HashMap<Type, Class<?>>();

    public ChainLocalizer(Context context, LocationOptions options, Type[] types) {
        super(context, options);
        // A null or empty list throws NullPointerException, as does a GPS or IP entry when the
        // options URL is null or empty (TextUtils.isEmpty covers both).
        if (types == null || types.length < 1) {
            throw new NullPointerException("types == null or types.length < 1");
        }
        this.types = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            Type type = types[i];
            if ((Type.GPS.equals(type) || Type.IP.equals(type)) && TextUtils.isEmpty(this.options.getUrl())) {
                throw new NullPointerException("url == null");
            }
            this.types[i] = type;
        }
        // A type with no entry here makes the lookup in run throw, which is caught and treated as
        // a failure of that step.
        this.localizerClasses.put(Type.GPS, GpsLocalizer.class);
        this.localizerClasses.put(Type.IP, IpLocalizer.class);
        this.localizerClasses.put(Type.TIMEZONE, TimeZoneLocalizer.class);
        this.localizerClasses.put(Type.SIM, SimLocalizer.class);
    }

    @Override
    public void start() {
        ANRTrace.e(59865);
        super.start();
        // Posting puts the first step on the handler's thread. With index still 0, run starts the
        // budget clock there.
        this.handler.post(new LocationTask());
        ANRTrace.a(59865);
    }

    // Falls back to a later time zone localizer in the chain, if there is one.
    @Override
    protected void handleTimeout() {
        ANRTrace.e(59866);
        boolean inited = false;
        // The search begins after the current index and considers only TIMEZONE entries. For
        // example, with {GPS, IP, TIMEZONE} and index 0, it skips IP at 1 and starts the localizer
        // at 2. If the current step is the last, or no later entry matches, the default timeout
        // handling runs.
        if (this.index < this.types.length - 1) {
            int i = this.index + 1;
            try {
                while (true) {
                    if (i < this.types.length) {
                        if (!Type.TIMEZONE.equals(this.types[i])) {
                            i++;
                        } else {
                            // This localizer gets the chain's own options, whose timeout run may
                            // already have lowered to the budget left. It reports straight to the
                            // chain's listener, bypassing LocationTask and the index.
                            TimeZoneLocalizer localizer = new TimeZoneLocalizer(this.context, this.options);
                            localizer.setListener(this.listener);
                            localizer.start();
                            inited = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!inited) {
                    super.handleTimeout();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                super.handleTimeout();
            }
        } else {
            super.handleTimeout();
        }
        ANRTrace.a(59866);
    }

    /**
     * One instance drives every step, because onFailed reposts this same object. That is why
     * remainingTimeout and startTime carry over from step to step.
     */
    private class LocationTask implements Runnable, CountryLocationListener {
        private int remainingTimeout;
        private long startTime;

        public LocationTask() {
            this.remainingTimeout = ChainLocalizer.this.options.getTimeout();
        }

        @Override
        public void onSuccessed(Type from, String country, LocationBean bean) {
            ANRTrace.e(59847);
            Log.v("zsy", "LocationTask onSuccessed = " + bean);
            ChainLocalizer.this.notifySuccess(from, country, bean);
            ANRTrace.a(59847);
        }

        @Override
        public void onTimeOut() {
            ANRTrace.e(59849);
            // A step's own timeout only logs here; it neither advances the index nor reports
            // failure.
            Log.v("zsy", "LocationTask onTimeOut = ");
            ANRTrace.a(59849);
        }

        @Override
        public void onFailed() {
            ANRTrace.e(59848);
            Log.v("zsy", "LocationTask onFailed = ");
            // With three types, failures at index 0 and 1 move to steps 1 and 2, and a failure at
            // index 2 calls notifyFailed.
            if (ChainLocalizer.this.index < ChainLocalizer.this.types.length - 1) {
                ChainLocalizer.this.index = ChainLocalizer.this.index + 1;
                ChainLocalizer.this.handler.post(this);
            } else {
                ChainLocalizer.this.notifyFailed();
            }
            ANRTrace.a(59848);
        }

        @Override
        public void onLocationChanged(double longitude, double latitude) {
            ANRTrace.e(59846);
            Log.v("zsy", "onLocationChanged longitude = " + longitude + " latitude = " + latitude);
            ChainLocalizer.this.notifyLocationChanged(longitude, latitude);
            ANRTrace.a(59846);
        }

        @Override
        public void run() {
            Constructor<?> localizerConstructor;
            ANRTrace.e(59845);
            if (ChainLocalizer.this.index == 0) {
                this.startTime = System.currentTimeMillis();
            } else {
                // Elapsed time counts from when the previous step started. For example, with a 10000
                // ms budget and 3000 ms gone, 7000 is left, and each later step deducts only the
                // time since the step before it.
                long now = System.currentTimeMillis();
                this.remainingTimeout -= (int) (now - this.startTime);
                this.startTime = now;
                if (this.remainingTimeout < 0) {
                    this.remainingTimeout = 0;
                }
                // Also writes the remaining budget into the chain's shared options, which the
                // time-zone fallback in handleTimeout uses.
                ChainLocalizer.this.options.setTimeout(this.remainingTimeout);
            }
            try {
                localizerConstructor = ChainLocalizer.this.localizerClasses.get(ChainLocalizer.this.types[ChainLocalizer.this.index]).getDeclaredConstructor(new Class[]{Context.class, LocationOptions.class});
                // Each step works on its own copy, so a localizer changing its options cannot
                // affect the chain or later steps.
                LocationOptions options = (LocationOptions) ChainLocalizer.this.options.clone();
                options.setTimeout(this.remainingTimeout);
                // Every mapped class needs a constructor taking exactly (Context,
                // LocationOptions).
                Localizer localizer = (Localizer) localizerConstructor.newInstance(new Object[]{ChainLocalizer.this.context, options});
                localizer.setListener(this);
                localizer.start();
            } catch (Exception e2) {
                e2.printStackTrace();
                onFailed();
                ANRTrace.a(59845);
                return;
            }
            ANRTrace.a(59845);
        }
    }
}
