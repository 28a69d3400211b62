/*
 * Holds a list of option groups, read from and written to the serialized field optiongroups.
 */
package app.model.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.syladex.kmpignite.data.model.product.OptionGroupsDto")
public data class OptionGroupsDto(
    @SerialName(value = "optiongroups")
    public val optionGroups: List<OptionGroupDto>,
) {
    /**
     * The empty companion object lets extension functions be declared on
     * OptionGroupsDto.Companion.
     */
    public companion object
}
