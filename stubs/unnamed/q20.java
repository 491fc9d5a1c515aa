// Stand-in for Play services' API exception, with its status code.
package unnamed;

public class q20 extends Exception {
    private final int statusCode;

    public q20(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int b() {
        return statusCode;
    }
}
