/*
 * Provides helpers for HTTP bodies and strings. One releases an entity's open content stream. The
 * other turns text into bytes with a named charset, falling back to the default charset.
 */
package app.io;

import cz.msebera.android.httpclient.HttpEntity;

import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Static helpers for dealing with input streams and string encoding.
 */
public final class StreamUtils {
	
    /**
     * Closes the content stream of the given response if it is streaming.
     * 
     * @param response the response, may be null
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static void closeContent(final HttpEntity response) throws IOException {
        if (response == null) {
            return;
        }
        // Only streaming entities hold a live stream to close. Non-streaming entities are left
        // alone, and a null response is a no-op.
        if (response.isStreaming()) {
    		InputStream input = response.getContent();
            if (input != null) {
            	input.close();
            }
        }
    }

	/**
	 * A null input, or a null or empty charset, throws IllegalArgumentException before any
	 * encoding is attempted.
	 */
	public static byte[] encodeToBytes(final String in, final String charset) {
		Args.notNull(in, "Input");
        if (charset == null) {
            throw new IllegalArgumentException("Charset may not be null");
        }
		if (TextUtils.isEmpty(charset)) {
			throw new IllegalArgumentException("Charset may not be empty");
		}
		try {
			return in.getBytes(charset);
		} catch (UnsupportedEncodingException ignore) {
			// fall back to the platform default charset
		}
		// An unknown charset name such as "UTF-9" is not an error: the platform default charset is
		// used instead.
		return in.getBytes();
	}

}
