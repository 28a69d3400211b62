/*
 * Holds one function object whose integer index picks which of 29 numbered cases, or a catch-all,
 * runs on its single untyped argument. The argument is cast to the type that case expects, so a
 * mismatched argument throws ClassCastException. Several cases turn a country into a label by
 * building a flag from its two-letter code and, for phone fields, appending the dialling prefix.
 * The list cases merge each field element's flows into one derived state flow, with a fixed flow
 * for an empty list.
 */
package app.ui2

import android.app.Application
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import args.ShopPayArgs
import com.mobile.potbelly.compose.authentication.resetpassword.`ComposableSingletons$ResetPasswordScreenKt`
import com.mobile.potbelly.compose.authentication.resetpassword.confirmationBodySemantics
import com.mobile.potbelly.compose.authentication.resetpassword.confirmationHeadingSemantics
import com.mobile.potbelly.compose.authentication.resetpassword.resetPasswordSemanticsBlock
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.utils.menu.toSummaryName
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.shoppay.ShopPayViewModel.NoArgsException
import config.ConfigProvider
import core.CoreProvider
import country.Country
import defaults.DefaultValues
import elements.AddressElement
import elements.CombinedFlow
import elements.CombinedValue
import elements.FieldEntry
import elements.FieldError
import elements.PhoneNumberFormatter
import elements.SectionFieldElement
import flowutils.stateFlowOf
import inject.CachedProvider
import inject.InstanceProvider
import java.util.Locale
import model.Item
import modules.ModuleFactory
import payments.PaymentsConfigProvider
import payments.PaymentsProvider
import registry.HandlerRegistry
import stateflow.DerivedStateFlow

