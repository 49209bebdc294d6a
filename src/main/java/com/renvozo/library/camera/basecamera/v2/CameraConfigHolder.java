/*
 * Carries camera setting values and results between threads: a value fixed at construction, a
 * value the camera replaces while request builders read it, and a one-shot result. A waiting
 * thread blocks on that result until the callback thread sets or cancels it. Also declares the
 * listener that receives capture results as plain objects.
 */
package com.renvozo.library.camera.basecamera.v2;

public interface CameraConfigHolder {

    /** A setting that always supplies the value it was made with. */
    public static class ConstantValue<T> implements CropRegionProvider<T> {
        private final T value;

        public ConstantValue(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }
    }

    /**
     * A result handed from the camera's callback thread to a thread that waits for it: the first
     * set() or cancel() completes it, later ones change nothing.
     */
    public static class ResultFuture<T> implements java.util.concurrent.Future<T> {
        /**
         * Counts down exactly once, from either set or cancel; a count of zero is what isDone
         * reports and what releases every waiter in get.
         */
        private final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        private volatile T value;
        private volatile boolean cancelled;

        /**
         * Synchronized with cancel so the isDone check and the countdown act as one step: when set
         * and cancel race, only the first returns true.
         */
        public synchronized boolean set(T value) {
            if (isDone()) {
                return false;
            }
            // The value is written before the latch opens, so a thread released from get reads it
            // rather than null.
            this.value = value;
            done.countDown();
            return true;
        }

        @Override
        public synchronized boolean cancel(boolean mayInterruptIfRunning) {
            if (isDone()) {
                return false;
            }
            cancelled = true;
            done.countDown();
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public T get() throws InterruptedException, java.util.concurrent.ExecutionException {
            // Blocks until set or cancel; ExecutionException is declared by Future but never
            // thrown here.
            done.await();
            return result();
        }

        @Override
        public T get(long timeout, java.util.concurrent.TimeUnit unit)
                throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
            if (!done.await(timeout, unit)) {
                throw new java.util.concurrent.TimeoutException();
            }
            return result();
        }

        private T result() {
            // A cancelled result throws CancellationException instead of returning the unset
            // value.
            if (cancelled) {
                throw new java.util.concurrent.CancellationException();
            }
            return value;
        }
    }

    /**
     * One camera setting's current value, set by the camera and read by the request builders it is handed to.
     */
    public static class ValueHolder<T> implements CropRegionProvider<T> {
        /**
         * Volatile so a request builder on another thread reads the newest value the camera set.
         */
        private volatile T value;

        public ValueHolder(T initial) {
            this.value = initial;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public void setValue(T value) {
            set(value);
        }
    }

    public interface CaptureResultListener {

        void onCaptureResult(Object result);
    }

}
