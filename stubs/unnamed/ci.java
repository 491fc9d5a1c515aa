// Stand-in for the Facebook SDK's exception.
package unnamed;

public class ci extends RuntimeException {
    public ci(String message) {
        super(message);
    }
}
