/*
 * Provides one SecureRandom instance, created at class initialization and shared through a static
 * field.
 */
package app.security;

import java.security.SecureRandom;

public abstract class RandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
