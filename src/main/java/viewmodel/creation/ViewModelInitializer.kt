/*
 * Pairs a class with a lambda that builds it from CreationExtras.
 */
package viewmodel.creation

import kotlin.reflect.KClass

class ViewModelInitializer<T : Any>(
    val clazz: KClass<T>,
    val initializer: CreationExtras.() -> T
)
