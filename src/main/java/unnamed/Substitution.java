/*
 * One lookup from a type to its replacement projection.
 */
package unnamed;

/** What a type is replaced by (kotlin-reflect's TypeSubstitution): null keeps it. */
public interface Substitution {
    SimpleProjection get(TypeRef key);
}
