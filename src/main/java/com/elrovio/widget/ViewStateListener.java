/*
 * Callbacks for level and position changes; the level callbacks carry a fromUser flag.
 */
package com.elrovio.widget;

public interface ViewStateListener{

    void onLevelChanged(int level, int leftPosition, boolean fromUser);

    void onPositionChanged(int position, int positionX);

    void onLevelSelected(int level,int position, boolean fromUser);

}
