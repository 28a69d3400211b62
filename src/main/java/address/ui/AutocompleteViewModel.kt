/*
 * Backs the address autocomplete screen with a text field config and controller whose field value
 * feeds querying, a loading flag, a nullable query state and a shared flow of query events.
 * Construction starts two coroutines in viewModelScope, which end when the view model is cleared,
 * and onBackPressed starts a third in the same scope. When the args carry a phone value, an
 * AutocompleteEvent is reported as well.
 */
package address.ui

import analytics.AutocompleteEvent
import analytics.EventReporter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.b1_2
import androidx.lifecycle.r_2
import androidx.lifecycle.viewModelScope
import callbacks.ViewModelCallback
import data.Repository
import fields.TextFieldConfig
import fields.TextFieldController
import holders.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import strings.resourceText

public class AutocompleteViewModel(
    public val repository: Repository,
    autocompleteArgs: AutocompleteArgs,
    eventReporter: EventReporter,
    application: Application
) : AndroidViewModel(application) {

    public val args: AutocompleteArgs = autocompleteArgs

    public val queryState = MutableStateFlow<Any?>(null)

    public val loading = MutableStateFlow(false)

    /**
     * With no replay or buffer, emit suspends until every subscriber has taken the value, and a
     * value emitted with no subscriber is dropped.
     */
    public val queryChannel = MutableSharedFlow<Any?>()

    public val queryEvents = queryChannel.asSharedFlow()

    public val textFieldConfig = TextFieldConfig(
        label = resourceText(2132018358, arrayOf(), emptyList()),
        trailingIcon = MutableStateFlow(null)
    )

    public val textFieldController = TextFieldController(textFieldConfig)

    public val queryFlow = textFieldController.fieldValue

    init {
        val queryJob = ValueHolder('\u0000', 13)
        val scope = viewModelScope
        val onQuery = ViewModelCallback(this, 20)
        scope.launch(block = b1_2(queryFlow, queryJob, onQuery, null, 10))
        viewModelScope.launch(block = QueryCollection(this, null, 0))
        autocompleteArgs.phone?.let { phoneValue ->
            val event = AutocompleteEvent(phoneValue)
            // This runs in a fresh scope on the reporter's work context rather than
            // viewModelScope, so clearing the view model does not cancel the report; a null phone
            // skips it.
            CoroutineScope(eventReporter.workContext).launch(
                block = r_2(eventReporter, event, null, 19)
            )
        }
    }

    public fun onBackPressed() {
        viewModelScope.launch(block = QueryCollection(this, null, 1))
    }

}
