/*
 * Declares a subclass of PathsBase that adds no members; its private constructor keeps other code
 * from creating instances.
 */
package kotlin.io.path

import we.PathsBase

public class PathsKt private constructor() : PathsBase()
