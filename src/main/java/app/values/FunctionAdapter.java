/*
 * Adapts one of several targets to java.util.function.Function, with the kind fixed at
 * construction: 0 invokes a LambdaFactory, 1 visits Jekyll include parameters, 2 calls
 * ConcurrentMap.a with a CallbackDispatcher, and any other kind builds a Duration.
 */
package app.values;

import app.compose.CallbackDispatcher;
import app.core.LambdaFactory;
import app.liquid.parser.JekyllInclude;

import io.ktor.util.collections.ConcurrentMap;

import java.time.Duration;
import java.time.temporal.TemporalUnit;
import java.util.function.Function;

import liqp.parser.v4.NodeVisitor;

public final class FunctionAdapter implements Function {
   public final int kind;
   public final Object target;

   public FunctionAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // The kind selects which wrapped function the input is passed to.
   @Override
   public final Object apply(Object input) {
      switch (this.kind){
        case 0:
          // Each branch casts target to the type its kind expects; a mismatched pair fails with
          // ClassCastException.
          return ((LambdaFactory) this.target).invoke(input);
        case 1:
          return ((NodeVisitor) this.target).visitJekyll_include_params((JekyllInclude) input);
        case 2:
          return ConcurrentMap.a((CallbackDispatcher) this.target, input);
        default:
          // Here the target is the unit and the input the amount. For example, 5L with
          // ChronoUnit.SECONDS gives a five-second Duration.
          return Duration.of((Long) input, (TemporalUnit) this.target);
      }
    }
}
