/*
 * Pairs an image path with a list of disclaimers and gives the pair value semantics through
 * equals, hashCode and toString.
 */
package app.catalog;

import java.util.ArrayList;

public final class Disclaimers {
    public final ArrayList disclaimers;
    public final String imagePath;

    /**
     * The parameters come imagePath first, unlike the field order. Both values must be non-null
     * because equals and hashCode dereference them.
     */
    public Disclaimers(String imagePath, ArrayList disclaimers) {
        this.disclaimers = disclaimers;
        this.imagePath = imagePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Disclaimers)) {
            return false;
        }
        Disclaimers disclaimers = (Disclaimers) obj;
        return this.disclaimers.equals(disclaimers.disclaimers) && this.imagePath.equals(disclaimers.imagePath);
    }

    @Override
    public final int hashCode() {
        return this.imagePath.hashCode() + (this.disclaimers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Disclaimers(disclaimers=");
        sb.append(this.disclaimers);
        sb.append(", imagePath=");
        sb.append(this.imagePath);
        sb.append(')');
        return sb.toString();
    }
}
