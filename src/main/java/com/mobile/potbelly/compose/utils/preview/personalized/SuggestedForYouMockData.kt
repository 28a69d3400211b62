/*
 * Builds fixed SuggestionsUIModel fixtures for previews of the suggestions carousel. Six base
 * products are built once through createMockProduct when the object is first used. Each public
 * scenario method puts a list of those shared products, and of products built on the spot, into
 * one PersonalizedMenuUIModel inside a SuggestionsUIModel. The empty scenario is the exception and
 * has no menu at all. createMockProduct turns a few flags into the metadata map, media list and
 * availability, so scenarios differ only in products, gartaTixMenuItemId, title and user and
 * session ids.
 */
package com.mobile.potbelly.compose.utils.preview.personalized

import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel
import com.mobile.potbelly.compose.menu.model.ProductAvailabilityUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import p00.IdFactory

/**
 * Mock data factory for "Suggested For You" preview testing.
 * Creates realistic test scenarios for different user states and UI components.
 */
object SuggestedForYouMockData {

    // Base products that can be reused across tests
    private val customizableProduct = createMockProduct(
        id = 1001L,
        chainId = 2001L,
        name = "Italian Sandwich",
        description = "Fresh Italian meats with provolone cheese",
        cost = 8.99,
        baseCalories = "520",
        isQuickAdd = false,
        hasNewBadge = false,
        imageName = "italian_sandwich.jpg"
    )

    /**
     * isQuickAdd is true here, so this product's metadata gets "no-required-modifiers" and
     * product-type "simple", while customizableProduct above gets only product-type "bundle".
     */
    private val quickAddProduct = createMockProduct(
        id = 1002L,
        chainId = 2002L,
        name = "Chocolate Chip Cookie",
        description = "Freshly baked chocolate chip cookie",
        cost = 2.49,
        baseCalories = "280",
        isQuickAdd = true,
        hasNewBadge = false,
        imageName = "chocolate_chip_cookie.jpg"
    )

    /**
     * This is the one shared product with hasNewBadge, so it is the only shared product whose
     * metadata carries the "badge-icon" key. Both the with-history scenario and the no-location
     * scenario include it.
     */
    private val newProduct = createMockProduct(
        id = 1003L,
        chainId = 2003L,
        name = "Spicy Chicken Wrap",
        description = "NEW! Spicy chicken with fresh vegetables",
        cost = 7.99,
        baseCalories = "450",
        isQuickAdd = false,
        hasNewBadge = true,
        imageName = "spicy_chicken_wrap.jpg"
    )

    /**
     * trendingProduct1 and trendingProduct2 appear only in the scenario for users without order
     * history.
     */
    private val trendingProduct1 = createMockProduct(
        id = 1004L,
        chainId = 2004L,
        name = "Turkey & Swiss",
        description = "Classic turkey sandwich with Swiss cheese",
        cost = 7.49,
        baseCalories = "480",
        isQuickAdd = false,
        hasNewBadge = false,
        imageName = "turkey_swiss.jpg"
    )

    /**
     * Like quickAddProduct, this one is quick-add, so the trending list holds two quick-add items
     * once the inline Chicken Noodle Soup is counted.
     */
    private val trendingProduct2 = createMockProduct(
        id = 1005L,
        chainId = 2005L,
        name = "Mac & Cheese",
        description = "Creamy mac and cheese",
        cost = 4.99,
        baseCalories = "380",
        isQuickAdd = true,
        hasNewBadge = false,
        imageName = "mac_cheese.jpg"
    )

    /**
     * This is the only product given unavailableHandoffModes. Its availability still says
     * orderable and currently available, because createMockProduct sets that the same way for
     * every product, so the two handoff modes are the only sign of restriction.
     */
    private val cateringProduct = createMockProduct(
        id = 1006L,
        chainId = 2006L,
        name = "Catering Sandwich Platter",
        description = "Assorted sandwiches for groups",
        cost = 59.99,
        baseCalories = "2400",
        isQuickAdd = false,
        hasNewBadge = false,
        imageName = "catering_platter.jpg",
        unavailableHandoffModes = listOf("pickup", "delivery")
    )

