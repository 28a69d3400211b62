/*
 * Declares resolveName, which returns a String for a PixelCopyCapturer and a DelegatingLogger.
 */
package norlavo;

public interface TextResolver {
    String resolveName(PixelCopyCapturer view, DelegatingLogger node);
}
