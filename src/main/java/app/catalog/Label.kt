/*
 * A single key and value pair of strings.
 */
package app.catalog

data class Label(val key: String, val value: String){}
