package unnamed;

public interface TransactionHandler {
    ListHandler openList(Identifier name);

    void putEntry(Identifier name, QualifiedId owner, Identifier entry);

    TransactionHandler openNested(QualifiedId type, Identifier name);

    void close();

    void put(Identifier name, Object value);

    void putReference(Identifier name, ReferenceValue value);
}
