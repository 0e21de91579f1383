// Stand-in for Media3's ExtractorInput as the SCR seeker reads it: the current position, the total
// length (C.LENGTH_UNSET = -1 when unknown) and peek(offset, buffer, length), which is the served
// ExtractorInput.peekFully(buffer, offset, length) with its arguments in the decompiled order.
package extractor;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class StreamInput {
    private final ExtractorInput input;

    public StreamInput(ExtractorInput input) {
        this.input = input;
    }

    public long position() {
        return input.getPosition();
    }

    public long length() {
        return input.getLength();
    }

    public void peek(int offset, byte[] buffer, int length) throws IOException {
        input.peekFully(buffer, offset, length);
    }
}
