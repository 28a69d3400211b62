/*
 * Wraps a reflection Type so it can serve as a key. The type is canonicalized once, its raw class
 * and hash are cached, and equality compares the canonical types through TypeUtils.typesEqual.
 */
package app.reflect;

import java.lang.reflect.Type;
import java.util.Objects;

import typeutils.TypeUtils;

public final class TypeKey {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeKey(Type type) {
        // A null type throws NullPointerException before canonicalization runs.
        Objects.requireNonNull(type);
        Type canonicalize = TypeUtils.canonicalize(type);
        this.type = canonicalize;
        this.rawType = TypeUtils.getRawType(canonicalize);
        // Computed once from the canonical type, which is final, and returned unchanged by
        // hashCode.
        this.hash = canonicalize.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeKey)) {
            return false;
        }
        // Any non-TypeKey argument, including null, is unequal.
        return TypeUtils.typesEqual(this.type, ((TypeKey) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
