/*
 * Immutable pair of a root file and its list of path segments, with equality, hashing and text all
 * built from both parts.
 */
package app.file.walk;

import app.dispatch.TextHelpers;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    /**
     * Typed as Object although the constructor only accepts a List, so getSegments casts it back.
     */
    public final Object segments;

    public FilePathComponents(File file, List list) {
        this.root = file;
        this.segments = list;
    }

    public final List getSegments() {
        return (List) this.segments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilePathComponents) {
                FilePathComponents that = (FilePathComponents) obj;
                // Equal only when both root and segments compare equal; root is dereferenced, so a
                // null root throws here.
                if (this.root.equals(that.root) && this.segments.equals(that.segments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as root hash times 31 plus segments hash, so a root hash of 2 and a segments
        // hash of 5 give 67.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form FilePathComponents(root=..., segments=...), ending with the
        // closing parenthesis.
        return TextHelpers.appendObjectAndChar(new StringBuilder("FilePathComponents(root=").append(this.root).append(", segments="), this.segments, ')');
    }
}
