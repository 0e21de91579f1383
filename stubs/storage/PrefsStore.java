package storage;

/**
 * Stand-in for an unidentified library preference store (R8 name lost) that data.DataHolder
 * carries.
 */
public class PrefsStore {
}
