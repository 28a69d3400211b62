/*
 * Keeps ValueCollector.iterateList's state between suspensions: two lists, a map, the live
 * iterator, the current element and its result. When resumed, it stores the delivered value in
 * elementResult, flags resumptionPoint and re-enters iterateList with a null second argument and
 * itself.
 */
package app.values;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListIterationContinuation extends ContinuationImpl {
   public List first;
   public List second;
   public Map map;
   public Iterator iterator;
   public Object element;
   public Object elementResult;
   public int resumptionPoint;
   public final ValueCollector owner;

   public ListIterationContinuation(ValueCollector owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.elementResult = result;
      this.resumptionPoint |= Integer.MIN_VALUE;
      return ValueCollector.iterateList(this.owner, null, this);
   }
}
