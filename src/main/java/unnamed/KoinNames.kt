@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/*
 * Koin 3.5 under the short names that the program's decompiled modules (DispatchFunction,
 * ServiceFactory) are written against. Each is a thin adapter onto the real Koin class, so the
 * definitions they declare land in the container that the application starts.
 */

/** A Koin module: e lists the modules it includes, a adds one definition. */
class qd5 @JvmOverloads constructor(@JvmField val module: Module = Module()) {
    @JvmField
    val e: MutableList<qd5> = ArrayList()

    fun a(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)

    /** The Koin module with the modules of e (and theirs) included. */
    fun koinModule(): Module {
        module.includes(e.map { it.koinModule() }.filter { it !in module.includedModules })
        return module
    }

    companion object {
        /** Koin's module { }: a new module that the declaration fills. */
        @JvmStatic
        fun of(declaration: ArgumentCallback): qd5 = qd5().also { declaration.invoke(it) }
    }
}

/** A Koin bean definition; its definition lambda sees the scope and parameters as DependencyScope and DependencyParameters. */
class zc0(scopeQualifier: t08, primaryType: KClass<*>, qualifier: t08?, definition: ComposableFunction, kind: ec4) {
    @JvmField
    val bean = BeanDefinition<Any?>(
        scopeQualifier.koin(), primaryType, qualifier?.koin(),
        { parameters -> definition.invoke(DependencyScope(this), DependencyParameters(parameters)) },
        kind.kind, emptyList()
    )
}

/** Koin's single definition: one instance per container. */
class hq7(definition: zc0) : InstanceFactory<Any?>(definition.bean) {
    private val single = SingleInstanceFactory(beanDefinition)
    override fun get(context: InstanceContext) = single.get(context)
    override fun isCreated(context: InstanceContext?) = single.isCreated(context)
    override fun drop(scope: Scope?) = single.drop(scope)
    override fun dropAll() = single.dropAll()
}

/** Koin's factory definition: a new instance on each request. */
class vg2(definition: zc0) : InstanceFactory<Any?>(definition.bean) {
    private val factory = FactoryInstanceFactory(beanDefinition)
    override fun get(context: InstanceContext) = factory.get(context)
    override fun isCreated(context: InstanceContext?) = factory.isCreated(context)
    override fun drop(scope: Scope?) = factory.drop(scope)
    override fun dropAll() = factory.dropAll()
}

/** Koin's definition kinds. */
enum class ec4(@JvmField val kind: Kind) { Singleton(Kind.Singleton), Factory(Kind.Factory) }

/** Koin's named qualifier (StringQualifier). */
class t08(@JvmField val value: String) {
    fun koin() = StringQualifier(value)
}

object tj7 {
    /** The root scope's qualifier, where the program's definitions live. */
    @JvmField
    val N = t08("_root_")
}

/** Kotlin's reflection factory: b gives the KClass of a Java class. */
open class nw6 {
    fun b(javaClass: Class<*>): KClass<*> = javaClass.kotlin
}

object mw6 {
    @JvmField
    val a = nw6()
}

class ClassReferenceFactory : nw6() {
    fun classReference(javaClass: Class<*>): KClass<*> = b(javaClass)
}

object ClassReferences {
    @JvmField
    val FACTORY = ClassReferenceFactory()
}

object hs8 {
    /** Kotlin's Unit. */
    @JvmField
    val a = Unit
}

/** A Koin scope as the decompiled definitions see it. */
class DependencyScope(@JvmField val scope: Scope) {
    fun get(type: KClass<*>, parameters: ParametersDefinition?, qualifier: t08?): Any? =
        scope.get(type, qualifier?.koin(), parameters)

    /** The Context that the application handed to the container. */
    fun androidContext(): Context = scope.androidContext()
}

/** The parameters of a Koin request. */
class DependencyParameters(@JvmField val parameters: ParametersHolder)
