/*
 * Builds a new single-thread executor with an unbounded queue on each invoke, so tasks submitted
 * to one executor run one at a time in the order they were queued.
 */
package com.elrovio.statistics;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class FirebaseTestEventOutputControllerWriteFileExecutorInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Shared stateless instance. Each invoke still returns a separate executor, so callers wanting
    * one ordered writer thread must keep and reuse the result.
    */
   public static final FirebaseTestEventOutputControllerWriteFileExecutorInitializer INSTANCE = new FirebaseTestEventOutputControllerWriteFileExecutorInitializer();

   FirebaseTestEventOutputControllerWriteFileExecutorInitializer() {
      // Arity 0 matches Function0: invoke takes no arguments.
      super(0);
   }

   @Override
   @NonNull
   public final ThreadPoolExecutor invoke() {
      // Core size 0 with an unbounded queue means the pool never grows past one thread. That
      // thread exits after 30 idle seconds and is started again on the next task.
      return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
   }
}
