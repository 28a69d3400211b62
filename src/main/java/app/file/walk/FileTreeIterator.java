/*
 * Walks a file tree lazily as an iterator over a stack of nodes. The top node yields the next
 * file, a new subdirectory gets its own node pushed, and an exhausted node is popped. The
 * constructor seeds the stack from the start file in options, as a directory node picked by walk
 * direction or as a single-file node. A start that is neither ends the walk at once.
 */
package app.file.walk;

import collections.ComputingIterator;

import files.FileWalk;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;

public final class FileTreeIterator extends ComputingIterator {
    public final FileWalk options;
    public final ArrayDeque stack;

    public FileTreeIterator(FileWalk options) {
        this.options = options;
        this.stack = new ArrayDeque();
        File file = (File) options.start;
        if (file.isDirectory()) {
            this.stack.push(createNode(file));
        } else if (file.isFile()) {
            this.stack.push(new SingleFileNode(file));
        } else {
            this.state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            ArrayDeque stack = this.stack;
            FileNode fileNode = (FileNode) stack.peek();
            if (fileNode == null) {
                file = null;
                break;
            }
            file = fileNode.nextFile();
            if (file == null) {
                stack.pop();
            } else if (file.equals(fileNode.file) || !file.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                break;
            } else {
                stack.push(createNode(file));
            }
        }
        // State 1 marks a ready element, state 2 the end of the walk.
        if (file != null) {
            this.nextValue = file;
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    public final FileTreeNode createNode(File file) {
        int ordinal = ((WalkDirection) this.options.direction).ordinal();
        if (ordinal == 0) {
            return new TopDownDirectoryNode(file);
        }
        if (ordinal == 1) {
            return new BottomUpDirectoryNode(file);
        }
        // Reached only if the direction has an ordinal other than 0 or 1.
        throw new NoWhenBranchMatchedException();
    }
}
