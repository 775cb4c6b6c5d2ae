/*
 * Builds callers for a reflected property's accessors. createCaller looks on the property's
 * container class for a public getter or setter and falls back to the declared field of the same
 * name. AccessorCaller then runs whichever of the two was found. The descriptor is only carried
 * along and plays no part in the lookup.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

/* kotlin-reflect's property accessors (KPropertyImpl.Accessor) as ProviderAction uses them. */

/** A property getter's descriptor (kotlin-reflect's PropertyGetterDescriptor). */
interface GetterDescriptor

/** A property as reflection sees it: the Java class that holds it, its name and its descriptor. */
class ReflectProperty(@JvmField val container: Class<*>, @JvmField val name: String, private val descriptor: PropertyDescriptor) {
    fun getDescriptor(): PropertyDescriptor = descriptor
}

/** An accessor (getter or setter) of a reflected property. */
abstract class PropertyAccessor(private val property: ReflectProperty) {
    fun getProperty(): ReflectProperty = property
}

/** The getter of a reflected property. */
class PropertyAccessorImpl(property: ReflectProperty) : PropertyAccessor(property)

object AccessorCalls {
    /** A caller of the property's Java getter (getX or isX) or setter (setX), or else of its field. */
    @JvmStatic
    fun createCaller(accessor: PropertyAccessor, isGetter: Boolean): AccessorCaller {
        val property = accessor.getProperty()
        // Capitalizes only the first character. For example, the name count gives getCount,
        // isCount and setCount.
        val suffix = property.name.replaceFirstChar { it.uppercaseChar() }
        // Class.methods lists public methods, inherited ones included. The first one matching by
        // name and parameter count wins, whatever its parameter or return types.
        val method = property.container.methods.firstOrNull {
            if (isGetter) it.parameterCount == 0 && (it.name == "get$suffix" || it.name == "is$suffix")
            else it.parameterCount == 1 && it.name == "set$suffix"
        }
        // The field is looked up only when no method matched. getDeclaredField searches the
        // container class alone and throws NoSuchFieldException if the field is not there.
        val field = if (method == null) property.container.getDeclaredField(property.name).apply { isAccessible = true } else null
        return AccessorCaller(method, field, isGetter)
    }
}

/** Calls an accessor on a receiver (null for a static one): a getter with no argument, a setter with the value. */
class AccessorCaller(private val method: Method?, private val field: Field?, private val isGetter: Boolean) {
    fun call(receiver: Any?, vararg args: Any?): Any? = when {
        // A getter gets no arguments and a setter gets the value. A null receiver works only for a
        // static method; for an instance method, invoke throws.
        method != null -> method.invoke(receiver, *args)
        isGetter -> field!!.get(receiver)
        else -> field!!.set(receiver, args[0])
    }
}
