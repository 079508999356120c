/*
 * Contract for turning a value into text that can be stored.
 */
package se.mirolio.kvtstore.core;

public interface Serializer {

    String serialize(Object value);
}
