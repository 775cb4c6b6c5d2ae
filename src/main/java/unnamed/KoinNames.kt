/*
 * Adapts Koin definitions and scopes to the program's own call shapes. DependencyDefinition builds
 * a BeanDefinition whose factory wraps each call's Scope and ParametersHolder and passes them to a
 * ComposableFunction. DependencyScope then resolves further types and the Android Context through
 * that scope. ClassReferences.FACTORY gives the KClass values those lookups need.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/*
 * Koin 3.5 as the program's definitions (DispatchFunction, ServiceFactory) are written against it:
 * a definition's lambda is a ComposableFunction that sees the scope and parameters as
 * DependencyScope and DependencyParameters.
 */

/** A Koin bean definition; its definition lambda sees the scope and parameters as DependencyScope and DependencyParameters. */
class DependencyDefinition(scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: ComposableFunction, kind: Kind) {
    /**
     * New wrappers are made on every resolution, so the function always sees the scope that made
     * the request.
     */
    @JvmField
    val bean = BeanDefinition<Any?>(
        scopeQualifier, primaryType, qualifier,
        { parameters -> definition.invoke(DependencyScope(this), DependencyParameters(parameters)) },
        kind, emptyList()
    )
}

/** Kotlin's reflection factory: classReference gives the KClass of a Java class. */
class ClassReferenceFactory {
    fun classReference(javaClass: Class<*>): KClass<*> = javaClass.kotlin
}

object ClassReferences {
    @JvmField
    val FACTORY = ClassReferenceFactory()
}

/** A Koin scope as the program's definitions see it. */
class DependencyScope(@JvmField val scope: Scope) {
    /**
     * Callers pass parameters before the qualifier; the call reorders them into Koin's
     * qualifier-then-parameters order.
     */
    fun get(type: KClass<*>, parameters: ParametersDefinition?, qualifier: Qualifier?): Any? =
        scope.get(type, qualifier, parameters)

    /** The Context that the application handed to the container. */
    fun androidContext(): Context = scope.androidContext()
}

/** The parameters of a Koin request. */
class DependencyParameters(@JvmField val parameters: ParametersHolder)
