package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/*
 * Stand-ins for the SDK's protobuf writer (not served): a wire-format output, the messages it
 * writes and their schemas. SwitchingDelegate (kind 4) writes nested messages through it.
 */

/** Wire-format output into a byte buffer. */
final class CodedProtoOutput {
    /** The field writer that writes through this output. */
    Object fieldWriter;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Writes a field's tag: its number and wire type. */
    void writeTag(int fieldNumber, int wireType) {
        writeVarint(fieldNumber << 3 | wireType);
    }

    /** Writes an unsigned varint. */
    void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}

/** A message, sized by its schema. */
abstract class ProtoMessage {
    /** The message's serialized size. */
    abstract int serializedSize(ProtoSchema schema);
}

/** A message type's schema: writes a message's fields. */
interface ProtoSchema {
    void writeTo(Object message, Object writer) throws IOException;
}
