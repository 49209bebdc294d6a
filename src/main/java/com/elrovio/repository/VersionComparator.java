/*
 * Comparator that orders VersionTasks by ascending version, so VersionController.updateVersion
 * applies migration tasks from oldest to newest.
 */
package com.elrovio.repository;

import com.res.ANRTrace;

import java.util.Comparator;

final class VersionComparator implements Comparator<VersionTask> {
    public static final VersionComparator INSTANCE;

    static {
        ANRTrace.start(23889);
        INSTANCE = new VersionComparator();
        ANRTrace.end(23889);
    }

    VersionComparator() {
    }

    public final int compareVersions(VersionTask versionTask, VersionTask versionTask2) {
        try {
            ANRTrace.start(23888);
            // If either argument is null, the result is 0 and the pair counts as equal.
            if (versionTask != null) {
                if (versionTask2 == null) {
                    return 0;
                }
                if (versionTask.getVersion() == versionTask2.getVersion()) {
                    return 0;
                }
                // Comparing directly avoids the overflow that subtracting the versions could
                // cause; for example, versions 3 and 5 give -1.
                return versionTask.getVersion() < versionTask2.getVersion() ? -1 : 1;
            }
            return 0;
        } finally {
            ANRTrace.end(23888);
        }
    }

    @Override
    public int compare(VersionTask versionTask, VersionTask versionTask2) {
        try {
            ANRTrace.start(23887);
            return compareVersions(versionTask, versionTask2);
        } finally {
            ANRTrace.end(23887);
        }
    }
}
