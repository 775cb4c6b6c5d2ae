/*
 * Lists the requests that dynamicMethod dispatches on; reordering the constants changes their
 * ordinals.
 */
package unnamed;

/** What a message's dynamicMethod is asked for; generated code switches on the ordinal. */
public enum ProtoMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
