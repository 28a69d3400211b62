/*
 * Describes one saved favorite with an id and a vendor id held as arbitrary-precision decimals,
 * along with flags, optional products and images, and image paths. The constructor takes mutable
 * ArrayLists but exposes them through read-only List properties. equals, hashCode and toString
 * read the same twelve fields in the same order, so equal favorites always hash alike.
 */
package app.entity

import app.catalog.RestaurantProduct
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class Favorite(
    val id: RestaurantId,
    val name: String,
    val vendorId: RestaurantId,
    val vendorName: String,
    val online: Boolean,
    val isDefault: Boolean,
    products: ArrayList<RestaurantProduct>?,
    val disabled: Boolean,
    val imageFileName: String?,
    images: ArrayList<*>?,
    val imagePath: String?,
    val isCatering: Boolean
) {
    /**
     * The property is the same list object that was passed in, typed as List so code using
     * Favorite cannot add or remove through it, while changes made through the caller's ArrayList
     * still show here.
     */
    val products: List<RestaurantProduct>? = products
    val images: List<*>? = images

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Favorite) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (vendorId != other.vendorId) return false
        if (vendorName != other.vendorName) return false
        if (online != other.online) return false
        if (isDefault != other.isDefault) return false
        // A null list equals only null, and two lists compare element by element through each
        // RestaurantProduct's own equals.
        if (products != other.products) return false
        if (disabled != other.disabled) return false
        if (imageFileName != other.imageFileName) return false
        if (images != other.images) return false
        if (imagePath != other.imagePath) return false
        if (isCatering != other.isCatering) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + vendorId.hashCode()
        result = 31 * result + vendorName.hashCode()
        result = 31 * result + online.hashCode()
        result = 31 * result + isDefault.hashCode()
        // A null list adds 0, while an empty list hashes to 1, so a favorite with null products
        // hashes differently from one with an empty list.
        result = 31 * result + (products?.hashCode() ?: 0)
        result = 31 * result + disabled.hashCode()
        result = 31 * result + (imageFileName?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + isCatering.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Favorite(id=").append(id)
            append(", name=").append(name)
            append(", vendorId=").append(vendorId)
            append(", vendorName=").append(vendorName)
            append(", online=").append(online)
            append(", isDefault=").append(isDefault)
            append(", products=").append(products)
            append(", disabled=").append(disabled)
            append(", imageFileName=").append(imageFileName)
            append(", images=").append(images)
            append(", imagePath=").append(imagePath)
            append(", isCatering=").append(isCatering)
            append(')')
        }
    }
}
