package com.elrovio.camera.xcamera.cover.bottomFunction;

/**
 * A fragment that is told when the user starts and stops seeing it, through its
 * FragmentVisibilityHelper.
 */
public interface FragmentVisibilityOwner {

    void onUserVisible();

    void onUserInvisible();

    boolean isUserVisible();

    FragmentVisibilityHelper getVisibilityHelper();
}
