/*
 * Backs a test and debug settings screen. It exposes lazily created LiveData for a consume result,
 * a busy-dialog flag and three tap countdowns, and registers itself with GmsManager as a purchase
 * listener while its lifecycle owner is alive. The owner must add this object as a lifecycle
 * observer, or the listener is never added or removed. dumpHeap raises the dialog flag, writes a
 * heap dump on a background task, then lowers the flag. Each countdown method counts down from 5,
 * emits every value and starts over after emitting 0.
 */
package com.elrovio.beautyplus.setting.test;

import android.app.Activity;
import android.app.Application;
import android.os.Debug;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.billing.BillingManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.billing.pro.PurchaseListener;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.global.billing.product.data.Product;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.toast.ToastUtils;
import app.purchase.listener.ConsumeCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Also implements BillingManager.BillingListener; of those callbacks only onConnected does
 * anything beyond tracing.
 */
public final class TestFuncViewModel extends AndroidViewModel implements LifecycleObserver, BillingManager.BillingListener {
    @NonNull
    private final Lazy consumeData;
    @NonNull
    private final Lazy dialogEvent;
    @NonNull
    private final Lazy switchCrashDebugState;
    @NonNull
    private final Lazy switchCppCrashDebugState;
    @NonNull
    private final Lazy switchSoMissState;
    /**
     * Separate counters per switch, so taps on one do not advance another.
     */
    private int crashCountdown = 5;
    private int cppCrashCountdown = 5;
    /**
     * Left at 0 here and set to 5 in the constructor, matching the other two counters.
     */
    private int soMissCountdown;

    public TestFuncViewModel(@NonNull Application application) {
        super(application);
        // Each Lazy builds its LiveData on the first getValue call, so no LiveData exists until
        // its getter runs; the getters cast the result, so each initializer must produce the
        // matching LiveData type.
        this.consumeData = LazyKt.lazy(TestFuncViewModelConsumeDataInitializer.INSTANCE);
        this.dialogEvent = LazyKt.lazy(TestFuncViewModelDialogEventInitializer.INSTANCE);
        this.switchCrashDebugState = LazyKt.lazy(TestFuncViewModelSwitchCrashDebugStateInitializer.INSTANCE);
        this.switchCppCrashDebugState = LazyKt.lazy(TestFuncViewModelSwitchCppCrashDebugStateInitializer.INSTANCE);
        this.switchSoMissState = LazyKt.lazy(TestFuncViewModelSwitchSoMissStateInitializer.INSTANCE);
        this.soMissCountdown = 5;
    }

