/*
 * Holds the arrays of deserializer sources, value instantiators, serializers, bean filters and
 * modifiers for a factory. Any null argument is replaced with a shared default, so callers can
 * iterate or test a length without null checks.
 */
package app.serialization2;

import java.io.Serializable;

import app.cart.CartScreen;
import app.db.ComposeHelpers;
import app.decoding.DeserializerSource;
import app.decoding.InstantiatorSource;
import app.instantiators.StandardInstantiators;
import app.locale.ArrayIterator;
import app.modifiers.FactoryModifier;

public final class FactoryConfig implements Serializable
{
    /**
     * Shared empty default arrays; every instance built from a null argument points at the same
     * array object.
     */
    public static final DeserializerSource[] NO_DESERIALIZERS = new DeserializerSource[0];

    public final CartScreen[] serializers;

    public final ComposeHelpers[] beanFilters;

    public static final CartScreen[] NO_SERIALIZERS = new CartScreen[0];

    public static final ComposeHelpers[] NO_BEAN_FILTERS = new ComposeHelpers[0];

    public static final FactoryModifier[] NO_FILTERS = new FactoryModifier[0];

    public final FactoryModifier[] modifiers;

    /**
     * Used when no value instantiators are given.
     */
    public static final InstantiatorSource[] DEFAULT_INSTANTIATORS = new InstantiatorSource[] {
            new StandardInstantiators()
    };

    public final DeserializerSource[] deserializers;

    public final InstantiatorSource[] valueInstantiators;

    /**
     * Constructor for creating instance with specified configuration objects.
     * Note that configuration arrays can be null
     */
    public FactoryConfig(DeserializerSource[] ds, InstantiatorSource[] vi,
            CartScreen[] s, ComposeHelpers[] bf, FactoryModifier[] m)
    {
        deserializers = (ds == null) ? NO_DESERIALIZERS : ds;
        // Unlike the other arrays, a null here falls back to a one-element array holding
        // StandardInstantiators, not to an empty one.
        valueInstantiators = (vi == null) ? DEFAULT_INSTANTIATORS : vi;
        serializers = (s == null) ? NO_SERIALIZERS : s;
        beanFilters = (bf == null) ? NO_BEAN_FILTERS : bf;
        modifiers = (m == null) ? NO_FILTERS : m;
    }

    public final ArrayIterator serializerBuilders() {
    	return new ArrayIterator(serializers);
    }
    
    public final ArrayIterator deserializerBuilders() {
    	return new ArrayIterator(deserializers);
    }

    /**
     * A config built with null serializers gets NO_SERIALIZERS, so this returns false for it.
     */
    public final boolean hasSerializers() {
    	return serializers.length > 0;
    }
}
