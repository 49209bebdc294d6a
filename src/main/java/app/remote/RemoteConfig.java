package app.remote;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import app.remote.util.ResourceUtils;
import app.util.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the app id, base url and the project id parsed from the app id; built through Builder or
 * from string resources, and immutable once made.
 */
public final class RemoteConfig {
    private static final String defaultBaseUrl = "https://api-remote.example";
    /**
     * The project id is the all-digit second colon-separated field, e.g. "1:123:android:ab12"
     * yields "123"; ids without that shape give a null project id.
     */
    private static final Pattern idPattern =
            Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");

    private final String appId;

    private final String baseUrl;

    private final String projectId;

    private RemoteConfig(@NonNull String applicationId, @Nullable String baseUrl) {
        // A null, empty or whitespace-only id fails here with IllegalStateException, which is what
        // build() throws when setAppId was never called.
        Preconditions.checkState(
                !isBlank(applicationId), "ApplicationId must be set.");
        this.appId = applicationId;
        // An empty or null base url falls back to the default, so setBaseUrl("") is not an error.
        if (TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = defaultBaseUrl;
        } else {
            //禁止以“/”结尾
            if (baseUrl.endsWith("/")) {
                throw new IllegalArgumentException("请移除 base url 末尾的 `/` 字符");
            }
            this.baseUrl = baseUrl;
        }
        // Parsed after validation; may be null even though getProjectId is marked NonNull.
        this.projectId = parseProjectId(applicationId);
    }

    private static String requireNotEmpty(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    private static String requireNotEmptyValue(String s, Object errorMessage) {
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        throw new IllegalArgumentException(String.valueOf(errorMessage));
    }

    @Nullable
    private static String nullIfEmpty(@Nullable String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Extracts the project identifier from the application ID.
     *
     * @return the extracted project identifier, or null if there was none.
     */
    private static String parseProjectId(String applicationId) {
        Matcher matcher = idPattern.matcher(applicationId);
        // matches() needs the whole id to fit the pattern, so trailing text after the hex field
        // makes this null.
        return matcher.matches() ? matcher.group(1) : null;
    }

    /**
     * Builds a {@link RemoteConfig} from the string resources found in the app.
     *
     * @return {@link RemoteConfig} built from resources. Returns {@code null} if they are
     * missing or invalid.
     */
    @Nullable
    public static RemoteConfig fromResources(@NonNull Context context) {
        // Without resources no lookup can succeed, so this returns null before any resource call.
        if (context.getResources() == null) {
            return null;
        }
        try {
            String applicationId = ResourceUtils.getStringResource(context, "meitu_remote_app_id");
            String baseUrl = null;
            // The base url resource is optional; a failure reading it leaves it null so the
            // default url is used.
            try {
                baseUrl = ResourceUtils.getStringResource(context, "meitu_remote_base_url");
            } catch (Exception ignored) {
                //ignore
            }
            // An empty app id yields null instead of letting the constructor throw.
            return TextUtils.isEmpty(applicationId) ? null : new RemoteConfig(applicationId, baseUrl);
        } catch (Exception e) {
            // The constructor rejects a blank application id or a base url ending in '/'.
            return null;
        }
    }

    private static boolean isBlank(@Nullable String input) {
        // trim() makes whitespace-only ids count as blank, unlike TextUtils.isEmpty used
        // elsewhere.
        return input == null || input.trim().isEmpty();
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    @NonNull
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns the extracted project identifier from the application ID.
     */
    @RestrictTo(Scope.LIBRARY_GROUP)
    @NonNull
    public String getProjectId() {
        return projectId;
    }

    /**
     * Builder used to create instances of {@link RemoteConfig}.
     */
    public static final class Builder {

        private String appId;
        private String baseUrl;

        /**
         * Creates an empty {@code RemoteConfig.Builder}.
         */
        public Builder() {
        }

        /**
         * Creates a {@code RemoteConfig.Builder} from an existing {@link RemoteConfig}.
         */
        public Builder(@NonNull RemoteConfig options) {
            // Both the app id and the base url are copied from the given config.
            appId = options.appId;
            baseUrl = options.baseUrl;
        }

        /**
         * Sets the application identifier from {@link RemoteConfig}.
         *
         * @see RemoteConfig#getAppId
         */
        @NonNull
        public Builder setAppId(@NonNull String applicationId) {
            // Empty or null ids are rejected early with IllegalArgumentException instead of
            // failing later in build().
            this.appId = requireNotEmptyValue(
                            applicationId,
                            "ApplicationId must be set.");
            return this;
        }

        /**
         * set base url from {@link RemoteConfig}.
         *
         * @see RemoteConfig#getBaseUrl
         */
        @NonNull
        public Builder setBaseUrl(@NonNull String baseUrl) {
            // Not validated here; a trailing '/' is only rejected when build() runs.
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Returns a new {@link RemoteConfig} instance from the {@link Builder} object
         * properties.
         */
        @NonNull
        public RemoteConfig build() {
            return new RemoteConfig(appId, baseUrl);
        }
    }

}
