/*
 * Wraps a required list of field entries read from JSON. Each entry pairs a required field name
 * with an optional pattern string. Only the nested entry defines value equality, hashing and a
 * text form, so the outer response compares by identity.
 */
package com.mobile.potbelly.data.network.model.config;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PaytronixConfigResponse {

    public final List<PaytronixConfigField> fields;

    public PaytronixConfigResponse(List<PaytronixConfigField> fields) {
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.fields = fields;
    }

    @JsonClass(generateAdapter = true)
    public static final class PaytronixConfigField {

        public final String field;
        /**
         * May be null, because the constructor checks only field. equals and hashCode both handle
         * a null pattern.
         */
        public final String pattern;

        public PaytronixConfigField(String field, String pattern) {
            Intrinsics.checkNotNullParameter(field, "field");
            this.field = field;
            this.pattern = pattern;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof PaytronixConfigField
                    && Intrinsics.areEqual(field, ((PaytronixConfigField) other).field)
                    && Intrinsics.areEqual(pattern, ((PaytronixConfigField) other).pattern);
        }

        @Override
        public int hashCode() {
            // The hash is 31*h(field)+h(pattern), where a null pattern adds 0.
            int result = field != null ? field.hashCode() : 0;
            result = 31 * result + (pattern != null ? pattern.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PaytronixConfigField(field=" + field + ", pattern=" + pattern + ")";
        }
    }
}
