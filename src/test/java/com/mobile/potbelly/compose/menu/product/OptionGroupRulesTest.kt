/*
 * Builds small option-group trees by hand and checks the selection rules and price sums worked out
 * from them. The option and group helpers make every option unchecked with a count of 0. A test
 * then changes selections through updateOptionSelected or selectOptionAndSetCount. After that it
 * reads the results through allRequiredSectionsSelected, canAddItemsInSection,
 * calculateOptionsPrice and toSelectedProductList. Each option's checked and count are
 * mutableStateOf holders shared by the tree, so a selection made on a nested group shows up when
 * the top-level list is queried. Each assert depends on the selections made before it.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The option-group rules and price sums the product customisation rests on. */
class OptionGroupRulesTest {

    /**
     * Sets children true only when modifiers are passed, so an option can carry nested groups.
     * Each call makes fresh state holders, so no two options share a selection.
     */
    private fun option(id: String, cost: Double, modifiers: List<ProductOptionGroupUIModel> = emptyList()) =
        ProductOptionsUIModel(
            id = id, chainId = id, name = "Option $id", cost = cost, baseCalories = "100", children = modifiers.isNotEmpty(),
            modifiers = modifiers, isDefault = false, checked = mutableStateOf(false), count = mutableStateOf(0),
            metadata = emptyList(), customFields = null,
        )

    /**
     * Leaves every quantity limit null and the increment at "1", so the tests vary only mandatory,
     * multiChoice and the min and max select strings.
     */
    private fun group(
        id: String, mandatory: Boolean, multiChoice: Boolean, min: String?, max: String?,
        options: List<ProductOptionsUIModel>,
    ) = ProductOptionGroupUIModel(
        id = id, description = "Group $id", mandatory = mandatory, multiChoice = multiChoice, minSelects = min,
        maxSelects = max, minChoiceQuantity = null, maxChoiceQuantity = null, minAggregateQuantity = null,
        maxAggregateQuantity = null, choiceQuantityIncrement = "1", explanationText = "", options = options,
        metadata = emptyList(),
    )

    @Test
    fun requiredGroupMinMaxAndNestedGroups() {
        // Dressing is never put in the top-level list: it is reached only through the modifiers of
        // bread's "salad" option.
        val dressing = group("dressing", mandatory = true, multiChoice = false, min = "1", max = "1",
            options = listOf(option("ranch", 0.0), option("vinaigrette", 0.0)))
        val bread = group("bread", mandatory = true, multiChoice = false, min = "1", max = "1",
            options = listOf(option("white", 0.0), option("salad", 1.0, listOf(dressing))))
        // The only optional group here, allowing 0 to 2 choices among three options.
        val toppings = group("toppings", mandatory = false, multiChoice = true, min = "0", max = "2",
            options = listOf(option("a", 0.5), option("b", 0.5), option("c", 0.5)))
        // Only the top-level groups; the nested dressing group is found through the selected
        // option.
        val groups = listOf(bread, toppings)

        // A required group left out names itself.
        assertEquals(false to "Group bread", groups.allRequiredSectionsSelected())

        // Choosing an option with a nested required group asks for that group next.
        bread.updateOptionSelected(bread.options[1]!!, isSelected = true, count = 1, isIncludeSection = false)
        // The result is the pair of the pass flag and the description of the failing group. Naming
        // dressing shows that the check walks into the modifiers of a selected option.
        assertEquals(false to "Group dressing", groups.allRequiredSectionsSelected())
        dressing.updateOptionSelected(dressing.options[0]!!, isSelected = true, count = 1, isIncludeSection = false)
        // Both required groups now hold one choice each, and toppings passes with none because its
        // min is "0".
        assertEquals(true to "", groups.allRequiredSectionsSelected())

        // Two toppings fill the maximum; the group then allows no more, and a third breaks the rule.
        toppings.options[0]!!.selectOptionAndSetCount(selected = true, count = 1)
        // One of two allowed toppings is taken, so there is still room.
        assertTrue(toppings.canAddItemsInSection())
        toppings.options[1]!!.selectOptionAndSetCount(selected = true, count = 1)
        // Two selected equals max "2", so the group refuses more.
        assertFalse(toppings.canAddItemsInSection())
        // Reaching the maximum still satisfies the rules.
        assertEquals(true to "", groups.allRequiredSectionsSelected())
        toppings.options[2]!!.selectOptionAndSetCount(selected = true, count = 1)
        // Three choices exceed max "2", so even this non-mandatory group fails the check and is
        // named.
        assertEquals(false to "Group toppings", groups.allRequiredSectionsSelected())
    }

