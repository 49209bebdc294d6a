package app.remote.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

@RestrictTo(Scope.LIBRARY_GROUP)
public final class ResourceUtils {

    private ResourceUtils() {
        // Do nothing.
    }

    /**
     * Returns a string resource from the app.
     *
     * <p>It does strict checking on the resource by its name and type and returns null if none
     * exists in the app.
     */
    @Nullable
    public static String getStringResource(
            @NonNull Context context,
            @NonNull String resourceName) {

        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }

        // Looks up the name only within the app's own package and only as a string type, so a
        // same-named resource of another type is not returned.
        int resourceId =
                resources.getIdentifier(
                        resourceName, "string", context.getPackageName());
        // 0 means no such resource; returning null avoids a Resources.NotFoundException.
        if (resourceId == 0) {
            return null;
        }

        try {
            // Any failure while reading the found resource is turned into null, so callers only
            // need to check for null.
            return resources.getString(resourceId);
        } catch (Exception e) {
            // if the found resource can not be read as a string.
            return null;
        }
    }

    /**
     * Returns an integer resource from the app.
     *
     * <p>It does strict checking on the resource by its name and type and returns null if none
     * exists in the app.
     */
    @Nullable
    public static Integer getIntegerResource(
            @NonNull Context context,
            @NonNull String resourceName) {

        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }

        // Only resources declared with type "integer" match; a string that looks like a number is
        // not found.
        int resourceId =
                resources.getIdentifier(
                        resourceName, "integer", context.getPackageName());
        if (resourceId == 0) {
            return null;
        }

        try {
            return resources.getInteger(resourceId);
        } catch (Exception e) {
            // if the found resource can not be read as an integer.
            return null;
        }
    }

    /**
     * Returns a boolean resource from the app.
     *
     * <p>It does strict checking on the resource by its name and type and returns null if none
     * exists in the app.
     */
    @Nullable
    public static Boolean getBooleanResource(
            @NonNull Context context,
            @NonNull String resourceName) {

        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }

        // Only "bool" resources match; other types with this name give null.
        int resourceId =
                resources.getIdentifier(
                        resourceName, "bool", context.getPackageName());
        if (resourceId == 0) {
            return null;
        }

        try {
            return resources.getBoolean(resourceId);
        } catch (Exception e) {
            // if the found resource can not be read as a boolean.
            return null;
        }
    }

    /**
     * Returns a xml resource from the app.
     *
     * <p>It does strict checking on the resource by its name and type and returns null if none
     * exists in the app.
     */
    @Nullable
    public static XmlResourceParser getXmlResource(
            @NonNull Context context,
            @NonNull String resourceName) {

        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }

        // Only "xml" resources match; the caller owns the returned parser.
        int resourceId =
                resources.getIdentifier(
                        resourceName, "xml", context.getPackageName());
        if (resourceId == 0) {
            return null;
        }

        try {
            // Any failure opening the parser is turned into null instead of being thrown.
            return resources.getXml(resourceId);
        } catch (Exception e) {
            return null;
        }
    }

}
