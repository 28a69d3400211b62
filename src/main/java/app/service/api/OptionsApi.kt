package app.service.api

import menu.OptionGroup

/**
 * Both options are nullable Booleans, so null is a third state separate from false.
 */
interface OptionsApi {
    suspend fun options(menuProductId: Long, ignoreCache: Boolean?, isCatering: Boolean?): Result<List<OptionGroup>>
}
