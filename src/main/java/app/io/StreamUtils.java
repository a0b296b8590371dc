package app.io;

import e.a.a.a.j_2;

import d.h.a.c.a_2;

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
    public static void closeQuietly(final j_2 response) throws IOException {
        if (response == null) {
            return;
        }
        if (response.b()) {
    		InputStream input = response.i();
            if (input != null) {
            	input.close();
            }
        }
    }

	public static byte[] encodeToBytes(final String in, final String charset) {
		a_2.x(in, "Input");
        if (charset == null) {
            throw new IllegalArgumentException("Charset may not be null");
        }
		if (a_2.q(charset)) {
			throw new IllegalArgumentException("Charset may not be empty");
		}
		try {
			return in.getBytes(charset);
		} catch (UnsupportedEncodingException ignore) {
			// fall back to the platform default charset
		}
		return in.getBytes();
	}

}
