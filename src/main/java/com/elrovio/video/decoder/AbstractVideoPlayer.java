/*
 * Base class for players that keeps playback state in plain int fields and keeps listener
 * callbacks as Kotlin function objects. The VideoPlayer playback methods are left to subclasses.
 * Accessors only read and write the fields, with no checks and no notifications. The one exception
 * is updateState, which stores the new state and then passes the stored value to onStateChanged.
 * Of the six listeners, this class invokes only onStateChanged; other code fetches the rest
 * through the getters. executeHandleException runs a block and sends any Exception it throws
 * either to a given handler or to handleException, which resets the player.
 */
package com.elrovio.video.decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.VideoState;
import com.elrovio.video.decoder.VideoPlayer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AbstractVideoPlayer implements VideoPlayer {
    /**
     * Positions, duration, rotation and sizes are stored exactly as passed; this class enforces no
     * unit or range on them.
     */
    private int bufferedPosition;
    private int seekPosition;
    private int duration;
    private int currentPosition;
    private int audioSessionId;
    private int rotation;
    private int state;
    private int videoWidth;
    private int videoHeight;

    @Nullable
    private Function1<? super Integer, Unit> onBuffering;

    @Nullable
    private Function1<? super Integer, Unit> onPrepared;

    @Nullable
    private Function1<? super Integer, Unit> onCompletion;

    @Nullable
    private Function1<? super Integer, Unit> onStateChanged;

    @Nullable
    private Function1<? super Integer, Unit> onError;

    /**
     * Unlike the other listeners, this one takes two Integer arguments.
     */
    @Nullable
    private Function2<? super Integer, ? super Integer, Unit> onProgressUpdate;

    /**
     * The exception is not kept or rethrown; the only effect is reset(), whose behaviour comes
     * from the subclass.
     */
    public final void handleException(@NonNull Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.reset();
    }

    public final void setOnBuffering(@Nullable Function1<? super Integer, Unit> onBuffering) {
        this.onBuffering = onBuffering;
    }

    public final void setOnPrepared(@Nullable Function1<? super Integer, Unit> onPrepared) {
        this.onPrepared = onPrepared;
    }

    public final void setOnCompletion(@Nullable Function1<? super Integer, Unit> onCompletion) {
        this.onCompletion = onCompletion;
    }

    public final void setOnStateChanged(@Nullable Function1<? super Integer, Unit> onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    public final void setOnError(@Nullable Function1<? super Integer, Unit> onError) {
        this.onError = onError;
    }

    public final void setOnProgressUpdate(@Nullable Function2<? super Integer, ? super Integer, Unit> listener) {
        this.onProgressUpdate = listener;
    }

    /**
     * The listener is given getState() rather than the argument, so a subclass that overrides
     * setState or getState controls the value reported. With no listener set, only the field
     * changes.
     */
    public final void updateState(@VideoState int state) {
        this.setState(state);
        Function1<? super Integer, Unit> listener = this.onStateChanged;
        if (listener != null) {
            listener.invoke(this.getState());
        }

    }

    /** The size of the video's frames, 0 until the player knows it. */
    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Zero or negative sizes are stored as given, with no check.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public void setBufferedPosition(int bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    @Override
    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public int getAudioSessionId() {
        return this.audioSessionId;
    }

    @Override
    public int getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int getSeekPosition() {
        return this.seekPosition;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getBufferedPosition() {
        return this.bufferedPosition;
    }

    @Override
    public int getRotation() {
        return this.rotation;
    }

    /**
     * Only Exception is caught, so an Error thrown by block still propagates. When onError is
     * supplied, handleException is skipped, so the player is not reset and recovery is up to that
     * handler.
     */
    public final void executeHandleException(@NonNull Function0<Unit> block, @Nullable Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(block, "task");

        try {
            block.invoke();
        } catch (Exception e) {
            if (onError == null) {
                this.handleException(e);
            } else {
                onError.invoke(e);
            }
        }

    }

    // Entry point for calls that leave out the optional error callback
    public static void executeHandleException$default(AbstractVideoPlayer player, Function0 block, Function1 onError, int mask, Object handler) {
        // A non-null handler is refused with an exception. Bit 2 in mask marks onError as left
        // out, so it is replaced by null. For example, mask 2 discards whatever onError was
        // passed, and a failure then resets the player through handleException.
        if (handler == null) {
            if ((mask & 2) != 0) {
                onError = null;
            }
            player.executeHandleException(block, onError);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeHandleException");
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    // Empty; only carries the annotation
    @VideoState
    public static void doNothing(){}

    @Nullable
    public final Function1<Integer, Unit> getOnBuffering() {
        // Each getter's cast only narrows the wildcard type; generics are erased, so nothing is
        // converted at run time.
        return (Function1<Integer, Unit>) this.onBuffering;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnPrepared() {
        return (Function1<Integer, Unit>) this.onPrepared;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnCompletion() {
        return (Function1<Integer, Unit>) this.onCompletion;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnStateChanged() {
        return (Function1<Integer, Unit>) this.onStateChanged;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnError() {
        return (Function1<Integer, Unit>) this.onError;
    }

    @Nullable
    public final Function2<Integer, Integer, Unit> getOnProgressUpdate() {
        return (Function2<Integer, Integer, Unit>) this.onProgressUpdate;
    }
}
