/*
 * Holds one TypeProjection, which toString shows, and a mutable projections list that the
 * constructor leaves null.
 */
package app.ui.util;

import java.util.ArrayList;

import app.ui.compose2.JsonHeaders;
import typemodel.TypeProjection;

public final class CapturedType implements JsonHeaders {
    public final TypeProjection typeProjection;
    public ArrayList projections;

    public CapturedType(TypeProjection typeProjection) {
        this.typeProjection = typeProjection;
    }

    public String toString() {
        return "CapturedType(" + this.typeProjection + ')';
    }
}
