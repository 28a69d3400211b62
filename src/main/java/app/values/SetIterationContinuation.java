/*
 * Keeps ValueCollector.iterateSet's state between suspensions: the key sets, the outer and nested
 * maps, the iterator and the current key. When resumed, it stores the delivered result, flags
 * resumptionPoint and calls iterateSet with null and itself.
 */
package app.values;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetIterationContinuation extends ContinuationImpl {
   public Set keys;
   public Map map;
   public Set set;
   public Map nestedMap;
   public Iterator iterator;
   public String key;
   public Object result;
   public int resumptionPoint;
   public final ValueCollector owner;

   public SetIterationContinuation(ValueCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumptionPoint |= Integer.MIN_VALUE;
      return this.owner.iterateSet(null, this);
   }
}
