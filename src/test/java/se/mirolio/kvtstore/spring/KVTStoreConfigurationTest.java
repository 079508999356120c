/*
 * Gets the KeyTimeValueStore bean from each configuration class, writes two values a few
 * milliseconds apart, then reads at three points in time.
 */
package se.mirolio.kvtstore.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import se.mirolio.kvtstore.core.KeyTimeValueStore;

public class KVTStoreConfigurationTest {

    @Test
    public void inMemory() throws Exception {
        check(InMemoryKVTStoreConfiguration.class);
    }

    @Test
    public void mySQL() throws Exception {
        check(MySQLKVTStoreConfiguration.class);
    }

    private void check(Class<?> configuration) throws Exception {
        KeyTimeValueStore<String> store = new AnnotationConfigApplicationContext(configuration).getBean(KeyTimeValueStore.class);
        // The nanoTime suffix gives each run a fresh key, so values left in a persistent store by
        // earlier runs don't affect the reads.
        String key = "key" + System.nanoTime();
        store.put(key, "first");
        // The sleeps place 'between' after the first put and before the second, as long as the
        // store timestamps puts with the system millisecond clock.
        Thread.sleep(5);
        long between = System.currentTimeMillis();
        Thread.sleep(5);
        store.put(key, "second");
        // Time 0 comes before both puts, so nothing is found. Long.MAX_VALUE comes after both, so
        // the later value is returned.
        assertNull(store.get(key, 0));
        assertEquals("first", store.get(key, between));
        assertEquals("second", store.get(key, Long.MAX_VALUE));
    }
}
