// Stand-in for Play billing's result: a response code (0 OK, 1 user canceled, 5 developer error,
// 7 already owned, 8 not owned) and a debug message.
package unnamed;

public class we {
    private final int code;
    private final String message;

    public we(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int b() {
        return code;
    }

    public String a() {
        return message;
    }
}
