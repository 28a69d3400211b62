/*
 * Maps a birthday string flow to invalid flags; each collection re-collects the source through a
 * new BirthdayInvalidCollector.
 */
package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthdayInvalidFlow(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BirthdayInvalidCollector(collector))
    }
}
