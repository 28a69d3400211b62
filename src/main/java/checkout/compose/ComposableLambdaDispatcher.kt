/*
 * Routes a two-argument call to one of many unrelated operations, chosen by the kind fixed at
 * construction, so one Function2 type can serve as a saver, an item lookup, a comparator, a set
 * merge or a composable renderer. Each branch casts p1 and p2 to the types it expects and forwards
 * them. Pairing a kind with arguments of other types fails with a ClassCastException at the cast.
 * Kinds 0 to 28 have their own branches, and every other value, negative ones included, goes to
 * the credit card section renderer.
 */
package checkout.compose

import app.payments.coroutines.CalendarPeriod
import app.ui4.DateSelectionState
import app.ui4.SheetPosition
import app.ui4.SheetStateHolder
import app.ui4.TimeSelectionState
import basket.BasketProduct
import app.ui.screens.CartCallbacks
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.renderPreview
import com.mobile.potbelly.compose.checkout.paymentoptions.composableLambda
import com.mobile.potbelly.compose.checkout.widgets.renderAccountPreview
import com.mobile.potbelly.compose.checkout.widgets.renderAccountsPreview
import com.mobile.potbelly.compose.checkout.widgets.renderBillingAccountSection
import com.mobile.potbelly.compose.checkout.widgets.renderCardDetail
import com.mobile.potbelly.compose.checkout.widgets.renderCardIcon
import com.mobile.potbelly.compose.checkout.widgets.renderCreditCardSection
import com.mobile.potbelly.compose.checkout.widgets.renderGiftCardPreview
import com.mobile.potbelly.compose.checkout.widgets.renderGiftCardRow
import com.mobile.potbelly.compose.checkout.widgets.renderGooglePayDetail
import com.mobile.potbelly.compose.checkout.widgets.renderGooglePayMark
import com.mobile.potbelly.compose.checkout.widgets.renderGooglePayOption
import com.mobile.potbelly.compose.checkout.widgets.renderGooglePayRowPreview
import com.mobile.potbelly.compose.checkout.widgets.renderGooglePaySection
import com.mobile.potbelly.compose.checkout.widgets.renderNoCardSection
import com.mobile.potbelly.compose.checkout.widgets.renderPaymentOptionsList
import com.mobile.potbelly.compose.checkout.widgets.renderPlusIcon
import com.mobile.potbelly.compose.checkout.widgets.renderPreviewDetail
import com.mobile.potbelly.di.providePerksViewModel
import common.CoroutineResults
import composition.Composer
import formfields.FieldElement
import formfields.LeadingFieldElement
import formfields.TopFieldElement
import moduleparams.ModuleParameters
import modulescope.ModuleScope
import saveable.StateSaveScope
import transfer.CartTransferResult

