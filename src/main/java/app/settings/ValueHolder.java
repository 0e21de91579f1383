/*
 * Mutable holder for a single object, which starts as null.
 */
package app.settings;

public final class ValueHolder {
  public Object value;

  public ValueHolder() {}
}
