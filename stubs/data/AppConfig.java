package data;

/**
 * Stand-in for an unidentified library settings type (R8 name lost) that data.DataHolder carries.
 */
public class AppConfig {
}
