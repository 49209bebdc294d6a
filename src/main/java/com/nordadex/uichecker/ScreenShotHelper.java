/*
 * Watches the device's internal and external image collections through content observers and
 * reports the path of a newly saved screenshot to a callback set by the caller. startObserving
 * stores the Application and registers both lazily created observers. While the helper is enabled,
 * each change notification triggers a query for the newest image row. A row passes only if its
 * path is non-empty, has no ".pending", has a capture time distinct from its add time and contains
 * a screenshot keyword. Its path is then saved in lastPath and delivered by a delayed runnable on
 * the main-thread handler, and stopObserving unregisters both observers.
 */
package com.nordadex.uichecker;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Class which auto get screen shot and forward to you */
public final class ScreenShotHelper {
   /**
    * Columns read from each image row: file path, add time in seconds and capture time in
    * milliseconds.
    */
   @NonNull
   private static final String[] PROJECTION = new String[]{"_data", "date_added", "datetaken"};
   /**
    * Lowercase substrings matched against the whole file path, so a folder whose name matches also
    * counts.
    */
   @NonNull
   private static final String[] SCREENSHOT_KEYWORDS = new String[]{"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap"};
   public static final com.nordadex.uichecker.ScreenShotHelper.Companion Companion = new com.nordadex.uichecker.ScreenShotHelper.Companion((DefaultConstructorMarker)null);
   private boolean enabled;
   /**
    * Bound to the main looper, so both observers' onChange calls and the delayed notification run
    * on the main thread.
    */
   private final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Prevents double registration; set by startObserving and cleared by stopObserving.
    */
   private boolean registered;
   /**
    * Assigned only in startObserving; the query and unregister paths throw if it is still unset.
    */
   private Application context;
   private final Lazy internalObserver$delegate;
   private final Lazy externalObserver$delegate;
   /**
    * Path of the last accepted screenshot, compared with each new query result to tell a repeated
    * notification for one file from a new file.
    */
   private String lastPath;
   @Nullable
   private Function1<? super String, Unit> callback;
   private final Runnable notifyRunnable;

   public ScreenShotHelper() {
      // Each observer is created on first access, which happens in startObserving or
      // stopObserving.
      this.internalObserver$delegate = LazyKt.lazy(new Function0<ScreenShotHelper.ContentChangeObserver>() {
         @Override
         public ScreenShotHelper.ContentChangeObserver invoke() {
            return ScreenShotHelper.this.new ContentChangeObserver(ScreenShotHelper.this.handler, Media.INTERNAL_CONTENT_URI);
         }
      });
      this.externalObserver$delegate = LazyKt.lazy(new Function0<ScreenShotHelper.ContentChangeObserver>() {
         @Override
         public ScreenShotHelper.ContentChangeObserver invoke() {
            return ScreenShotHelper.this.new ContentChangeObserver(ScreenShotHelper.this.handler, Media.EXTERNAL_CONTENT_URI);
         }
      });
      this.enabled = true;
      // Delivers the last detected screenshot path to the callback
      this.notifyRunnable = new Runnable() {
         @Override
         public final void run() {
            // Does nothing when no callback is set or no non-empty path has been stored yet.
            if (ScreenShotHelper.this.getCallback() != null) {
               String path = ScreenShotHelper.this.lastPath;
               if (path != null && path.length() > 0) {
                  Function1<String, Unit> currentCallback = ScreenShotHelper.this.getCallback();
                  if (currentCallback != null) {
                     currentCallback.invoke(path);
                  }
               }
            }
         }
      };
   }

