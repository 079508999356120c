/*
 * Keeps every put value in memory, in a per-key map ordered by the time the provider reported at
 * the put. Reads return the latest entry at or before the requested time. Both methods are
 * synchronized on the store, so the maps are never touched concurrently.
 */
package se.mirolio.kvtstore.core.inmemory;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import se.mirolio.kvtstore.core.KeyTimeValueStore;
import se.mirolio.kvtstore.core.TimeProvider;

public class InMemoryKeyTimeValueStore<T> implements KeyTimeValueStore<T> {

    private final Map<String, TreeMap<Long, T>> values = new HashMap<>();
    private final TimeProvider timeProvider;

    public InMemoryKeyTimeValueStore(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    @Override
    public synchronized void put(String key, T value) {
        // Two puts to one key within the same tick share a time entry, so the later value replaces
        // the earlier one.
        values.computeIfAbsent(key, k -> new TreeMap<>()).put(timeProvider.now(), value);
    }

    @Override
    public synchronized T get(String key, long time) {
        // floorEntry picks the greatest time not above the requested one, so an unknown key or a
        // time before the first put gives null.
        Map.Entry<Long, T> entry = values.getOrDefault(key, new TreeMap<>()).floorEntry(time);
        return entry == null ? null : entry.getValue();
    }
}
