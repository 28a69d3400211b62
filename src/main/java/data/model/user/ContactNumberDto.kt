/*
 * Serializable holder for one contact-details string, using the generated serializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable
data class ContactNumberDto(val contactDetails: String)
