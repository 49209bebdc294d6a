/*
 * Supplies, as a no-argument Kotlin function, a file path built from the testOutputFile storage
 * subdirectory of the current app context plus a file named firebaseAnalysis.txt. The shared
 * INSTANCE holds no fields, so every invoke rebuilds the same string from scratch.
 */
package com.elrovio.statistics;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import app.core.context.AppContext;

import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FirebaseTestEventOutputControllerTestFilePathInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Single shared instance. With no state to capture, callers reuse it rather than constructing
    * their own.
    */
   public static final FirebaseTestEventOutputControllerTestFilePathInitializer INSTANCE = new FirebaseTestEventOutputControllerTestFilePathInitializer();

   FirebaseTestEventOutputControllerTestFilePathInitializer() {
      // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
      super(0);
   }

   @Override
   @NonNull
   public final String invoke() {
      // Resolves to "<testOutputFile dir>/firebaseAnalysis.txt". Writes and clears both use this
      // same path.
      return StoragePaths.getSubDir(AppContext.getContext(), "testOutputFile") + File.separator + "firebaseAnalysis.txt";
   }
}
