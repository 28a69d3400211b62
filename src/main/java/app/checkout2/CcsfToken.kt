/*
 * Wraps an access token string; toString labels it CCSFToken and prints the token in full.
 */
package app.checkout2

data class CcsfToken(val accessToken: String) {
    override fun toString(): String {
        return "CCSFToken(accessToken=$accessToken)"
    }
}
