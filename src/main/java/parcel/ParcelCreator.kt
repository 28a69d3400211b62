/*
 * Rebuilds parcelled objects for many model types through one Parcelable.Creator, choosing the
 * type from the integer given at construction. createFromParcel reads from the Parcel strictly in
 * sequence, so each branch's order of reads is the data layout and must match how that object was
 * written; adding, dropping or reordering a read shifts every later field. newArray uses the same
 * integer-to-type table, so the two when blocks must stay in step. Codes 0 to 28 select specific
 * types, and every other value falls through to OrderSummary.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import common.ResultData
import connections.ConnectionMode
import connections.ConnectionResult
import connections.ConnectionState
import continuation.ContinuationRequest
import continuation.DeliveryAddress
import domain.AuthCredentials
import domain.CheckoutStep
import domain.ContactInfo
import domain.Coupon
import domain.PaymentKey
import domain.RedeemInfo
import domain.RewardType
import domain.SaveItem
import domain.SelectionDetails
import domain.SheetState
import domain.TipInfo
import experiments.ExperimentTag
import financial.FinancialDetails
import financial.FinancialResult
import financial.RewardState
import loyalty.LoyaltyLocation
import payments.PaymentAmountRequest
import payments.PaymentBase
import payments.PaymentCancelled
import payments.PaymentCheckout
import payments.PaymentCompleted
import payments.PaymentCoupon
import payments.PaymentDescription
import payments.PaymentDismissed
import payments.PaymentError
import payments.PaymentIdle
import payments.PaymentItem
import payments.PaymentLoading
import payments.PaymentMessage
import payments.PaymentMode
import payments.PaymentNote
import payments.PaymentRequest
import payments.PaymentSelection
import payments.PaymentTab
import payments.SaveItemState
import payments.ShareItemState
import payments.TaggedPaymentRequest
import paymentsheet.OrderCart
import pipeline.CustomerData
import pipeline.PipelineResult
import pipeline.QrCodeInfo
import pipeline.RewardRedeemState
import summary.OrderSummary
import tabs.TabInfo
import views.FlagHolder
import widgets.RewardSheetLambda

/**
 * creatorType is fixed per instance, so each instance builds only one type, e.g. ParcelCreator(26)
 * yields only PaymentError objects and PaymentError arrays.
 */
