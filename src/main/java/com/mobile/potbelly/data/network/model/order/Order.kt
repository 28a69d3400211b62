/*
 * An order as returned by the network API. Moshi maps its lowercase JSON keys to properties
 * through @Json, and the class writes itself to an Android Parcel by hand. Derived properties join
 * the available and unavailable product lists and classify the order by delivery mode and custom
 * fields. isCanceled and isActionable combine the order's own status string with an optional
 * dispatch status. writeToParcel and CREATOR.createFromParcel must keep the same field order and
 * the same presence-flag layout, because a Parcel carries no field names.
 */
package com.mobile.potbelly.data.network.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.mobile.potbelly.data.network.model.basket.BasketCustomField
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Properties with defaults, such as discount, dispatchCost and the nullable lists, may be left out
 * of the JSON and take their default values.
 */
@JsonClass(generateAdapter = true)
data class Order(
        val id: String,
        val oloid: Long,
        val status: String,
        val subtotal: Float,
        val tip: Float,
        val discount: Float = 0f,
        val total: Float,
        @Json(name = "billingaccountid")
        val billingAccountId: String? = null,
        @Json(name = "orderref")
        val orderRef: String,
        @Json(name = "customerhandoffcharge")
        val dispatchCost: Float = 0f,
        @Json(name = "salestax")
        val salesTax: Float,
        @Json(name = "vendorid")
        val vendorId: Long,
        @Json(name = "timemode")
        val timeMode: String,
        @Json(name = "iseditable")
        val isEditable: Boolean,
        @Json(name = "timeplaced")
        val timePlaced: LocalDateTime,
        @Json(name = "readytime")
        val readyTime: LocalDateTime,
        @Json(name = "deliverymode")
        val deliveryMode: String,
        @Json(name = "arrivalstatus")
        val arrivalstatus: String?,
        @Json(name = "products")
        val _products: List<OrderProduct>? = null,
        @Json(name = "unavailableproducts")
        val _unavailableProducts: List<OrderProduct>? = null,
        @Json(name = "deliveryaddress")
        val deliveryAddress: DispatchAddress? = null,
        @Json(name = "customfields")
        val customFields: List<BasketCustomField>? = null,
        val discounts: List<OrderDiscount>? = null,
        @Json(name = "vendorname")
        val vendorName: String? = null
) : Parcelable {

    // Available products come first, then unavailable ones, and a null list counts as empty. This
    // property is computed in the constructor, so it is rebuilt when an order is read from a
    // Parcel.
    val allProducts = (_products.orEmpty() + _unavailableProducts.orEmpty())

    // Both the label and the value must match exactly, with case counting. A null customFields
    // gives false.
    val isCatering = customFields?.any { (it.label == "MenuType" && it.value == "catering") } ?: false

    // These three modes are the ones counted as collection. "dispatch" and any other mode give
    // false.
    val isCollection = deliveryMode == "pickup" || deliveryMode == "curbside" || deliveryMode == "drivethru"

    // Counts both lists. For example, 3 products plus 1 unavailable product gives 4.
    val productCount = allProducts.size

    // The order is canceled if either check holds. A null dispatchStatus only turns off the second
    // check.
    fun isCanceled(dispatchStatus: OrderDispatchStatus?): Boolean =
            status == "Canceled"
                    || dispatchStatus?.state == OrderDispatchStatus.DispatchState.CANCELED

    // A canceled order is never actionable. For "dispatch" with a null dispatchStatus, null !=
    // DELIVERED holds, so the result is true. Unknown modes give false. For example, a "pickup"
    // order with status "Completed" gives false.
    fun isActionable(dispatchStatus: OrderDispatchStatus?): Boolean {
        if (isCanceled(dispatchStatus)) return false
        return when (deliveryMode) {
            "drivethru", "pickup" -> status != "Completed"
            "dispatch" -> dispatchStatus?.state != OrderDispatchStatus.DispatchState.DELIVERED
            "curbside" -> arrivalstatus != "Picked Up"
            else -> false
        }
    }

    // Compares only the calendar date, so time of day is ignored. Ready at 09:00 with now at
    // 18:00 on the same day gives true.
    fun isReadyBy(now: LocalDateTime) = (readyTime.toLocalDate() >= now.toLocalDate())

    // Equality only considers id, status, delivery mode, arrival status and delivery address.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Order

        if (id != other.id) return false
        if (status != other.status) return false
        if (deliveryMode != other.deliveryMode) return false
        if (arrivalstatus != other.arrivalstatus) return false
        if (deliveryAddress != other.deliveryAddress) return false

        return true
    }

    // Mixes the same five fields that equals compares, so equal orders hash the same. A null field
    // adds 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + deliveryMode.hashCode()
        result = 31 * result + (arrivalstatus?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            // Reads values in exactly writeToParcel's order. The !! on a required string throws if
            // the parcel held null in that slot.
            override fun createFromParcel(parcel: Parcel): Order {
                val id = parcel.readString()!!
                val oloid = parcel.readLong()
                val status = parcel.readString()!!
                val subtotal = parcel.readFloat()
                val tip = parcel.readFloat()
                val discount = parcel.readFloat()
                val total = parcel.readFloat()
                val billingAccountId = parcel.readString()
                val orderRef = parcel.readString()!!
                val dispatchCost = parcel.readFloat()
                val salesTax = parcel.readFloat()
                val vendorId = parcel.readLong()
                val timeMode = parcel.readString()!!
                // The boolean is stored as 1 or 0, and any non-zero value reads as true.
                val isEditable = (parcel.readInt() != 0)
                // Both times go through Java serialization. The cast assumes a LocalDateTime was
                // written in this slot.
                val timePlaced = parcel.readSerializable() as LocalDateTime
                val readyTime = parcel.readSerializable() as LocalDateTime
                val deliveryMode = parcel.readString()!!
                val arrivalstatus = parcel.readString()
                // Nullable lists are read as a presence flag, then the size and the items.
                val products = if (parcel.readInt() != 0) {
                    ArrayList<OrderProduct>().apply {
                        repeat(parcel.readInt()) {
                            // parcelableCreator finds OrderProduct's creator from the reified
                            // type. Items are read one at a time, as many as the size just read.
                            add(parcelableCreator<OrderProduct>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val unavailableProducts = if (parcel.readInt() != 0) {
                    ArrayList<OrderProduct>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<OrderProduct>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val deliveryAddress = if (parcel.readInt() != 0) {
                    // The address has a presence flag but no size; the object follows the flag
                    // directly.
                    DispatchAddress.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val customFields = if (parcel.readInt() != 0) {
                    ArrayList<BasketCustomField>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<BasketCustomField>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val discounts = if (parcel.readInt() != 0) {
                    ArrayList<OrderDiscount>().apply {
                        repeat(parcel.readInt()) {
                            add(OrderDiscount.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val vendorName = parcel.readString()
                // Named arguments tie each read value to its property, so the order of arguments
                // here does not matter; only the read order must match the writes.
                return Order(
                        id = id,
                        oloid = oloid,
                        status = status,
                        subtotal = subtotal,
                        tip = tip,
                        discount = discount,
                        total = total,
                        billingAccountId = billingAccountId,
                        orderRef = orderRef,
                        dispatchCost = dispatchCost,
                        salesTax = salesTax,
                        vendorId = vendorId,
                        timeMode = timeMode,
                        isEditable = isEditable,
                        timePlaced = timePlaced,
                        readyTime = readyTime,
                        deliveryMode = deliveryMode,
                        arrivalstatus = arrivalstatus,
                        _products = products,
                        _unavailableProducts = unavailableProducts,
                        deliveryAddress = deliveryAddress,
                        customFields = customFields,
                        discounts = discounts,
                        vendorName = vendorName
                )
            }

            override fun newArray(size: Int): Array<Order?> {
                // Gives an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Returns 0, which declares no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(oloid)
        parcel.writeString(status)
        parcel.writeFloat(subtotal)
        parcel.writeFloat(tip)
        parcel.writeFloat(discount)
        parcel.writeFloat(total)
        parcel.writeString(billingAccountId)
        parcel.writeString(orderRef)
        parcel.writeFloat(dispatchCost)
        parcel.writeFloat(salesTax)
        parcel.writeLong(vendorId)
        parcel.writeString(timeMode)
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeSerializable(timePlaced)
        parcel.writeSerializable(readyTime)
        parcel.writeString(deliveryMode)
        parcel.writeString(arrivalstatus)
        // Nullable lists are written as a presence flag, then the size and the items.
        _products?.let { parcel.writeInt(1).also { _ -> parcel.writeInt(it.size); it.forEach { it.writeToParcel(parcel, 0) } } } ?: parcel.writeInt(0)
        _unavailableProducts?.let { parcel.writeInt(1).also { _ -> parcel.writeInt(it.size); it.forEach { it.writeToParcel(parcel, 0) } } } ?: parcel.writeInt(0)
        // The address gets a presence flag and then its own fields, with no size, matching the
        // read side.
        deliveryAddress?.let { parcel.writeInt(1).also { _ -> it.writeToParcel(parcel, 0) } } ?: parcel.writeInt(0)
        customFields?.let { parcel.writeInt(1).also { _ -> parcel.writeInt(it.size); it.forEach { it.writeToParcel(parcel, 0) } } } ?: parcel.writeInt(0)
        discounts?.let { parcel.writeInt(1).also { _ -> parcel.writeInt(it.size); it.forEach { it.writeToParcel(parcel, 0) } } } ?: parcel.writeInt(0)
        // vendorName stays last here and in createFromParcel. Adding a field means adding it at
        // the same place on both sides.
        parcel.writeString(vendorName)
    }
}
