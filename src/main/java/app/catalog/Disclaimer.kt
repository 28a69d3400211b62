/*
 * Holds a coded disclaimer text with its name and optional images.
 */
package app.catalog

data class Disclaimer(val code: String, val name: String, val disclaimer: String, val images: List<Any>?){}
