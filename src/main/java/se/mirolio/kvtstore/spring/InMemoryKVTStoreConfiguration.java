/*
 * Supplies a Spring bean backed by the in-memory key-time-value store of strings, which needs no
 * external database or connection settings.
 */
package se.mirolio.kvtstore.spring;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import se.mirolio.kvtstore.core.KeyTimeValueStore;
import se.mirolio.kvtstore.core.SystemTimeProvider;
import se.mirolio.kvtstore.core.TimeProvider;
import se.mirolio.kvtstore.core.inmemory.InMemoryKeyTimeValueStore;

@Configuration
public class InMemoryKVTStoreConfiguration {

    @Bean
    public KeyTimeValueStore<String> kvtStore() {
        // Entry times come from the system clock, and no serializer or formatter is needed here.
        TimeProvider timeProvider = new SystemTimeProvider();
        return new InMemoryKeyTimeValueStore<>(timeProvider);
    }
}
