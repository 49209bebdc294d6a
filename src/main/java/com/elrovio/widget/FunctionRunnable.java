/*
 * Adapts a Kotlin no-argument function to Runnable, so it can be posted wherever a Runnable is
 * expected.
 */
package com.elrovio.widget;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class FunctionRunnable implements Runnable {
   private final Function0 function;

   FunctionRunnable(Function0 function) {
      this.function = function;
   }

   @Override
   public final void run() {
      ANRTrace.enter(34130);
      // Invokes the function and throws if it returned null.
      Intrinsics.checkNotNullExpressionValue(this.function.invoke(), "invoke(...)");
      ANRTrace.exit(34130);
   }
}
