/*
 * Maps Mode ordinals 0 and 1 to case numbers 1 and 2, leaving any further slots at 0. Each slot
 * has its own try block.
 */
package app.values;

import app.modes.Mode;

public abstract class ModeMappings {
   public static final int[] $SwitchMap$app$modes$Mode;

   static {
      int[] mapping = new int[Mode.values().length];
      try {
         Mode mode = Mode.DEFAULT;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Mode mode = Mode.DEFAULT;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$modes$Mode = mapping;
   }
}
