/*
 * Counts down by seconds on the main thread before a capture. start stores the count and listener
 * and posts this Runnable, and each run publishes the current count through LiveData. While the
 * count is above zero, run plays a tick sound if sound is enabled and posts itself again one
 * second later. At zero it calls the listener and clears running. cancel removes pending runs and
 * publishes 0. The sound player and the LiveData are both created lazily, on first use.
 */
package com.elrovio.camera.xcamera;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.settings.CameraConfig2;

import com.elrovio.util.common.SoundPlayer;
import com.res.ANRTrace;
import com.res.provider.ResRAW;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.context.AppContext;

/**
 * Desc 定制一个拍照倒计时工具，每秒发送一次剩余秒数，倒计时结束时通知监听。
 **/
public final class BCameraTimeLapseHelper implements Runnable {

    /**
     * Bound to the main looper, so every run, and each setValue it makes, happens on the main
     * thread.
     */
    private final Handler handler;

    /**
     * Seconds left; it goes to -1 after the last run.
     */
    private int countDown;

    //是否是运行状态
    private boolean running;

    /**
     * Built by SoundPlayerInitializer on the first tick that plays a sound, not when the helper is
     * created.
     */
    private final Lazy<SoundPlayer> soundPlayer = LazyKt.lazy(SoundPlayerInitializer.INSTANCE);

    private SoundPlayer getSoundPlayer() {
        ANRTrace.begin(9567);
        SoundPlayer value = soundPlayer.getValue();
        ANRTrace.end(9567);
        return value;
    }

    /**
     * Each helper gets its own LiveData, built on first access by CountDownEventInitializer.
     */
    private final Lazy<MutableLiveData<Integer>> countDownEvent = LazyKt.lazy(CountDownEventInitializer.INSTANCE);

    @NonNull
    public MutableLiveData<Integer> getCountDownEvent() {
        ANRTrace.begin(9564);
        MutableLiveData<Integer> value = countDownEvent.getValue();
        ANRTrace.end(9564);
        return value;
    }

    private CountDownListener listener;

    @Nullable
    public CountDownListener getListener() {
        ANRTrace.begin(9568);
        CountDownListener countDownListener = listener;
        ANRTrace.end(9568);
        return countDownListener;
    }

    public boolean isRunning() {
        ANRTrace.begin(9565);
        boolean running = this.running;
        ANRTrace.end(9565);
        return running;
    }

    {
        countDown = 3;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes every pending callback on the handler and publishes 0 without calling the listener.
     * Because LiveData.setValue must be called on the main thread, this must be too.
     */
    public void cancel() {
        ANRTrace.begin(9572);
        handler.removeCallbacksAndMessages(null);
        getCountDownEvent().setValue(0);
        running = false;
        ANRTrace.end(9572);
    }

    public void setListener(@Nullable CountDownListener countDownListener) {
        ANRTrace.begin(9569);
        listener = countDownListener;
        ANRTrace.end(9569);
    }

    public void setRunning(boolean running) {
        ANRTrace.begin(9566);
        this.running = running;
        ANRTrace.end(9566);
    }

    /**
     * Nothing is reset before posting; if a run is still pending, a second chain starts.
     */
    public void start(int countDown, @Nullable CountDownListener countDownListener) {
        ANRTrace.begin(9571);
        this.countDown = countDown;
        listener = countDownListener;
        handler.post(this);
        running = true;
        ANRTrace.end(9571);
    }

    @Override
    public void run() {
        ANRTrace.begin(9570);
        int remaining = countDown;
        // Example: start(3) publishes 3, 2 and 1 one second apart, each with a sound. On the
        // fourth run the count is 0, so onFinish is called and then 0 is published, with no
        // repost. For a negative count nothing is posted again.
        if (remaining > 0) {
            //播放延时声音
            if (CameraConfig2.isSoundSettingOn(AppContext.getContext())) {
                getSoundPlayer().playSound(ResRAW.timing);
            }
            handler.postDelayed(this, 1000);
        } else if (remaining == 0) {
            if (listener != null) {
                listener.onFinish();
            }
            running = false;
        }
        // This publishes the value before it is decremented, so observers see 3, 2, 1, 0.
        getCountDownEvent().setValue(Integer.valueOf(countDown));
        countDown--;
        ANRTrace.end(9570);
    }


    public interface CountDownListener {
        void onFinish();
    }
}
