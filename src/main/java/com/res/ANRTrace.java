package com.res;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Method tracing for ANR diagnosis. Each traced method opens its own numeric id on entry (e, enter,
 * begin, start, ...) and closes the same id on every way out (a, exit, end, ...). Open ids are kept
 * per thread with their start times. A main-thread section that runs longer than {@link #SLOW_MS} is
 * logged, and the last finished main-thread sections are kept so that the block monitor can ask,
 * through {@link #b}, which methods ran during a stall.
 */
public final class ANRTrace {

    /**
     * Open ids are per thread, so e and a take no lock; only the ring of finished main-thread
     * sections is shared.
     */
    private static final String TAG = "ANRTrace";

    /** A main-thread section longer than this (ms) is logged as slow. */
    static final long SLOW_MS = 200;

    /** How many finished main-thread sections are kept for {@link #b}. */
    private static final int KEPT = 512;

    /** Open ids kept per thread; deeper nesting means ids were left open, and the oldest go. */
    private static final int MAX_DEPTH = 1024;

    /**
     * Each thread gets its own stack on first use, so ids opened on one thread can only be closed
     * on that thread.
     */
    private static final ThreadLocal<Stack> OPEN = new ThreadLocal<Stack>() {
        @Override
        protected Stack initialValue() {
            return new Stack();
        }
    };

    // Finished main-thread sections, a ring: id, wall-clock start, duration in ms.
    private static final int[] doneIds = new int[KEPT];
    private static final long[] doneStarts = new long[KEPT];
    private static final long[] doneCosts = new long[KEPT];
    private static int doneCount;
    private static int doneNext;

    private ANRTrace() {
    }

    /** The open ids of one thread, innermost last. */
    private static final class Stack {
        int[] ids = new int[32];
        long[] starts = new long[32];
        int size;

        void push(int id, long start) {
            // At MAX_DEPTH the oldest id is dropped to make room. A thread that never closes its
            // ids holds at most 1024 entries, and closing a dropped id later is ignored by a().
            if (size == MAX_DEPTH) {
                System.arraycopy(ids, 1, ids, 0, size - 1);
                System.arraycopy(starts, 1, starts, 0, size - 1);
                size--;
            }
            // Capacity doubles from 32 (32, 64, ... 1024). The depth check runs first, so size
            // never exceeds 1024 and the arrays never grow past that.
            if (size == ids.length) {
                int[] newIds = new int[size * 2];
                long[] newStarts = new long[size * 2];
                System.arraycopy(ids, 0, newIds, 0, size);
                System.arraycopy(starts, 0, newStarts, 0, size);
                ids = newIds;
                starts = newStarts;
            }
            ids[size] = id;
            starts[size] = start;
            size++;
        }
    }

    private static boolean onMainThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }

    /** Opens id on the calling thread. */
    public static void e(int id) {
        OPEN.get().push(id, SystemClock.uptimeMillis());
    }

    /**
     * Closes id on the calling thread. Ids opened inside it and left open (an exception passed
     * through them) are closed with it. An id that is not open is ignored.
     */
    public static void a(int id) {
        Stack stack = OPEN.get();
        int i = stack.size - 1;
        // The search runs from the innermost id outward, so a recursively reopened id closes its
        // most recent opening.
        while (i >= 0 && stack.ids[i] != id) {
            i--;
        }
        if (i < 0) {
            return;
        }
        long start = stack.starts[i];
        // Cutting size to i also closes every id opened inside this one.
        stack.size = i;
        // Off the main thread the stack is still popped, but nothing is recorded or logged.
        if (!onMainThread()) {
            return;
        }
        // The cost uses uptime, so a wall-clock change cannot distort it. The stored start is wall
        // clock minus cost, so it compares with b's argument: a 250 ms section ending at wall time
        // 10000 starts at 9750.
        long now = SystemClock.uptimeMillis();
        long cost = now - start;
        // The lock keeps the three arrays and both counters consistent with each other while b
        // reads them.
        synchronized (doneIds) {
            doneIds[doneNext] = id;
            doneStarts[doneNext] = System.currentTimeMillis() - cost;
            doneCosts[doneNext] = cost;
            // After 512 entries doneNext wraps to 0, and each new section overwrites the oldest.
            doneNext = (doneNext + 1) % KEPT;
            if (doneCount < KEPT) {
                doneCount++;
            }
        }
        if (cost > SLOW_MS) {
            Log.w(TAG, "main thread spent " + cost + " ms in trace id " + id);
        }
    }

    /**
     * The main-thread sections that were still running at wallClockMillis or began after it, oldest
     * first, as "id:cost ms" entries; the ids still open on the main thread come last, marked
     * "open". The block monitor passes the time at which a stalled frame interval began.
     */
    public static List<String> b(Context context, long wallClockMillis) {
        List<String> result = new ArrayList<>();
        synchronized (doneIds) {
            // This is the index of the oldest entry. With doneNext 3 and doneCount 512, first is
            // 3; with doneNext 5 and doneCount 5, first is 0. Adding KEPT keeps the value
            // non-negative.
            int first = (doneNext - doneCount + KEPT) % KEPT;
            for (int n = 0; n < doneCount; n++) {
                int i = (first + n) % KEPT;
                // The section ended at or after the given time, so it overlapped the stall or
                // followed it.
                if (doneStarts[i] + doneCosts[i] >= wallClockMillis) {
                    result.add(doneIds[i] + ":" + doneCosts[i] + " ms");
                }
            }
        }
        // Open ids live in a ThreadLocal, so they can only be read on the main thread itself.
        // Called elsewhere, b returns finished sections only.
        if (onMainThread()) {
            Stack stack = OPEN.get();
            for (int i = 0; i < stack.size; i++) {
                result.add(stack.ids[i] + ":open");
            }
        }
        return result;
    }

    /** Runs block between e(id) and a(id) and returns what it returns. */
    public static <T> T m(int id, Function0<? extends T> block) {
        e(id);
        try {
            // The finally closes id even when block throws.
            return block.invoke();
        } finally {
            a(id);
        }
    }

    public static void enter(int id) {
        e(id);
    }

    public static void exit(int id) {
        a(id);
    }

    public static void begin(int id) {
        e(id);
    }

    public static void end(int id) {
        a(id);
    }

    public static void start(int id) {
        e(id);
    }

    public static void startTracing(int id) {
        e(id);
    }

    public static void endTracing(int id) {
        a(id);
    }

    public static void enterMethod(int id) {
        e(id);
    }

    public static void exitMethod(int id) {
        a(id);
    }

    public static void methodEnter(int id) {
        e(id);
    }

    public static void methodExit(int id) {
        a(id);
    }

    public static void methodIn(int id) {
        e(id);
    }

    public static void methodOut(int id) {
        a(id);
    }

    public static void anrTracerE(int id) {
        e(id);
    }

    public static void anrTracerA(int id) {
        a(id);
    }
}
