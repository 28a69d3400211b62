package norlavo

import com.amplitude.android.norlavo.a_2
import kotlinx.coroutines.MainCoroutineDispatcher

internal abstract class ReplayManagerBase(
  /** Function supplied by the subclass. */
  val callback: Function1<*, *>,
  /** Session Replay instance. */
  val norlaVo: a_2,
  /** Coroutine dispatcher for main-thread operations. */
  val mainDispatcher: MainCoroutineDispatcher,
) {
    /**
     * Iteration follows insertion order.
     */
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()
}
