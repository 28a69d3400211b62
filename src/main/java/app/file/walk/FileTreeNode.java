/*
 * Abstract base for directory nodes in the file walk, adding nothing to FileNode.
 */
package app.file.walk;

import java.io.File;

public abstract class FileTreeNode extends FileNode {
    public FileTreeNode(File file) {
        super(file);
    }
}
