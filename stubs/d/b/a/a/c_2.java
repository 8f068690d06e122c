// Stand-in for Play Billing's BillingClientStateListener (short name d.b.a.a.c_2); the client never connects, so it
// is never called.
package d.b.a.a;

/**
 * Declares no methods, unlike Play Billing's, which has setup-finished and disconnected callbacks.
 */
public interface c_2 {
}
