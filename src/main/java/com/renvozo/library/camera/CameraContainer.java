/*
 * Wraps a framework Activity, a framework Fragment or an AndroidX Fragment behind one object, so
 * camera code can look up views, reach the host Activity, check teardown and request permissions
 * without knowing which kind it holds. The constructor rejects any other type. Each method then
 * branches on the runtime type, using the Fragment's own API where one exists and its host
 * Activity otherwise.
 */
package com.renvozo.library.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 抽象出Activity或Fragment，使它二者可以使用相同的操作
 */

public class CameraContainer {

    /**
     * Typed as Object so that all three unrelated types fit; only the constructor check limits
     * what it can hold.
     */
    private Object container;

    public CameraContainer(@NonNull Object container) {
        // Rejecting other types here is what lets the later methods rely on one of the three
        // branches matching.
        if (!(container instanceof Activity) && !(container instanceof Fragment)
                && !(container instanceof androidx.fragment.app.Fragment)) {
            throw new IllegalArgumentException("Only [android.app.Activity], [android.app.Fragment] or [android.support.v4.app.Fragment] can be set as camera container.");
        }
        this.container = container;
    }

    /**
     * 查找容器中的View
     */
    public View findViewById(int resId) {
        if (container instanceof Activity) {
            return ((Activity) container).findViewById(resId);
        } else {
            // A Fragment's getView is null before its view is created or after it is destroyed, so
            // the lookup then returns null instead of throwing.
            View view = null;
            if (container instanceof Fragment) {
                view = ((Fragment) container).getView();
            } else if (container instanceof androidx.fragment.app.Fragment) {
                view = ((androidx.fragment.app.Fragment) container).getView();
            }
            if (view == null) {
                return null;
            }
            return view.findViewById(resId);
        }
    }

    /**
     * 获取容器所在的Activity
     */
    @Nullable
    public Activity getActivity() {
        if (container instanceof Activity) {
            return (Activity) container;
        } else if (container instanceof Fragment) {
            // A Fragment that is not attached to an Activity yields null, which is why the return
            // is Nullable.
            return ((Fragment) container).getActivity();
        } else if (container instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) container).getActivity();
        } else {
            throw new IllegalArgumentException("Only [android.app.Activity], [android.app.Fragment] or [android.support.v4.app.Fragment] can be set as camera container.");
        }
    }

    /**
     * 容器是否正在结束或被移除
     */
    public boolean isFinishing2() {
        // For fragments this uses isRemoving, so the answer reflects the fragment being removed
        // rather than its host Activity finishing.
        if (container instanceof Activity) {
            return ((Activity) container).isFinishing();
        } else if (container instanceof Fragment) {
            return ((Fragment) container).isRemoving();
        } else if (container instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) container).isRemoving();
        }
        return false;
    }

    public boolean isActivity() {
        return container instanceof Activity;
    }

    /**
     * 获取容器的Context
     */
    @Nullable
    public Context getContext() {
        // For fragments the Context returned is the host Activity, so it is null while the
        // fragment is detached.
        if (container instanceof Activity) {
            return (Activity) container;
        } else if (container instanceof Fragment) {
            return ((Fragment) container).getActivity();
        } else if (container instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) container).getActivity();
        } else {
            throw new IllegalArgumentException("Only [android.app.Activity], [android.app.Fragment] or [android.support.v4.app.Fragment] can be set as camera container.");
        }
    }

    /**
     * 通过容器请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(@NonNull String[] permissions, int requestCode) {
        // Calling through the fragment rather than its Activity makes the result arrive in the
        // fragment's onRequestPermissionsResult; TargetApi marks this as API 23 code, so callers
        // must check the version first.
        if (container instanceof Activity) {
            ((Activity) container).requestPermissions(permissions, requestCode);
        } else if (container instanceof Fragment) {
            ((Fragment) container).requestPermissions(permissions, requestCode);
        } else if (container instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) container).requestPermissions(permissions, requestCode);
        } else {
            throw new IllegalArgumentException("Only [android.app.Activity], [android.app.Fragment] or [android.support.v4.app.Fragment] can be set as camera container.");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean shouldShowRationale(@NonNull String permission) {
        // Unlike requestPermission, fragments are not asked directly here; the question always
        // goes to the host Activity.
        Activity activity;
        if (container instanceof Activity) {
            activity = (Activity) container;
        } else if (container instanceof Fragment) {
            activity = ((Fragment) container).getActivity();
        } else if (container instanceof androidx.fragment.app.Fragment) {
            activity = ((androidx.fragment.app.Fragment) container).getActivity();
        } else {
            throw new IllegalArgumentException("Only [android.app.Activity], [android.app.Fragment] or [android.support.v4.app.Fragment] can be set as camera container.");
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
