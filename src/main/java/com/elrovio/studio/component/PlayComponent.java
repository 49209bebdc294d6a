/*
 * A play/pause toggle button whose state lives in isPlaying and is published to
 * PlayViewModel.playingLiveData. initOwners must run first: it obtains the view model and installs
 * the click listener that flips the flag, swaps the button label and publishes the new state.
 * startPlayback and stopPlayback force one state from code and do the same three updates, whereas
 * setPlay changes only the flag.
 */
package com.elrovio.studio.component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentPlayBinding;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 播放/暂停 按钮的 Component
 */
public final class PlayComponent extends ComponentView {

    private final ComponentPlayBinding viewBinding;
    /**
     * The source of truth for the toggle; the button label and playingLiveData are derived from it
     * on each update.
     */
    private boolean isPlaying;
    /**
     * Set by initOwners; startPlayback and stopPlayback throw while it is still unset.
     */
    private PlayViewModel viewModel;
    private HashMap viewCache25;

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, ignoring
     * the passed values.
     */
    public PlayComponent(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public PlayComponent(Context context, AttributeSet attrs, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(35502);
        HashMap hashMap = this.viewCache25;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(35502);
    }

    /**
     * Caches each id's view after the first lookup; a null result is stored but reads as absent,
     * so it is looked up again next time.
     */
    @Override
    public View findViewByIdCached(int i) {
        ANRTrace.e(35501);
        if (this.viewCache25 == null) {
            this.viewCache25 = new HashMap();
        }
        View view = (View) this.viewCache25.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache25.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(35501);
        return view;
    }

    public final boolean isPlaying() {
        ANRTrace.e(35493);
        boolean z = this.isPlaying;
        ANRTrace.a(35493);
        return z;
    }

    /**
     * Changes only the flag: the button label and playingLiveData keep their old values until the
     * next click or start/stop call.
     */
    public final void setPlay(boolean z) {
        ANRTrace.e(35494);
        this.isPlaying = z;
        ANRTrace.a(35494);
    }

    /**
     * The flag and label change before the view model check, so calling this before initOwners
     * updates them and then throws.
     */
    public final void startPlayback() {
        ANRTrace.e(35496);
        this.isPlaying = true;
        this.viewBinding.playButton.setText(ResSTRING.ar_pause);
        PlayViewModel playViewModel = this.viewModel;
        if (playViewModel != null) {
            playViewModel.getPlayingLiveData().setValue(true);
            ANRTrace.a(35496);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        ANRTrace.a(35496);
        throw null;
    }

    public final void stopPlayback() {
        ANRTrace.e(35497);
        this.isPlaying = false;
        this.viewBinding.playButton.setText(ResSTRING.ar_play);
        PlayViewModel playViewModel = this.viewModel;
        if (playViewModel != null) {
            playViewModel.getPlayingLiveData().setValue(false);
            ANRTrace.a(35497);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        ANRTrace.a(35497);
        throw null;
    }

    /**
     * Obtains the view model first so the click listener always has one when a click arrives.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override // com.elrovio.studio.component.ComponentView
    public void initOwners(@NonNull ViewModelStoreOwner viewModelStoreOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.e(35495);
        this.viewModel = obtainViewModel(PlayViewModel.class);
        this.viewBinding.playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ANRTrace.e(37798);
                // Toggles: a stopped player becomes playing and the label switches to the pause
                // text, and a playing one the reverse.
                PlayComponent.this.setPlay(!PlayComponent.this.isPlaying());
                if (PlayComponent.this.isPlaying()) {
                    PlayComponent.this.viewBinding.playButton.setText(ResSTRING.ar_pause);
                } else {
                    PlayComponent.this.viewBinding.playButton.setText(ResSTRING.ar_play);
                }
                // Observers receive the state after the toggle, so playingLiveData has no value
                // until the first click or start/stop call.
                PlayComponent.this.viewModel.getPlayingLiveData().setValue(Boolean.valueOf(PlayComponent.this.isPlaying()));
                ANRTrace.a(37798);
            }
        });
        ANRTrace.a(35495);
    }

    public PlayComponent(@NonNull Context context) {
        this(context, null);
    }

    public PlayComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlayComponent(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ComponentPlayBinding componentPlayBinding = ComponentPlayBinding.inflate(LayoutInflater.from(getContext()));
        addView(componentPlayBinding.getRoot());
        this.viewBinding = componentPlayBinding;
    }

    /**
     * Shared playback state; observers of playingLiveData react to the button without holding this
     * view.
     */
    public static final class PlayViewModel extends AndroidViewModel {
        @NonNull
        private final MutableLiveData<Boolean> playingLiveData = new MutableLiveData<>();

        public PlayViewModel(@NonNull Application application) {
            super(application);
        }

        @NonNull
        public final MutableLiveData<Boolean> getPlayingLiveData() {
            ANRTrace.e(19342);
            MutableLiveData<Boolean> mutableLiveData = this.playingLiveData;
            ANRTrace.a(19342);
            return mutableLiveData;
        }
    }
}
