// Stand-in for Play billing's consume parameters: the purchase token.
package unnamed;

public class xe {
    final String token;

    xe(String token) {
        this.token = token;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String token;

        public a b(String token) {
            this.token = token;
            return this;
        }

        public xe a() {
            return new xe(token);
        }
    }
}
