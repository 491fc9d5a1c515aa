// Stand-in for Play billing's owned purchases query; the store sells one type of product.
package unnamed;

public class cf {
    public static a a() {
        return new a();
    }

    public static class a {
        public a b(String type) {
            return this;
        }

        public cf a() {
            return new cf();
        }
    }
}
