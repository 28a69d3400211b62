/*
 * Base for authentication failures. Its nested subclass always carries a fixed sign-in message and
 * an optional IllegalStateException cause.
 */
package com.syladex.ignitedomain.domain.util.error

public abstract class AuthenticationException(
    override val message: String?,
    override val cause: Throwable?,
) : Exception(message, cause) {
    public class InvalidAuthTokenException(cause: IllegalStateException? = null) : AuthenticationException("message: Null Authentication Token: Authentication token is missing or invalid. Please sign in again.", cause)
}
