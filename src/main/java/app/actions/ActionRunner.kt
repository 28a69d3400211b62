/*
 * Packs several deferred actions into one no-argument function, with kind choosing the branch and
 * receiver and argument holding its inputs. Each branch casts those two fields to its own types,
 * so a mismatched pair fails with a cast exception only when invoke runs, not when the object is
 * built. Branches that compute something return it, and effect-only branches return Unit.
 */
package app.actions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification
import app.ui.sheet.LauncherBridge
import checkout.BridgeLauncher
import checkout.RewardSelectionSupplier
import compose.Provider2
import delivery.AddressChange
import delivery.DeliveryAddress
import intents.PendingIntentSender
import java.util.Locale
import kotlin.jvm.internal.Ref
import localization.LocaleRegistry
import model.ModelValue
import numbers.IntUtils

class ActionRunner(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : () -> Any? {

  /**
   * Produces kind 2 and places the id in receiver and the bridge in argument, which matches that
   * branch's casts.
   */
  constructor(context: Context, bridge: LauncherBridge, id: String) : this(2, id, bridge)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (kind) {
    0 -> com.braze.triggers.managers.b_2.a(receiver as String, argument as Map<String, Any?>)
    1 -> {
      (receiver as RewardSelectionSupplier).javaClass
      // The page name is the lowercase language, an underscore, then the uppercase country, so
      // language EN with country us gives en_US.
      val locale = LocaleRegistry.instance.current().primary().locale
      (argument as Context).startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse("https://static.afterpay.com/modal/%s.html".format("${locale.language.lowercase(Locale.ROOT)}_${locale.country.uppercase(Locale.ROOT)}"))),
      )
    }
    2 -> {
      BridgeLauncher.launch(argument as LauncherBridge, receiver as String)
      Unit
    }
    3 -> {
      (receiver as Ref.ObjectRef<Any?>).element = (argument as () -> Any?)()
      Unit
    }
    4 -> f4.j_2(IntUtils.round((receiver as Provider2).getSize((argument as () -> Any?)() as ModelValue)))
    5 -> {
      (receiver as DeliveryAddress).onChange(argument as AddressChange)
      Unit
    }
    6 -> {
      val classification = argument as TextClassification
      // The request code is the hash code of the classified text, or 0 when the classification has
      // no text.
      val intent = PendingIntent.getActivity((receiver as Context), classification.text?.hashCode() ?: 0, classification.intent, 201326592)
      // From API level 34 the send goes through PendingIntentSender; below that, send is called on
      // the PendingIntent directly.
      if (Build.VERSION.SDK_INT >= 34) PendingIntentSender.send(intent)
      else intent.send()
      Unit
    }
    else -> com.braze.communication.dust.i_2.a(receiver as Ref.ObjectRef<*>, argument as Ref.ObjectRef<*>)
  }
}
