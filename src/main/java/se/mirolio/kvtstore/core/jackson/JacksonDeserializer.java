/*
 * Parses JSON text with Jackson's shared mapper into generic objects such as maps, lists, strings
 * and numbers.
 */
package se.mirolio.kvtstore.core.jackson;

import tools.jackson.databind.json.JsonMapper;

import se.mirolio.kvtstore.core.Deserializer;

public class JacksonDeserializer implements Deserializer {

    @Override
    public Object deserialize(String text) {
        return JsonMapper.shared().readValue(text, Object.class);
    }
}
