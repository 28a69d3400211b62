/*
 * Packs the arguments of one composable call into a single object and replays that call when
 * Compose invokes it with a composer and a flags value. Each constructor stores its arguments in
 * the shared slots first, second, third, fourth, flag and changed, and sets kind. Six constructors
 * fix kind themselves; three generic overloads take kind from the caller and differ only in where
 * flag sits. invoke switches on kind, casts each slot back to the type its target expects, and
 * calls that target. Kinds 0 to 4 return whatever the restart function returns, while the rest
 * return Unit. A slot holding the wrong type for its kind fails with ClassCastException only when
 * invoke runs.
 */
package com.mobile.potbelly.compose.home

import actions.ActionModel
import actions.ActionOption
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.CardModel
import cardview.CardView
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.options.restartOptionModifierSingleSelection
import com.mobile.potbelly.compose.order.details.HandoffOptions
import com.mobile.potbelly.compose.order.details.OrderDetailsState
import com.mobile.potbelly.compose.order.details.RestaurantDetails
import com.mobile.potbelly.compose.order.details.restartOrderDetails
import com.mobile.potbelly.compose.order.location.LocationFavoriteScreenState
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.restartFavoriteRestaurants
import com.mobile.potbelly.compose.order.location.store.restartStoreDetails
import components.Components
import content.ContentColors
import content.ContentDetails
import grouplist.GroupList
import groupview.GroupView
import kotlin.jvm.internal.l_2
import navigation.Navigator
import picker.Picker
import rows.RowModel
import sectionlist.SectionList
import sections.SectionGroup
import sections.SectionModel
import selection.SelectionGroup
import selection.SelectionHandler
import selection.SelectionHeader
import selection.SelectionItem

/**
 * Recomposition callback that re-invokes one of several composables with its captured
 * arguments; [kind] selects which one is called.
 */
