package util;

/**
 * Stand-in for an unidentified library counter (R8 name lost), created with its start value.
 */
public class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
