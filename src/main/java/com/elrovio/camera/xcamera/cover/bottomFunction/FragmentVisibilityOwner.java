package com.elrovio.camera.xcamera.cover.bottomFunction;

/**
 * A fragment that is told when the user starts and stops seeing it, through its
 * FragmentVisibilityHelper.
 */
public interface FragmentVisibilityOwner {

    void onUserVisible();

    void onUserInvisible();

    /**
     * The helpers of child fragments read this as their parent's visibility.
     */
    boolean isUserVisible();

    FragmentVisibilityHelper getVisibilityHelper();

    /** Called once, the first time the user sees the fragment, right after onUserVisible. */
    default void onFirstShow() {
    }
}
