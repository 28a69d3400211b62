/*
 * Marker annotation for annotation classes and functions, kept only in source.
 */
package com.mobile.potbelly.compose.utils

@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class PreviewComposable
