// Stand-in for firebase-encoders' FieldDescriptor: a field name and its properties (annotation
// type -> annotation), the properties map kept as given.
package encoding;

import java.util.Map;

public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
