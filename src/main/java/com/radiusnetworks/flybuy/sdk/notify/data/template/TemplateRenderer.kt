/*
 * Renders Liquid templates with liqp, exposing context.customTemplateContent to the template as
 * the variable app.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.template

import android.content.Context
import com.radiusnetworks.flybuy.sdk.notify.util.customTemplateContent
import liqp.TemplateParser

public object TemplateRenderer {

    /**
     * A single parser is built once and reused by every render call.
     */
    private val parser = TemplateParser.Builder().build()

    fun render(context: Context, template: String): String {
        // Any parse or render exception returns the template text unchanged rather than failing.
        return try {
            val model = mapOf("app" to context.customTemplateContent)
            parser.parse(template).render(model)
        } catch (e: Exception) {
            template
        }
    }
}
