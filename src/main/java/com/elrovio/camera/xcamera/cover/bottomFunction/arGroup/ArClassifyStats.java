/*
 * Turns AR group and material numbers into statistics strings through the one shared Companion
 * instance. Group names come from ArAnalyAgent.getArCategoryName. Material labels put "AR" before
 * the number, and the no-material case reports NO_MATERIAL.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import com.elrovio.camera.beauty.ArAnalyAgent;

/**
 * Labels of AR groups and materials in the camera's statistics.
 */
public final class ArClassifyStats {

    public static final Companion Companion = new Companion();

    private ArClassifyStats() {
    }

    public static final class Companion {

        /** What a video made without an AR material reports. */
        private static final String NO_MATERIAL = "0";

        private Companion() {
        }

        public String getCategoryName(int groupNumber) {
            return ArAnalyAgent.getArCategoryName(groupNumber);
        }

        /**
         * Returns the same string as getCategoryName; getMaterialName likewise matches
         * getMaterialLabel.
         */
        public String getGroupName(int groupNumber) {
            return getCategoryName(groupNumber);
        }

        public String getMaterialLabel(int materialNumber) {
            // For example, material 1203 gives "AR1203"; a negative number keeps its sign, as
            // "AR-5".
            return "AR" + materialNumber;
        }

        public String getMaterialName(int materialNumber) {
            return getMaterialLabel(materialNumber);
        }

        public String getDefaultMaterialLabel() {
            return NO_MATERIAL;
        }

        public String getDefaultMaterialId() {
            return NO_MATERIAL;
        }
    }
}
