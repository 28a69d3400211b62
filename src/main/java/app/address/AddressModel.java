/*
 * Holds an address field choice, an enabled flag and an optional extra supplier. One constructor
 * is for decoding and checks which fields were present; the other is for direct construction.
 */
package app.address;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddressModel {
   public static final AddressSerializerHolder Companion = new AddressSerializerHolder();
   /**
    * The array has one slot per property, in declaration order, and only the AddressField slot has
    * a serializer; the boolean and extra slots are null.
    */
   public static final KSerializer[] serializers = new KSerializer[]{AddressField.Companion.serializer(), null, null};
   public final AddressField model;
   public final boolean enabled;
   public final RewardSelectionSupplier extra;

   // Bits 0 and 1 of seenFields mark the required fields, bit 2 the optional extra.
   public AddressModel(int seenFields, AddressField model, boolean enabled, RewardSelectionSupplier extra) {
      // Both required bits must be set. For example, seenFields 5 gives 5 & 3 = 1, which is not 3,
      // so decoding fails.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, DeliveryAddress.INSTANCE.getDescriptor());
         // If the missing-field call returns instead of throwing, throw null raises a
         // NullPointerException, so no half-built object escapes.
         throw null;
      } else {
         this.model = model;
         this.enabled = enabled;
         // When bit 2 is clear, the extra is treated as absent and stored as null, whatever
         // argument was passed.
         if ((seenFields & 4) == 0) {
            this.extra = null;
         } else {
            this.extra = extra;
         }

      }
   }

   public AddressModel(AddressField model, boolean enabled, RewardSelectionSupplier extra) {
      super();
      this.model = model;
      this.enabled = enabled;
      this.extra = extra;
   }
}
