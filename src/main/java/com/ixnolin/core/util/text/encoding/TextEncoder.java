/*
 * Stateless helper; the private constructor blocks instances.
 */
package com.ixnolin.core.util.text.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes one request value so that it holds no spaces: URL encoding in UTF-8, null as "null".
 */
public final class TextEncoder {

    private TextEncoder() {
    }

    public static String encode(String text) {
        if (text == null)
            return "null";
        try {
            // A space becomes '+', so "a b" yields "a+b". UTF-8 is a charset every Java platform
            // must support, so the exception is only wrapped, not expected.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
