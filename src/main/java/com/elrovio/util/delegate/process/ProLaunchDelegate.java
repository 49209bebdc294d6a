/*
 * Starts the Pro subscription screen and, when it returns, reports whether the user is now
 * subscribed. Optional settings are held in mutable fields: extra sources, an effect image and the
 * oneThing flag. These fields are read only inside attach, so the setters take effect only if they
 * are called before attach. The callback gets subscription state from SubscribeManager, not from
 * the returned intent.
 */
package com.elrovio.util.delegate.process;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.billing.activity.ProActivity;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

import app.settings.SubscribeManager;

public abstract class ProLaunchDelegate extends DelegateProcess {
    @Nullable
    private String[] sources;
    private boolean oneThing;

    @Nullable
    private String effectImage;

    @NonNull
    private String source = "";

    /**
     * The "" initializer is always replaced here; setSource can change the value again before
     * attach.
     */
    public ProLaunchDelegate(@NonNull String source) {
        this.source = source;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result code on request 1000 triggers the callback, so cancelling the screen still
        // reports true if SubscribeManager already shows a subscription.
        if (requestCode == 1000) {
            onProResult(SubscribeManager.isSubscribed());
        }
        return true;
    }

    /**
     * 进入Pro对应的界面
     */
    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        Intent intent = new Intent(((Fragment) delegateFragment).getContext(), ProActivity.class);
        intent.putExtra("SubSource", source);

        // A null or empty array is skipped, so the screen never receives an empty
        // "MultipleSources" extra.
        if (sources != null && !(sources.length == 0)) {
            intent.putExtra("MultipleSources", sources);
        }
        // Unlike sources, this is put even when null, so the key is always present in the intent.
        intent.putExtra("KEY_EFFECT_IMAGE", effectImage);
        intent.putExtra("one_thing_in_the_end", oneThing);
        ((Fragment) delegateFragment).startActivityForResult(intent, 1000);
        // Runs on the fragment's host activity after the launch call.
        TransitionUtils.pushUpTransition(((Fragment) delegateFragment).getActivity());
    }

    public abstract void onProResult(boolean isSuccess);

    public final void setEffectImage(@Nullable String ds) {

        this.effectImage = ds;
    }

    public final void setSources(@Nullable String[] strings) {

        this.sources = strings;
    }

    public final void setOneThing(boolean b) {

        this.oneThing = b;
    }

    public final void setSource(@NonNull String string) {

        this.source = string;
    }

    @Nullable
    public final String getEffectImage() {

        return this.effectImage;
    }

    @Nullable
    public final String[] getSources() {

        return this.sources;
    }

    @NonNull
    public final String getSource() {

        return this.source;
    }

    public final boolean getOneThing() {

        return this.oneThing;
    }
}
