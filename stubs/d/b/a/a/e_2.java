// Stand-in for Play Billing's PurchasesUpdatedListener (short name d.b.a.a.e_2); no purchase is ever reported.
package d.b.a.a;

public interface e_2 {
}
