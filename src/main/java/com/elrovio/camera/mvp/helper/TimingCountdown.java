/*
 * Drives the on-screen countdown before a timed shot. start posts this Runnable to the main
 * thread. Each run shows the current number, plays a tick sound when the sound setting is on,
 * restarts a pulse animation, and reschedules itself one second later. When the count reaches
 * zero, the text is hidden and the listener is told to finish. cancel removes pending runs and
 * hides the text, so the listener does not fire after it.
 */
package com.elrovio.camera.mvp.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ImageTextBindingBase;
import com.elrovio.util.common.SoundPlayer;
import com.elrovio.util.ViewUtils2;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResANIM;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResRAW;

import app.settings.CameraConfig2;

/**
 * 功能: 定时拍照3秒提示
 */
public class TimingCountdown implements Runnable {
    private float scale = 0;
    private boolean useNewAnimation = false;
    private ImageTextBindingBase binding;
    private SoundPlayer soundPlayer;
    private Context context;
    private Animation animation, newAnimation;
    private Handler handler = new Handler(Looper.getMainLooper());
    //3 秒倒计时
    private int countdown = 3;
    private CountdownListener listener;

    public TimingCountdown(Context context, ImageTextBindingBase binding,
                           SoundPlayer soundPlayer, boolean useNewAnimation) {
        this.useNewAnimation = useNewAnimation;
        this.context = context;
        // Both animations are loaded up front; useNewAnimation decides which one run plays.
        animation = AnimationUtils.loadAnimation(context, ResANIM.timing_hint);
        newAnimation = AnimationUtils.loadAnimation(context, ResANIM.new_timing_hint);
        this.binding = binding;
        this.soundPlayer = soundPlayer;
        this.binding.timingIcon.setVisibility(View.GONE);
        this.binding.timingText.setVisibility(View.VISIBLE);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        binding.timingText.clearAnimation();
        binding.timingText.setVisibility(View.GONE);
    }

    public void setScale(float scale) {
        this.scale = scale;
        if (binding != null) {
            // Text size grows linearly with scale: 60 dp at scale 0 and 200 dp at scale 1. For
            // example, scale 0.5 gives 130 dp, which is then converted to pixels.
            int textSize = DeviceUtils.dpToPxInt(140 * scale + 60);
            binding.timingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The margin is two thirds of the shorter screen side minus half the text height,
            // times scale. With a 1080 px short side, 390 px text and scale 0.5, (720 − 195) × 0.5
            // gives 262 after truncation. At scale 0 the margin is 0.
            int baseBottomMargin = DeviceUtils.getMinScreenSide() * 2 / 3;
            ViewUtils2.setBottomMargin(((ViewDataBinding) binding).getRoot(), (int) ((baseBottomMargin - textSize / 2) * scale));
        }
    }

    public void start(int countDownSec, CountdownListener listener) {
        countdown = countDownSec;
        this.listener = listener;
        // Posting instead of calling run directly means the first tick runs on the main thread
        // even when start is called from another thread.
        handler.post(this);
    }

    @Override
    public void run() {
        View target = binding.timingText;
        // With countDownSec 3, the runs show 3, 2 and 1 a second apart. The next run sees 0 and
        // finishes, so the listener fires about three seconds after start.
        if (countdown > 0) {
            if (target.getVisibility() != View.VISIBLE) {
                target.setVisibility(View.VISIBLE);
            }
            if (CameraConfig2.isSoundSettingOn(context)) {
                soundPlayer.playSound(ResRAW.timing);
            }
            binding.timingText.setText(countdown + "");
            // Icons exist only for 1 through 6; higher counts leave the previous icon in place.
            switch (countdown){
                case 1:
                    binding.timingIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_1);
                    break;
                case 2:
                    binding.timingIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_2);
                    break;
                case 3:
                    binding.timingIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_3);
                    break;
                case 4:
                    binding.timingIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_4);
                    break;
                case 5:
                    binding.timingIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_5);
                    break;
                case 6:
                    binding.timingIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_6);
                    break;
            }
            // Clearing first lets the animation restart from the beginning on every tick.
            target.clearAnimation();
            if (useNewAnimation) {
                target.startAnimation(newAnimation);
            } else {
                target.startAnimation(animation);
            }
            handler.postDelayed(this, 1000);
        } else if (countdown == 0) {
            target.clearAnimation();
            target.setVisibility(View.GONE);
            if (listener != null) listener.onFinish();
        }
        // The decrement happens after the checks, so the number displayed is the value at entry to
        // run.
        countdown--;
    }

    public interface CountdownListener {
        void onFinish();
    }
}
