package com.renvozo.library.analytics.app.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API meant for the SDK's own use, not for apps.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
