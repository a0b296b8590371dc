/*
 * Small static helpers that put a member's sid into request values and build or log request lines
 * with a StringBuilder.
 */
package app.util;

import android.content.ContentValues;
import android.util.Log;

import net.jalrano.spaceedge.vo.Mbrs;

/** Small helpers for building request values and their log lines. */
public class ValuesHelper {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    /** Appends the values to sb and logs the line under tag. */
    public static void appendAndLog(StringBuilder sb, ContentValues values, String tag) {
        // The values' string form is appended to whatever sb already holds, so the logged line is
        // the prefix followed by the values.
        sb.append(values);
        Log.e(tag, sb.toString());
    }

    /** Puts the member's sid under key. */
    public static void putMember(Mbrs m, ContentValues values, String key) {
        // m must not be null; the sid is stored as an Integer under the given key.
        values.put(key, Integer.valueOf(m.getSid()));
    }

    public static String concat(StringBuilder sb, String a, String b) {
        // Appends to sb itself and returns its whole content, so a builder holding "x" with a "y"
        // and b "z" gives "xyz" and keeps it.
        return sb.append(a).append(b).toString();
    }
}
