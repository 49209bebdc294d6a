package com.elrovio.camera.xcamera.cover.bottomFunction;

import androidx.fragment.app.Fragment;

/**
 * Works out whether the user sees a fragment: it is resumed, not hidden, its user-visible hint is
 * set, and its parent fragment, when that is an owner too, is seen. Each change is reported once to
 * the owner, as onUserVisible or onUserInvisible.
 */
public class FragmentVisibilityHelper {

    private final FragmentVisibilityOwner owner;
    private boolean userVisible;
    /** How many visibility changes were reported; the first showing is the init one. */
    private int changes;
    /** Whether the last change came from the page resuming or pausing, not from the panel itself. */
    private boolean silent;
    /** Whether the owner was told of its first showing (onFirstShow). */
    private boolean shownOnce;

    public FragmentVisibilityHelper(FragmentVisibilityOwner owner) {
        this.owner = owner;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public boolean isInitMode() {
        // Both the state before any change (0) and the first showing (1) count as init.
        return changes <= 1;
    }

    public void onResume() {
        // A resume or pause marks the next change silent, which the owner reads through isSilent
        // in its callbacks.
        silent = true;
        update();
    }

    public void onPause() {
        silent = true;
        update();
    }

    public void onHiddenChanged() {
        silent = false;
        update();
    }

    public void onUserVisibleHintChanged() {
        silent = false;
        update();
    }

    /** True when the fragment was shown again by its page resuming rather than by being opened. */
    public boolean isSilent() {
        return silent;
    }

    private void update() {
        boolean visible = computeVisible();
        // Only changes are reported, so repeated resume or hint calls never report twice.
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        changes++;
        if (visible) {
            // onUserVisible always comes before onFirstShow.
            owner.onUserVisible();
            if (!shownOnce) {
                shownOnce = true;
                owner.onFirstShow();
            }
        } else {
            owner.onUserInvisible();
        }
        // Child fragments that are owners follow their parent.
        if (owner instanceof Fragment && ((Fragment) owner).isAdded()) {
            // Children are updated after this owner's state is set, because their computeVisible
            // reads this parent's isUserVisible.
            for (Fragment child : ((Fragment) owner).getChildFragmentManager().getFragments()) {
                if (child instanceof FragmentVisibilityOwner) {
                    ((FragmentVisibilityOwner) child).getVisibilityHelper().update();
                }
            }
        }
    }

    private boolean computeVisible() {
        // An owner that is not a fragment is never visible.
        if (!(owner instanceof Fragment)) {
            return false;
        }
        Fragment fragment = (Fragment) owner;
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        return !(parent instanceof FragmentVisibilityOwner) || ((FragmentVisibilityOwner) parent).isUserVisible();
    }
}
