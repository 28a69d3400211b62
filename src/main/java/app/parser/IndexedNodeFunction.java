/*
 * Adapts NodeVisitor.a to IntFunction, so apply(i) returns whatever NodeVisitor.a(i) gives for
 * each index passed.
 */
package app.parser;

import java.util.function.IntFunction;

import liqp.parser.v4.NodeVisitor;

public final class IndexedNodeFunction implements IntFunction {

    @Override
    public final Object apply(int i) {
        return NodeVisitor.a(i);
    }
}
