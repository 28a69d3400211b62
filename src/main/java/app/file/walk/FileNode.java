/*
 * Walk node wrapping one file; the walk pops a node once nextFile returns null.
 */
package app.file.walk;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
