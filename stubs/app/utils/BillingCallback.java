// Stand-in for Play Billing's AlternativeBillingListener, under the name the library's broadcast
// manager copy (MultiRoleHandler kind 8) gives it: the listener told when the user picks an
// alternative billing system. The app does not enable alternative billing; nothing calls it.
package app.utils;

public interface BillingCallback {
}
