/*
 * Declares a subclass of ComparisonsBase that adds no members, passing 0 upward; its private
 * constructor blocks outside instantiation.
 */
package kotlin.comparisons

import V2.ComparisonsBase

public class ComparisonsKt private constructor() : ComparisonsBase(0)
