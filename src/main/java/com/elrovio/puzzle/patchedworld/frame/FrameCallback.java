/*
 * Adapts a Kotlin function that takes a BaseDialog into a DialogActionListener, so each onAction
 * call runs the function once on the dialog it receives.
 */
package com.elrovio.puzzle.patchedworld.frame;

import com.elrovio.widget.dialog.common.DialogActionListener;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.dialog.BaseDialog;

final class FrameCallback
  implements DialogActionListener
{
  private final Function1<? super BaseDialog, ?> action;
  
  FrameCallback(Function1<? super BaseDialog, ?> paramFunction1)
  {
    action = paramFunction1;
  }
  
  @Override
  public final void onAction(BaseDialog paramBaseDialog)
  {
    ANRTrace.e(14204);
    // The function's result is discarded, but a null result makes this Kotlin check throw.
    Intrinsics.checkNotNullExpressionValue(action.invoke(paramBaseDialog), "invoke(...)");
    ANRTrace.a(14204);
  }
}
