/*
 * Wraps a list of values and returns the first one that is an instance of a given class, or null
 * when none matches.
 */
package app.parameters

import kotlin.reflect.KClass

class ParametersHolder(_values: List<Any?>) {
    val values: List<Any?> = _values

    fun <T : Any> findFirstOfType(clazz: KClass<*>): T? {
        for (value in this.values) {
            if (clazz.isInstance(value)) {
                return value as T?
            }
        }
        return null
    }

    override fun toString(): String {
        return "DefinitionParameters" + this.values.toList()
    }
}
