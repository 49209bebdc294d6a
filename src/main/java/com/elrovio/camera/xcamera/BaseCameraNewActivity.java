/*
 * Runs the shared lifecycle of the camera screens. onCreate builds a CoverContainer as the content
 * view, gets a BpCameraViewModel from an activity-scoped ViewModelProvider, registers the callback
 * that builds the CameraEffectManager, initialises the camera and watches for camera readiness,
 * while subclasses supply layouts and hooks. The int field state follows the activity lifecycle
 * from 0 (init) to 5 (destroyed), so each onStart, onResume, onPause, onStop and onDestroy
 * forwards only the camera calls that the current state still needs. Each onStart also requests
 * camera and storage permissions and turns the results into cover updates or permission dialogs.
 * onCreate must run before any getter, since the unset fields throw when read.
 */
package com.elrovio.camera.xcamera;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.camera.xcamera.cover.CoverContainer;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.util.AppTools;
import com.elrovio.util.GooglePlayServicesUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.permission.PermissionDelegate;
import com.elrovio.util.permission.PermissionResult;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import app.settings.CameraConfig2;
import app.core.context.AppContext;
import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseCameraNewActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    @NonNull
    public static final String TAG = "NewCameraActivity";
    /**
     * Root view, set as the content view in onCreate; the permission callback pushes grant results
     * into it, and getCoverContainer throws while it is still null.
     */
    @NonNull
    public CoverContainer coverContainer;
    /**
     * Scoped to this activity, so createViewModel returns the same instance for a given class for
     * as long as the activity's view model store lives, including across configuration changes.
     */
    @NonNull
    public ViewModelProvider viewModelProvider;
    @NonNull
    public BpCameraViewModel bpCameraViewModel;
    /**
     * Starts true so the first camera-ready notification asks the subclass to refresh; the ready
     * observer clears it after each notification.
     */
    private boolean shouldRefresh = true;

    /**
     * Holds one of the CameraStateAnnotation *_VALUE codes. It starts at 0 (STATE_INIT) and is
     * changed only by the lifecycle overrides below, which read it to avoid repeating or skipping
     * camera calls on the view model.
     */
    private int state;
    /**
     * Makes onFirstStart run once per activity instance; it is set in onResume, not in onStart.
     */
    private boolean startInitDone;
    /**
     * Makes onFirstResume run once per instance; onCreate resets it to false.
     */
    private boolean firstResumeDone;

    /**
     * Created on the first lookup; the keys are boxed view ids.
     */
    private HashMap viewCache;

    /**
     * Empties the map but keeps it, so the next lookup of each id goes back to findViewById; a
     * cache that was never used stays null.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or looks it up with findViewById and stores the result.
     * A null result is stored too, but a stored null reads the same as a missing entry, so that id
     * is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    /**
     * Called in onCreate right after initCamera and before the camera-ready observer is
     * registered, and only when the native library check has passed.
     */
    @UiThread
    protected abstract void onCameraSetup();

    /**
     * Called from the first onResume, after the camera has been started and resumed, just before
     * onFirstResume.
     */
    protected abstract void onFirstStart();
    /**
     * Main layout, passed to initCamera as its last argument.
     */
    protected abstract int getLayoutResId();

    /**
     * Bottom layout, passed to initCamera ahead of the main layout.
     */
    protected abstract int getBottomLayoutResId();

    /**
     * Called once per instance from onResume, after onFirstStart.
     */
    @UiThread
    protected abstract void onFirstResume();

    /**
     * @param shouldRefresh true：需要刷新
     */
    protected abstract void onPreviewStateChanged(boolean shouldRefresh);

    /**
     * Builds the request list and dispatches it through a DelegateHolder bound to this activity;
     * this runs on every onStart. RECORD_AUDIO is added only while the first-open flag is set, and
     * the flag is cleared before any result arrives, so audio is requested once whatever the user
     * answers.
     */
    private void requestCameraPermissions() {
        // Read once, when the request is built, and used later by the dialog choice in the
        // callback.
        boolean hasMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        DelegateHolder delegateHolder = new DelegateHolder(this);
        List<String> requestList = new ArrayList<>();
        requestList.add(Manifest.permission.CAMERA);
        requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (CameraConfig2.isFirstOpenAudioPermission(AppContext.getContext())) {
            requestList.add(Manifest.permission.RECORD_AUDIO);
            CameraConfig2.setFirstOpenAudioPermission(AppContext.getContext(),false);
        }
        delegateHolder.dispatch(new PermissionDelegate(requestList, false) {
            @Override
            public void onPermissionsResult(@Nullable List<? extends PermissionResult> permissionResult, boolean permanentlyDenied) {
                ANRTrace.e(28622);
                // A null result list leaves the screen as it is and shows no dialog.
                if (permissionResult != null) {
                    PermissionResult cameraResult = null;
                    //查找相机权限回调结果
                    for (PermissionResult item : permissionResult) {
                        if (Manifest.permission.CAMERA.equals(item.getPermission())) {
                            cameraResult = item;
                            break;
                        }
                    }
                    PermissionResult audioPermission = null;
                    for (PermissionResult item : permissionResult) {
                        if (Manifest.permission.RECORD_AUDIO.equals(item.getPermission())) {
                            audioPermission = item;
                            break;
                        }
                    }
                    //查找读写SD卡权限回调结果
                    PermissionResult writeStoreResult = null;
                    for (PermissionResult item : permissionResult) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(item.getPermission())) {
                            writeStoreResult = item;
                            break;
                        }
                    }
                    //处理相机和读写SD卡权限的回调
                    if (cameraResult != null && cameraResult.isSuccess()
                            && writeStoreResult != null && writeStoreResult.isSuccess()) {
                        getCoverContainer().updateGroupList(permissionResult, permanentlyDenied);

                    } else if (cameraResult != null && !cameraResult.isSuccess()
                            && !ActivityCompat.shouldShowRequestPermissionRationale(
                            BaseCameraNewActivity.this, cameraResult.getPermission())) {
                        // Without Google Play services and below API 23 the settings dialog is
                        // shown; in every other case the camera permission dialog is shown.
                        if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(BaseCameraNewActivity.this)
                                && !hasMarshmallow) {
                            CommonDialog.showSettingsDialog(BaseCameraNewActivity.this);
                        } else {
                            CommonDialog.showCameraPermissionDialog(BaseCameraNewActivity.this);
                        }
                    } else if (writeStoreResult != null && !writeStoreResult.isSuccess()
                            && !ActivityCompat.shouldShowRequestPermissionRationale(
                            BaseCameraNewActivity.this, writeStoreResult.getPermission())) {
                        // Same dialog choice as for the camera denial above.
                        if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(BaseCameraNewActivity.this)
                                && !hasMarshmallow) {
                            CommonDialog.showSettingsDialog(BaseCameraNewActivity.this);
                        } else {
                            CommonDialog.showCameraPermissionDialog(BaseCameraNewActivity.this);
                        }
                    } else if (cameraResult != null && !cameraResult.isSuccess()
                            && writeStoreResult != null && !writeStoreResult.isSuccess()) {
                        CommonDialog.showPermissionDialog(BaseCameraNewActivity.this,
                                3, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else if (writeStoreResult != null && !writeStoreResult.isSuccess()) {
                        CommonDialog.showPermissionDialog(BaseCameraNewActivity.this,
                                3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else if (cameraResult != null && !cameraResult.isSuccess()) {
                        CommonDialog.showPermissionDialog(BaseCameraNewActivity.this,
                                3, new String[]{Manifest.permission.CAMERA});
                    }
                }
                ANRTrace.a(28622);
            }

        });
    }

    /**
     * Throws through Intrinsics.throwUninitializedPropertyAccessException if read before onCreate has assigned the view model.
     */
    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
        if (bpCameraViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }
        return bpCameraViewModel;
    }

    /**
     * Throws through Intrinsics.throwUninitializedPropertyAccessException if read before onCreate
     * has assigned the container; the permission callback reads it through this getter.
     */
    @NonNull
    public final CoverContainer getCoverContainer() {
        CoverContainer coverContainer = this.coverContainer;
        if (coverContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverContainer");
        }
        return coverContainer;
    }

    /**
     * Fetches or creates the view model of the given class from the activity-scoped provider. It
     * then logs, under the CoverContainer tag, how many milliseconds the lookup took, with the
     * simple names of this activity and of the view model. Calling it before onCreate has set the
     * provider throws.
     */
    @NonNull
    public final <K extends ViewModel> K createViewModel(@NonNull Class<K> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        long currentTimeMillis = System.currentTimeMillis();
        ViewModelProvider viewModelProvider2 = this.viewModelProvider;
        if (viewModelProvider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelProvider");
        }
        K viewModel = viewModelProvider2.get(clazz);
        Intrinsics.checkNotNullExpressionValue(viewModel, "viewModelProvider[clazz]");
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis() - currentTimeMillis);
        sb.append(" : ");
        sb.append(getClass().getSimpleName());
        sb.append(" create -> ");
        sb.append(clazz.getSimpleName());
        ViewUtils.log(sb.toString(), "CoverContainer");
        return viewModel;
    }

    @NonNull
    public final ViewModelProvider getViewModelProvider() {
        ViewModelProvider viewModelProvider2 = this.viewModelProvider;
        if (viewModelProvider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelProvider");
        }
        return viewModelProvider2;
    }

    public final boolean isShouldRefresh() {
        return this.shouldRefresh;
    }

    public final void setBpCameraViewModel(@NonNull BpCameraViewModel bpCameraViewModel) {
        Intrinsics.checkNotNullParameter(bpCameraViewModel, "<set-?>");
        this.bpCameraViewModel = bpCameraViewModel;
    }

    public final void setCoverContainer(@NonNull CoverContainer coverContainer) {
        Intrinsics.checkNotNullParameter(coverContainer, "<set-?>");
        this.coverContainer = coverContainer;
    }

    public final void setShouldRefresh(boolean z) {
        this.shouldRefresh = z;
    }

    public final void setViewModelProvider(@NonNull ViewModelProvider viewModelProvider2) {
        Intrinsics.checkNotNullParameter(viewModelProvider2, "<set-?>");
        this.viewModelProvider = viewModelProvider2;
    }


    /**
     * Order matters here: the provider must exist before createViewModel, and the container
     * becomes the content view before the camera is initialised. If AppTools.checkNativeLibs
     * fails, onCreate returns right after creating the view model, so the effect callback, camera
     * init, subclass setup and ready observer are never set up, while the lifecycle overrides
     * below still forward their calls to the view model.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Reset so onFirstResume runs on the first resume of this instance.
        firstResumeDone = false;
        viewModelProvider = new ViewModelProvider(this);
        coverContainer = new CoverContainer(this, null, 0, 6, null);
        setContentView(coverContainer);
        bpCameraViewModel = createViewModel(BpCameraViewModel.class);
        if (!AppTools.checkNativeLibs()) {
            return;
        }
        BpCameraViewModel bpCameraViewModel2 = this.bpCameraViewModel;
        if (bpCameraViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }

        // Callback handed to the view model, which receives the camera builder and the AR camera
        // builder. It builds the CameraEffectManager from those two, the view model's EGL engine
        // (read through a cast to BaseBpCameraViewModel) and a TipsViewModel from this activity's
        // provider, then calls updateRenderPipeline(true).
        final class CameraEffectManagerCreator extends Lambda implements Function2 {

            CameraEffectManagerCreator() {
                super(2);
            }

            /**
             * Untyped Function2 entry point: it casts both arguments to the builder types, runs
             * the typed invoke and returns Unit; an argument of another type throws
             * ClassCastException.
             */
            @Override
            public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2) {
                ANRTrace.e(34975);
                invoke((MTCamera.Builder) obj, (com.renvozo.library.arcore.ArCoreCamera.Builder) obj2);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(34975);
                return unit;
            }

            public final void invoke(@NonNull MTCamera.Builder cameraBuilder, @NonNull com.renvozo.library.arcore.ArCoreCamera.Builder builder) {
                ANRTrace.e(34976);
                Intrinsics.checkNotNullParameter(cameraBuilder, "cameraBuilder");
                Intrinsics.checkNotNullParameter(builder, "arCameraBuilder");
                StringBuilder sb = new StringBuilder();
                sb.append("cameraEffectManager被创建:");
                // The view model's hash code is logged so each manager creation can be matched to
                // a view model instance.
                sb.append(getBpCameraViewModel().hashCode());
                ViewUtils.log(sb.toString(), "CoverContainer");
                getBpCameraViewModel().setCameraEffectManager(new CameraEffectManager(cameraBuilder, builder, ((BaseBpCameraViewModel)getBpCameraViewModel()).getEglEngine(), createViewModel(TipsViewModel.class)));
                getBpCameraViewModel().updateRenderPipeline(true);
                ANRTrace.a(34976);
            }
        }
        // Registered before initCamera, so the callback is already in place when the camera is
        // initialised.
        bpCameraViewModel2.setCameraAddNodeCallback(new CameraEffectManagerCreator());
        BpCameraViewModel bpCameraViewModel3 = this.bpCameraViewModel;
        if (bpCameraViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }
        // Bottom layout first, then the main layout.
        bpCameraViewModel3.initCamera(this, getBottomLayoutResId(), getLayoutResId());
        onCameraSetup();
        BpCameraViewModel bpCameraViewModel4 = this.bpCameraViewModel;
        if (bpCameraViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }
        ((LiveData) bpCameraViewModel4.getCameraReadyLiveData()).observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean bool) {
                ANRTrace.e(15816);
                BaseCameraNewActivity baseCameraNewActivity = BaseCameraNewActivity.this;
                baseCameraNewActivity.onPreviewStateChanged(baseCameraNewActivity.isShouldRefresh());
                BaseCameraNewActivity.this.setShouldRefresh(false);
                ANRTrace.a(15816);
            }
        });
        //so 加载失败时提示并关闭所有页面
        if (!AppTools.isSoLoaded()) {
            // A stored miss count of 2 or more shows the so_miss text, otherwise so_load_fail is
            // shown; for example, a count of 1 gives so_load_fail.
            if (AppSettings.getSoMissCount() >= 2) {
                ToastUtils.showLongRes(ResSTRING.so_miss);
            } else {
                ToastUtils.showLongRes(ResSTRING.so_load_fail);
            }
            // Closes every tracked activity and returns before onCreateCamera, so the camera is
            // not created in this case.
            ActivityStackTracker.getInstance().finishAll();
            return;
        }

        BpCameraViewModel bpCameraViewModel5 = this.bpCameraViewModel;
        if (bpCameraViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }
        // Runs last, after the ready observer is registered, and receives the saved-state bundle.
        bpCameraViewModel5.onCreateCamera(bundle);
        Debug.e(TAG, "onCreate");
    }

    /**
     * Brings the camera down from whatever state it reached before destroying it. From PAUSED (3)
     * only onStop is still needed, and from STOPPED (4) nothing is. From any other state, for
     * example RESUMED (2) or STARTED (1), the camera is paused and then stopped. The view model's
     * onDestroy runs in every case, and state ends at DESTROYED (5).
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (state == CameraStateAnnotation.STATE_PAUSED_VALUE) {
            BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
            if (bpCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel.onStop();
        } else if (state != CameraStateAnnotation.STATE_STOPPED_VALUE) {
            BpCameraViewModel bpCameraViewModel2 = this.bpCameraViewModel;
            if (bpCameraViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel2.onPauseCamera();
            BpCameraViewModel bpCameraViewModel3 = this.bpCameraViewModel;
            if (bpCameraViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel3.onStop();
        }
        BpCameraViewModel bpCameraViewModel4 = this.bpCameraViewModel;
        if (bpCameraViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }
        bpCameraViewModel4.onDestroy();
        state = CameraStateAnnotation.STATE_DESTROYED_VALUE;
        StringBuilder sb = new StringBuilder();
        sb.append("onDestroy:");
        sb.append(state);
        Debug.e(TAG, sb.toString());
    }

    /**
     * Pauses the camera only from RESUMED; in any other state the call reaches only super, and
     * state stays as it was.
     */
    @Override
    protected void onPause() {
        if (state == CameraStateAnnotation.STATE_RESUMED_VALUE) {
            BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
            if (bpCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel.onPauseCamera();
            state = CameraStateAnnotation.STATE_PAUSED_VALUE;
        }
        super.onPause();
        StringBuilder sb = new StringBuilder();
        sb.append("onPause:");
        sb.append(state);
        Debug.e(TAG, sb.toString());
    }

    /**
     * Forwards the request code, permissions and grant results to the view model after the
     * superclass has handled them.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
        if (bpCameraViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
        }
        bpCameraViewModel.handlePermissionResult(i, strArr, iArr);
    }

    /**
     * From STARTED or PAUSED the camera is only resumed. From INIT, STOPPED or DESTROYED it is
     * started first and then resumed, and if it is already RESUMED nothing is forwarded. Every
     * path ends in RESUMED. The one-time hooks run after the camera calls, onFirstStart before
     * onFirstResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (state == CameraStateAnnotation.STATE_STARTED_VALUE || state == CameraStateAnnotation.STATE_PAUSED_VALUE) {
            BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
            if (bpCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel.onResume();
            state = CameraStateAnnotation.STATE_RESUMED_VALUE;
        } else if (state != CameraStateAnnotation.STATE_RESUMED_VALUE) {
            BpCameraViewModel bpCameraViewModel2 = this.bpCameraViewModel;
            if (bpCameraViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel2.onStartCamera();
            BpCameraViewModel bpCameraViewModel3 = this.bpCameraViewModel;
            if (bpCameraViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel3.onResume();
            state = CameraStateAnnotation.STATE_RESUMED_VALUE;
        }
        if (!startInitDone) {
            startInitDone = true;
            onFirstStart();
        }
        if (!firstResumeDone) {
            firstResumeDone = true;
            onFirstResume();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onResume:");
        sb.append(state);
        Debug.e(TAG, sb.toString());
    }

    /**
     * The permission request goes out on every start, before the camera call. From INIT, STOPPED
     * or DESTROYED the camera is started and state becomes STARTED; from STARTED, RESUMED or
     * PAUSED nothing is forwarded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestCameraPermissions();
        if (state == CameraStateAnnotation.STATE_INIT_VALUE || state == CameraStateAnnotation.STATE_STOPPED_VALUE || state == CameraStateAnnotation.STATE_DESTROYED_VALUE) {
            BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
            if (bpCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel.onStartCamera();
            state = CameraStateAnnotation.STATE_STARTED_VALUE;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onStart:");
        sb.append(state);
        Debug.e(TAG, sb.toString());
    }

    /**
     * Stops the camera only from PAUSED and then records STOPPED; a stop that arrives in any other
     * state leaves the camera and state unchanged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (state == CameraStateAnnotation.STATE_PAUSED_VALUE) {
            BpCameraViewModel bpCameraViewModel = this.bpCameraViewModel;
            if (bpCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bpCameraViewModel");
            }
            bpCameraViewModel.onStop();
            state = CameraStateAnnotation.STATE_STOPPED_VALUE;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onStop:");
        sb.append(state);
        Debug.e(TAG, sb.toString());
    }

    /**
     * Source-retention marker for fields that hold a camera state. It keeps the six codes twice,
     * as StateConstants fields and as *_VALUE fields, with the same values 0 to 5, and the
     * activity compares only against the *_VALUE fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.FIELD)
    @kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FIELD})
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface CameraStateAnnotation {

        // Second holder of the same codes, reached through Companion; its single instance is made
        // in the static initialiser.
        public final static class StateConstants {
            public final static int STATE_INIT = 0;
            public final static int STATE_STARTED = 1;
            public final static int STATE_RESUMED = 2;
            public final static int STATE_PAUSED = 3;
            public final static int STATE_STOPPED = 4;
            public final static int STATE_DESTROYED = 5;

            static final StateConstants INSTANCE;

            static {
                ANRTrace.e(41705);
                INSTANCE = new StateConstants();
                ANRTrace.a(41705);
            }

            private StateConstants() {
            }
        }

        public final static StateConstants Companion = StateConstants.INSTANCE;
        public final static int STATE_INIT_VALUE = 0;
        public final static int STATE_STARTED_VALUE = 1;
        public final static int STATE_RESUMED_VALUE = 2;
        public final static int STATE_PAUSED_VALUE = 3;
        public final static int STATE_STOPPED_VALUE = 4;
        public final static int STATE_DESTROYED_VALUE = 5;

    }

    /**
     * Has no members besides its constructors; the synthetic constructor only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * View lookup through the screen's view cache. The base screen keeps no cache and looks the
     * view up each time; screens that cache their lookups (the ID card camera) override both.
     */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public void clearFindViewByIdCache() {
    }

}
