/*
 * Receives the image picked in the crop album that AlbumJumpObserver opens, and posts the image's
 * path to the message LiveData of the cover's montage view model. The untyped invoke casts its
 * argument to CAImageInfo and returns Unit, as Kotlin's one-argument function type requires.
 */
package com.elrovio.camera.xcamera.cover.montage;

import androidx.annotation.NonNull;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

 final class AlbumImageCallback extends Lambda implements Function1 {
     final AlbumJumpObserver observer;

     AlbumImageCallback(AlbumJumpObserver observer) {
         super(1);
         this.observer = observer;
     }

     @Override
     public Object invoke(Object value) {
         ANRTrace.e(30832);

         this.invoke((CAImageInfo) value);
         Unit unit = Unit.INSTANCE;

         ANRTrace.a(30832);
         return unit;
     }

     public final void invoke(@NonNull CAImageInfo it) {
         ANRTrace.e(30832);

         Intrinsics.checkNotNullParameter(it, "it");
         // postValue can be called from any thread, and LiveData delivers the path to observers on
         // the main thread.
         this.observer.cover.getMontageMaterialViewModel().getMessageLiveData().postValue(it.getImagePath());

         ANRTrace.a(30832);
     }
 }
