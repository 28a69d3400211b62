/*
 * Holds the display data for one recent order and builds a URL for its picture. The data class
 * carries the order's pricing, vendor, timing and product details. The image extension takes the
 * first image in either mobile app group and joins a prefix to its file name. If that gives no
 * URL, it falls back to imagePath plus imageFileName. getDefaultImageBasePath chooses between the
 * sandbox and live image hosts by checking a fixed API URL for "sandbox", ignoring case.
 */
package com.mobile.potbelly.compose.menu.reorder.model

import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import app.checkout2.Discount
import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class MenuRecentOrderUIModel(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val status: String,
    val subtotal: Double,
    val salesTax: Double,
    val totalFees: Double,
    val total: Double,
    val timeMode: OrderTimePreference? = null,
    val tip: Double,
    val mode: String?,
    val billingAccountId: String?,
    val billingAccountIds: List<String>,
    val deliveryAddress: DeliveryAddress?,
    val posReferenceResponse: String?,
    val isEditable: Boolean,
    val discount: Double,
    val discounts: List<Discount>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: DeliveryMode?,
    val customerHandoffCharge: Double,
    val hasOloPass: Boolean,
    val products: List<MenuOrderProductUIModel>,
    val unavailableProducts: List<MenuOrderProductUIModel>,
    val imageFileName: String?,
    val images: List<MenuImageUIModel>,
    val imagePath: String?,
    val isCatering: Boolean,
    val restaurantUtc: Float? = null,
    val showStatusChip: Boolean = true,
) {
    /**
     * Joins the vendor id, written out in plain decimal form, with the vendor name; for example,
     * id 12 and name "Main" give "12/Main".
     */
    val restaurantBrand = "${vendorId.toStringExpanded()}/$vendorName"

    // Returns the model unchanged.
    fun suppressChipIfTracked(trackedPartnerIds: Set<String>): MenuRecentOrderUIModel = this
}

const val IMAGE_DEFAULT_SANDBOX_BASE_PATH = "https://olo-images-sandbox.imgix.net/"

const val IMAGE_DEFAULT_BASE_PATH = "https://olo-images-live.imgix.net/"

const val IMAGE_TYPE_MOBILE_APP_LARGE = "MOBILE_APP_LARGE"

const val IMAGE_TYPE_MOBILE_APP = "MOBILE_APP"

const val IMAGE_MOBILE_WEB_APP_CUSTOMIZE = "MOBILE_WEB_APP_CUSTOMIZE"

const val IMAGE_TYPE_RESPONSIVE_LARGE = "RESPONSIVE_LARGE"

fun MenuRecentOrderUIModel.getRecentOrderImageUrl(baseUrl: String) : String? {
    var imgUrl : String? = null

    //Try to get Mobile App image, large or regular size
    images.find { it.groupName == IMAGE_TYPE_MOBILE_APP_LARGE || it.groupName == IMAGE_TYPE_MOBILE_APP}?.let {
        // A null fileName leaves imgUrl null, and an empty one yields "", so both cases reach the
        // fallback below.
        it.fileName?.let { fileName ->
            imgUrl = if (fileName.isEmpty()) {
                ""
            } else {
                // An empty baseUrl makes imagePath the prefix, and no slash is inserted between
                // the prefix and the file name.
                val urlPrefix = if (baseUrl.isEmpty()) imagePath ?: "" else baseUrl
                urlPrefix + fileName
            }
        }
    }
    //If image url is empty, assign from image_path & image_file_name
    if (imgUrl.isNullOrEmpty() && !imagePath.isNullOrEmpty() && !imageFileName.isNullOrEmpty()) {
        imgUrl = "$imagePath/$imageFileName"
    }
    // Returns null when no usable image matched and the fallback fields are missing, or "" when
    // the matched file name was empty and the fallback also failed.
    return imgUrl
}

fun getDefaultImageBasePath(): String {
    // Picks the image host that matches the API environment of this build
    return if ("https://api.prod.shop.example/".contains("sandbox", true)) {
        IMAGE_DEFAULT_SANDBOX_BASE_PATH
    } else {
        IMAGE_DEFAULT_BASE_PATH
    }
}
