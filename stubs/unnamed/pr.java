// Stand-in for the Facebook SDK's login result.
package unnamed;

public class pr {
    private final ph token;

    pr(ph token) {
        this.token = token;
    }

    public ph a() {
        return token;
    }
}
