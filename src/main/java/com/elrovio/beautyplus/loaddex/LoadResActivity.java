/*
 * Shows a full-screen waiting layout while MultiDex is installed on a background task, then
 * relaunches into StartUpAdvertActivity in a fresh task and ends the process. onCreate hands
 * TaskRunner a LoadDexTask plus an ActivityRef that holds the activity only weakly. The task
 * installs MultiDex, records the install time on BeautyPlusApplication and then calls the success
 * callback, which starts the next screen, finishes this one and calls System.exit(0). If
 * installing throws, the exception is only logged and no callback fires.
 */
package com.elrovio.beautyplus.loaddex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.base.task.TaskRunner;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResLAYOUT;

import java.lang.ref.WeakReference;

public class LoadResActivity extends BaseActivity {

    public static final int REQUEST_START_MAIN = 8887;
    public static final String EXTRA_START_MAIN_PROCESS = "start_main_process";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(16729);
        // A window feature must be requested before content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Zero animation ids suppress the transition animation into this screen.
        overridePendingTransition(0, 0);
        setContentView(ResLAYOUT.activity_wait_load_dex);

        LoadDexTask.ActivityRef ref = new LoadDexTask.ActivityRef(new WeakReference<>(this));
        TaskRunner.getInstance().execute(new LoadDexTask(), ref, new LoadTask.TaskCallback<LoadDexTask.LoadDexResult>() {
            @Override
            public void onSuccess(LoadDexTask.LoadDexResult result) {
                ANRTrace.e(27691);
                Intent intent = new Intent(LoadResActivity.this, StartUpAdvertActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task so the next activity
                // becomes the root of a new one; the extra carries 8887 under start_main_process.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(EXTRA_START_MAIN_PROCESS, REQUEST_START_MAIN);
                startActivityForResult(intent, REQUEST_START_MAIN);
                overridePendingTransition(0, ResANIM.alpha_out);
                finish();
                System.exit(0);
                ANRTrace.a(27691);
            }

            @Override
            public void onProgress(Integer value) {
                ANRTrace.e(27690);
                ANRTrace.a(27690);
            }
        });
        ANRTrace.a(16729);
    }

    private static class LoadDexTask extends LoadTask<LoadTask.TaskParams, LoadDexTask.LoadDexResult> {

        @Override
        protected void run(TaskParams params) {
            ANRTrace.e(17165);
            installDex((ActivityRef) params);
            ANRTrace.a(17165);
        }

        protected void installDex(ActivityRef ref) {
            ANRTrace.e(17165);
            // WeakReference.get() returns null once the activity has been collected.
            Context context = (Context) ref.getActivity().get();
            try {
                Debug.print("LoadDexAsyncTask install start");
                MultiDex.install(context);
                Debug.print("LoadDexAsyncTask install finish");
                ((BeautyPlusApplication) context.getApplicationContext()).saveInstallTime(context);
                // Success is reported only after both MultiDex.install and saveInstallTime finish
                // without throwing.
                getCallback().onSuccess(new LoadDexResult());
            } catch (Exception e) {
                Debug.print(e.getLocalizedMessage());
            }
            ANRTrace.a(17165);
        }

        static class LoadDexResult implements LoadTask.TaskResult {

        }

        /**
         * Carries the activity as task parameters; run() casts its params to this type, which
         * holds because onCreate passes an ActivityRef.
         */
        public static class ActivityRef implements LoadTask.TaskParams {
            private WeakReference<Activity> activityRef;

            ActivityRef(WeakReference<Activity> activityRef) {
                this.activityRef = activityRef;
            }

            public WeakReference<Activity> getActivity() {
                ANRTrace.e(28962);
                WeakReference<Activity> value = activityRef;
                ANRTrace.a(28962);
                return value;
            }
        }
    }
}
