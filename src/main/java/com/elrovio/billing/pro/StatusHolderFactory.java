/*
 * Kotlin Function0 used as the initializer for SubsConfigManager's lazy status. Each invoke
 * creates a new AtomicInteger starting at STATUS_IDLE, and the lazy holder keeps the first one it
 * obtains.
 */
package com.elrovio.billing.pro;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

final class StatusHolderFactory extends Lambda implements Function0 {

    public static final StatusHolderFactory INSTANCE;

    static {
        ANRTrace.begin(9022);
        INSTANCE = new StatusHolderFactory();
        ANRTrace.end(9022);
    }

    StatusHolderFactory() {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
    }

    @NonNull
    public final AtomicInteger createStatus() {
        ANRTrace.begin(9021);
        AtomicInteger status = new AtomicInteger(SubsConfigManager.STATUS_IDLE);
        ANRTrace.end(9021);
        return status;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(9020);
        AtomicInteger status = createStatus();
        ANRTrace.end(9020);
        return status;
    }
}
