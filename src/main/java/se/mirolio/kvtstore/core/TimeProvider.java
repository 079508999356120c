/*
 * Contract for a source of the current time as a long.
 */
package se.mirolio.kvtstore.core;

public interface TimeProvider {

    long now();
}
