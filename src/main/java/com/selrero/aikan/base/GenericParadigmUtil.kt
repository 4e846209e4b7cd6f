package com.selrero.aikan.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Finds the class given as a type argument of a generic superclass, e.g. the VM and VB of
 * BaseActivity<VM, VB>, so the base classes can create them by reflection.
 */
object GenericParadigmUtil {

    /**
     * One step of the route through the type arguments: [depth] is the nesting level of the step
     * (0 = the arguments of the generic superclass itself), [index] the argument taken there.
     */
    class Pathfinder(val depth: Int, val index: Int)

    @JvmStatic
    fun parseGenericParadigm(clazz: Class<*>, pathfinders: List<Pathfinder>): Class<*> {
        var owner: Class<*> = clazz
        while (owner.genericSuperclass !is ParameterizedType) owner = owner.superclass
        var type: Type = owner.genericSuperclass
        for (pathfinder in pathfinders.sortedBy { it.depth }) {
            type = (type as ParameterizedType).actualTypeArguments[pathfinder.index]
        }
        return (if (type is ParameterizedType) type.rawType else type) as Class<*>
    }
}
