/*
 * Bundles a built ShortcutInfoCompat with an enabled flag, produced through ShortcutInfoBuilder.
 * The builder extends the compat builder but keeps intents in its own field: setIntent, setIntents
 * and setSingleIntent only store an array, and buildHolder pushes that array to the base builder,
 * builds the info and hands it and the flag to the holder's private constructor. Intents must
 * therefore be set before buildHolder or getLastIntent is called.
 */
package com.renvozo.shortcut.core;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;

import com.res.ANRTrace;

/**
 * 快捷方式详情类
 */
public class ShortcutInfoHolder {

    @NonNull
    private ShortcutInfoCompat shortcutInfo; // 信息类

    private boolean enabled = true;

    /**
     * Reached only from buildHolder, after the builder's shortcutInfo has been assigned.
     */
    private ShortcutInfoHolder(ShortcutInfoBuilder builder) {
        shortcutInfo = ShortcutInfoBuilder.getShortcutInfo(builder);
        // The default of true is always overwritten with the builder's flag, which stays false
        // unless setFlag(true) was called, so a holder built without setFlag reports not enabled.
        enabled = ShortcutInfoBuilder.isFlagSet(builder);
    }

    /**
     * 获取快捷方式id
     */
    @NonNull
    public String getId() {
        ANRTrace.e(62485);
        String id = getShortcutInfo().getId();
        ANRTrace.a(62485);
        return id;
    }

    /**
     * 短标签
     */
    @NonNull
    public CharSequence getShortLabel() {
        ANRTrace.e(62486);
        CharSequence shortLabel = getShortcutInfo().getShortLabel();
        ANRTrace.a(62486);
        return shortLabel;
    }

    /**
     * 获取快捷方式信息类
     */
    @NonNull
    public ShortcutInfoCompat getShortcutInfo() {
        ANRTrace.e(62484);
        ShortcutInfoCompat shortcutInfoCompat = shortcutInfo;
        ANRTrace.a(62484);
        return shortcutInfoCompat;
    }

    public boolean isEnabled() {
        ANRTrace.e(62487);
        boolean b = enabled;
        ANRTrace.a(62487);
        return b;
    }

    /**
     * 快捷方式详细信息Builder类
     */
    public final static class ShortcutInfoBuilder extends ShortcutInfoCompat.Builder {

        private ShortcutInfoCompat shortcutInfo;

        public ShortcutInfoBuilder(@NonNull Context context, @NonNull String id) {
            super(context, id);
        }

        private boolean flag;

        private Intent[] intents;

        @NonNull
        public ShortcutInfoBuilder setFlag(boolean flag) {
            ANRTrace.e(62473);
            this.flag = flag;
            ANRTrace.a(62473);
            return this;
        }

        static ShortcutInfoCompat getShortcutInfo(ShortcutInfoBuilder builder) {
            ANRTrace.e(62478);
            ShortcutInfoCompat shortcutInfoCompat = builder.shortcutInfo;
            ANRTrace.a(62478);
            return shortcutInfoCompat;
        }

        static boolean isFlagSet(ShortcutInfoBuilder builder) {
            ANRTrace.e(62479);
            boolean z = builder.flag;
            ANRTrace.a(62479);
            return z;
        }

        @NonNull
        public ShortcutInfoHolder buildHolder() {
            ANRTrace.e(62476);
            // Calls the base setIntents directly, since this class's override would only store the
            // array again and never reach the base builder.
            super.setIntents(intents); // 设置intent
            shortcutInfo = super.build();
            ShortcutInfoHolder holder = new ShortcutInfoHolder(this);
            ANRTrace.a(62476);
            return holder;
        }

        @NonNull
        public Intent getLastIntent() {
            ANRTrace.e(62477);
            // Returns the final element, e.g. intents[2] for a three-intent array; needs a
            // non-empty array already set.
            Intent knownLast = intents[intents.length - 1];
            ANRTrace.a(62477);
            return knownLast;
        }

        @NonNull
        public ShortcutInfoBuilder setSingleIntent(@NonNull Intent intent) {
            ANRTrace.e(62474);
            ShortcutInfoBuilder builder = setIntentArray(new Intent[]{intent});
            ANRTrace.a(62474);
            return builder;
        }

        @NonNull
        public ShortcutInfoBuilder setIntentArray(@NonNull Intent[] intents) {
            ANRTrace.e(62475);
            this.intents = intents;
            ANRTrace.a(62475);
            return this;
        }

        @NonNull
        public ShortcutInfoCompat.Builder setIntent(@NonNull Intent intent) {
            ANRTrace.e(62477);
            ShortcutInfoBuilder builder = setSingleIntent(intent);
            ANRTrace.a(62477);
            return builder;
        }

        @Override
        @NonNull
        public ShortcutInfoCompat.Builder setIntents(@NonNull Intent[] intents) {
            ANRTrace.e(62477);
            ShortcutInfoBuilder builder = setIntentArray(intents);
            ANRTrace.a(62477);
            return builder;
        }
    }
}
