/*
 * A Gson TypeToken subclass capturing the generic type Map<String, String>.
 */
package com.radiusnetworks.flybuy.sdk.notify.room

class StringMapConverter : com.google.gson.reflect.TypeToken<Map<String, String>>()
