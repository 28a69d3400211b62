/*
 * A type built from a lower and an upper bound. Several queries (classifier, descriptor,
 * annotations, arguments, nullability marking, inferred) are answered by the lower bound alone.
 * isRaw, isCaptured and isError are fixed at false, and the abbreviated type is null. The two
 * with-methods transform both bounds the same way and return a single type when the results are
 * equal.
 */
package app.ui.util;

import java.util.List;

import kotlin.jvm.functions.Function0;
import typemodel.KClass;
import typemodel.KType;
import typemodel.TypeDescriptor;

public final class FlexibleType extends ComposableSingletonLambda {

    /**
     * Every delegated query reads only this bound; upperBound is read only by its getter and the
     * two with-methods.
     */
    public final ComposableSingletonLambda lowerBound;
    public final ComposableSingletonLambda upperBound;
    public final boolean isDefinitelyNotNull;

    public final boolean isInferred() {
        return lowerBound.isInferred();
    }

    public final KClass getClassifier() {
        return lowerBound.getClassifier();
    }

    public final TypeDescriptor getDescriptor() {
        return lowerBound.getDescriptor();
    }

    public final boolean isRaw() {
        return false;
    }

    public final List getAnnotations() {
        return lowerBound.getAnnotations();
    }

    public final boolean isMarkedNullable() {
        return lowerBound.isMarkedNullable();
    }

    public final List getArguments() {
        return lowerBound.getArguments();
    }

    public final ComposableSingletonLambda getLowerBound() {
        return lowerBound;
    }

    public final ComposableSingletonLambda getUpperBound() {
        return upperBound;
    }

    public final boolean isCaptured() {
        return false;
    }

    public final KType getAbbreviatedType() {
        return null;
    }

    public final boolean isError() {
        return false;
    }

    public final ComposableSingletonLambda withNullability(boolean nullable) {
        ComposableSingletonLambda l = lowerBound.withNullability(nullable);
        ComposableSingletonLambda r = upperBound.withNullability(nullable);
        // When both bounds become the same type, for example the same nullable type, that single
        // bound is returned instead of a new flexible wrapper.
        if (l.equals(r)) {
            return l;
        }
        // The copy keeps isDefinitelyNotNull but passes a null Function0 to the superclass
        // constructor, whatever computation this instance was built with.
        return new FlexibleType(l, r, isDefinitelyNotNull, (Function0) null);
    }

    public final ComposableSingletonLambda withMarking(boolean marked) {
        ComposableSingletonLambda l = lowerBound.withMarking(marked);
        ComposableSingletonLambda r = upperBound.withMarking(marked);
        if (l.equals(r)) {
            return l;
        }
        return new FlexibleType(l, r, isDefinitelyNotNull, (Function0) null);
    }

    public FlexibleType(ComposableSingletonLambda lowerBound, ComposableSingletonLambda upperBound, boolean isDefinitelyNotNull, Function0 computation) {
        super(computation);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.isDefinitelyNotNull = isDefinitelyNotNull;
    }
}
