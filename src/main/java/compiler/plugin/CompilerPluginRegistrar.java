/*
 * Abstract base that adds no members to the Kotlin ComponentRegistrar interface.
 */
package compiler.plugin;

import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;

public abstract class CompilerPluginRegistrar implements ComponentRegistrar {

}
