/*
 * A single-method contract that builds a descriptor object from a class and a list of values.
 */
package app.serialization;

import java.util.ArrayList;

import reflect.KClass;

public interface DescriptorFactory {
    Object createDescriptor(KClass descriptor, ArrayList arrayList);
}
