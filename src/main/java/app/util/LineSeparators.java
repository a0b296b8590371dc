/*
 * Holds the platform line separator, falling back to "\n" when the property is unset.
 */
package app.util;

public class LineSeparators {
   public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
}
