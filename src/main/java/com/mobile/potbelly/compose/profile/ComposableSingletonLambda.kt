/*
 * Provides three composable lambdas: two render HamburgerProfileScreen from a
 * HamburgerProfileScreenState built out of remembered values and empty callbacks, and the third
 * draws the bug-report icon from UiHelpers. The two screens differ only in the starting boolean
 * flag and the version string. Each screen function keeps its own remembered values, so the
 * lambdas share no state. The flag and navLinks are MutableState objects, so when the screen reads
 * them and they are later written to, recomposition follows.
 */
package com.mobile.potbelly.compose.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.util.UiHelpers

object ComposableSingletonLambda {

    internal val lambda656920661: @Composable () -> Unit = { screenContent656920661(); }

    // Screen filled with placeholder state and no-op callbacks
    @Composable
    private fun screenContent656920661(){
        // The flag starts false here and true in the second screen.
        val state = remember { mutableStateOf(false) }
        // Starts empty, so the screen gets no navigation links until this state is written to.
        val navLinks = remember { mutableStateOf<List<NavLink>>(emptyList()) }
        // remember keeps the same lambda instance across recompositions, so the state object
        // receives a stable callback each time.
        val onBackClick = remember {
            {}
        }

        val onMenuClick = remember {
            {}
        }

        val onCateringClick = remember {
            {}
        }
        // The explicit type argument is needed because an empty lambda would otherwise be inferred
        // as () -> Unit rather than a callback taking a String.
        val onEntryClick = remember<(String) -> Unit> {
            {}
        }
        val onInvestorClick = remember {
            {}
        }

        val onFaqsClick = remember {
            {}
        }

        val onNutritionInfoClick = remember {
            {}
        }
        val onPerksTermsClick = remember {
            {}
        }
        // The first seven arguments are positional, so they must follow the constructor's
        // parameter order. The two empty strings fill the first and seventh slots.
        HamburgerProfileScreen(
             HamburgerProfileScreenState(
                 "",
                onBackClick,
                 state,
                onMenuClick,
                onCateringClick,
                onEntryClick,
                "",
                 navLinks = navLinks,
                onInvestorClick = onInvestorClick,
                 onFaqsClick = onFaqsClick,
                 onNutritionInfoClick = onNutritionInfoClick,
                 onPerksTermsClick = onPerksTermsClick,
             )
        )
    }

    /**
     * Same as the first screen, except the flag starts true and the version is "1.0.0".
     */
    internal val lambda1670814944: @Composable () -> Unit = { screenContent1670814944() }

    // Screen filled with placeholder state and no-op callbacks
    @Composable
    private fun screenContent1670814944() {
        val state = remember { mutableStateOf(true) }
        val navLinks = remember { mutableStateOf<List<NavLink>>(emptyList()) }
        val onBackClick = remember {
            {}
        }

        val onMenuClick = remember {
            {}
        }

        val onCateringClick = remember {
            {}
        }
        val onEntryClick = remember<(String) -> Unit> {
            {}
        }
        val onInvestorClick = remember {
            {}
        }

        val onFaqsClick = remember {
            {}
        }

        val onNutritionInfoClick = remember {
            {}
        }
        val onPerksTermsClick = remember {
            {}
        }
        HamburgerProfileScreen(
            HamburgerProfileScreenState(
                "",
                onBackClick,
                state,
                onMenuClick,
                onCateringClick,
                onEntryClick,
                appVersion = "1.0.0",
                navLinks = navLinks,
                onInvestorClick = onInvestorClick,
                onFaqsClick = onFaqsClick,
                onNutritionInfoClick = onNutritionInfoClick,
                onPerksTermsClick = onPerksTermsClick,
            )
        )
    }

    /**
     * contentDescription is null, so accessibility services announce nothing for this icon.
     */
    internal val lambda1415698029: @Composable () -> Unit = {
       Icon(UiHelpers.getBugReportIcon(), contentDescription = null)
    }

}
