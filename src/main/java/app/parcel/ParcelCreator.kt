/*
 * Rebuilds parcelled objects through one Parcelable.Creator, where the kind fixed at construction
 * picks the type: kinds 0 to 28 each name one type, and any other value falls through to
 * BankAccountData. Each branch reads fields in a fixed order that has to match that type's writer
 * exactly, because a Parcel stores no field names and one misplaced read shifts every later value.
 * Optional values are preceded by an int marker where 0 means null, booleans travel as ints, and
 * enums travel as their name strings. Several branches call other types' CREATOR objects, which
 * read the nested fields inline from the current parcel position. newArray allocates arrays using
 * the same kind-to-type mapping.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.payment.model.Parcelable2
import app.paymentflow.FlowType
import app.paymentsheet.coroutines.ConnectionMode
import app.paymentsheet.coroutines.ContactInfo2
import app.pipeline.AccountRef
import app.pipeline.ActivityResult
import pipeline.Bounds
import app.pipeline.ConfigPair
import app.pipeline.CustomerData2
import pipeline.DefaultState
import app.pipeline.Environment
import app.pipeline.ErrorDetails
import app.pipeline.ErrorKind
import pipeline.ErrorReport
import app.pipeline.ErrorState
import app.pipeline.ErrorWrapper
import app.pipeline.FinishedState
import app.pipeline.IdleState
import app.pipeline.ItemBundle
import app.pipeline.ItemWrapper
import app.pipeline.ListOptions
import app.pipeline.MerchantInfo
import app.pipeline.Mode
import app.pipeline.OrderInfo
import app.pipeline.PairLink
import pipeline.PaymentSelection
import app.pipeline.ProductType
import app.pipeline.ReadyState
import app.pipeline.ReferenceItem
import pipeline.ScreenMode
import app.pipeline.SessionConfig
import app.pipeline.SingleRef
import app.pipeline.State
import app.pipeline.TimeRange
import app.pipeline.TripleLink
import com.stripe.android.model.BankAccount
import graphics.colorOf
import parcelable.PaymentMethodRef
import address.AddressDisplay
import prefill.PrefillInfo
import selection.Selection
import form.FormFields
import form.FormText
import attachment.Attachment
import model.Address
import model.ActionType
import model.AuthCredentials
import model.BankAccountData
import model.BaseRef
import model.CardRef
import model.CartState
import model.Category
import model.CategoryEntry
import model.DataSource
import model.IntentModel
import model.ItemType
import model.SettingsRef

/** Shared creator for several parcelable types; [kind] selects the type that is read and created. */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Returns a value whose runtime type depends on kind, and callers cast it to their own type,
     * as EmptyState does with its CREATOR. Any failing read propagates unchanged, such as a null
     * string reaching !! or an unknown enum name in valueOf. By then the parcel position has
     * already moved past the fields read so far.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Singletons carry one placeholder int, which is read only to move past it; for EmptyState
        // this is the 1 its writeToParcel emits.
        0 -> { parcel.readInt(); EmptyState }
        1 -> { parcel.readInt(); DefaultState }
        2 -> {
            // readParcelable resolves the stored class with PaymentSelection's class loader, and a
            // value written as null comes back as null.
            val first = parcel.readParcelable<PaymentMethodRef>(PaymentSelection::class.java.classLoader)
            // Null marker: int 0 means null and nothing more is read; any other int means the
            // ScreenMode constant's name follows.
            val second = if (parcel.readInt() == 0) null else ScreenMode.valueOf(parcel.readString()!!)
            PaymentSelection(first, second)
        }
        3 -> {
            // ErrorKind has no marker, so it is required, and a null name fails at !! with
            // NullPointerException.
            val first = ErrorKind.valueOf(parcel.readString()!!)
            val second = parcel.readParcelable<AccountRef>(ErrorReport::class.java.classLoader)
            ErrorReport(first, second)
        }
        4 -> {
            val first = parcel.readParcelable<AccountRef>(ErrorWrapper::class.java.classLoader)
            val second = parcel.readParcelable<ActivityResult>(ErrorWrapper::class.java.classLoader)
            val third = parcel.readParcelable<DataSource>(ErrorWrapper::class.java.classLoader)
            // Nullable Boolean takes two ints, a marker and then the value: marker 1 followed by 0
            // gives false, and marker 0 alone gives null.
            val fourth = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            ErrorWrapper(first, second, third, fourth)
        }
        5 -> {
            // Read through Java serialization and cast; a null entry yields null, and a serialized
            // object that is not a Throwable fails the cast with ClassCastException.
            val first = parcel.readSerializable() as Throwable?
            val second = parcel.readParcelable<AccountRef>(ErrorDetails::class.java.classLoader)
            ErrorDetails(first, second)
        }
        6 -> {
            val first = parcel.readParcelable<CartState>(SingleRef::class.java.classLoader)
            SingleRef(first)
        }
        7 -> {
            // Three raw ints, each mapped through colorOf, with no null markers, so the writer
            // must always emit all three.
            val first = colorOf(parcel.readInt())
            val second = colorOf(parcel.readInt())
            val third = colorOf(parcel.readInt())
            TimeRange(first, second, third)
        }
        8 -> {
            // Nested values are read in place by their own creators with no null markers, so the
            // writer must emit two TimeRanges, then a ProductType, then Bounds, in this order.
            val first = TimeRange.CREATOR.createFromParcel(parcel)
            val second = TimeRange.CREATOR.createFromParcel(parcel)
            val third = ProductType.CREATOR.createFromParcel(parcel)
            val fourth = Bounds.CREATOR.createFromParcel(parcel)
            SessionConfig(first, second, third, fourth)
        }
        9 -> {
            // Each Float is optional: the ints and float sequence 1, 2.5f, 0 decodes to
            // Bounds(2.5f, null).
            val first = if (parcel.readInt() == 0) null else parcel.readFloat()
            val second = if (parcel.readInt() == 0) null else parcel.readFloat()
            Bounds(first, second)
        }
        // Stored only as the constant's name, so valueOf throws IllegalArgumentException for a
        // name ProductType no longer has.
        10 -> ProductType.valueOf(parcel.readString()!!)
        11 -> {
            // The boolean comes first in the parcel but is passed second to ListOptions, so parcel
            // order and constructor order differ here.
            val first = parcel.readInt() != 0
            val second = parcel.createStringArrayList()
            ListOptions(second, first)
        }
        12 -> {
            val first = parcel.readParcelable<IntentModel>(CustomerData2::class.java.classLoader)
            val second = parcel.readString()
            val third = parcel.readString()
            val fourth = parcel.readString()
            val fifth = parcel.readString()
            val sixth = MerchantInfo.CREATOR.createFromParcel(parcel)
            // Optional nested object: the marker is followed by AddressDisplay's own fields, which
            // its creator reads inline.
            val seventh = if (parcel.readInt() == 0) null else AddressDisplay.CREATOR.createFromParcel(parcel)
            val eighth = parcel.readInt() != 0
            // Map encoded as a count followed by key/value pairs. For example, count 2 then
            // "a",1,"b",0 yields {a=true, b=false}, and count 0 yields an empty map. LinkedHashMap
            // keeps parcel order, a repeated key keeps its last value, and a negative count makes
            // the LinkedHashMap constructor throw IllegalArgumentException.
            val ninth = run {
                val nOut = parcel.readInt()
                val result = LinkedHashMap<String, Boolean>(nOut)
                repeat(nOut) {
                    result.put(parcel.readString()!!, parcel.readInt() != 0)
                }
                result
            }
            val tenth = if (parcel.readInt() == 0) null else ListOptions.CREATOR.createFromParcel(parcel)
            val eleventh = parcel.readParcelable<PrefillInfo>(CustomerData2::class.java.classLoader)
            val twelfth = if (parcel.readInt() == 0) null else Selection.valueOf(parcel.readString()!!)
            val thirteenth = ContactInfo2.CREATOR.createFromParcel(parcel)
            val fourteenth = if (parcel.readInt() == 0) null else ConnectionMode.CREATOR.createFromParcel(parcel)
            val fifteenth = parcel.readInt() != 0
            val sixteenth = parcel.readInt() != 0
            val seventeenth = parcel.readInt() != 0
            val eighteenth = parcel.readParcelable<Attachment>(CustomerData2::class.java.classLoader)
            val nineteenth = parcel.readString()
            val twentieth = if (parcel.readInt() == 0) null else ActionType.valueOf(parcel.readString()!!)
            val twentyFirst = parcel.readInt() != 0
            val twentySecond = parcel.readString()
            val twentyThird = parcel.readInt() != 0
            val twentyFourth = parcel.readInt() != 0
            val twentyFifth = parcel.readInt() != 0
            val twentySixth = parcel.readInt() != 0
            val twentySeventh = parcel.readInt() != 0
            // Same nested SessionConfig creator as kind 8, but guarded by a null marker here.
            val twentyEighth = if (parcel.readInt() == 0) null else SessionConfig.CREATOR.createFromParcel(parcel)
            val twentyNinth = parcel.readInt() != 0
            val thirtieth = parcel.readInt() != 0
            val thirtyFirst = parcel.readString()
            val thirtySecond = parcel.readParcelable<Parcelable2>(CustomerData2::class.java.classLoader)
            val thirtyThird = parcel.readInt() != 0
            val thirtyFourth = parcel.createStringArrayList()
            // Arguments follow read order. All 34 reads above must line up one for one with
            // CustomerData2's writer, so any field added there has to be read at the same position
            // here.
            CustomerData2(
                first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
                thirteenth, fourteenth, fifteenth, sixteenth, seventeenth, eighteenth, nineteenth, twentieth,
                twentyFirst, twentySecond, twentyThird, twentyFourth, twentyFifth, twentySixth, twentySeventh,
                twentyEighth, twentyNinth, thirtieth, thirtyFirst, thirtySecond, thirtyThird, thirtyFourth
            )
        }
        13 -> {
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            val fourth = parcel.readString()
            MerchantInfo(first, second, third, fourth)
        }
        14 -> { val first = parcel.readInt() != 0; ErrorState(first) }
        15 -> { val first = parcel.readString(); FinishedState(first) }
        16 -> { val first = parcel.readParcelable<ActivityResult>(ReadyState::class.java.classLoader); ReadyState(first) }
        17 -> { parcel.readInt(); IdleState }
        18 -> {
            val first = parcel.readParcelable<BaseRef>(ConfigPair::class.java.classLoader)
            val second = if (parcel.readInt() == 0) null else Mode.valueOf(parcel.readString()!!)
            val third = parcel.readInt() != 0
            val fourth = parcel.readInt() != 0
            ConfigPair(first, second, third, fourth)
        }
        19 -> {
            val first = parcel.readParcelable<BaseRef>(TripleLink::class.java.classLoader)
            val second = parcel.readParcelable<CardRef>(TripleLink::class.java.classLoader)
            val third = parcel.readParcelable<CardRef>(TripleLink::class.java.classLoader)
            TripleLink(first, second, third)
        }
        20 -> {
            val first = parcel.readParcelable<ItemType>(PairLink::class.java.classLoader)
            val second = parcel.readParcelable<CardRef>(PairLink::class.java.classLoader)
            PairLink(first, second)
        }
        21 -> {
            val first = parcel.readParcelable<BaseRef>(ItemBundle::class.java.classLoader)
            val second = parcel.readString()
            val third = parcel.readString()
            ItemBundle(first, second, third)
        }
        22 -> {
            val first = parcel.readParcelable<ReferenceItem>(ItemWrapper::class.java.classLoader)
            val second = parcel.readString()
            val third = parcel.readString()
            ItemWrapper(first, second, third)
        }
        23 -> {
            // The whole CustomerData2 is read inline first, consuming all 34 of its fields before
            // FlowType's name is reached.
            val first = CustomerData2.CREATOR.createFromParcel(parcel)
            val second = FlowType.valueOf(parcel.readString()!!)
            val third = parcel.readString()
            val fourth = parcel.readString()
            // Environment has no null marker, so its name must always be present.
            val fifth = Environment.valueOf(parcel.readString()!!)
            val sixth = PaymentSelection.CREATOR.createFromParcel(parcel)
            val seventh = parcel.readString()
            val eighth = parcel.readParcelable<State>(OrderInfo::class.java.classLoader)
            val ninth = parcel.readParcelable<SettingsRef>(OrderInfo::class.java.classLoader)
            OrderInfo(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
        }
        // Delegates to the versionedparcelable ParcelImpl creator and returns its result as is.
        24 -> { val first = ParcelImpl.CREATOR.createFromParcel(parcel); first }
        25 -> {
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            val fourth = parcel.readString()
            FormText(first, second, third, fourth)
        }
        26 -> {
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            val fourth = parcel.readString()
            val fifth = parcel.readString()
            val sixth = parcel.readString()
            val seventh = parcel.readString()
            // Unlike kind 12's map, this map has its own null marker before the count: 0 gives a
            // null map, and 1 then 0 gives an empty one.
            val eighth = if (parcel.readInt() == 0) null else run {
                val nOut = parcel.readInt()
                val result = LinkedHashMap<String, String>(nOut)
                repeat(nOut) {
                    // Both key and value go through !!, so a null string on either side throws
                    // NullPointerException.
                    result.put(parcel.readString()!!, parcel.readString()!!)
                }
                result
            }
            FormFields(first, second, third, fourth, fifth, sixth, seventh, eighth)
        }
        27 -> {
            val first = Address.CREATOR.createFromParcel(parcel)
            // Read as a plain int with no null marker.
            val second = parcel.readInt()
            val third = Category.valueOf(parcel.readString()!!)
            val fourth = parcel.readString()
            CategoryEntry(first, second, third, fourth)
        }
        28 -> {
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            val fourth = parcel.readString()
            val fifth = parcel.readString()
            val sixth = parcel.readString()
            AuthCredentials(first, second, third, fourth, fifth, sixth)
        }
        else -> {
            // Covers every kind not matched above, including negatives and values above 28, so
            // such a kind reads the parcel as BankAccountData rather than throwing. Type and
            // Status are the only optional fields, and each has its own marker.
            val first = parcel.readString()
            val second = parcel.readString()
            val third = if (parcel.readInt() == 0) null else BankAccount.Type.valueOf(parcel.readString()!!)
            val fourth = parcel.readString()
            val fifth = parcel.readString()
            val sixth = parcel.readString()
            val seventh = parcel.readString()
            val eighth = parcel.readString()
            val ninth = parcel.readString()
            val tenth = if (parcel.readInt() == 0) null else BankAccount.Status.valueOf(parcel.readString()!!)
            BankAccountData(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth)
        }
    }

    /**
     * Allocates an array whose runtime component type belongs to the kind, then casts it unchecked
     * to Array<Any?>. The array still throws ArrayStoreException if an element of another type is
     * stored. The branches must map kinds exactly as createFromParcel does so that both agree on
     * the type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<EmptyState>(size)
        1 -> arrayOfNulls<DefaultState>(size)
        2 -> arrayOfNulls<PaymentSelection>(size)
        3 -> arrayOfNulls<ErrorReport>(size)
        4 -> arrayOfNulls<ErrorWrapper>(size)
        5 -> arrayOfNulls<ErrorDetails>(size)
        6 -> arrayOfNulls<SingleRef>(size)
        7 -> arrayOfNulls<TimeRange>(size)
        8 -> arrayOfNulls<SessionConfig>(size)
        9 -> arrayOfNulls<Bounds>(size)
        10 -> arrayOfNulls<ProductType>(size)
        11 -> arrayOfNulls<ListOptions>(size)
        12 -> arrayOfNulls<CustomerData2>(size)
        13 -> arrayOfNulls<MerchantInfo>(size)
        14 -> arrayOfNulls<ErrorState>(size)
        15 -> arrayOfNulls<FinishedState>(size)
        16 -> arrayOfNulls<ReadyState>(size)
        17 -> arrayOfNulls<IdleState>(size)
        18 -> arrayOfNulls<ConfigPair>(size)
        19 -> arrayOfNulls<TripleLink>(size)
        20 -> arrayOfNulls<PairLink>(size)
        21 -> arrayOfNulls<ItemBundle>(size)
        22 -> arrayOfNulls<ItemWrapper>(size)
        23 -> arrayOfNulls<OrderInfo>(size)
        24 -> arrayOfNulls<ParcelImpl>(size)
        25 -> arrayOfNulls<FormText>(size)
        26 -> arrayOfNulls<FormFields>(size)
        27 -> arrayOfNulls<CategoryEntry>(size)
        28 -> arrayOfNulls<AuthCredentials>(size)
        else -> arrayOfNulls<BankAccountData>(size)
    } as Array<Any?>
}