    @Test
    fun priceSumsCheckedOptionsNestedOnesAndQuantity() {
        // Null min and max: extras puts no limit on its choices.
        val extras = group("extras", mandatory = false, multiChoice = true, min = null, max = null,
            options = listOf(option("cheese", 0.75), option("bacon", 1.25)))
        val size = group("size", mandatory = true, multiChoice = false, min = "1", max = "1",
            options = listOf(option("small", 0.0), option("large", 2.0, listOf(extras))))
        val groups = listOf(size)

        // With nothing checked, options add nothing: 6.0 base times quantity 2 gives 12.0.
        assertEquals(6.0 * 2, groups.calculateOptionsPrice(quantity = 2, baseCost = 6.0), 0.0001)

        size.options[1]!!.selectOptionAndSetCount(selected = true, count = 1)
        // Count 2 makes cheese cost 2 × 0.75 = 1.50, so the price multiplies cost by count. The
        // total is (2.0 + 1.5 + 6.0) × 2 = 19.0.
        extras.options[0]!!.selectOptionAndSetCount(selected = true, count = 2)
        // large 2.00 + two cheese 1.50 on a 6.00 base, times 2.
        assertEquals((2.0 + 1.5 + 6.0) * 2, groups.calculateOptionsPrice(quantity = 2, baseCost = 6.0), 0.0001)
        // The expected order puts the checked parent option before its checked nested option.
        assertEquals(listOf(size.options[1], extras.options[0]), groups.toSelectedProductList(sortList = false))
    }

    @Test
    fun priceLeavesOutTheModifiersOfANestedOptionTakenOff() {
        // Three levels: sauce sits under bacon, which sits under large.
        val sauce = group("sauce", mandatory = false, multiChoice = true, min = null, max = null,
            options = listOf(option("aioli", 0.5)))
        val extras = group("extras", mandatory = false, multiChoice = true, min = null, max = null,
            options = listOf(option("bacon", 1.25, listOf(sauce))))
        val size = group("size", mandatory = true, multiChoice = false, min = "1", max = "1",
            options = listOf(option("large", 2.0, listOf(extras))))
        size.options[0]!!.selectOptionAndSetCount(selected = true, count = 1)
        extras.options[0]!!.selectOptionAndSetCount(selected = true, count = 1)
        sauce.options[0]!!.selectOptionAndSetCount(selected = true, count = 1)
        // All three checked: 2.0 + 1.25 + 0.5 + 6.0 = 9.75 for quantity 1.
        assertEquals(2.0 + 1.25 + 0.5 + 6.0, listOf(size).calculateOptionsPrice(quantity = 1, baseCost = 6.0), 0.0001)

        // Bacon taken off again: its aioli stays checked underneath, but is no longer charged.
        extras.options[0]!!.selectOptionAndSetCount(selected = false, count = 0)
        // Only 8.0 remains. Bacon's 1.25 drops out, and so does aioli's 0.5 although aioli is
        // still checked, because its parent is not.
        assertEquals(2.0 + 6.0, listOf(size).calculateOptionsPrice(quantity = 1, baseCost = 6.0), 0.0001)
    }
}
