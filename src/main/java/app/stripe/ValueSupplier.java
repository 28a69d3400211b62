package app.stripe;

import app.source.ResultSource;
import kotlin.jvm.functions.Function0;

/**
 * Reads the chosen field of the source each time it is invoked, not once when constructed.
 */
public final class ValueSupplier implements Function0 {
   public final int kind;
   public final ResultSource source;

   public ValueSupplier(ResultSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   // Kind 0 yields the first value of the source, any other kind the second.
   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.source.first;
      default:
         return this.source.second;
      }
   }
}
