package app.billing;

import h.a.a_2;

public final class BillingManagerFactory implements a_2 {

  public static final BillingManagerFactory INSTANCE = new BillingManagerFactory();

  /**
   * Returns a new BillingManager on every call rather than the getInstance one, so the connection
   * setup runs again.
   */
  @Override
  public Object get() {
    return new BillingManager();
  }
}
