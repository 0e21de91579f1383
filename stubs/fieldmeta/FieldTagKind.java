// Stand-in for firebase-encoders' @Protobuf annotation type, used as the key of a field property.
package fieldmeta;

public interface FieldTagKind {
}
