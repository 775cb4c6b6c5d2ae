/*
 * Read-only shape of a type: its constructor, ordered type arguments and nullability flag.
 */
package unnamed

/** A Kotlin type as the reflection files name it: its constructor, its arguments and whether it is marked nullable. */
interface TypeRef {
    val constructor: ConcreteTypeConstructor
    val arguments: List<TypeArgumentRef>
    val isMarkedNullable: Boolean
}
