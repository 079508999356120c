/*
 * Writes any value as JSON text using Jackson's shared mapper.
 */
package se.mirolio.kvtstore.core.jackson;

import tools.jackson.databind.json.JsonMapper;

import se.mirolio.kvtstore.core.Serializer;

public class JacksonSerializer implements Serializer {

    @Override
    public String serialize(Object value) {
        return JsonMapper.shared().writeValueAsString(value);
    }
}
