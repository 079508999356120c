/*
 * Contract for storing values under a key and reading back the one in effect at a given time.
 */
package se.mirolio.kvtstore.core;

public interface KeyTimeValueStore<T> {

    void put(String key, T value);

    T get(String key, long time);
}
