/*
 * Models a placed order as an immutable value, with money amounts as Double, the vendor id as the
 * bignum BigDecimal aliased RestaurantId, and lists of products, fees, taxes, donations, discounts
 * and custom fields. Construction derives two read-only properties from the arguments: catering
 * from the MenuType custom fields, and vendorPath from vendorId and vendorName. equals, hashCode
 * and toString cover the constructor properties only. Leaving out the derived pair keeps them
 * consistent, because the pair depends only on compared fields. Every element of customFields must
 * be a CartCustomField, since init casts each one while scanning.
 */
package app.order

import com.mobile.potbelly.compose.orderconfirmation.ContextualPricing
import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.CartCustomField
import com.mobile.potbelly.compose.orderconfirmation.ArrivalStatus
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class Order2(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val status: OrderStatus?,
    val subtotal: Double,
    val salesTax: Double,
    val taxes: List<*>,
    val fees: List<*>,
    val totalFees: Double,
    val totalDonations: Double,
    val donations: List<*>,
    val total: Double,
    val timeMode: OrderTimePreference?,
    val products: List<OrderProduct>,
    val tip: Double,
    val billingAccountId: String,
    val billingAccountIds: List<*>?,
    val contextualPricing: ContextualPricing?,
    val deliveryAddress: DeliveryAddress?,
    val customFields: List<*>,
    val isEditableOrCancelable: Boolean,
    val discount: Double,
    val discounts: List<*>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: String,
    val customerHandoffCharge: Double,
    val arrivalStatus: ArrivalStatus?,
    val authToken: String?
) {
    val catering: Boolean
    /**
     * Built once in init from vendorId's expanded string, a slash, then vendorName. Neither part
     * is escaped, so a slash inside vendorName stays in the result.
     */
    val vendorPath: String

    /**
     * Runs after every constructor property is assigned, so customFields, vendorId and vendorName
     * are all available here.
     */
    init {
        var next: Any?
        val iterator = this.customFields.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                next = null
                break
            }
            next = iterator.next()
            if ((next as CartCustomField).label == "MenuType") {
                break
            }
        }
        @Suppress("UNUSED_VARIABLE")
        val cartCustomField = next as CartCustomField?
        // True when any "MenuType" custom field has the value "catering".
        var found = false
        // Skipping the scan on an empty list leaves found false, so an order with no custom fields
        // is never catering.
        if (!this.customFields.isEmpty()) {
            val fieldIterator = this.customFields.iterator()
            while (true) {
                if (!fieldIterator.hasNext()) {
                    break
                }
                // Each element is cast to CartCustomField; any other element, including null,
                // makes the cast throw and aborts construction.
                val cartCustomField2 = fieldIterator.next() as CartCustomField
                // Matching is case-sensitive, and the scan does not stop at the first MenuType
                // entry: [MenuType=lunch, MenuType=catering] gives true, while [MenuType=Catering]
                // gives false.
                if (cartCustomField2.label == "MenuType" && cartCustomField2.value == "catering") {
                    found = true
                    // Stopping at the first full match is enough, because only a true/false answer
                    // is kept.
                    break
                }
            }
        }
        this.catering = found
        // For example, if the id's digits are "v1" and vendorName is "Cafe", vendorPath is "v1/Cafe".
        this.vendorPath = this.vendorId.toStringExpanded() + "/" + this.vendorName
    }

    /**
     * Compares every constructor property. Double amounts use compareTo instead of ==, so NaN
     * equals NaN while 0.0 and -0.0 differ, which matches Double.hashCode below. status, timeMode
     * and arrivalStatus are compared by reference, and lists are compared element by element in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Order2) {
            return false
        }
        val order = other
        // The && chain short-circuits, so the id and oloId string checks reject most mismatches
        // before any list is compared.
        return this.id == order.id && this.oloId == order.oloId && this.vendorId == order.vendorId && this.status === order.status && this.subtotal.compareTo(order.subtotal) == 0 && this.salesTax.compareTo(order.salesTax) == 0 && this.taxes == order.taxes && this.fees == order.fees && this.totalFees.compareTo(order.totalFees) == 0 && this.totalDonations.compareTo(order.totalDonations) == 0 && this.donations == order.donations && this.total.compareTo(order.total) == 0 && this.timeMode === order.timeMode && this.products == order.products && this.tip.compareTo(order.tip) == 0 && this.billingAccountId == order.billingAccountId && this.billingAccountIds == order.billingAccountIds && this.contextualPricing == order.contextualPricing && this.deliveryAddress == order.deliveryAddress && this.customFields == order.customFields && this.isEditableOrCancelable == order.isEditableOrCancelable && this.discount.compareTo(order.discount) == 0 && this.discounts == order.discounts && this.orderRef == order.orderRef && this.timePlaced == order.timePlaced && this.readyTime == order.readyTime && this.vendorName == order.vendorName && this.vendorExtRef == order.vendorExtRef && this.deliveryMode == order.deliveryMode && this.customerHandoffCharge.compareTo(order.customerHandoffCharge) == 0 && this.arrivalStatus === order.arrivalStatus && this.authToken == order.authToken
    }

    /**
     * Folds each property, in equals order, with the usual multiply-by-31 step and lets Int
     * overflow wrap; nulls add 0. For example, if id hashes to 2 and oloId to 5, the running value
     * is 2*31+5 = 67 before vendorId is mixed in.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + this.oloId.hashCode()
        result = result * 31 + this.vendorId.hashCode()
        result = result * 31 + (this.status?.hashCode() ?: 0)
        // Double.hashCode works on the bit pattern, so amounts that compareTo treats as equal
        // always hash alike.
        result = result * 31 + this.subtotal.hashCode()
        result = result * 31 + this.salesTax.hashCode()
        result = result * 31 + this.taxes.hashCode()
        result = result * 31 + this.fees.hashCode()
        result = result * 31 + this.totalFees.hashCode()
        result = result * 31 + this.totalDonations.hashCode()
        result = result * 31 + this.donations.hashCode()
        result = result * 31 + this.total.hashCode()
        // timeMode is compared by reference in equals, and equal references share one hashCode, so
        // the two methods stay consistent.
        result = result * 31 + (this.timeMode?.hashCode() ?: 0)
        result = result * 31 + this.products.hashCode()
        result = result * 31 + this.tip.hashCode()
        result = result * 31 + this.billingAccountId.hashCode()
        result = result * 31 + (this.billingAccountIds?.hashCode() ?: 0)
        result = result * 31 + (this.contextualPricing?.hashCode() ?: 0)
        result = result * 31 + (this.deliveryAddress?.hashCode() ?: 0)
        result = result * 31 + this.customFields.hashCode()
        result = result * 31 + this.isEditableOrCancelable.hashCode()
        result = result * 31 + this.discount.hashCode()
        result = result * 31 + this.discounts.hashCode()
        result = result * 31 + this.orderRef.hashCode()
        result = result * 31 + this.timePlaced.hashCode()
        result = result * 31 + this.readyTime.hashCode()
        result = result * 31 + this.vendorName.hashCode()
        result = result * 31 + this.vendorExtRef.hashCode()
        result = result * 31 + this.deliveryMode.hashCode()
        result = result * 31 + this.customerHandoffCharge.hashCode()
        result = result * 31 + (this.arrivalStatus?.hashCode() ?: 0)
        result = result * 31 + (this.authToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the output Order rather than Order2 and prints every constructor property in
     * declaration order, including authToken; catering and vendorPath are not shown.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Order(id=")
        sb.append(this.id)
        sb.append(", oloId=")
        sb.append(this.oloId)
        sb.append(", vendorId=")
        sb.append(this.vendorId)
        sb.append(", status=")
        sb.append(this.status)
        sb.append(", subtotal=")
        sb.append(this.subtotal)
        sb.append(", salesTax=")
        sb.append(this.salesTax)
        sb.append(", taxes=")
        sb.append(this.taxes)
        sb.append(", fees=")
        sb.append(this.fees)
        sb.append(", totalFees=")
        sb.append(this.totalFees)
        sb.append(", totalDonations=")
        sb.append(this.totalDonations)
        sb.append(", donations=")
        sb.append(this.donations)
        sb.append(", total=")
        sb.append(this.total)
        sb.append(", timeMode=")
        sb.append(this.timeMode)
        sb.append(", products=")
        sb.append(this.products)
        sb.append(", tip=")
        sb.append(this.tip)
        sb.append(", billingAccountId=")
        sb.append(this.billingAccountId)
        sb.append(", billingAccountIds=")
        sb.append(this.billingAccountIds)
        sb.append(", contextualPricing=")
        sb.append(this.contextualPricing)
        sb.append(", deliveryAddress=")
        sb.append(this.deliveryAddress)
        sb.append(", customFields=")
        sb.append(this.customFields)
        sb.append(", isEditableOrCancelable=")
        sb.append(this.isEditableOrCancelable)
        sb.append(", discount=")
        sb.append(this.discount)
        sb.append(", discounts=")
        sb.append(this.discounts)
        sb.append(", orderRef=")
        sb.append(this.orderRef)
        sb.append(", timePlaced=")
        sb.append(this.timePlaced)
        sb.append(", readyTime=")
        sb.append(this.readyTime)
        sb.append(", vendorName=")
        sb.append(this.vendorName)
        sb.append(", vendorExtRef=")
        sb.append(this.vendorExtRef)
        sb.append(", deliveryMode=")
        sb.append(this.deliveryMode)
        sb.append(", customerHandoffCharge=")
        sb.append(this.customerHandoffCharge)
        sb.append(", arrivalStatus=")
        sb.append(this.arrivalStatus)
        sb.append(", authToken=")
        sb.append(this.authToken)
        sb.append(')')
        return sb.toString()
    }
}
