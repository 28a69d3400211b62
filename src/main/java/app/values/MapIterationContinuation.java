/*
 * Keeps ValueCollector.iterateMap's state between suspensions: the map, a list, the iterator, and
 * the current key and value. When resumed, it stores the delivered result, sets the sign bit of
 * resumptionPoint and re-enters iterateMap with itself.
 */
package app.values;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapIterationContinuation extends ContinuationImpl {
   public Map map;
   public List list;
   public Iterator iterator;
   public String key;
   public String value;
   public Object result;
   public int resumptionPoint;
   public final ValueCollector owner;

   public MapIterationContinuation(ValueCollector owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumptionPoint |= Integer.MIN_VALUE;
      return ValueCollector.iterateMap(this.owner, this);
   }
}
