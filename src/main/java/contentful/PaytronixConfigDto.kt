package contentful

import kotlinx.serialization.Serializable

/** The loyalty provider's configuration entry of the content service: its list of fields. */
@Serializable(with = PaytronixConfigDtoSerializer::class)
data class PaytronixConfigDto(
    val fields: List<PaytronixConfigField>,
)
