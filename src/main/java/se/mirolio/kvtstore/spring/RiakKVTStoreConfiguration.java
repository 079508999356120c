/*
 * Supplies a Spring bean that stores strings by key and time in Riak over HTTP. It combines a Riak
 * client with Jackson serialization, the system clock and a time formatter.
 */
package se.mirolio.kvtstore.spring;

import com.basho.riak.client.http.RiakClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import se.mirolio.kvtstore.core.AlphabeticallySortableTimeFormatter;
import se.mirolio.kvtstore.core.Deserializer;
import se.mirolio.kvtstore.core.KeyTimeValueStore;
import se.mirolio.kvtstore.core.Serializer;
import se.mirolio.kvtstore.core.SystemTimeProvider;
import se.mirolio.kvtstore.core.TimeFormatter;
import se.mirolio.kvtstore.core.TimeProvider;
import se.mirolio.kvtstore.core.jackson.JacksonDeserializer;
import se.mirolio.kvtstore.core.jackson.JacksonSerializer;
import se.mirolio.kvtstore.core.riak.RiakKeyTimeValueStore;

@Configuration
public class RiakKVTStoreConfiguration {

    /**
     * The Riak endpoint comes from the riak.url property, with the text after the colon as its
     * default, and Spring injects it before kvtStore runs.
     */
    @Value("${riak.url:http://localhost:8098/riak}")
    private String riakUrl;

    @Bean
    public KeyTimeValueStore<String> kvtStore() {
        // The client is built from the injected URL and passed to the store together with the
        // serializer, deserializer, clock and formatter.
        RiakClient riakClient = new RiakClient(riakUrl);
        Serializer serializer = new JacksonSerializer();
        Deserializer deserializer = new JacksonDeserializer();
        TimeProvider timeProvider = new SystemTimeProvider();
        TimeFormatter timeFormatter = new AlphabeticallySortableTimeFormatter();
        return new RiakKeyTimeValueStore<>(riakClient, serializer, deserializer, timeProvider, timeFormatter);
    }

}
