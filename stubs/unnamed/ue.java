// Stand-in for Play billing's connection listener.
package unnamed;

public interface ue {
    void onBillingSetupFinished(we billingResult);

    void onBillingServiceDisconnected();
}
