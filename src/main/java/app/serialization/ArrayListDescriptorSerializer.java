/*
 * Declares a collection descriptor whose serial name is always "kotlin.collections.ArrayList". The
 * element type descriptor is passed up to the DialogTitleStyle base.
 */
package app.serialization;

import meta.kinds.TypeDescriptor;

public final class ArrayListDescriptorSerializer extends DialogTitleStyle {
    @Override
    public final String serialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptorSerializer(TypeDescriptor elementTypeDescriptor) {
        super(elementTypeDescriptor);
    }
}
