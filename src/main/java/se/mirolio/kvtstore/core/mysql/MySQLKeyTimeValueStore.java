/*
 * Persists each put as a row of key, formatted put time and serialized value in a kvt table, using
 * Spring's JdbcTemplate. put and get both pass times through the same formatter, so stored and
 * requested times are compared in one form.
 */
package se.mirolio.kvtstore.core.mysql;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import se.mirolio.kvtstore.core.Deserializer;
import se.mirolio.kvtstore.core.KeyTimeValueStore;
import se.mirolio.kvtstore.core.Serializer;
import se.mirolio.kvtstore.core.TimeFormatter;
import se.mirolio.kvtstore.core.TimeProvider;

public record MySQLKeyTimeValueStore<T>(Serializer serializer, Deserializer deserializer, TimeProvider timeProvider,
        TimeFormatter timeFormatter, JdbcTemplate jdbcTemplate) implements KeyTimeValueStore<T> {

    /**
     * Builds a JdbcTemplate over a DriverManagerDataSource, which opens a new connection on each
     * request for one instead of pooling connections.
     */
    public MySQLKeyTimeValueStore(Serializer serializer, Deserializer deserializer, TimeProvider timeProvider,
            TimeFormatter timeFormatter, String jdbcUrl, String jdbcUser, String jdbcPassword) {
        this(serializer, deserializer, timeProvider, timeFormatter,
                new JdbcTemplate(new DriverManagerDataSource(jdbcUrl, jdbcUser, jdbcPassword)));
    }

    @Override
    public void put(String key, T value) {
        // Values are positional in the order key, formatted time, serialized value. REPLACE
        // overwrites any existing row that shares a primary or unique key with the new row.
        jdbcTemplate.update("REPLACE INTO kvt VALUES (?, ?, ?)", key, timeFormatter.format(timeProvider.now()),
                serializer.serialize(value));
    }

    @Override
    public T get(String key, long time) {
        // Descending time order with LIMIT 1 picks the newest row at or before the requested time,
        // and the extractor returns null when no row matches. The cast to T is unchecked.
        return jdbcTemplate.query("SELECT v FROM kvt WHERE k = ? AND t <= ? ORDER BY t DESC LIMIT 1",
                rs -> rs.next() ? (T) deserializer.deserialize(rs.getString(1)) : null, key, timeFormatter.format(time));
    }
}