    @NonNull
    public final MutableLiveData<Integer> getConsumeData() {
        ANRTrace.begin(10175);
        MutableLiveData mutableLiveData = (MutableLiveData) this.consumeData.getValue();
        ANRTrace.end(10175);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getDialogEvent() {
        ANRTrace.begin(10176);
        MutableLiveData mutableLiveData = (MutableLiveData) this.dialogEvent.getValue();
        ANRTrace.end(10176);
        return mutableLiveData;
    }

    @NonNull
    public final NoStickLiveData<Integer> getSwitchCppCrashDebugState() {
        ANRTrace.begin(10178);
        NoStickLiveData noStickLiveData = (NoStickLiveData) this.switchCppCrashDebugState.getValue();
        ANRTrace.end(10178);
        return noStickLiveData;
    }

    @NonNull
    public final NoStickLiveData<Integer> getSwitchCrashDebugState() {
        ANRTrace.begin(10177);
        NoStickLiveData noStickLiveData = (NoStickLiveData) this.switchCrashDebugState.getValue();
        ANRTrace.end(10177);
        return noStickLiveData;
    }

    @NonNull
    public final NoStickLiveData<Integer> getSwitchSoMissState() {
        ANRTrace.begin(10179);
        NoStickLiveData noStickLiveData = (NoStickLiveData) this.switchSoMissState.getValue();
        ANRTrace.end(10179);
        return noStickLiveData;
    }

    /**
     * Added on every resume but removed only on destroy, so the listener stays registered while
     * the screen is paused or stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        ANRTrace.begin(10180);
        GmsManager.Companion.getInstanceLazy().addPurchaseListener(this);
        ANRTrace.end(10180);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ANRTrace.begin(10181);
        GmsManager.Companion.getInstanceLazy().removePurchaseListener(this);
        ANRTrace.end(10181);
    }

    public final void checkGmsAvailability() {
        ANRTrace.begin(10182);
        // Replaces the pro-core listener on the shared GmsManager. postValue is used so the result
        // can arrive on any thread.
        GmsManager.Companion.getInstanceLazy().setProCoreListener(new ConsumeCallback() {
            @Override
            public final void onResult(int i) {
                ANRTrace.begin(20031);
                if (i == 0) {
                    TestFuncViewModel.this.getConsumeData().postValue(1);
                } else {
                    TestFuncViewModel.this.getConsumeData().postValue(0);
                }
                ANRTrace.end(20031);
            }
        });
        ANRTrace.end(10182);
    }

    public final void purchaseProduct(@NonNull Activity activity, @NonNull String str, @NonNull PurchaseListener<Boolean> purchaseListener) {
        ANRTrace.begin(10183);
        // The outcome goes to the caller's purchaseListener, not to this ViewModel's LiveData.
        GmsManager.Companion.getInstanceLazy().purchaseSku(activity, str, null, "测试", -1, purchaseListener);
        ANRTrace.end(10183);
    }

    public final void dumpHeap() {
        ANRTrace.begin(10184);
        // setValue is synchronous and needs the main thread, so dumpHeap must be called from it;
        // the worker later clears the flag with postValue.
        getDialogEvent().setValue(true);
        TaskExecutor.execute(new NamedTask("Test-Create-DUMP") {
            @Override
            public void execute() {
                ANRTrace.begin(37994);
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                String absolutePath = externalStorageDirectory.getAbsolutePath();
                // Dumps go to a dump folder under external storage, created on first use.
                File file = new File(absolutePath + "/dump");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String dumpDirPath = file.getAbsolutePath();
                // The current time in milliseconds names the file, so a time of 12345 gives
                // dump/12345.hprof and successive dumps do not overwrite each other.
                String dumpPrefix = (dumpDirPath + "/") + System.currentTimeMillis();
                String dumpPath = dumpPrefix + ".hprof";
                try {
                    // A failure here is only logged; the flag is still cleared below, so the
                    // dialog does not stay up.
                    Debug.dumpHprofData(dumpPath);
                } catch (Exception e) {
                    com.renvozo.library.util.Debug.Debug.e("dbg", "--错误->" + e.getMessage());
                }
                TestFuncViewModel.this.getDialogEvent().postValue(false);
                ANRTrace.end(37994);
            }
        });
        ANRTrace.end(10184);
    }

    /**
     * The remaining BillingListener callbacks only trace, so query, product, setup and error
     * results are ignored.
     */
    @Override // com.elrovio.billing.BillingManager.BillingListener
    public void onQueryFinished(int i, @Nullable List<String> list) {
        ANRTrace.begin(10187);
        ANRTrace.end(10187);
    }

    @Override // com.elrovio.billing.BillingManager.BillingListener
    public void onError2(int i) {
        ANRTrace.begin(10186);
        ANRTrace.end(10186);
    }

    @Override // com.elrovio.billing.BillingManager.BillingListener
    public void onProductsLoaded(int i, @Nullable Map<String, Product> map) {
        ANRTrace.begin(10185);
        ANRTrace.end(10185);
    }

    @Override // com.elrovio.billing.BillingManager.BillingListener
    public void onSetupResult(int i, int i2) {
        ANRTrace.begin(10188);
        ANRTrace.end(10188);
    }

    @Override // com.elrovio.billing.BillingManager.BillingListener
    public void onConnected() {
        ANRTrace.begin(10189);
        // Posts a short toast from a string resource.
        ToastUtils.postShortRes(ResSTRING.google_play_setup_failure);
        ANRTrace.end(10189);
    }

    public final void decrementCrashCount() {
        ANRTrace.begin(10190);
        // Decrement first, then emit, then reset. From 5, five calls emit 4, 3, 2, 1, 0. The fifth
        // call resets the counter to 5, so the sixth emits 4 again. setValue requires the main
        // thread.
        this.crashCountdown--;
        getSwitchCrashDebugState().setValue(Integer.valueOf(this.crashCountdown));
        if (this.crashCountdown <= 0) {
            this.crashCountdown = 5;
        }
        ANRTrace.end(10190);
    }

    public final void decrementCppCrashCount() {
        ANRTrace.begin(10191);
        // Same decrement, emit and reset cycle as decrementCrashCount, on its own counter and
        // LiveData.
        this.cppCrashCountdown--;
        getSwitchCppCrashDebugState().setValue(Integer.valueOf(this.cppCrashCountdown));
        if (this.cppCrashCountdown <= 0) {
            this.cppCrashCountdown = 5;
        }
        ANRTrace.end(10191);
    }

    public final void decrementSoMissCount() {
        ANRTrace.begin(10192);
        // Same cycle again, for the so-miss counter and LiveData.
        this.soMissCountdown--;
        getSwitchSoMissState().setValue(Integer.valueOf(this.soMissCountdown));
        if (this.soMissCountdown <= 0) {
            this.soMissCountdown = 5;
        }
        ANRTrace.end(10192);
    }
}
