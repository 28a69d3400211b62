/*
 * Holds a login provider's name, provider and type strings.
 */
package app.catalog

data class LoginProvider(val name: String, val provider: String, val type: String){}
