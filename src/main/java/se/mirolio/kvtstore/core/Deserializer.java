/*
 * Contract for turning stored text back into a value object.
 */
package se.mirolio.kvtstore.core;

public interface Deserializer {

    Object deserialize(String text);
}
