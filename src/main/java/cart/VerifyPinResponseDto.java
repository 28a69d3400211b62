/*
 * Serializable flag for whether a PIN is required. It is built only through the serializer's
 * constructor, which refuses input that lacks the flag.
 */
package cart;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VerifyPinResponseDto {
    /**
     * Companion whose serializer() returns VerifyPinResponseSerializer.INSTANCE, the same
     * serializer whose descriptor the constructor reports against.
     */
    public static final VerifyPinResponseDtoCompanion Companion = new VerifyPinResponseDtoCompanion();
    public final boolean isPinRequired;

    // Used by the generated serializer; bit 0 of seen marks that isPinRequired was read.
    public VerifyPinResponseDto(int seen, boolean isPinRequired) {
        // With seen 0 the flag was never read, so the exception is thrown and no instance is
        // created.
        if ((seen & 1) == 1) {
            this.isPinRequired = isPinRequired;
        } else {
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    1,
                    VerifyPinResponseSerializer.INSTANCE.getDescriptor()
            );
            throw null;
        }
    }

    public int hashCode() {
        // Hashes to 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isPinRequired);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VerifyPinResponseDto)) {
            return false;
        } else {
            VerifyPinResponseDto other = (VerifyPinResponseDto) obj;
            return this.isPinRequired == other.isPinRequired;
        }
    }

    public String toString() {
        return "VerifyPinResponseDto(isPinRequired=" + this.isPinRequired + ')';
    }
}
