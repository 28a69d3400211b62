/*
 * Pairs a catalog product with the name, creation date, id and image path under which it was saved
 * as a favorite, compared field by field.
 */
package app.entity

import app.catalog.RestaurantProduct

class FavoriteProduct(
    val name: String,
    val dateCreated: String,
    val id: String,
    val imagePath: String,
    val product: RestaurantProduct
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteProduct) return false
        if (name != other.name) return false
        if (dateCreated != other.dateCreated) return false
        if (id != other.id) return false
        if (imagePath != other.imagePath) return false
        // The nested product takes part in equality, so its own equals decides whether two
        // favorites with matching text fields are equal.
        if (product != other.product) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "FavoriteProduct(name=$name, dateCreated=$dateCreated, id=$id, imagePath=$imagePath, product=$product)"
    }
}
