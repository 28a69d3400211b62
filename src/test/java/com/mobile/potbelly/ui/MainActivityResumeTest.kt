package com.mobile.potbelly.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.service.api.CartApi
import com.mobile.potbelly.ui.account.FromTheStart
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.OrderFromStart

/**
 * Back in the foreground: MainActivity checks the guest's sign-in and validates the bag's
 * basket with the ordering stand-in; the basket from the order setup, with its cookie, stays the
 * bag's and counts on the bag icon. A forced token refresh that the server rejects as an invalid
 * token ends with its failure, and a failure with no message still reaches its handler.
 */
@Config(qualifiers = "w400dp-h2000dp")
class MainActivityResumeTest : FromTheStart() {

    private fun bagIcon() = probe.nodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .firstOrNull { it.startsWith("Items in bag:") }

    @Test
    fun resumingKeepsTheValidatedBasketOnTheBag() {
        OrderFromStart.pickupAt(probe, "The App Kitchen - Wacker Drive")
        OrderFromStart.addCookie(probe, then = "Add more food")
        await { bagIcon()?.takeIf { it == "Items in bag: 1" } }
        val basketId = GlobalContext.get().get<SharedBasketViewModel>().basket!!.id

        shell.controller!!.pause().stop().start().resume()
        await { bagIcon()?.takeIf { it == "Items in bag: 1" } }

        assertEquals(basketId, GlobalContext.get().get<SharedBasketViewModel>().basket?.id)
        assertEquals(1, runBlocking { GlobalContext.get().get<CartApi>().retrieve(basketId).getOrThrow() }.products.single().quantity)
        assertFalse(shell.activity.activityViewModel.isAuthenticated.value)
    }

    @Test
    fun aRejectedForcedTokenRefreshEndsWithItsFailure() {
        signIn()
        awaitTag("authenticated_profile")
        // Ada signs in elsewhere: the server issues her new tokens, so the app's refresh token is refused.
        standIn("signin/mobile", """{"email":"ada@example.com","password":"Password1!"}""")!!
        fun refreshes() = ShadowLog.getLogsForTag("App").count { it.msg == "Authenticating New Token" }
        val before = refreshes()
        val failures = AtomicInteger()
        val model = object : BaseViewModel() {}
        model.authenticateNewToken(true, onSuccess = {}, onFailure = { failures.incrementAndGet() })
        pass(2_000)
        model.viewModelScope.cancel()
        assertEquals(1, refreshes() - before)
        assertEquals(1, failures.get())
    }

    @Test
    fun aFailureWithoutAMessageReachesItsHandler() {
        val failure = IllegalStateException()
        var handled: Throwable? = null
        with(object : BaseViewModel() {}) { Result.failure<Unit>(failure).onFailure("resume") { handled = it } }
        assertSame(failure, handled)
    }
}
