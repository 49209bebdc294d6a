/*
 * Runs a batch of jobs in parallel on the shared CoreExecutorService and gathers their return
 * values in submission order. Callers add jobs with addJob and then call execute, which gives
 * every job one CountDownLatch sized to the job count, submits each job, waits on the latch and
 * reads every Future. A Job subclass supplies process(), and its call() wraps that so the latch
 * counts down whether process returns or throws. The jobs, futures and results lists belong to the
 * batch, and reset clears all three before the batch is used again.
 */
package com.elrovio.puzzle.patchedworld.asynctask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.core.CoreExecutorService;
import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class TaskBatch<T>
{
    /**
     * Kept in insertion order, which execute follows both when attaching latches and when
     * submitting.
     */
    private final List<Job>    jobs        = new LinkedList<>();
    /**
     * Filled in the same order as jobs, so results come back in the order the jobs were added.
     */
    private final List<Future<?>> futures        = new LinkedList<>();
    /**
     * execute returns this very list rather than a copy, so a later reset also empties the list a
     * caller is holding.
     */
    private final List<T>         results = new LinkedList<>();

    /**
     * Only queues the job; nothing runs until execute. It returns this so calls can be chained.
     */
    public TaskBatch addJob(@NonNull Job job)
    {
        ANRTrace.e(6014);
        jobs.add(job);
        ANRTrace.a(6014);
        return this;
    }

    public void reset()
    {
        ANRTrace.e(6016);
        jobs.clear();
        futures.clear();
        futures.clear();
        results.clear();
        ANRTrace.a(6016);
    }

    // Submits all jobs, waits until each has counted down, then collects their results.
    @NonNull
    public List<T> execute()
    {
        ANRTrace.e(6015);
        // With zero jobs the count is 0, so await returns at once and an empty list comes back.
        final CountDownLatch latch = new CountDownLatch(jobs.size());
        // Every latch must be attached before any job is submitted, because call() counts down on
        // the latch as soon as process() finishes.
        for (Job job : jobs)
            Job.attachLatch(job, latch);
        Future<?> future;
        for (Job job : jobs) {
            future = CoreExecutorService.getInstance().submit(job);
            futures.add(future);
        }
        try {
            // A job whose process() throws still counts down, so this wait always ends.
            latch.await();
            for (Future<?> f : futures)
            {
                try {
                    // get may still block briefly, since countDown runs just before call returns.
                    // A job that threw is printed and skipped, so the list can be shorter than the
                    // job count.
                    Object result = f.get();
                    results.add((T) result);
                } catch (ExecutionException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (InterruptedException e)
        {
            // If interrupted while waiting or while reading a Future, the loop stops and only the
            // results gathered so far are returned.
            e.printStackTrace();
        }
        List<T> list = this.results;
        ANRTrace.a(6015);
        return list;
    }



    /**
     * Holds the argument given at construction, passes it to process(), and returns process's
     * result as the Callable's value.
     */
    public static abstract class Job<Result, Argument> implements Callable<Result>
    {
        private Argument     argument;
        private CountDownLatch latch;

        public Job(@Nullable Argument argument)
        {
            this.argument = argument;
        }

        /**
         * Static and package-visible, so TaskBatch can set the private latch without exposing a
         * public setter.
         */
        static void attachLatch(Job job, CountDownLatch latch)
        {
            job.setLatch(latch);
        }

        private void setLatch(@NonNull CountDownLatch latch)
        {
            this.latch = latch;
        }

        public abstract Result process(@NonNull Argument argument);

        @Override
        public Result call() throws  Exception
        {
            Result result;
            try {
                result = this.process(argument);
            } finally {
                // The count goes down only after process() has returned or thrown, so a result is
                // always ready when the latch opens.
                latch.countDown();
            }
            return result;
        }

    }
}
