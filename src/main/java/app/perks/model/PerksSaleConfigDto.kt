/*
 * Sale configuration response: required result and program, plus three optional error and program
 * strings.
 */
package app.perks.model

import kotlinx.serialization.Serializable

@Serializable(with = PerksSaleConfigDtoSerializer::class)
data class PerksSaleConfigDto(
    val result: String,
    val program: ProgramDto,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val existingPaytronixSaleConfigProgram: String? = null
)
