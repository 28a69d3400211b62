package address.ui

import collectors.CollectorCallback
import kotlinx.coroutines.CoroutineScope
import payments.AddressDetails

/** Suspend blocks run for [AutocompleteViewModel]; [caseIndex] selects the block. */
class StateCollectorLambda(
    private val owner: AutocompleteViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Case 0 suspends in collect for as long as the query flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> owner.query.collect(CollectorCallback(owner, 8))

            // Case 1 emits a close event with a null payload.
            1 -> owner.events.emit(CloseEvent(null))

            else -> {
                val query = owner.query
                // A non-blank query is handed on as the address text; a blank one as no address.
                owner.events.emit(
                    AddressEntryEvent(
                        if (!query.value.isBlank()) {
                            // isBlank treats a whitespace-only query as blank. The query text goes
                            // into the third field, and every other field stays null.
                            AddressDetails(null, null, query.value, null, null, null)
                        } else {
                            null
                        }
                    )
                )
            }
        }
    }
}
