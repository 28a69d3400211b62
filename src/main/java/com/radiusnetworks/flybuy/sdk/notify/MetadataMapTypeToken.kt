package com.radiusnetworks.flybuy.sdk.notify

import com.google.gson.reflect.TypeToken

// Type token for the metadata map of a notification
class MetadataMapTypeToken : TypeToken<Map<String, String>>()
