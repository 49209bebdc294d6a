package app.http;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Builds a URI from its parts; the query is taken as already encoded.
 */
public final class UriFactory {
    private UriFactory() {
    }

    /** A port below 0 is left out; so are an empty query and a null fragment. */
    public static URI create(String scheme, String host, int port, String path, String query, String fragment)
            throws URISyntaxException {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme).append("://").append(host);
        if (port >= 0) {
            sb.append(':').append(port);
        }
        if (path != null && !path.isEmpty()) {
            if (!path.startsWith("/")) {
                sb.append('/');
            }
            sb.append(path);
        }
        if (query != null && !query.isEmpty()) {
            sb.append('?').append(query);
        }
        // An empty fragment still adds '#'; only a null fragment is left out.
        if (fragment != null) {
            sb.append('#').append(fragment);
        }
        // Nothing here is encoded, so a part with characters that URI rejects throws
        // URISyntaxException.
        return new URI(sb.toString());
    }
}
