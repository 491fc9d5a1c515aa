// Stand-in for the Facebook SDK's link content, with its builder.
package unnamed;

import android.net.Uri;

/**
 * Only the link and quote are kept, unlike the SDK's link content.
 */
public class vs {
    final Uri link;
    final String quote;

    vs(Uri link, String quote) {
        this.link = link;
        this.quote = quote;
    }

    public static class a {
        private Uri link;
        private String quote;

        public a h(Uri link) {
            this.link = link;
            return this;
        }

        public a p(String quote) {
            this.quote = quote;
            return this;
        }

        public vs n() {
            return new vs(link, quote);
        }
    }
}
