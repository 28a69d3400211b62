/*
 * Navigation target that carries an email string as an l_2 subtype.
 */
package app.navigation2

import r00.l_2

data class Email(val email: String) : l_2()
