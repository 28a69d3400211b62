/*
 * Maps AddressField ordinals to case numbers: AdministrativeArea to 1, PostalCode to 2 and every
 * other constant to 0. Each entry has its own try block, so a missing constant skips only its own
 * slot.
 */
package app.address;

public abstract class AddressFieldMappings {
   public static final int[] $SwitchMap$app$address$AddressField;

   static {
      int[] mapping = new int[AddressField.values().length];
      try {
         mapping[AddressField.AdministrativeArea.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AddressField.PostalCode.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$address$AddressField = mapping;
   }
}
