// Stand-in for one of Media3's data-source IOExceptions (named in a throws clause only).
package datasource;

import java.io.IOException;

public class CacheException extends IOException {
}
