// Stand-in for Play billing's consume listener.
package unnamed;

public interface ye {
    void a(we billingResult, String purchaseToken);
}
