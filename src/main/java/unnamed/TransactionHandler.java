/*
 * A callback interface keyed by NameRef for writing plain values, references and class-qualified
 * entries. openList and openNested each return a further handler, and close takes no arguments.
 */
package unnamed;

public interface TransactionHandler {
    ListHandler openList(NameRef name);

    void putEntry(NameRef name, ClassRef owner, NameRef entry);

    TransactionHandler openNested(ClassRef type, NameRef name);

    void close();

    void put(NameRef name, Object value);

    void putReference(NameRef name, ReferenceValue value);
}
