/*
 * Lists the lifecycle stages the relay sends as events.
 */
package app.compat

enum class ActivityEventType {
  Created,
  Destroyed,
  Paused,
  Resumed,
  Started,
  Stopped
}
