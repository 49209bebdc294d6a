/*
 * Writes analytics events as text lines to a local test file when test output is switched on in
 * AppSettings, and can delete that file. All state lives in two lazily created statics, the file
 * path and a thread pool. logEvent and clearTestFile only queue a WriteEventTask or the shared
 * ClearTestFileTask on that pool, and each task reads the path when it runs, so callers never
 * touch the file on their own thread.
 */
package com.elrovio.statistics;

import androidx.annotation.NonNull;

import com.elrovio.util.AppTools;
import com.renvozo.library.storage.FileUtils;

import app.settings.AppSettings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * 用于将 firebase 事件输出到本地 txt 文件中<br>
 * 需要在测试的时候,把 {@link AppSettings#isFirebaseOutput} 值设置为 true<br>
 * 文件输出的路径为：<br>{@link Companion#readTestFilePath()}<br>
 */
public final class FirebaseTestEventOutputController {

    private static final Lazy<String> testFilePath = LazyKt.lazy(FirebaseTestEventOutputControllerTestFilePathInitializer.INSTANCE);

    private static final Lazy<ThreadPoolExecutor> writeFileExecutor = LazyKt.lazy(FirebaseTestEventOutputControllerWriteFileExecutorInitializer.INSTANCE);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        private static final class WriteEventTask implements Runnable {
            final String eventText;


            WriteEventTask(String eventText) {
                this.eventText = eventText;
            }

            @Override
            public final void run() {
                FileUtils.writeToFile(eventText, FirebaseTestEventOutputController.Companion.readTestFilePath());
            }
        }


        private static final class ClearTestFileTask implements Runnable {
            public static final ClearTestFileTask INSTANCE;

            @Override
            public final void run() {
                FileUtils.deleteFile(FirebaseTestEventOutputController.Companion.readTestFilePath());
            }
            static {
                INSTANCE = new ClearTestFileTask();
            }
        }

        /**
         * @return 测试输出的文件地址
         */
        private String readTestFilePath() {
            // getValue creates the path on first use and returns the same value on every later
            // call.
            return FirebaseTestEventOutputController.testFilePath.getValue();
        }

        /**
         * @return 文件读写线程池
         */
        private  ThreadPoolExecutor getWriteExecutor() {
            return FirebaseTestEventOutputController.writeFileExecutor.getValue();
        }

        /** The same pool; the app creates it early at start-up. */
        public final ThreadPoolExecutor getWriteFileExecutor() {
            // Calling this forces the lazy pool to be created, which otherwise happens on the
            // first logEvent or clearTestFile.
            return getWriteExecutor();
        }

        /**
         * 写入事件记录
         * @param eventName 事件名
         * @param params 事件的参数
         */
        public final void logEvent(@NonNull String eventName, @NonNull Map<String, String> params) {
            // Both conditions must hold. For the name save and params {id=3}, the text queued is a
            // newline followed by save:{"id":"3"}.
            if (AppTools.isTestFeatureDisabled() && AppSettings.isFirebaseOutput()) {
                String eventText = "\n" + eventName + ':' + new JSONObject(params);
                this.getWriteExecutor().execute(new WriteEventTask(eventText));
            }
        }

        /**
         * 清除之前记录的事件
         */
        public final void clearTestFile() {
            // Unlike logEvent, clearing checks only AppTools.isTestFeatureDisabled and ignores the
            // AppSettings output switch.
            if (!AppTools.isTestFeatureDisabled()) {
                return;
            } else {
                this.getWriteExecutor().execute(ClearTestFileTask.INSTANCE);
            }
        }

        /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
