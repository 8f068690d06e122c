/*
 * Provider that builds a new BillingManager on every get call, separate from the instance shared
 * through BillingManager.getInstance.
 */
package app.billing;

import javax.inject.Provider;

public final class BillingManagerFactory implements Provider {

  public static final BillingManagerFactory INSTANCE = new BillingManagerFactory();

  @Override
  public Object get() {
    return new BillingManager();
  }
}
