/*
 * Interface with no members; ImageLoaderFactory implementations return instances of it.
 */
package imageloader;

public interface ImageLoader {
}
