/*
 * Holds a delay and a last timestamp, with its own lock object. The timestamp starts at
 * Long.MIN_VALUE.
 */
package app.settings;

public final class TimedValue {
  public long delayMillis;
  public long lastTimestamp = Long.MIN_VALUE;
  public final Object lock = new Object();

  public TimedValue(long delayMillis) {
    this.delayMillis = delayMillis;
  }
}
