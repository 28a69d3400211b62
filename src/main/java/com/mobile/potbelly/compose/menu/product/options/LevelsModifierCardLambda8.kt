/*
 * Composes the body of a levels modifier card: a fixed-size image loaded from firstOption's
 * metadataImage with a placeholder drawable, a GridContainerText with title, calories and a price,
 * and then either LevelsButtons when option is non-null or an add icon when it is null. Lambdas
 * for semantics and the focus action are stored through the M/k0 pair and rebuilt only when
 * nothing is stored yet (or, for the focus action, when i(scope) returns true). Every Z call is
 * matched by a q(false) on the same path.
 */
package com.mobile.potbelly.compose.menu.product.options

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.multiSelectModifierImageHeight
import com.mobile.potbelly.compose.resources.multiSelectModifierImageWidth
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2

/**
 * Content of the ConstraintLayout inside LevelsModifierCard: the option image, the text container
 * and either the level buttons (when an option is selected) or the add icon.
 */
class LevelsModifierCardLambda8(
    private val contentTracker: s1.z0_2<Unit>,
    private val firstOption: ProductOptionsUIModel?,
    private val title: String,
    private val productCalories: String,
    private val option: ProductOptionsUIModel?,
    private val index: Int,
    private val thisCard: l0.y_2,
    private val optionsItems: List<ProductOptionsUIModel>,
    private val optionGroup: ProductOptionGroupUIModel,
    private val onClick: dw.o_2<ProductOptionsUIModel, Int, ProductOptionGroupUIModel>,
    private val scope: CoroutineScope,
    private val focusRequester: m2.b0_2
) : Function2<s1.n, Int, Unit> {

    /**
     * Runs with the values fixed at construction; only when the low two bits of changed equal 2
     * (for example 6, since 6 and 3 is 2) and B() returns true does it call S() and return without
     * drawing, while 7 gives 3 and always draws.
     */
    override fun invoke(composer: s1.n, changed: Int) {
        val composerImpl = composer as s1.r_2
        // Nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.S()
            return
        }
        // Stores Unit into contentTracker on each pass that gets past the early return.
        contentTracker.value = Unit
        composerImpl.Z(-1941194479)
        val base = h2.n.b
        // The image modifier carries the "image" string and the shared multi-select width and
        // height, the same values later converted to Int for the image request.
        val imageModifier = androidx.compose.foundation.layout.b_2.d(
            androidx.compose.foundation.layout.b_2.p(
                f3.a0_2.l(base, "image"),
                multiSelectModifierImageWidth
            ),
            multiSelectModifierImageHeight
        )
        val emptyMarker = s1.m.a
        // M() is compared by identity with s1.m.a, and only on that match is a new no-op lambda
        // built and handed to k0, so later passes reuse the stored lambda instead of a new
        // instance.
        var imageSemantics: Any? = composerImpl.M()
        if (imageSemantics === emptyMarker) {
            imageSemantics = { _: Any? -> }
            composerImpl.k0(imageSemantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsModifier = p3.q_2.c(imageModifier, false, imageSemantics as (Any?) -> Unit)
        // The Context read here is used only to start the image request builder.
        val localContext = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val builder = u9.d_2(localContext)
        // firstOption's metadataImage, or null when firstOption is null, is assigned to three
        // builder fields, and the request size is taken from the same width and height as the
        // modifier.
        builder.c = firstOption?.metadataImage
        builder.c(multiSelectModifierImageWidth.toInt(), multiSelectModifierImageHeight.toInt())
        builder.e = firstOption?.metadataImage
        builder.g = firstOption?.metadataImage
        val request = builder.a()
        // The same placeholder drawable is passed in both painter arguments.
        f9.h_2.d(
            request,
            semanticsModifier,
            k0.a_2.T(R.drawable.ic_menuitem_placeholder, composerImpl, 0),
            k0.a_2.T(R.drawable.ic_menuitem_placeholder, composerImpl, 0),
            null,
            null,
            composerImpl,
            36912,
            0,
            32736
        )
        val textColumnModifier = f3.a0_2.l(base, "textContainer")
        // Cost falls back from option to firstOption to 0.0, and the adjusts-parent-price flag
        // from option to firstOption to false; for example, with option null and firstOption
        // costing 1.5, the text receives 1.5.
        GridContainerText(
            textColumnModifier,
            title,
            productCalories,
            if (option != null) option.getCost()
            else if (firstOption != null) firstOption.getCost()
            else 0.0,
            if (option != null) option.getAdjustsParentPrice()
            else if (firstOption != null) firstOption.getAdjustsParentPrice()
            else false,
            index,
            adaptForTestTag(title),
            composerImpl,
            0,
            0
        )
        // Exactly one of this block and the later option == null block emits content; each empty
        // else arm still makes its own Z and q(false) call pair with a distinct key.
        if (option != null) {
            composerImpl.Z(-1939721515)
            val iconModifier = f3.a0_2.l(base, "iconButton")
            val levelsUIData = LevelsUIData(option, optionsItems, optionGroup)
            // Position of the selected option in optionsItems, matched by id; it is -1 when no
            // item matches, and that value is passed on unchanged.
            val indexOne = optionsItems.indexOfFirst { item -> item?.getId() == option.getId() }
            // The stored lambda is replaced whenever i(scope) returns true, so it always launches
            // on the current scope; calling it starts a coroutine that calls requestFocus on
            // focusRequester.
            val scopeChanged = composerImpl.i(scope)
            var focusAction: Any? = composerImpl.M()
            if (scopeChanged || focusAction === emptyMarker) {
                focusAction = { scope.launch { focusRequester.requestFocus() } }
                composerImpl.k0(focusAction)
            }
            // Buttons get the tag "<tag>_<index>", e.g. "T_2" for tag T and index 2; the add icon
            // below uses the same base with "_icon" appended.
            @Suppress("UNCHECKED_CAST")
            LevelsButtons(
                levelsUIData,
                indexOne,
                "${adaptForTestTag(title)}_$index",
                iconModifier,
                onClick,
                focusAction as dw.a_2<Unit>,
                composerImpl,
                0
            )
            composerImpl.q(false)
        } else {
            composerImpl.Z(-1939721516)
            composerImpl.q(false)
        }
        if (option == null) {
            composerImpl.Z(-1939024542)
            val addIcon = k0.a_2.T(R.drawable.ic_modifier_add, composerImpl, 0)
            // The add icon marks its modifier with the same "iconButton" string as the level
            // buttons, so whichever of the two is shown uses that one identifier.
            val level3Modifier = f3.a0_2.l(base, "iconButton")
            val addIconModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.ui.platform.a_2.a(
                    level3Modifier,
                    adaptForTestTag(title) + "_" + index + "_icon"
                ),
                getDimens(composerImpl, 0).iconSize
            )
            // Same stored no-op lambda pattern as the image, kept in a separate slot for the icon.
            var iconSemantics: Any? = composerImpl.M()
            if (iconSemantics === emptyMarker) {
                iconSemantics = { _: Any? -> }
                composerImpl.k0(iconSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            f0.p_2.c(
                addIcon,
                null,
                l0.d_2.B(
                    p3.q_2.c(addIconModifier, false, iconSemantics as (Any?) -> Unit),
                    0f,
                    0f,
                    0f,
                    getDimens(composerImpl, 0).iconPadding,
                    7
                ),
                null,
                null,
                0.0f,
                null,
                composerImpl,
                56,
                120
            )
            composerImpl.q(false)
        } else {
            composerImpl.Z(-1309497333)
            composerImpl.q(false)
        }
        // Closes the Z(-1941194479) call made at the start of invoke.
        composerImpl.q(false)
    }
}
