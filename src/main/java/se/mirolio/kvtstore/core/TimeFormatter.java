/*
 * Contract for rendering a numeric time as a string for storage.
 */
package se.mirolio.kvtstore.core;

public interface TimeFormatter {

    String format(long time);
}