    /**
     * Creates a mock MenuProductUIModel for testing
     */
    private fun createMockProduct(
        id: Long,
        chainId: Long = id + 1000,
        name: String,
        description: String,
        cost: Double?,
        baseCalories: String,
        maxCalories: String? = baseCalories,
        isQuickAdd: Boolean = false,
        hasNewBadge: Boolean = false,
        imageName: String? = name.lowercase().replace(" ", "_") + ".jpg",
        unavailableHandoffModes: List<String> = emptyList()
    ): MenuProductUIModel {
        // Build metadata map
        val metadataMap = mutableMapOf<String, String>()

        // no-required-modifiers indicates if item is quick-add or custom
        if (isQuickAdd) {
            // The key is only ever set to "true"; for a customizable product it is absent rather
            // than holding "false".
            metadataMap["no-required-modifiers"] = "true"
        }

        // badge-icon URL; the key is left out when no badge is needed
        if (hasNewBadge) {
            // Every badged product gets this same value, for example Product 1 and Product 6 in
            // the large list.
            metadataMap["badge-icon"] = "https://images.ctfassets.net/new_badge.png"
        }

        // Optional: product-type for additional categorization
        metadataMap["product-type"] = if (isQuickAdd) "simple" else "bundle"

        // Build media list
        val mediaList = if (imageName != null) {
            // At most one image is built, and it is marked default. Its url holds the bare file
            // name rather than a full address, such as "classic_blt.jpg", which the imageName
            // default gives for "Classic BLT". The last argument is passed by position as null.
            listOf(
                MenuImageUIModel(
                    name = "Product image for $name",
                    url = imageName,
                    description = "mobile-app-large",
                    default = true,
                    null
                )
            )
        } else {
            // This branch is reached when a caller passes imageName = null, as the Mystery
            // Sandwich in createSuggestionsWithMissingData does, which leaves media empty.
            emptyList()
        }

        // The serving, prep time, price text and icon fields are the same constants for every
        // product, and only the arguments above vary. maxAbout follows about unless maxCalories is
        // passed, which no caller here does.
        return MenuProductUIModel(
            productId = IdFactory.create(id),
            chainId = IdFactory.create(chainId),
            name = name,
            description = description,
            cost = cost,
            about = baseCalories,
            maxAbout = maxCalories,
            minPrice = "-",
            minServes = "10",
            minPrepTime = "1",
            maxServes = "10",
            maxPrepTime = "1",
            glutenId = "1",
            slug = description.take(50), // Use description as slug for testing
            metadata = metadataMap,
            iconUrl = "none",
            media = mediaList,
            availability = ProductAvailabilityUIModel(
                isOrderable = true,
                isCurrentlyAvailable = true,
                unavailableMessage = "Available now",
                leadTime = "",
                leadTimeUnit = "",
                displayOnWeb = false
            ),
            unavailableHandoffModes = unavailableHandoffModes,
            isFeatureShowMinMaxTimeServe = 1,
            sllOrderingMethods = emptyList()
        )
    }

