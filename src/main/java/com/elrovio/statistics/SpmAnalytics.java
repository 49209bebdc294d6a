package com.elrovio.statistics;

/**
 * The category tag a material's statistics carry: the category id, or for the two lists that are
 * not real categories ("-2" recommended, "-9" recently used) a tag made from the material id.
 */
public final class SpmAnalytics {

    public static final String CATEGORY_RECOMMEND = "-2";
    public static final String CATEGORY_RECENT = "-9";

    private SpmAnalytics() {
    }

    public static String generateRecommendId(Object materialId) {
        return "recommend_" + materialId;
    }

    public static String generateRecentId(Object materialId) {
        return "recent_" + materialId;
    }

    public static String transCategoryId(Object categoryId, Object materialId) {
        // String.valueOf lets an Integer -2 and a String "-2" match alike. For example, (-2, 15)
        // gives "recommend_15", (7, 15) gives "7", and a null category gives "null".
        String category = String.valueOf(categoryId);
        if (CATEGORY_RECOMMEND.equals(category)) {
            return generateRecommendId(materialId);
        }
        if (CATEGORY_RECENT.equals(category)) {
            return generateRecentId(materialId);
        }
        return category;
    }

    /**
     * Gives exactly what transCategoryId gives for the same arguments.
     */
    public static String mapCategoryCode(Object categoryId, Object materialId) {
        return transCategoryId(categoryId, materialId);
    }
}
