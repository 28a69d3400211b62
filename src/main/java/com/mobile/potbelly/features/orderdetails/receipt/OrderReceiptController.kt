/*
 * Builds the Epoxy rows for an order receipt in a fixed order: a receipt header, a products
 * header, one row per product and a total row. Assigning orderDetails is the only trigger for a
 * rebuild. The header gets the signed-in flag and the listener that handles its actions.
 */
package com.mobile.potbelly.features.orderdetails.receipt

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.features.orderdetails.OrderDetails
import com.mobile.potbelly.features.orderdetails.receipt.models.ProductsHeaderModel
import com.mobile.potbelly.features.orderdetails.receipt.models.ReceiptHeaderModel
import com.mobile.potbelly.features.orderdetails.receipt.models.ReceiptModels
import com.mobile.potbelly.features.orderdetails.receipt.models.ReceiptProductModel
import com.mobile.potbelly.features.orderdetails.receipt.models.ReceiptTotalModel

class OrderReceiptController(
  val signedIn: Boolean,
  private val receiptHeaderListener: ReceiptModels.ReceiptHeaderListener
) : AsyncEpoxyController(true) {

  /**
   * Each assignment requests a rebuild. A null value still builds both headers and the total row,
   * but no product rows.
   */
  var orderDetails: OrderDetails? = null
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    add(ReceiptHeaderModel().apply {
      id("receiptHeader")
      orderDetails(this@OrderReceiptController.orderDetails)
      listener(receiptHeaderListener)
      signedIn(this@OrderReceiptController.signedIn)
    })
    add(ProductsHeaderModel().apply {
      id("productsHeader")
      orderDetails(this@OrderReceiptController.orderDetails)
    })
    orderDetails?.order?.allProducts?.forEachIndexed { index, product ->
      add(ReceiptProductModel().apply {
        // Product row ids come from list position, so the third product is always receiptProduct2,
        // whatever that product is.
        id("receiptProduct$index")
        orderProduct(product)
      })
    }
    add(ReceiptTotalModel().apply {
      id("receiptTotal")
      order(this@OrderReceiptController.orderDetails?.order)
    })
  }
}
