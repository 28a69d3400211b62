/*
 * Computes one of three parts of a SerialDescriptorBuilder's metadata, chosen by id: child
 * serializers, type-parameter descriptors, or child descriptors built from the builder's lazily
 * loaded type descriptors. The builder's fields are read when invoke runs, not at construction.
 */
package app.serialization;

import java.util.ArrayList;

import core.LazySerializer;

import kotlin.jvm.functions.Function0;

import meta.kinds.TypeDescriptor;

import serial.KSerializer;

public final class DescriptorChildrenAction implements Function0 {
    /**
     * 0 selects child serializers, 1 selects type parameters, and any other value selects child
     * descriptors.
     */
    public final int id;
    public final SerialDescriptorBuilder builder;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                KSerializer<?>[] childSerializers;
                ParametrizedSerializer parametrizedSerializer = this.builder.serializer;
                // Falls back to the shared empty array when there is no serializer or it reports
                // null, so this case never returns null.
                return (parametrizedSerializer == null || (childSerializers = parametrizedSerializer.childSerializers()) == null) ? DescriptorUtils.EMPTY_SERIALIZERS : childSerializers;
            }
            case 1: {
                ParametrizedSerializer parametrizedSerializer2 = this.builder.serializer;
                KSerializer<?>[] typeSerializers;
                ArrayList arrayList;
                // Null is passed to createTypeParameters when there is no serializer or its type
                // serializers are null. Otherwise the list holds one descriptor per type
                // serializer, in order.
                if (parametrizedSerializer2 != null && (typeSerializers = parametrizedSerializer2.typeParametersSerializers()) != null) {
                    arrayList = new ArrayList(typeSerializers.length);
                    for (KSerializer<?> descriptor : typeSerializers) {
                        arrayList.add(descriptor.getDescriptor());
                    }
                } else {
                    arrayList = null;
                }
                return DescriptorUtils.createTypeParameters(arrayList);
            }
            default: {
                SerialDescriptorBuilder serialDescriptorBuilder = this.builder;
                // Forces the lazy value; the cast assumes lazyDescriptors is a LazySerializer that
                // yields a TypeDescriptor array.
                return DescriptorUtils.createChildDescriptors(serialDescriptorBuilder, (TypeDescriptor[]) ((LazySerializer) serialDescriptorBuilder.lazyDescriptors).getValue());
            }
        }
    }

    public DescriptorChildrenAction(SerialDescriptorBuilder serialDescriptorBuilder, int i) {
        this.id = i;
        this.builder = serialDescriptorBuilder;
    }
}
