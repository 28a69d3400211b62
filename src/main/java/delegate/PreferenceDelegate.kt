package delegate

import app.wrapper.ObjectWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in a secure store under the property's own name; [typeCode] as in [ObjectWrapper]. */
class PreferenceDelegate<T>(
    private val wrapper: ObjectWrapper,
    private val typeCode: Int,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = wrapper.read(property.name, typeCode) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        wrapper.write(property.name, typeCode, value)
    }
}
