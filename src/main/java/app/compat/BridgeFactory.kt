/*
 * Supplies a new AmplitudeLogger each time it is invoked.
 */
package app.compat

import app.analytics.AmplitudeLogger

object BridgeFactory : Function0<AmplitudeLogger> {
  override fun invoke(): AmplitudeLogger {
    return AmplitudeLogger()
  }
}
