package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Finds the ViewBinding class among the type arguments of the receiver's generic superclasses,
 * walking up from the receiver's own class.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.findBindingClass(): Class<VB> {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // A parameterized argument such as Foo<Bar> is tested by its raw class Foo.
                val raw = (arg as? ParameterizedType)?.rawType ?: arg
                // The nearest class wins first, and within it the leftmost ViewBinding argument.
                if (raw is Class<*> && ViewBinding::class.java.isAssignableFrom(raw)) {
                    return raw as Class<VB>
                }
            }
        }
        // Climbing superclasses finds a VB fixed by any ancestor. A VB left generic is a type
        // variable, not a Class, and is passed over.
        cls = cls.superclass
    }
    throw IllegalStateException("No ViewBinding type argument on ${javaClass.name}")
}

/**
 * Inflates the receiver's binding (its VB type argument) with the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean), not attached to the container.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
    val cls = findBindingClass<VB>()
    // Calls the generated binding's static inflate with a null receiver. Passing false leaves
    // attaching the view to the fragment.
    return cls.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, container, false) as VB
}

/**
 * Inflates the receiver's binding (its VB type argument) with the binding's static
 * inflate(LayoutInflater), as an activity's content.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater): VB {
    val cls = findBindingClass<VB>()
    return cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}
