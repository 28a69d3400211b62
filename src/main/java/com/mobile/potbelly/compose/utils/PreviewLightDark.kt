/*
 * Marker annotation for functions and annotation classes, retained only in source.
 */
package com.mobile.potbelly.compose.utils

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class PreviewLightDark
