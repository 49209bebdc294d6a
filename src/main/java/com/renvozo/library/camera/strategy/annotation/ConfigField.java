package com.renvozo.library.camera.strategy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a strategy config field with the key it is reported under; read at run time by
 * AnnotatedFieldMapper.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigField {
    /**
     * The report key; it is required, as it has no default.
     */
    String value();
}