/**
 * Single-argument function that runs one of several small lambdas, chosen by [index].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class CheckoutLambdas(val index: Int) : (Any?) -> Any? {

    /**
     * The index is fixed at construction, so every call on one instance takes the same branch.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            p3.b0_2.g(o as SemanticsPropertyReceiver)
            Unit
        }
        1 -> (o as Item).value
        2 -> `ComposableSingletons$ResetPasswordScreenKt`.resetPasswordScreenAdapter(o as String)
        3 -> confirmationHeadingSemantics(o as SemanticsPropertyReceiver)
        4 -> confirmationBodySemantics(o as SemanticsPropertyReceiver)
        5 -> resetPasswordSemanticsBlock(o as SemanticsPropertyReceiver)
        6 -> (o as ProductOptionsUIModel).toSummaryName()
        7 -> {
            o as OnBackPressedCallback
            PaymentLauncherConfirmationActivity.e
            Unit
        }
        8 -> {
            val extras = o as CreationExtras
            val handle = extras.createSavedStateHandle()
            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            ShopPayActivity.f_3
            // A missing "shop_pay_args" entry in the saved state stops creation with
            // NoArgsException before any provider is built.
            val args = handle.get<ShopPayArgs>("shop_pay_args") ?: throw NoArgsException()
            val callbackId = args.callbackId
            val moduleFactory = ModuleFactory(12)
            val configProvider = ConfigProvider(0)
            CachedProvider.of(CoreProvider(configProvider, 1))
            CachedProvider.of(PaymentsProvider(moduleFactory, DefaultValues, 0))
            InstanceProvider.create(callbackId)
            CachedProvider.of(PaymentsConfigProvider(configProvider, 1))
            HandlerRegistry.lookup(callbackId)
            throw IllegalStateException("ShopPayHandlers not found")
        }
        9 -> {
            val sectionFieldElements = o as List<SectionFieldElement>
            val errors = sectionFieldElements.map { it.errorController().error }
            // With no elements the flow holds a constant null, since filtering and taking the
            // first of an empty list yields nothing.
            val flow = if (errors.isEmpty()) {
                stateFlowOf(emptyList<FieldError?>().filterNotNull().firstOrNull())
            } else {
                // The second argument to CombinedFlow and CombinedValue is 0 here and 1, 2 and 3
                // in the next cases, so each list case is built with a different number.
                CombinedFlow(errors.toList().toTypedArray(), 0)
            }
            DerivedStateFlow(flow, CombinedValue(0, errors))
        }
        10 -> {
            val fieldElements = o as List<SectionFieldElement>
            val valueFlows = fieldElements.map { it.fieldValuesFlow() }
            val flow = if (valueFlows.isEmpty()) {
                // An empty element list gives a constant empty list instead of combining zero
                // flows.
                stateFlowOf(emptyList<List<Any?>>().toList().flatten())
            } else {
                CombinedFlow(valueFlows.toList().toTypedArray(), 1)
            }
            DerivedStateFlow(flow, CombinedValue(1, valueFlows))
        }
        11 -> {
            val fieldElements = o as List<SectionFieldElement>
            val valueFlows = fieldElements.map { it.fieldValuesFlow() }
            val flow = if (valueFlows.isEmpty()) {
                stateFlowOf(emptyList<List<Any?>>().toList().flatten())
            } else {
                CombinedFlow(valueFlows.toList().toTypedArray(), 2)
            }
            DerivedStateFlow(flow, CombinedValue(2, valueFlows))
        }
        12 -> {
            val elements = o as List<SectionFieldElement>
            val idFlows = elements.map { it.identifiersFlow() }
            val flow = if (idFlows.isEmpty()) {
                stateFlowOf(emptyList<List<Any?>>().toList().flatten())
            } else {
                CombinedFlow(idFlows.toList().toTypedArray(), 3)
            }
            DerivedStateFlow(flow, CombinedValue(3, idFlows))
        }
        13 -> {
            val booleanValue = o as Boolean
            val fieldError = FieldError(2132018455, null)
            // Only true produces the error, and false yields no error at all.
            if (booleanValue) fieldError else null
        }
        14 -> {
            o as TextLayoutResult
            Unit
        }
        15 -> (o as AddressElement).fieldsFlow()
        16 -> (o as AddressElement).valuesFlow()
        17 -> (o as AddressElement).controller
        18 -> (o as FieldEntry).value
        19 -> (o as Country).name
        20 -> {
            val country = o as Country
            val countryCode = country.code.value
            var flag = "\uD83C\uDF10"
            // Codes of any other length keep the default symbol. For "US", 'U' is 85 and gives
            // 127482 (U+1F1FA) and 'S' is 83 and gives 127480 (U+1F1F8), which together form the
            // flag.
            if (countryCode.length == 2) {
                // Regional indicator symbols: 'A' (65) maps to U+1F1E6.
                val first = Character.codePointAt(countryCode, 0) + 127397
                val second = Character.codePointAt(countryCode, 1) + 127397
                flag = String(Character.toChars(first) + Character.toChars(second))
            }
            "$flag ${country.name}"
        }
        // Is true for any non-null Int, including zero.
        21 -> (o as Int?) != null
        22 -> {
            (o as FocusProperties).canFocus = false
            Unit
        }
        23 -> {
            o as TextLayoutResult
            Unit
        }
        24 -> {
            (o as SemanticsPropertyReceiver)[p3.a0_2.a] = true
            Unit
        }
        25 -> {
            val country = o as Country
            val code = country.code
            val countryCode = code.value
            var flag = "\uD83C\uDF10"
            if (countryCode.length == 2) {
                // Regional indicator symbols: 'A' (65) maps to U+1F1E6.
                val first = Character.codePointAt(countryCode, 0) + 127397
                val second = Character.codePointAt(countryCode, 1) + 127397
                flag = String(Character.toChars(first) + Character.toChars(second))
            }
            // The code is upper-cased with Locale.ROOT so a lowercase code still matches the
            // metadata keys, whatever the device locale.
            val prefix = PhoneNumberFormatter.countryMetadata[code.value.uppercase(Locale.ROOT)]?.prefix
            var paddedPrefix: String? = null
            if (prefix != null) {
                paddedPrefix = "  $prefix  "
            }
            // The empty separator leaves only the two spaces on each side of the prefix between it
            // and the flag, and a country without metadata shows just the flag.
            listOfNotNull(flag, paddedPrefix).joinToString("")
        }
        26 -> (o as PhoneNumberFormatter).prefix()
        27 -> (o as PhoneNumberFormatter).placeholder()
        28 -> {
            val country = o as Country
            val code = country.code
            val countryCode = code.value
            var flag = "\uD83C\uDF10"
            if (countryCode.length == 2) {
                // Regional indicator symbols: 'A' (65) maps to U+1F1E6.
                val first = Character.codePointAt(countryCode, 0) + 127397
                val second = Character.codePointAt(countryCode, 1) + 127397
                flag = String(Character.toChars(first) + Character.toChars(second))
            }
            val name = country.name
            val metadata = PhoneNumberFormatter.countryMetadata[code.value.uppercase(Locale.ROOT)]
            var prefix: String? = null
            if (metadata != null) {
                prefix = metadata.prefix
            }
            // With single spaces the result reads as flag, name, prefix. A missing prefix is
            // dropped by listOfNotNull, so no trailing space remains.
            listOfNotNull(flag, name, prefix).joinToString(" ")
        }
        else -> {
            // Any index not matched above returns the Boolean second half of a Pair, and the first
            // half is ignored.
            val (_, value) = o as Pair<*, Boolean>
            value
        }
    }
}
