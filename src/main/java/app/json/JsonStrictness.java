/*
 * Three constants, LENIENT, LEGACY_STRICT and STRICT, with no fields or methods.
 */
package app.json;

public enum JsonStrictness {
    LENIENT,
    LEGACY_STRICT,
    STRICT
}
