/*
 * Tracks up to ten touch pointers by id in fixed slots and reports press, move and release to a
 * TouchListener. Reported coordinates are normalized by the width and height from setBounds.
 * handlePointer takes one sample per call: an unknown pointer inside the area gets the lowest free
 * slot, and a known one moves or is released. A pointer that leaves the area is released at the
 * clamped edge. The slot position is the index the listener receives, so it stays fixed while the
 * pointer is down.
 */
package com.elrovio.camera.render;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public class PointerTracker {
    private static final int MAX_SLOTS = 10;

    private static final int MAX_POINTERS = 10;

    /**
     * Size of the touch area. Samples are checked against 0..width and 0..height inclusive, so
     * callers pass coordinates relative to the area's top-left corner.
     */
    private int width, height;

    private PointerSlot[] slots = new PointerSlot[MAX_SLOTS];

    private TouchListener listener;

    /**
     * Coordinates are divided by the area size, so x 50 in a 200-wide area is reported as 0.25.
     */
    private void notifyPress(int x, int y, int index) {
        if (listener != null) {
            listener.onPress((float) x / (float) width, (float) y / (float) height, index);
        }
    }

    private void notifyRelease(int x, int y, int index) {
        if (listener != null) {
            listener.onRelease((float) x / (float) width, (float) y / (float) height, index);
        }
    }

    private void notifyMove(int x, int y, int index) {
        if (listener != null) {
            listener.onMove((float) x / (float) width, (float) y / (float) height, index);
        }
    }

    private boolean isInBounds(int x, int y) {
        if (x < 0) {
            return false;
        }
        if (y < 0) {
            return false;
        }
        if (x > width) {
            return false;
        }
        if (y > height) {
            return false;
        }
        return true;
    }

    private int clampX(int x) {
        if (x < 0) {
            return 0;
        }
        if (x > width) {
            return width;
        }
        return x;
    }

    private int clampY(int y) {
        if (y < 0) {
            return 0;
        }
        if (y > height) {
            return height;
        }
        return y;
    }

    public PointerTracker() {
        for (int i = 0; i < MAX_SLOTS; ++i) {
            slots[i] = new PointerSlot();
        }
    }

    /**
     * Each active slot is deactivated before the listener hears its release at the last stored
     * position.
     */
    public void releaseAllSlots() {
        for (int i = 0; i < MAX_SLOTS; ++i) {
            if (slots[i].active) {
                slots[i].active = false;
                notifyRelease(slots[i].x, slots[i].y, i);
            }
        }
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void setBounds(@NonNull Rect bounds) {
        width = bounds.width();
        height = bounds.height();
    }

    /**
     * processUp marks the sample as the pointer lifting. A new pointer outside the area, or one
     * arriving while all ten slots are busy, is dropped without notice. A new pointer with
     * processUp set gets a press and a release in one call.
     */
    public void handlePointer(boolean processUp, int x, int y, int pointerId) {
        boolean inBounds = isInBounds(x, y);
        int slotId;
        for (slotId = 0; slotId < MAX_SLOTS; ++slotId) {
            if (slots[slotId].active && slots[slotId].pointerId == pointerId) {
                break;
            }
        }
        if (slotId == MAX_SLOTS) {
            if (inBounds) {
                for (slotId = 0; slotId < MAX_SLOTS; ++slotId) {
                    if (!slots[slotId].active) {
                        break;
                    }
                }
                if (slotId != MAX_SLOTS) {
                    slots[slotId].active = true;
                    slots[slotId].x = x;
                    slots[slotId].y = y;
                    slots[slotId].index = slotId;
                    slots[slotId].pointerId = pointerId;
                    notifyPress(x, y, slotId);
                    if (processUp) {
                        slots[slotId].active = false;
                        notifyRelease(x, y, slotId);
                    }
                }
            }
        } else {
            if (inBounds) {
                if (processUp) {
                    slots[slotId].active = false;
                    notifyRelease(x, y, slotId);
                } else {
                    slots[slotId].x = x;
                    slots[slotId].y = y;
                    notifyMove(x, y, slotId);
                }
            } else {
                // Leaving the area ends the pointer: x 250 in a 200-wide area is released at 200.
                // A later in-bounds sample with the same id starts a new press in a free slot.
                slots[slotId].active = false;
                notifyRelease(clampX(x), clampY(y), slotId);
            }
        }
    }

    private class PointerSlot {
        int x, y;

        int index;
        
        int pointerId;

        boolean active;
    }
}
