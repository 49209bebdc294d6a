/*
 * Sorts Facebook permission names into publish-type and other permissions. isPublishPermission is
 * the single test: a name counts as publish-type when it starts with "publish" or "manage", or is
 * one of the fixed names in MANAGEMENT_PERMISSIONS. The two filter methods run each element of a
 * collection through that test and gather the matches, or the non-matches, into a new set.
 */
package com.renvozo.libmtsns.Facebook;

import com.res.ANRTrace;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FacebookUtils {
    private static final String PUBLISH_PREFIX = "publish";
    private static final String MANAGE_PREFIX = "manage";
    private static final Set<String> MANAGEMENT_PERMISSIONS;

    static {
        ANRTrace.enter(53798);
        MANAGEMENT_PERMISSIONS = buildManagementPermissions();
        ANRTrace.exit(53798);
    }

    /**
     * The set is wrapped unmodifiable, so the shared static constant cannot change after class
     * initialization.
     */
    private static Set<String> buildManagementPermissions() {
        ANRTrace.enter(53794);
        Set<String> managementPermissions =
                Collections.unmodifiableSet(new HashSet<String>() {
                    {
                        add("ads_management");
                        add("create_event");
                        add("rsvp_event");
                    }
                });
        ANRTrace.exit(53794);
        return managementPermissions;
    }

    public static Set<String> filterPublishPermissions(Collection<String> permissions) {
        ANRTrace.enter(53796);
        Set<String> publishPermissions = new HashSet<>();
        // Null or empty input yields a new empty set rather than null; duplicates in the input
        // collapse because the result is a HashSet.
        if (permissions == null || permissions.isEmpty()) {
            ANRTrace.exit(53796);
            return publishPermissions;
        }
        for (String permission : permissions) {
            if (isPublishPermission(permission)) {
                publishPermissions.add(permission);
            }
        }
        ANRTrace.exit(53796);
        return publishPermissions;
    }

    public static Set<String> filterNonPublishPermissions(Collection<String> permissions) {
        ANRTrace.enter(53795);
        Set<String> publishPermissions = new HashSet<>();
        if (permissions == null || permissions.isEmpty()) {
            ANRTrace.exit(53795);
            return publishPermissions;
        }
        for (String permission : permissions) {
            // A null element is not publish-type, so it lands in this set.
            if (!isPublishPermission(permission)) {
                publishPermissions.add(permission);
            }
        }
        ANRTrace.exit(53795);
        return publishPermissions;
    }

    public static boolean isPublishPermission(String permission) {
        ANRTrace.enter(53797);
        // For example "publish_actions" and "manage_pages" match by prefix, "ads_management"
        // matches only through the set, and "email" matches nothing.
        boolean b = permission != null
                && (permission.startsWith(PUBLISH_PREFIX)
                || permission.startsWith(MANAGE_PREFIX)
                || MANAGEMENT_PERMISSIONS.contains(permission));
        ANRTrace.exit(53797);
        return b;
    }

}
