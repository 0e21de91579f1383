// Stand-in for protobuf-lite's CodedOutputStream under its release-build name, writing through the
// served CodedOutputStream: O writeInt32, K writeFixed32, M writeFixed64, U writeTag, Q writeMessage
// (length-delimited, written by its schema), X writeUInt64, V writeUInt32, G writeBool, I writeBytes.
// c is the CompositeHelper writer that wraps this stream (set by its constructor).
package androidx.datastore.preferences.protobuf;

import com.example.demoapplication.common.CompositeHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class r_2 {
    public final CodedOutputStream out;
    public CompositeHelper c;

    public r_2(OutputStream output) {
        this.out = CodedOutputStream.newInstance(output);
    }

    public void O(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    public void K(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void M(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void U(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void Q(int fieldNumber, b_2 message, l1_2 schema) throws IOException {
        // The nested message is buffered whole and then written as length-prefixed bytes.
        // Protobuf-lite's CodedOutputStream instead writes the length from the message's size and
        // then the fields straight into this stream. The wire bytes are the same.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        r_2 nested = new r_2(body);
        new CompositeHelper(nested);
        schema.e(message, nested.c);
        nested.flush();
        out.writeByteArray(fieldNumber, body.toByteArray());
    }

    public void X(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    public void V(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void G(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void I(int fieldNumber, k_2 value) throws IOException {
        out.writeBytes(fieldNumber, value.value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
