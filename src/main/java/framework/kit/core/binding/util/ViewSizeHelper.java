package framework.kit.core.binding.util;

/**
 * Sizes for the layouts' binding expressions.
 */
public final class ViewSizeHelper {

    private ViewSizeHelper() {
    }

    /** A touch zone for ViewBindingAdapters.setExpendZone: horizontal and vertical growth in px. */
    public static int[] getSize(int horizontal, int vertical) {
        // Horizontal first, e.g. getSize(10, 20) gives {10, 20}.
        return new int[]{horizontal, vertical};
    }
}