class ParcelCreator(val creatorType: Int) : Parcelable.Creator<Any> {
    /**
     * readParcelable first reads a class name and resolves it with the given class loader. A
     * CREATOR call reads only the fields, so those values must sit inline with no class name
     * before them.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when(this.creatorType) {
            0 -> {
                // The holder is built from the parcel before its value is read, so any reads its
                // constructor makes come first, because both share the parcel's position.
                val loyaltyPoints = RewardStateSupplier(parcel)
                // readValue reads a type tag and then the value, and yields null for a written
                // null. The cast accepts null or an Int and throws ClassCastException for any
                // other stored type.
                loyaltyPoints.value = parcel.readValue(RewardStateSupplier::class.java.classLoader) as Int?
                loyaltyPoints
            }

            1 -> {
                // CustomerData is read inline first, then the QR info by class name, then the
                // redeem state as an enum name. A null name makes the !! throw, and an unknown
                // name makes valueOf throw IllegalArgumentException.
                val rewardState = RewardState(
                    CustomerData.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<QrCodeInfo>(RewardState::class.java.classLoader),
                    RewardRedeemState.valueOf(parcel.readString()!!),
                    parcel.readParcelable<ContactInfo>(RewardState::class.java.classLoader)
                )
                rewardState
            }

            2 -> {
                // The only value read is one class-named ResultData, or a null marker that gives a
                // null argument.
                val parcelable = parcel.readParcelable<ResultData>(FinancialResult::class.java.classLoader)
                FinancialResult(
                    parcelable
                )
            }

            // Four strings come before the two parcelables, and each of them may be null, since
            // readString returns null for a written null string.
            3 -> {
                val num = parcel.readString()
                val str = parcel.readString()
                val str2 = parcel.readString()
                val str3 = parcel.readString()
                val parcelable2 = parcel.readParcelable<RedeemInfo>(FinancialDetails::class.java.classLoader)
                val parcelable3 = parcel.readParcelable<ContactInfo>(FinancialDetails::class.java.classLoader)
                FinancialDetails(
                    num,
                    str,
                    str2,
                    str3,
                    parcelable2,
                    parcelable3
                )
            }

            4 -> {
                val vouchersState = RewardSheetLambda(parcel)
                // The flag is a single byte: 0 decodes to false, and any other byte, e.g. 1,
                // decodes to true.
                vouchersState.checked = parcel.readByte() != 0.toByte()
                vouchersState
            }

            5 -> {
                // Arguments are evaluated left to right, so ContactInfo is read inline first, then
                // the string, then a string list that is null if a null list was written.
                ContinuationRequest(
                    ContactInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            6 -> {
                // The int is discarded, but reading it moves the parcel past that value before the
                // shared DeliveryAddress object is returned.
                parcel.readInt()

                DeliveryAddress
            }

            7 -> {
                val parcelable = parcel.readParcelable<ResultData>(ConnectionResult::class.java.classLoader)

                ConnectionResult(
                    parcelable
                )
            }

            8 -> {
                // Seven fields are read in a fixed order. The enum name sits between the step and
                // the inline CustomerData, so moving either read corrupts all later fields.
                val tip = parcel.readParcelable<TipInfo>(ConnectionState::class.java.classLoader)
                val autoPayKey = parcel.readParcelable<PaymentKey>(ConnectionState::class.java.classLoader)
                val step = parcel.readParcelable<CheckoutStep>(ConnectionState::class.java.classLoader)
                val paymentMode = ConnectionMode.valueOf(parcel.readString()!!)
                val customerData = CustomerData.CREATOR.createFromParcel(parcel)
                val experimentTag = parcel.readParcelable<ExperimentTag>(
                    ConnectionState::class.java.classLoader
                )

                val contact = parcel.readParcelable<ContactInfo>(ConnectionState::class.java.classLoader)

                ConnectionState(
                    tip,
                    autoPayKey,
                    step,
                    paymentMode,
                    customerData,
                    experimentTag,
                    contact
                )
            }

            9 -> {
                val note = parcel.readString()

                PaymentNote(
                    note
                )
            }

            10 -> {
                // Both values are strings, so swapping these two reads would exchange them without
                // any error.
                val dateTimeText = parcel.readString()
                val itemTitle = parcel.readString()

                PaymentItem(dateTimeText, itemTitle)
            }

            11 -> {
                // Both parcelables resolve their class names with ShareItemState's class loader,
                // and they sit between the price and the two share strings.
                val price = parcel.readString()
                val saveItem = parcel.readParcelable<SaveItem>(ShareItemState::class.java.classLoader)
                val openSaveSheet = parcel.readParcelable<LoyaltyLocation>(ShareItemState::class.java.classLoader)
                val shareText = parcel.readString()
                val shareUrl = parcel.readString()

                ShareItemState(
                    price,
                    saveItem,
                    openSaveSheet,
                    shareText,
                    shareUrl
                )
            }

            12 -> {
                val saveText = parcel.readString()
                val saveItem = parcel.readParcelable<SaveItem>(SaveItemState::class.java.classLoader)
                val openSaveSheet = parcel.readParcelable<LoyaltyLocation>(SaveItemState::class.java.classLoader)
                val count = parcel.readInt()
                val shareText = parcel.readString()
                val url = parcel.readString()

                SaveItemState(
                    saveText,
                    saveItem,
                    openSaveSheet,
                    count,
                    shareText,
                    url
                )
            }

            13 -> {
                // As with DeliveryAddress, the int is read only to move past it, and then the
                // PaymentIdle object is returned.
                parcel.readInt()

                PaymentIdle
            }

            14 -> {
                // Here the enum name comes first, before the two parcelables, unlike RewardState,
                // where it follows two nested values.
                val redeemState = RewardRedeemState.valueOf(parcel.readString()!!)
                val result = parcel.readParcelable<PipelineResult>(PaymentSelection::class.java.classLoader)
                val details = parcel.readParcelable<SelectionDetails>(PaymentSelection::class.java.classLoader)

                PaymentSelection(
                    redeemState,
                    result,
                    details
                )
            }

            15 -> {
                // The order is TipInfo, two enum names, then two parcelables. Each valueOf needs a
                // non-null name that matches a constant.
                val rewardState = parcel.readParcelable<TipInfo>(PaymentRequest::class.java.classLoader)
                val rewardType = RewardType.valueOf(parcel.readString()!!)
                val paymentMode = PaymentMode.valueOf(parcel.readString()!!)
                val pk = parcel.readParcelable<PaymentKey>(PaymentRequest::class.java.classLoader)

                val mode = parcel.readParcelable<CheckoutStep>(PaymentRequest::class.java.classLoader)

                PaymentRequest(
                    rewardState,
                    rewardType,
                    paymentMode,
                    pk,
                    mode
                )
            }

            16 -> {
                val rewardState = parcel.readParcelable<LoyaltyLocation>(PaymentAmountRequest::class.java.classLoader)
                val rewardType = parcel.readInt()
                // The second value uses a presence flag. Flag 0 gives null and no further int is
                // read; any other flag means an int follows, e.g. flag 1 then 7 gives 7.
                // rewardType before it is a plain int with no null case.
                val paymentMode = if (parcel.readInt() == 0) null
                else parcel.readInt()

                // After the optional int come two strings, then the same TipInfo, mode name, key
                // and step sequence that PaymentRequest reads.
                val amount = parcel.readString()
                val label = parcel.readString()
                val mode1 = parcel.readParcelable<TipInfo>(PaymentAmountRequest::class.java.classLoader)
                val paymentMode1 = PaymentMode.valueOf(parcel.readString()!!)
                val key1 = parcel.readParcelable<PaymentKey>(PaymentAmountRequest::class.java.classLoader)
                val experiment1 = parcel.readParcelable<CheckoutStep>(PaymentAmountRequest::class.java.classLoader)

                PaymentAmountRequest(
                    rewardState,
                    rewardType,
                    paymentMode,
                    amount,
                    label,
                    mode1,
                    paymentMode1,
                    key1,
                    experiment1
                )
            }

            17 -> {
                // These are the same five reads as PaymentRequest, in the same order, followed by
                // one more ExperimentTag parcelable.
                val button = parcel.readParcelable<TipInfo>(TaggedPaymentRequest::class.java.classLoader)
                val rewardType = RewardType.valueOf(parcel.readString()!!)
                val paymentMode = PaymentMode.valueOf(parcel.readString()!!)
                val pk = parcel.readParcelable<PaymentKey>(TaggedPaymentRequest::class.java.classLoader)
                val step = parcel.readParcelable<CheckoutStep>(TaggedPaymentRequest::class.java.classLoader)

                val experiment = parcel.readParcelable<ExperimentTag>(
                    TaggedPaymentRequest::class.java.classLoader
                )

                TaggedPaymentRequest(
                    button,
                    rewardType,
                    paymentMode,
                    pk,
                    step,
                    experiment
                )
            }

            18 -> {
                val str = parcel.readString()
                val amount = parcel.readInt()

                // PaymentDescription is read inline with no class name, so its fields must follow
                // the amount directly.
                val currency1 = PaymentDescription.CREATOR.createFromParcel(parcel)
                val loyalty = parcel.readParcelable<TabInfo>(PaymentCheckout::class.java.classLoader)

                // Flag 0 means no coupon and nothing more is read for it; any other flag means a
                // PaymentCoupon follows inline.
                val orderCart = if (parcel.readInt() == 0) null
                else PaymentCoupon.CREATOR.createFromParcel(parcel)

                val status = parcel.readParcelable<TipInfo>(PaymentCheckout::class.java.classLoader)
                val paymentMode = PaymentMode.valueOf(parcel.readString()!!)
                val pk = parcel.readParcelable<PaymentKey>(PaymentCheckout::class.java.classLoader)

                val tab = parcel.readParcelable<CheckoutStep>(PaymentCheckout::class.java.classLoader)

                PaymentCheckout(
                    str,
                    amount,
                    currency1,
                    loyalty,
                    orderCart,
                    status,
                    paymentMode,
                    pk,
                    tab
                )
            }

            19 -> {
                // Three strings, a class-named AuthCredentials and an int are read in argument
                // order. The int maps 0 to false and any other value to true.
                PaymentDescription(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<AuthCredentials>(PaymentDescription::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            20 -> {
                val coupon = parcel.readParcelable<Coupon>(PaymentCoupon::class.java.classLoader)
                // Flag 0 gives a null sheet state and no string is read; otherwise a non-null
                // constant name must follow.
                val summaryVoucherPaymentSheetState =
                    if (parcel.readInt() == 0) null
                    else SheetState.valueOf(parcel.readString()!!)

                PaymentCoupon(
                    coupon,
                    summaryVoucherPaymentSheetState
                )
            }

            21 -> {
                val tab = parcel.readParcelable<Coupon>(PaymentTab::class.java.classLoader)
                // The optional PaymentBase sits between the Coupon and the PaymentKey and uses the
                // same flag-then-name layout as the sheet state in PaymentCoupon.
                val base = if (parcel.readInt() == 0) null
                else PaymentBase.valueOf(parcel.readString()!!)

                val paymentKey = parcel.readParcelable<PaymentKey>(PaymentTab::class.java.classLoader)

                PaymentTab(
                    tab,
                    base,
                    paymentKey,
                )
            }

            // Loading, cancelled, completed and dismissed each read and discard one int, then
            // return their shared object.
            22 -> {
                parcel.readInt()

                PaymentLoading
            }

            23 -> {
                parcel.readInt()

                PaymentCancelled
            }

            24 -> {
                parcel.readInt()

                PaymentCompleted
            }

            25 -> {
                parcel.readInt()

                PaymentDismissed
            }

            26 -> {
                // The message string comes before the int, which maps 0 to false and any other
                // value to true.
                PaymentError(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            27 -> {
                PaymentMessage(
                    parcel.readString()
                )
            }

            28 -> {
                // The holder is built from the parcel before its int value is read, so any reads
                // its constructor makes come first.
                val index = FlagHolder(parcel)
                index.value = parcel.readInt()
                index
            }

            else -> {
                // Every creatorType outside 0 to 28 reaches this branch, e.g. 29 or -1. OrderCart
                // is read inline first, then two strings.
                val key = OrderCart.CREATOR.createFromParcel(parcel)
                OrderSummary(
                    key,
                    parcel.readString(),
                    parcel.readString()
                )
            }
        }
    }

    /**
     * Each branch creates an array typed to its own class. The unchecked cast to Array<Any?>
     * succeeds on the JVM because arrays are covariant, but storing an object of another class in
     * the result throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // This mapping must match createFromParcel's branches, e.g. 18 maps to PaymentCheckout in
        // both. Every element starts as null.
        return when(this.creatorType) {
            0 -> arrayOfNulls<RewardStateSupplier>(size)
            1 -> arrayOfNulls<RewardState>(size)
            2 -> arrayOfNulls<FinancialResult>(size)
            3 -> arrayOfNulls<FinancialDetails>(size)
            4 -> arrayOfNulls<RewardSheetLambda>(size)
            5 -> arrayOfNulls<ContinuationRequest>(size)
            6 -> arrayOfNulls<DeliveryAddress>(size)
            7 -> arrayOfNulls<ConnectionResult>(size)
            8 -> arrayOfNulls<ConnectionState>(size)
            9 -> arrayOfNulls<PaymentNote>(size)
            10 -> arrayOfNulls<PaymentItem>(size)
            11 -> arrayOfNulls<ShareItemState>(size)
            12 -> arrayOfNulls<SaveItemState>(size)
            13 -> arrayOfNulls<PaymentIdle>(size)
            14 -> arrayOfNulls<PaymentSelection>(size)
            15 -> arrayOfNulls<PaymentRequest>(size)
            16 -> arrayOfNulls<PaymentAmountRequest>(size)
            17 -> arrayOfNulls<TaggedPaymentRequest>(size)
            18 -> arrayOfNulls<PaymentCheckout>(size)
            19 -> arrayOfNulls<PaymentDescription>(size)
            20 -> arrayOfNulls<PaymentCoupon>(size)
            21 -> arrayOfNulls<PaymentTab>(size)
            22 -> arrayOfNulls<PaymentLoading>(size)
            23 -> arrayOfNulls<PaymentCancelled>(size)
            24 -> arrayOfNulls<PaymentCompleted>(size)
            25 -> arrayOfNulls<PaymentDismissed>(size)
            26 -> arrayOfNulls<PaymentError>(size)
            27 -> arrayOfNulls<PaymentMessage>(size)
            28 -> arrayOfNulls<FlagHolder>(size)
            else -> arrayOfNulls<OrderSummary>(size)
        } as Array<Any?>
    }
}
