/*
 * Records at most ten time-stamped frame-rate samples per tracker in a ring, and accepts a sample
 * only when more than two seconds have passed since the last one it accepted. Two shared
 * instances, for camera input and output, are reached through Companion; CrashInfoCollector reads
 * their summaries when a crash happens. getFpsSummary walks the ring from the slot after
 * sampleIndex and joins the filled slots as "date——value", separated by commas.
 */
package com.elrovio.beautyplus;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;

import java.util.ArrayList;

public final class FpsTracker {

    private static final int MIN_INTERVAL_MS = 2000;
    private static final int SAMPLE_SLOT_COUNT = 10;

    public static final Companion Companion;
    @NonNull
    private static final FpsTracker inputInstance;
    @NonNull
    private static final FpsTracker outputInstance;


    static {
        Companion = new Companion();
        inputInstance = new FpsTracker();
        outputInstance = new FpsTracker();
    }

    private int sampleIndex;
    private final ArrayList<SlotPosition> samples = new ArrayList<>(SAMPLE_SLOT_COUNT);
    private long lastSampleTime;

    public FpsTracker() {
        for (int i = 0; i < SAMPLE_SLOT_COUNT; i++) {
            samples.add(new SlotPosition());
        }
    }

    /**
     * Clears the slots and the write index but not lastSampleTime, so a sample right after reset
     * can still be dropped.
     */
    public final void reset() {
        sampleIndex = 0;
        for (SlotPosition sample : samples) {
            sample.reset();
        }
    }

    @NonNull
    public final String getFpsSummary() {
        String summary = "";
        for (int i = 0; i < SAMPLE_SLOT_COUNT; i++) {
            // sampleIndex is the next slot to overwrite. Example: with sampleIndex 3, the loop
            // visits slots 4 to 9, then 0 to 3.
            int index = (sampleIndex + i + 1) % SAMPLE_SLOT_COUNT;
            final SlotPosition slot = samples.get(index);
            if (slot.isSet()) {
                summary += TextUtils.isEmpty(summary) ?
                        ("" + ViewUtils.formatDate(slot.getPosition()) + "——" + slot.getSlot()) :
                        ("," + ViewUtils.formatDate(slot.getPosition()) + "——" + slot.getSlot());
            }
        }
        return summary;
    }

    public final void addSample(int sample) {
        long now = System.currentTimeMillis();
        // Example: if the last accepted sample was at 10000 ms, a sample at 12000 is dropped and
        // one at 12001 is stored.
        if (now <= lastSampleTime + MIN_INTERVAL_MS) {
            return;
        }
        lastSampleTime = now;
        SlotPosition slot = samples.get(sampleIndex);
        slot.setPosition(now);
        slot.setSlot(sample);
        sampleIndex = (sampleIndex + 1) % SAMPLE_SLOT_COUNT;
    }

    public static final class Companion {
        private Companion() {

        }

        @NonNull
        public final FpsTracker getInputTracker() {
            return inputInstance;
        }

        @NonNull
        public final FpsTracker getOutputTracker() {
            return outputInstance;
        }
    }

}
