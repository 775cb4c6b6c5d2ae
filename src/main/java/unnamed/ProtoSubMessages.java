/*
 * Splits these abstract types by base: some extend ProtoMessageBase directly and the rest extend
 * LiteMessage. Being abstract, none of them can be instantiated as they stand.
 */
package unnamed;

/*
 * Sub-message types that messages name for their fields. Their fields and generated code are not
 * in the first commit and nothing creates them: only the types are named.
 */

abstract class NestedMessage extends ProtoMessageBase {
}

abstract class MessageDetail extends ProtoMessageBase {
}

abstract class SettingsDetails extends LiteMessage {
}

abstract class PrimaryEnvelopeMessage extends LiteMessage {
}

abstract class SecondaryEnvelopeMessage extends LiteMessage {
}

abstract class NameEntryMessage extends ProtoMessageBase {
}

abstract class EventMessage extends ProtoMessageBase {
}