class ComposableLambdaDispatcher( val kind:Int) : Function2<Any?, Any?, Any?> {
    override fun invoke( p1: Any?, p2: Any?) : Any? {
        when (kind){
            0-> return providePerksViewModel(p1 as ModuleScope,p2 as ModuleParameters)
            1->{
                val CardView =  p1 as StateSaveScope
                val ImageView_Modifier =  p2 as DateSelectionState
                // Packs five values into one list for saving, in this order: the selection, the
                // start millis of the displayed CalendarPeriod, the range start, the range end and
                // the mode.
                return CoroutineResults.listOf(arrayOf<Any?>(ImageView_Modifier.getSelection(),((ImageView_Modifier.displayedState.value) as CalendarPeriod).startMillis,ImageView_Modifier.range.start,ImageView_Modifier.range.end,ImageView_Modifier.getMode()))
            }
            2->{
                // Kinds 2 to 5 each look up one BasketProduct entry by the Int index in p2,
                // returning the item, key, content type and span in turn.
                return (p1 as BasketProduct).itemAt(p2 as Int)
            }
            3->{
                return (p1 as BasketProduct).keyAt(p2 as Int)
            }
            4->{
                return (p1 as BasketProduct).contentTypeAt(p2 as Int)
            }
            5->{
                return (p1 as BasketProduct).spanAt(p2 as Int)
            }
            6->{
                val scope = p1 as StateSaveScope
                val sheetState = p2 as SheetStateHolder
                return sheetState.anchoredState.currentValue.value as SheetPosition
            }
            7->{
                val scope = p1 as StateSaveScope
                val timeState = p2 as TimeSelectionState
                // Only position identifies each entry in this list (first value, second value,
                // then mode), so any code reading it back depends on that order.
                return CoroutineResults.listOf(arrayOf<Any?>(
                    timeState.firstValue.getIntValue(),
                    timeState.secondValue.getIntValue(),
                    timeState.mode
                ))
            }
            8->{
                // Kinds 8, 9 and 13 onward pass the Composer and the Int straight to a composable
                // function and return its result.
                return renderPreview(p1 as Composer, p2 as Int)
            }
            9->{
                return composableLambda(p1 as Composer, p2 as Int)
            }
            10->{
                val cardBillingIdentifiers = p1 as Set<*>
                val externalHiddenIdentifiers = p2 as Set<*>
                // The external hidden set goes to CartTransferResult.union first and the card
                // billing identifiers second, with the latter passed as an Iterable.
                return CartTransferResult.union(externalHiddenIdentifiers, cardBillingIdentifiers as Iterable<*>)
            }

            11->{
                val hiddenIds = p1 as Set<*>
                val textFieldControllerIds = p2 as List<*>
                // The iterator starts past the last element, so the loop walks the list backwards
                // and returns the last controller that is not hidden. For [a, b, c] with hidden
                // {c} the result is b. An empty list, or one whose entries are all hidden, gives
                // null.
                val it = textFieldControllerIds.listIterator(textFieldControllerIds.size)
                while (it.hasPrevious()) {
                    val item = it.previous() as CartCallbacks?
                    if (!hiddenIds.contains(item)) return item
                }
                return null
            }
            12->{
                // Ranks LeadingFieldElement and TopFieldElement as 1 and any other FieldElement as
                // 0, so those two types compare equal to each other.
                fun priority(e: FieldElement) = when(e) {
                    is LeadingFieldElement, is TopFieldElement -> 1
                    else -> 0
                }

                val p1 = p1 as FieldElement
                val p2= p2 as FieldElement
                val p  =priority(p1)
                val p3 = priority(p2)
                // Acts as a comparator. A leading or top element against a plain one gives
                // 1.compareTo(0) = 1, so an ascending sort places leading and top elements after
                // the rest. Equal ranks give 0, which leaves their relative order to the sort.
                return p.compareTo(p3)
            }
            13->{
                return renderGooglePayDetail(p1 as Composer,p2 as Int)
            }
            14-> {
                return renderCardDetail(p1 as Composer, p2 as Int)
            }
            15->{
                return renderPreviewDetail(p1 as Composer, p2 as Int)
            }
            16->{
                return renderGooglePayOption(p1 as Composer, p2 as Int)
            }
            17->{
                return renderGooglePayRowPreview(p1 as Composer, p2 as Int)
            }
            18->{
                return renderGiftCardRow(p1 as Composer, p2 as Int)
            }
            19->{
                return renderGiftCardPreview(p1 as Composer, p2 as Int)
            }
            20->{
                return renderAccountPreview(p1 as Composer, p2 as Int)
            }
            21->{
                return renderGooglePayMark(p1 as Composer, p2 as Int)
            }
            22->{
                return renderPlusIcon(p1 as Composer, p2 as Int)
            }
            23->{
                return renderCardIcon(p1 as Composer, p2 as Int)
            }
            24->{
                return renderPaymentOptionsList(p1 as Composer, p2 as Int)
            }
            25->{
                return renderAccountsPreview(p1 as Composer, p2 as Int)
            }
            26->{
                return renderNoCardSection(p1 as Composer, p2 as Int)
            }
            27->{
                return renderGooglePaySection(p1 as Composer, p2 as Int)
            }
            28->{
                return renderBillingAccountSection(p1 as Composer, p2 as Int)
            }else->{
                return renderCreditCardSection(p1 as Composer, p2 as Int)
            }

        }
    }
}
