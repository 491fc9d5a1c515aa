// Stand-in for the Facebook SDK's access token: a user id and its token; one is current.
package unnamed;

public class ph {
    static ph current;

    private final String token;
    private final String userId;

    ph(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /** The current token, or null. */
    public static ph d() {
        return current;
    }

    public String m() {
        return token;
    }

    public String n() {
        return userId;
    }
}
