package unnamed;

/**
 * A message type's parser. Parsing needs the messages' schema strings, which the first commit
 * leaves blank, and nothing calls it: only the type is named.
 */
public interface ProtoParser {
}
