/*
 * Lists the four outcomes a coercion can take: fail, convert, null or empty.
 */
package app.serialization2;

public enum CoercionAction
{
    Fail,
    TryConvert,
    AsNull,
    AsEmpty
}
