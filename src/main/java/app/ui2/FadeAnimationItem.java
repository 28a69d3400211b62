/*
 * Value wrapper around one transition lambda; equality and hashing use only that lambda, so two
 * items with equal transitions compare equal.
 */
package app.ui2;

import app.model.core.ComposableLambdaImpl;

public final class FadeAnimationItem {

    public final ComposableLambdaImpl transition;

    public FadeAnimationItem(ComposableLambdaImpl transition) {
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FadeAnimationItem) {
                FadeAnimationItem other = (FadeAnimationItem) o;
                if (this.transition.equals(other.transition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.transition.hashCode();
    }

    @Override
    public final String toString() {
        // The key is printed as null because the class stores no key.
        return "FadeInFadeOutAnimationItem(key=null, transition=" + this.transition + ")";
    }
}
