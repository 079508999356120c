/*
 * Supplies a Spring bean that stores strings by key and time in MySQL. It wires Jackson
 * serialization, the system clock and a time formatter to JDBC settings that Spring reads from
 * properties and injects before calling kvtStore.
 */
package se.mirolio.kvtstore.spring;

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
import se.mirolio.kvtstore.core.mysql.MySQLKeyTimeValueStore;

@Configuration
public class MySQLKVTStoreConfiguration {

    /**
     * The text after the colon is the default, used when the property is absent.
     */
    @Value("${jdbc.url:jdbc:mysql://localhost:3306/kvtstore}")
    private String jdbcUrl;
    @Value("${jdbc.user:kvtstore}")
    private String jdbcUser = "kvtstore";
    @Value("${jdbc.password:kvtstore}")
    private String jdbcPassword = "kvtstore";

    @Bean
    public KeyTimeValueStore<String> kvtStore() {
        Serializer serializer = new JacksonSerializer();
        Deserializer deserializer = new JacksonDeserializer();
        TimeProvider timeProvider = new SystemTimeProvider();
        TimeFormatter timeFormatter = new AlphabeticallySortableTimeFormatter();
        return new MySQLKeyTimeValueStore<>(serializer, deserializer, timeProvider, timeFormatter, jdbcUrl, jdbcUser, jdbcPassword);
    }
}