    /**
     * Empty state - No suggestions available
     */
    fun createEmptySuggestions(): SuggestionsUIModel {
        // This uses the same user and session ids as most scenarios but an empty menu list, so
        // there is no title and no product at all.
        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = emptyList()
        )
    }

    /**
     * User with order history - Shows "Suggested For You" with custom ID
     */
    fun createSuggestionsForUserWithHistory(): SuggestionsUIModel {
        // customizableProduct and quickAddProduct also appear in the location-filtered scenario.
        // All three appear, with cost set to null, in the no-location scenario.
        val products = listOf(customizableProduct, quickAddProduct, newProduct)
        // Every scenario uses menuId "11111". Only gartaTixMenuItemId and the title set them
        // apart.
        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "suggested_for_you",
                menuId = "11111",
                name = "Suggested For You", // Custom ID-based title
                products = products
            )
        )

        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = personalizedMenu
        )
    }

    /**
     * User without order history - Shows fallback "Trending Now"
     */
    fun createSuggestionsForUserWithoutHistory(): SuggestionsUIModel {
        // There are four products: the two trending ones plus two built inline with ids 1008 and
        // 1009. Their images come from the name default, giving "classic_blt.jpg" and
        // "chicken_noodle_soup.jpg".
        val products = listOf(trendingProduct1, trendingProduct2, 
            createMockProduct(1008L, 2008L, "Classic BLT", "Bacon, lettuce, and tomato", 6.49, "410"),
            createMockProduct(1009L, 2009L, "Chicken Noodle Soup", "Homestyle chicken noodle soup", 4.49, "180", isQuickAdd = true)
        )
        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "trending_now",
                menuId = "11111",
                name = "Trending Now", // Fallback title for no history
                products = products
            )
        )

        // This is the only scenario with different user and session ids.
        return SuggestionsUIModel(
            userId = "new_user_54321",
            sessionId = "session_09876",
            personalizedMenuUIModel = personalizedMenu
        )
    }

    /**
     * Location-based filtering - Only valid products for selected location
     */
    fun createSuggestionsFilteredByLocation(): SuggestionsUIModel {
        // Only include products that are available at the selected location
        val products = listOf(
            customizableProduct, // Available
            quickAddProduct,     // Available
            createMockProduct(1010L, 2010L, "Grilled Chicken Salad", "Fresh grilled chicken on mixed greens", 8.49, "350") // Available
        )

        // The title matches the with-history scenario. Only gartaTixMenuItemId
        // "suggested_for_you_filtered" and the third product, the salad with id 1010, tell the two
        // apart.
        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "suggested_for_you_filtered",
                menuId = "11111",
                name = "Suggested For You", // Location filtered but preserves user's title
                products = products
            )
        )

        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = personalizedMenu
        )
    }

    /**
     * Catering location - Special catering products
     */
    fun createSuggestionsForCatering(): SuggestionsUIModel {
        // This is a one-item list: the platter costs 59.99, lists "2400" as calories, and has
        // "pickup" and "delivery" marked unavailable.
        val products = listOf(cateringProduct)

        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "catering",
                menuId = "11111",
                name = "Catering Options", // Special catering title
                products = products
            )
        )

        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = personalizedMenu
        )
    }

    /**
     * Mixed products for comprehensive carousel testing
     */
    fun createLargeSuggestionsList(): SuggestionsUIModel {
        // i runs from 0 to 9, giving product ids 2000 to 2009, chain ids 3000 to 3009, costs from
        // 5.99 to 10.49 in steps of 0.50, and calories from "300" to "480". Quick-add falls on i =
        // 0, 3, 6, 9 (Products 1, 4, 7, 10). The badge falls on i = 0 and 5 (Products 1 and 6), so
        // Product 1 has both.
        val products = (0 until 10).map { i ->
            createMockProduct(
                id = 2000L + i,
                chainId = 3000L + i,
                name = "Product ${i + 1}",
                description = "Description for product ${i + 1}",
                cost = 5.99 + (i * 0.50),
                baseCalories = (300 + i * 20).toString(),
                isQuickAdd = i % 3 == 0, // Every 3rd item is quick-add
                hasNewBadge = i % 5 == 0 // Every 5th item has NEW badge
            )
        }

        // All ten products go into a single carousel, so the count decides how many cards the
        // preview has to lay out.
        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "large_list",
                menuId = "11111",
                name = "Suggested For You",
                products = products
            )
        )

        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = personalizedMenu
        )
    }

    /**
     * Edge case: Products with missing or invalid data
     */
    fun createSuggestionsWithMissingData(): SuggestionsUIModel {
        // Each of the three lacks one field. Id 1011 has no media; id 1012 has a null cost; id
        // 1013 has an empty calorie string, which the maxCalories default also puts into maxAbout.
        val products = listOf(
            createMockProduct(1011L, 2011L, "Mystery Sandwich", "Product with missing image", 7.99, "400", imageName = null),
            createMockProduct(1012L, 2012L, "No Price Item", "Product with missing price data", null, "350"),
            createMockProduct(1013L, 2013L, "No Calorie Info", "Product with missing calorie information", 5.99, "")
        )

        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "missing_data",
                menuId = "11111",
                name = "Suggested For You",
                products = products
            )
        )

        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = personalizedMenu
        )
    }

    /**
     * Scenario: User in basket view (no location selected)
     */
    fun createSuggestionsWithoutLocation(): SuggestionsUIModel {
        // Show a generic set of popular items when no location is selected
        val products = listOf(
            customizableProduct.copy(cost = null), // Price might be location-dependent
            quickAddProduct.copy(cost = null),
            newProduct.copy(cost = null)
        )

        // The products match the with-history scenario apart from the null costs, and only
        // gartaTixMenuItemId "suggested_no_location" sets this menu apart.
        val personalizedMenu = listOf(
            PersonalizedMenuUIModel(
                gartaTixMenuItemId = "suggested_no_location",
                menuId = "11111",
                name = "Suggested For You",
                products = products
            )
        )

        // It returns the same user and session ids as the with-history scenario, so the preview
        // shows the same user with and without prices.
        return SuggestionsUIModel(
            userId = "user_12345",
            sessionId = "session_67890",
            personalizedMenuUIModel = personalizedMenu
        )
    }
}
