/*
 * Read-only contract for describing a type: its kind, name, nullability and inline flag, plus
 * indexed elements with names, argument lists and nested descriptors.
 */
package meta.kinds;

import java.util.List;

import descriptor.EnumEntriesFactory;

public interface TypeDescriptor {
    EnumEntriesFactory getType();

    boolean isNullable();

    int indexOfName(String name);

    int getSize();

    String getNameAt(int index);

    List getArguments(int index);

    List getAnnotations();

    TypeDescriptor getNested(int index);

    String getName();

    boolean isInline();

    boolean hasFlag(int flags);
}
