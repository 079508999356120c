/*
 * Stores each put as a separate Riak object, using the key as its bucket, the formatted put time
 * as its object key and the serialized value as its body. A read lists the bucket and fetches the
 * greatest object key not above the formatted requested time, so time order rests on string order
 * of formatted times.
 */
package se.mirolio.kvtstore.core.riak;

import com.basho.riak.client.http.RiakClient;
import com.basho.riak.client.http.RiakObject;

import se.mirolio.kvtstore.core.Deserializer;
import se.mirolio.kvtstore.core.KeyTimeValueStore;
import se.mirolio.kvtstore.core.Serializer;
import se.mirolio.kvtstore.core.TimeFormatter;
import se.mirolio.kvtstore.core.TimeProvider;

public record RiakKeyTimeValueStore<T>(RiakClient riakClient, Serializer serializer, Deserializer deserializer,
        TimeProvider timeProvider, TimeFormatter timeFormatter) implements KeyTimeValueStore<T> {

    @Override
    public void put(String key, T value) {
        // getBytes here and new String in get both use the platform default charset, so the text
        // round-trips only when the two sides share that default.
        riakClient.store(new RiakObject(key, timeFormatter.format(timeProvider.now()),
                serializer.serialize(value).getBytes()));
    }

    @Override
    public T get(String key, long time) {
        String formattedTime = timeFormatter.format(time);
        // An empty bucket, or one with no key at or before the requested time, leaves the stream
        // empty and gives null.
        return riakClient.listBucket(key).getBucketInfo().getKeys().stream().filter(k -> k.compareTo(formattedTime) <= 0)
                .max(String::compareTo).map(k -> (T) deserializer.deserialize(new String(riakClient.fetch(key, k).getBody())))
                .orElse(null);
    }
}
