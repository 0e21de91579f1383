// Stand-in for one of Media3's data-source IOExceptions: a failed read (extractor.StreamInput).
package datasource;

import java.io.IOException;

public class ReadFailedException extends IOException {
    public ReadFailedException(String message) {
        super(message);
    }
}
