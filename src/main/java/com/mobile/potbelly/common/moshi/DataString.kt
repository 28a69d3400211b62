/*
 * Marks Strings holding raw JSON; runtime retention lets Moshi find it.
 */
package com.mobile.potbelly.common.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME) annotation class DataString
