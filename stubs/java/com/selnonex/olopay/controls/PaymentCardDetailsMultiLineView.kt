// Stand-in for the payment SDK's card entry form (the SDK is not served): four text fields (number,
// expiry MM/YY, CVV, postal code). Its payment-method parameters are there only while every field
// passes the SDK's card checks.
package com.selnonex.olopay.controls

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.selnonex.olopay.controls.callbacks.CardInputListener
import com.selnonex.olopay.data.CardField
import com.selnonex.olopay.data.ICardFieldState
import com.selnonex.olopay.data.IPaymentMethodParams
import com.selnonex.olopay.data.PaymentMethodParams
import com.selnonex.olopay.internal.data.CardValidation

/**
 * Each text change marks its field edited, recomputes every field's state and calls onInputChanged
 * with whether all fields are valid; the view calls no other listener method. The expiry must have
 * exactly four digits, read as MMYY: "12/27" gives month 12, year 27. With any other digit count,
 * Expiration is invalid and every other field counts as valid when it is non-empty.
 */
class PaymentCardDetailsMultiLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private class FieldState(
        override val isValid: Boolean,
        override val isFocused: Boolean,
        override val isEmpty: Boolean,
        override val wasEdited: Boolean,
    ) : ICardFieldState

    private val fields: Map<CardField, EditText> = CardField.entries.associateWith { field ->
        EditText(context).apply {
            hint = field.description
            inputType = if (field == CardField.PostalCode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        }
    }
    private val edited = mutableSetOf<CardField>()

    var cardInputListener: CardInputListener? = null

    init {
        orientation = VERTICAL
        fields.forEach { (field, view) ->
            addView(view)
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    edited += field
                    val states = fieldStates()
                    cardInputListener?.onInputChanged(states.values.all { it.isValid }, states)
                }
            })
        }
    }

    var cardNumber: String
        get() = text(CardField.CardNumber)
        set(value) = fields.getValue(CardField.CardNumber).setText(value)

    fun setHintText(field: CardField, hint: String) {
        fields.getValue(field).hint = hint
    }

    private fun text(field: CardField) = fields.getValue(field).text?.toString().orEmpty()

    private fun rawParams(): PaymentMethodParams? {
        val expiry = text(CardField.Expiration).filter { it.isDigit() }
        if (expiry.length != 4) return null
        return PaymentMethodParams(
            cardNumber = CardValidation.digits(cardNumber),
            expirationMonth = expiry.take(2).toInt(),
            expirationYear = expiry.takeLast(2).toInt(),
            cvv = text(CardField.Cvv),
            postalCode = text(CardField.PostalCode),
        )
    }

    private fun fieldStates(): Map<CardField, ICardFieldState> {
        val params = rawParams()
        val wrong = params?.let { CardValidation.check(it)?.first }
        return fields.mapValues { (field, view) ->
            // Only the first field that fails the checks is marked invalid.
            val valid = if (params == null) field != CardField.Expiration && text(field).isNotEmpty() else field != wrong
            FieldState(valid, view.isFocused, text(field).isEmpty(), field in edited)
        }
    }

    /** The parameters for a payment method, or null while any field is missing or wrong. */
    val paymentMethodParams: IPaymentMethodParams?
        get() = rawParams()?.takeIf { CardValidation.check(it) == null }
}