class HomeScreenLambda : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke. The typed constructors fix it to 0, 1, 4, 5, 8 or 10, and the
     * three generic ones take it from the caller; any value outside 0 to 14 falls to the GroupView
     * branch.
     */
    val kind: Int
    /**
     * The four Any? slots carry different things for each kind, so their names say nothing about
     * content; for kind 4, third, fourth and first all hold Strings that go to restartStoreDetails
     * in that order.
     */
    val third: Any?
    val flag: Boolean
    val fourth: Any?
    val first: Any?
    val second: Any?
    val changed: Int

    /**
     * Kind 10, for Components.Header; invoke passes third, flag, fourth, first, second, which is
     * the Header's parameter order rather than this constructor's.
     */
    constructor(
        changed: Int,
        second: () -> Unit,
        third: String,
        fourth: String,
        first: ActionModel,
        flag: Boolean,
    ) {
        kind = 10
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * Kind 0, for restartGuestHomeContent, with slots stored in the same order that invoke passes
     * them on.
     */
    constructor(
        first: HomeScreenState,
        second: List<*>,
        third: String,
        flag: Boolean,
        fourth: String,
        changed: Int,
    ) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Kind 1, for restartOptionModifierSingleSelection; changed sits third here and is also passed
     * third, not last, ahead of the composer and flags.
     */
    constructor(
        first: ProductOptionGroupUIModel,
        third: String,
        changed: Int,
        second: ProductOptionsUIModel,
        fourth: dw.o_2,
        flag: Boolean,
    ) {
        kind = 1
        this.first = first
        this.third = third
        this.changed = changed
        this.second = second
        this.fourth = fourth
        this.flag = flag
    }

    /**
     * Kind 8: unusedChanged is not stored, and the stored changed is passed after the composer and
     * its updated flags rather than or-ed into them.
     */
    constructor(
        first: () -> Unit,
        second: u2.f_2,
        third: String,
        fourth: Modifier,
        flag: Boolean,
        unusedChanged: Int,
        changed: Int,
    ) {
        kind = 8
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.changed = changed
    }

    /**
     * Generic overload with flag fifth, the order in which the kind 2 and kind 12 branches pass
     * it; the caller must supply a kind whose casts fit the values given.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        flag: Boolean,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.changed = changed
    }

    /**
     * Generic overload with flag second, the order in which the kind 3, 7 and 13 branches pass it.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Kind 4, for restartStoreDetails; the three String slots must keep their places, because
     * invoke feeds them back as third, fourth, first.
     */
    constructor(
        third: String,
        fourth: String,
        first: String,
        flag: Boolean,
        second: RestaurantUIModel,
        changed: Int,
    ) {
        kind = 4
        this.third = third
        this.fourth = fourth
        this.first = first
        this.flag = flag
        this.second = second
        this.changed = changed
    }

    /**
     * Kind 5; invoke hands these on in the order third, fourth, flag, first, second.
     */
    constructor(
        third: String,
        fourth: String,
        flag: Boolean,
        first: String,
        second: ContentDetails,
        changed: Int,
    ) {
        kind = 5
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * Generic overload with flag first, the order in which the kind 6, 9, 11 and 14 branches and
     * the fallback branch pass it.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Needed for the casts to function types such as () -> Unit and Function1<*, *>, whose
     * parameter types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Any?,
        flags: Any?,
    ): Any? {
        // Kinds 0 to 4 forward flags unchanged, as an Int, to a restart function and return its
        // result. Kinds 5 and up never read flags and build the mask passed with the composer from
        // the stored changed value instead.
        when (kind) {
            0 -> {
                return restartGuestHomeContent(
                    first as HomeScreenState,
                    second as List<*>,
                    third as String,
                    flag,
                    fourth as String,
                    changed,
                    composer as Composer,
                    flags as Int,
                )
            }
            1 -> {
                return restartOptionModifierSingleSelection(
                    first as ProductOptionGroupUIModel,
                    third as String,
                    changed,
                    second as ProductOptionsUIModel,
                    fourth as dw.o_2,
                    flag,
                    composer as Composer,
                    flags as Int,
                )
            }
            2 -> {
                return restartOrderDetails(
                    first as OrderDetailsState,
                    second as RestaurantDetails,
                    third as HandoffOptions,
                    fourth as Navigator,
                    flag,
                    changed,
                    composer as Composer,
                    flags as Int,
                )
            }
            3 -> {
                return restartFavoriteRestaurants(
                    first as LocationFavoriteScreenState,
                    flag,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function2<*, *, *>,
                    changed,
                    composer as Composer,
                    flags as Int,
                )
            }
            4 -> {
                return restartStoreDetails(
                    third as String,
                    fourth as String,
                    first as String,
                    flag,
                    second as RestaurantUIModel,
                    changed,
                    composer as Composer,
                    flags as Int,
                )
            }
            5 -> {
                // The stored changed mask gets its lowest bit set before it goes through
                // updateChangedFlags; for example, a stored 6 (binary 110) is passed as
                // updateChangedFlags(7).
                l_2.m(
                    third as String,
                    fourth as String,
                    flag,
                    first as String,
                    second as ContentDetails,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            6 -> {
                // The GroupList, SectionList and GroupView branches share one slot layout: flag, a
                // model in first, a Set in second, a SelectionHandler in third and a Modifier in
                // fourth.
                GroupList.Content(
                    flag,
                    first as SelectionGroup,
                    second as Set<*>,
                    third as SelectionHandler,
                    fourth as Modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            7 -> {
                CardView.Content(
                    first as CardModel,
                    flag,
                    second as () -> Unit,
                    third as Modifier,
                    fourth as ContentColors,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            8 -> {
                // Unlike the other Unit-returning branches, the mask passed next to the composer
                // here is updateChangedFlags(1) whatever changed holds, and changed travels as an
                // extra trailing argument.
                m1.s2_2.h(
                    first as () -> Unit,
                    second as u2.f_2,
                    third as String,
                    fourth as Modifier,
                    flag,
                    composer as Composer,
                    updateChangedFlags(1),
                    changed,
                )
                return Unit
            }
            9 -> {
                m1.za_2.l(
                    flag,
                    first as t0.f_2,
                    second as () -> Unit,
                    third as m1.la_2,
                    fourth as a2.i_2,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            10 -> {
                Components.Header(
                    third as String,
                    flag,
                    fourth as String,
                    first as ActionModel,
                    second as () -> Unit,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            11 -> {
                Components.Section(
                    flag,
                    first as SelectionHeader,
                    second as SelectionHandler,
                    third as SelectionItem,
                    fourth as Modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            12 -> {
                Components.OptionRow(
                    first as RowModel,
                    second as ActionOption,
                    third as () -> Unit,
                    fourth as Modifier,
                    flag,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            13 -> {
                Picker.Content(
                    first as Set<*>,
                    flag,
                    second as List<*>,
                    third as SelectionHandler,
                    fourth as Modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            14 -> {
                SectionList.Content(
                    flag,
                    first as SectionModel,
                    second as Set<*>,
                    third as SelectionHandler,
                    fourth as Modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            else -> {
                GroupView.Content(
                    flag,
                    first as SectionGroup,
                    second as Set<*>,
                    third as SelectionHandler,
                    fourth as Modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
        }
    }
}
