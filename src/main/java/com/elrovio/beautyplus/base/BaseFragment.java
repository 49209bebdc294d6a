package com.elrovio.beautyplus.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.camera.xcamera.cover.bottomFunction.FragmentVisibilityHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.FragmentVisibilityOwner;

/**
 * Forwards lifecycle and visibility events to a FragmentVisibilityHelper; subclasses react by
 * overriding onUserVisible and onUserInvisible.
 */
public class BaseFragment extends Fragment implements FragmentVisibilityOwner {

    protected Activity hostActivity;

    protected Activity mActivity;

    private FragmentVisibilityHelper presenter = new FragmentVisibilityHelper(this);

    /**
     * Both onAttach overloads funnel into attachActivity. The first Activity seen is kept and
     * later attaches do not replace it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachActivity(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        presenter.onUserVisibleHintChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public boolean isUserVisible() {
        return presenter.isUserVisible();
    }

    @Override
    public FragmentVisibilityHelper getVisibilityHelper() {
        return presenter;
    }

    /**
     * Returns null before attach; the cast throws if the host is not a FragmentActivity.
     */
    public FragmentActivity getFragmentActivity() {
        return (FragmentActivity) hostActivity;
    }

    public FragmentActivity getOwnerActivity() {
        return getFragmentActivity();
    }

    /** The attached activity under the name the Kotlin fragments read it by (mActivity). */
    public Activity getMActivity() {
        return hostActivity;
    }

    public void attachActivity(Context context) {
        // instanceof already rejects null, so the Activity check alone decides.
        if (hostActivity == null && context != null && context instanceof Activity) {
            hostActivity = mActivity = (Activity) context;
        }
    }

    /** Shows the page, then runs the action; pages with an entry animation run it as that starts. */
    public void animateIn(@androidx.annotation.NonNull kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        action.invoke();
    }

    /** Hides the page, then runs the action; pages with an exit animation run it as that ends. */
    public void animateOut(@androidx.annotation.NonNull kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        action.invoke();
    }

    /** Pages that hold a list adapter let go of or refresh what it holds here. */
    public void releaseAdapter() {
    }
}
