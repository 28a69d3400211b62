/*
 * Holds serializer entries, deserializer entries and ActionEvent attributes, swapping null inputs
 * for shared empty arrays so the fields are never null.
 */
package app.serialization2;

import app.annotated.SerializerEntry;
import app.locale.ArrayIterator;
import app.util.ActionEvent;

import java.io.Serializable;

public final class ObjectDefinitions implements Serializable
{
    /**
     * One empty array serves both serializers and deserializers, so both fields may refer to the
     * same object.
     */
    public static final SerializerEntry[] NO_INSTANTIATORS = new SerializerEntry[0];

    public final SerializerEntry[] serializers;

    public final SerializerEntry[] deserializers;

    /**
     * Container for miscellaneous custom {@link ActionEvent}s.
     */
    public final ActionEvent[] attributes;
    
    public final static ActionEvent[] NO_ATTRIBUTES = new ActionEvent[0];

    /**
     * Null arrays are replaced by the shared empty arrays.
     */
    public ObjectDefinitions(SerializerEntry[] ser,
            SerializerEntry[] deser,
            ActionEvent[] attrs)
    {
        serializers = (ser == null) ? NO_INSTANTIATORS : ser;
        deserializers = (deser == null) ? NO_INSTANTIATORS : deser;
        attributes = (attrs == null) ? NO_ATTRIBUTES : attrs;
    }
    
	public final boolean hasAttributes() {
		// Returns false when attrs was null or empty, since both cases leave a zero-length array.
		return attributes.length > 0;
	}
	
    /**
     * Iterates the serializers array.
     */
    public final ArrayIterator serializerBuilders() {
    	// Each call builds a fresh ArrayIterator over the same array.
    	return new ArrayIterator(serializers);
    }

}
