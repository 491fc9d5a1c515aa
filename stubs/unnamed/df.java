// Stand-in for Play billing's product details query: the ids asked; the store sells one type of
// product.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class df {
    final List<String> skus;

    df(List<String> skus) {
        this.skus = skus;
    }

    public static a c() {
        return new a();
    }

    public static class a {
        private List<String> skus = new ArrayList<>();

        public a c(String type) {
            return this;
        }

        public a b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public df a() {
            return new df(skus);
        }
    }
}
