package app.scanner.callbacks;

/**
 * Receives the id of the plan picked in the premium dialog, which it goes on to buy.
 */
public interface NameListener {
    void onPlanSelected(String planId);
}