   /**
    * Lowercases name and returns true on the first keyword it contains; for example
    * "/DCIM/Screenshots/a.png" becomes "/dcim/screenshots/a.png", which contains "screenshot".
    * Null or one-character names are rejected before matching.
    */
   private final boolean isScreenshotName(String name) {
      if (name == null) {
         return false;
      } else if (name.length() < 2) {
         return false;
      } else {
         name = name.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.String).toLowerCase()");
         for (String keyword : SCREENSHOT_KEYWORDS) {
            if (StringsKt.contains(name, keyword, false)) {
               return true;
            }
         }

         return false;
      }
   }

   private final ScreenShotHelper.ContentChangeObserver getExternalObserver() {
      Lazy delegate = this.externalObserver$delegate;
      return (ScreenShotHelper.ContentChangeObserver)delegate.getValue();
   }

   private final ScreenShotHelper.ContentChangeObserver getInternalObserver() {
      Lazy delegate = this.internalObserver$delegate;
      return (ScreenShotHelper.ContentChangeObserver)delegate.getValue();
   }

   /**
    * Reads the single newest row of uri by date_added and then schedules, reschedules or cancels
    * the notification. A null uri does nothing, any exception is logged and swallowed, and the
    * cursor is closed in finally.
    */
   private final void checkLatestScreenshot(Uri uri) {
      if (uri != null) {
         Cursor cursor = null;

         try {
            // From API 29 the limit and sort are passed as query-argument Bundle keys; older
            // levels put "limit 1" inside the sort-order string.
            if (VERSION.SDK_INT >= 29) {
               Bundle queryArgs = new Bundle();
               queryArgs.putInt("android:query-arg-limit", 1);
               queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{"date_added"});
               // 1 = descending, newest entry first
               queryArgs.putInt("android:query-arg-sort-direction", 1);
               Application app = this.context;
               if (app == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("context");
               }

               cursor = app.getContentResolver().query(uri, PROJECTION, queryArgs, (CancellationSignal)null);
            } else {
               Application app = this.context;
               if (app == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("context");
               }

               cursor = app.getContentResolver().query(uri, PROJECTION, (String)null, (String[])null, "date_added desc limit 1");
            }

            // No cursor or an empty result leaves the pending notification untouched.
            if (cursor == null) {
               return;
            }

            if (!cursor.moveToFirst()) {
               return;
            }

            int dataIndex = cursor.getColumnIndex("_data");
            int timeTakenIndex = cursor.getColumnIndex("datetaken");
            int dateAddedIndex = cursor.getColumnIndex("date_added");
            String data = cursor.getString(dataIndex);
            // A null path value fails this check and is handled by the catch below.
            Intrinsics.checkNotNullExpressionValue(data, "cursor.getString(dataIndex)");
            long timeTaken = cursor.getLong(timeTakenIndex);
            long dateAdded = cursor.getLong(dateAddedIndex);
            if (this.isValidPath(data)) {
               // For the same file as last time, delivery is pushed back another 500 ms only while
               // the capture time is under 18000 ms old, so a burst of change events for one file
               // ends in a single delivery.
               if (TextUtils.equals(this.lastPath, data)) {
                  if (System.currentTimeMillis() - timeTaken < (long)18000) {
                     this.handler.removeCallbacks(this.notifyRunnable);
                     Handler postHandler = this.handler;
                     Runnable task = this.notifyRunnable;
                     postHandler.postDelayed(task, 500L);
                  }
               } else if (timeTaken != 0L && timeTaken != dateAdded * (long)1000) {
                  if (this.isScreenshotName(data)) {
                     // Drops any earlier pending delivery so that only this new path is delivered,
                     // 500 ms later.
                     this.handler.removeCallbacks(this.notifyRunnable);
                     this.lastPath = data;
                     Handler postHandler = this.handler;
                     Runnable task = this.notifyRunnable;
                     postHandler.postDelayed(task, 500L);
                  }
               } else {
                  this.handler.removeCallbacks(this.notifyRunnable);
               }
            }
         } catch (Exception e) {
            String msg = e.getMessage();
            if (msg != null) {
               Log.w("jdoe", msg);
            }
         } finally {
            if (cursor != null && !cursor.isClosed()) {
               cursor.close();
            }

         }

      }
   }

   /**
    * True only for a non-empty path without ".pending" anywhere in it.
    */
   private final boolean isValidPath(String path) {
      boolean valid;
      if (!TextUtils.isEmpty((CharSequence)path)) {
         valid = StringsKt.contains(path, ".pending", false) ^ true;
      } else {
         valid = false;
      }

      return valid;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   @Nullable
   public final Function1<String, Unit> getCallback() {
      return (Function1<String, Unit>) this.callback;
   }

   @UiThread
   public final void startObserving(@NonNull Application context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (!this.registered) {
         this.context = context;
         ContentResolver internalResolver = context.getContentResolver();
         Uri internalUri = Media.INTERNAL_CONTENT_URI;
         boolean notifyInternalDescendants;
         if (VERSION.SDK_INT >= 29) {
            notifyInternalDescendants = true;
         } else {
            notifyInternalDescendants = false;
         }

         internalResolver.registerContentObserver(internalUri, notifyInternalDescendants, this.getInternalObserver());
         ContentResolver externalResolver = context.getContentResolver();
         Uri externalUri = Media.EXTERNAL_CONTENT_URI;
         int sdkInt = VERSION.SDK_INT;
         boolean notifyExternalDescendants;
         if (sdkInt >= 29) {
            notifyExternalDescendants = true;
         } else {
            notifyExternalDescendants = false;
         }

         externalResolver.registerContentObserver(externalUri, notifyExternalDescendants, this.getExternalObserver());
         this.registered = true;
      }
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setCallback(@Nullable Function1<? super String, Unit> callback) {
      this.callback = callback;
   }

   @UiThread
   public final void stopObserving() {
      if (this.registered) {
         Result.Companion companion = Result.Companion;

         try {
            Application app = this.context;
            if (app == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
            }

            app.getContentResolver().unregisterContentObserver((ContentObserver)this.getInternalObserver());
            app = this.context;
            if (app == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
            }

            app.getContentResolver().unregisterContentObserver((ContentObserver)this.getExternalObserver());
            Unit unit = Unit.INSTANCE;
         } catch (Throwable e) {
            Result.Companion failureCompanion = Result.Companion;
            ResultKt.createFailure(e);
         }

         this.registered = false;
      }

   }

   public static final class Companion {
      private Companion() {
      }

      @NonNull
      public final String[] getKeywords() {
         return ScreenShotHelper.SCREENSHOT_KEYWORDS;
      }

      @NonNull
      public final String[] getProjection() {
         return ScreenShotHelper.PROJECTION;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Forwards each change in its collection to the owning helper; the stored uri is not used by
    * onChange, which passes on the uri given by the system.
    */
   public final class ContentChangeObserver extends ContentObserver {
      @NonNull
      private Uri uri;
      final com.nordadex.uichecker.ScreenShotHelper owner;

      @NonNull
      public final Uri getUri() {
         return this.uri;
      }

      public final void setUri(@NonNull Uri uri) {
         Intrinsics.checkNotNullParameter(uri, "<set-?>");
         this.uri = uri;
      }

      @Override
      public void onChange(boolean selfChange, @Nullable Uri uri) {
         super.onChange(selfChange, uri);
         if (this.owner.isEnabled()) {
            this.owner.checkLatestScreenshot(uri);
         }

      }

      public ContentChangeObserver(@NonNull Handler handler, Uri uri) {
         super(handler);
         Intrinsics.checkNotNullParameter(handler, "handler");
         Intrinsics.checkNotNullParameter(uri, "uri");
         this.owner = ScreenShotHelper.this;
         this.uri = uri;
      }
   }
}
