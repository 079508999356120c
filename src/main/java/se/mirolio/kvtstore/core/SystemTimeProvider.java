/*
 * Supplies the current wall-clock time as milliseconds since the epoch.
 */
package se.mirolio.kvtstore.core;

public class SystemTimeProvider implements TimeProvider {

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
