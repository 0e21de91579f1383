// Stand-in for an instance of firebase-encoders' @Protobuf annotation: the protobuf tag of a field.
package fieldmeta;

public final class FieldTag implements FieldTagKind {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
