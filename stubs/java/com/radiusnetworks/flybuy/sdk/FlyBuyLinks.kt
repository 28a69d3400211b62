// Stand-in for the pickup SDK's link parser (the SDK is not served): a pickup link either names the
// app address to open directly (its "url" or "link" query value) or is followed once to find it.
package com.radiusnetworks.flybuy.sdk

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

class FlyBuyLinks private constructor(@get:JvmName("url") val url: String) {
    fun getUrl(): String = url

    companion object {
        @JvmStatic
        fun parse(link: String): FlyBuyLinks {
            val uri = Uri.parse(link)
            val target = uri.getQueryParameter("url") ?: uri.getQueryParameter("link")
            if (target != null) return FlyBuyLinks(target)
            if (uri.scheme != "http" && uri.scheme != "https") return FlyBuyLinks(link)
            val holder = Ref.ObjectRef<String?>()
            runBlocking { launchRedirectUrl(link, holder) }
            return FlyBuyLinks(holder.element ?: link)
        }
    }
}
