/*
 * Carries a sale-config result, its Program, and optional error details.
 */
package app.model

data class PerksSaleConfig(
	val result: String,
	val program: Program,
	val errorCode: String?,
	val errorMessage: String?,
	val existingPaytronixSaleConfigProgram: String?
)
