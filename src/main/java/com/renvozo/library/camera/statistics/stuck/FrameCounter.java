/*
 * Counts frames in windows that close once their summed frame deltas reach one second, and folds
 * each finished window into running totals that collectStats turns into a small string map.
 * recordFrame is the only input: it returns the gap to the previous frame and, when the summed
 * gaps reach 1 s, flushes the window into secondStats and starts a new one. reset drops only the
 * open window and the last timestamp, while resetAll also clears the accumulated windows.
 */
package com.renvozo.library.camera.statistics.stuck;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 此为二级抽象，用于帧计数的抽象
 * 采用固定时间窗口，定量输出。定义为1s
 * 记录1s内的帧率情况
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class FrameCounter {

    /**
     * Holds one second of frames: how many arrived and the longest span seen.
     */
    private class FrameWindow {
        protected int frames;//帧数
        protected long maxNs;//现实帧耗时最大值

        public void reset() {
            ANRTrace.e(43511);
            frames = 0;
            maxNs = 0;
            ANRTrace.a(43511);
        }
    }

    private class SecondWindow extends FrameWindow {

        private int windowCount;//记录窗口或者次数

        @Override
        public void reset() {
            ANRTrace.e(43507);
            super.reset();
            windowCount = 0;
            ANRTrace.a(43507);
        }

        /**
         * Merges one finished window: adds its frames, keeps the largest maxNs, and counts one
         * more window.
         */
        public void accumulate(FrameWindow window) {
            ANRTrace.e(43508);
            frames += window.frames;
            maxNs = maxNs > window.maxNs ? maxNs : window.maxNs;
            // The window's span is converted to ms and logged only when it exceeds 1500, as when
            // one long gap closed the window. The string is built only while logging is on.
            if (ThrottledCameraLog.isEnabled() && EngineClock.nsToMs(window.maxNs) > 1500) {
                ThrottledCameraLog.debug("FrameCounter", "[AppStuck]realTimeSecondMaxNs:" + window.maxNs + ",frameCount:" + window.frames);
            }
            windowCount++;
            ANRTrace.a(43508);
        }

        public Map<String, String> toMap() {
            ANRTrace.e(43509);
            Map<String, String> map = new HashMap<>(8);
            // With no finished window the map stays empty, which also keeps the average below from
            // dividing by zero.
            if (windowCount > 0) {
                map.put("sc", windowCount + "");//seconds count
                // Average frames per window, e.g. 290 frames over 5 windows gives 58.0.
                map.put("fc", (frames / (float) windowCount) + "");//frames count
                map.put("rsm", EngineClock.nsToMs(maxNs) + "");//max ms
            }
            ANRTrace.a(43509);
            return map;
        }
    }

    /**
     * Boxed so null can mark that no frame is recorded yet, because no timestamp value can play
     * that role.
     */
    private Long lastFrameNs;
    private long totalNs;
    /**
     * Frames in the open window. It includes the first frame after a reset, so that window counts
     * one more frame than it has deltas.
     */
    private int frameCount;

    private final FrameWindow window = new FrameWindow();
    private final SecondWindow secondStats = new SecondWindow();

    private void flushWindow() {
        ANRTrace.e(43690);
        window.frames = frameCount;
        // totalNs holds the whole window's span here, so maxNs records that span, often just over
        // 1 s; it grows large only when a single long gap closes the window.
        window.maxNs = window.maxNs > totalNs ? window.maxNs : totalNs;
        secondStats.accumulate(window);
        ANRTrace.a(43690);
    }

    /**
     * 返回当前帧的delta[如果刚启动，则值为0]
     *
     * @param frameTimeNs 当前帧
     */
    public long recordFrame(long frameTimeNs) {
        ANRTrace.e(43689);
        Long lastFrameNs = this.lastFrameNs;
        // The first frame gives no delta, so it only stores the timestamp and returns 0; callers
        // skip deltas of 0.
        if (lastFrameNs == null) {
            this.lastFrameNs = frameTimeNs;
            frameCount++;
            ANRTrace.a(43689);
            return 0;
        }
        // At 60 fps each delta is about 16_666_667 ns. After a reset, the first window closes on
        // the 60th delta with frameCount 61, and later windows close with 60.
        long delta = frameTimeNs - lastFrameNs;
        // A timestamp older than the last one gives a negative delta, which is returned as is and
        // lowers totalNs.
        totalNs += delta;
        frameCount++;
        // 累计满1s则输出一个窗口
        if (totalNs >= 1000000000L) {
            flushWindow();
            frameCount = 0;
            // Any overshoot past 1 s is dropped with totalNs. lastFrameNs is still updated below,
            // so the next delta is measured from this frame and the gap that closed the window
            // stays counted in it.
            totalNs = 0;
            window.reset();
        }
        this.lastFrameNs = frameTimeNs;
        ANRTrace.a(43689);
        return delta;
    }

    @NonNull
    public Map<String, String> collectStats() {
        ANRTrace.e(43691);
        Map<String, String> map = secondStats.toMap();
        ANRTrace.a(43691);
        return map;
    }

    /**
     * 清理当前帧
     */
    public void reset() {
        ANRTrace.e(43692);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("FrameCounter", "[AppStuck]clear");
        }
        window.reset();
        // Clearing lastFrameNs makes the next recordFrame a first frame again, which returns 0.
        lastFrameNs = null;
        totalNs = 0;
        frameCount = 0;
        ANRTrace.a(43692);
    }

    /**
     * 清理全部帧
     */
    public void resetAll() {
        ANRTrace.e(43693);
        reset();
        secondStats.reset();
        ANRTrace.a(43693);
    }
}
