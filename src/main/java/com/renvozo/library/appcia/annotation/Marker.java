package com.renvozo.library.appcia.annotation;

import cotlin.annotation.AnnotationRetention;
import cotlin.annotation.AnnotationTarget;
import cotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained only in source for both Java and Kotlin targets, so it is absent from class files and
 * cannot be read by reflection.
 */
@MustBeDocumented
@cotlin.annotation.Retention(AnnotationRetention.SOURCE)
@cotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.EXPRESSION})
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
public @interface Marker {
}
