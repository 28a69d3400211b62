/*
 * Turns one Function1 object into many callbacks: the kind fixed at construction picks which body
 * invoke runs, and each body casts its one argument to the type it expects. Most kinds forward
 * straight to a Perks or Hamburger profile screen lambda, a semantics helper or a state action. A
 * few compute inline, such as the path that builds an object from creation extras and saved Link
 * arguments. Nothing is shared between instances or calls, so kind alone decides behaviour.
 */
package app.compose3

import android.app.Application
import androidx.lifecycle.a2_2
import androidx.lifecycle.p1_2
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.perk.`ComposableSingletons$PerksScreenKt`
import com.mobile.potbelly.compose.perk.PerksScreenState
import com.mobile.potbelly.compose.perk.headerSemantics
import com.mobile.potbelly.compose.perk.headerSignInRole
import com.mobile.potbelly.compose.perk.howItWorksItemSemantics
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.profile.`ComposableSingletons$HamburgerProfileScreenKt`
import com.mobile.potbelly.compose.profile.HamburgerProfileScreenState
import com.mobile.potbelly.compose.profile.applyItemSemanticsDescription
import com.mobile.potbelly.compose.profile.applyItemSemanticsRole
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.NoArgsException
import java.io.File
import nv.a0_2
import p3.e0_2
import x6.r0_2
import y00.h_2
import app.pipeline.i1
import app.pipeline.r_2
import animation2.p_2
import animation2.w0_2

/**
 * Compose lambda, reference, and SAM bodies across the app: each method body is selected by
 * [kind] (the arguments are forwarded as `invoke(o)`).
 */
class FunctionDispatcher(val kind: Int) : Function1<Any?, Any?> {
  /**
   * A kind outside 0 to 28, including negative ones, reaches the else branch; every cast throws
   * ClassCastException when o has the wrong type, before anything is forwarded.
   */
  override fun invoke(o: Any?): Any? =
      when (kind) {
        // Kinds 0 to 13 map in order onto lambda0 to lambda13, so kind 5 runs lambda5 with an
        // AvailableRewardUIModel.
        0 -> `ComposableSingletons$PerksScreenKt`.lambda0(o as String)
        1 -> `ComposableSingletons$PerksScreenKt`.lambda1(o as String)
        2 -> `ComposableSingletons$PerksScreenKt`.lambda2(o as LoyaltyCardData)
        3 -> `ComposableSingletons$PerksScreenKt`.lambda3(o as CoinRewardsItemUIModel)
        4 -> `ComposableSingletons$PerksScreenKt`.lambda4(o as String)
        5 -> `ComposableSingletons$PerksScreenKt`.lambda5(o as AvailableRewardUIModel)
        6 -> `ComposableSingletons$PerksScreenKt`.lambda6(o as String)
        7 -> `ComposableSingletons$PerksScreenKt`.lambda7(o as String)
        8 -> `ComposableSingletons$PerksScreenKt`.lambda8(o as String)
        9 -> `ComposableSingletons$PerksScreenKt`.lambda9(o as String)
        10 -> `ComposableSingletons$PerksScreenKt`.lambda10(o as LoyaltyCardData)
        11 -> `ComposableSingletons$PerksScreenKt`.lambda11(o as CoinRewardsItemUIModel)
        12 -> `ComposableSingletons$PerksScreenKt`.lambda12(o as String)
        13 -> `ComposableSingletons$PerksScreenKt`.lambda13(o as AvailableRewardUIModel)
        14 -> howItWorksItemSemantics(o as e0_2)
        15 -> headerSemantics(o as e0_2)
        16 -> headerSignInRole(o as e0_2)
        17 -> PerksScreenState.ignoreTabSelected(o as Int)
        18 -> {
          // The returned value is k00.a_2.e applied to the entry's a field.
          val entry = o as h_2
          y00.f_2.f
          k00.a_2.e(entry.a)
        }
        19 -> {
          // Returns true for every h_2; the cast still rejects any other argument type.
          o as h_2
          true
        }
        20 -> {
          o as p_2
          // Kinds 20 and 21 build the same pair of arguments and differ only in calling w0_2.c or
          // w0_2.d.
          w0_2.c(a0.f_2.u(700, 0, null, 6), 2)
        }
        21 -> {
          o as p_2
          w0_2.d(a0.f_2.u(700, 0, null, 6), 2)
        }
        22 -> com.braze.triggers.managers.a_2.a(o as File)
        23 -> `ComposableSingletons$HamburgerProfileScreenKt`.lambda0(o as String)
        24 -> `ComposableSingletons$HamburgerProfileScreenKt`.lambda1(o as String)
        25 -> applyItemSemanticsRole(o as e0_2)
        26 -> applyItemSemanticsDescription(o as e0_2)
        27 -> HamburgerProfileScreenState.unitStringAction(o as String)
        28 -> {
          // The saved state and the Application both come from the same extras; the cast fails if
          // the a2_2.d entry is missing or has another type.
          val extras = o as t6.c_2
          val savedState = p1_2.a(extras)
          val application = extras.a(a2_2.d) as Application
          LinkActivity.f_3
          // The Link arguments must have been saved under "native_link_args".
          val args = savedState.a("native_link_args") as i1? ?: throw NoArgsException()
          // The Application is passed twice and savedState once, with r_2 applied to args at
          // indices 0 and 1; invoke returns the result of c() on the constructed object.
          eq.a_2(
                  args.a,
                  args.i,
                  r_2(args, 0),
                  r_2(args, 1),
                  args.g,
                  application,
                  savedState,
                  application,
                  args.e,
                  args.h,
                  args.f,
                  args.b,
              )
              .c()
        }
        else -> {
          // builder.a is read only after BoolType has been applied, so the flags c and d are set
          // on whatever object that call leaves there.
          val builder = o as x6.j_2
          builder.a(r0_2.BoolType)
          val argument = builder.a
          argument.c = false
          argument.d = true
          a0_2.a
        }
      }
}
