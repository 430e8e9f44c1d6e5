/*
 * Checks the JSON that ComponentPojo builds from its result code and message, which each call can
 * set and later calls reuse, plus extra fields appended after them.
 */
package com.valtario.component;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ComponentPojoTest {

    @Test
    public void resultJsonCarriesCodeMessageAndAdditions() {
        ComponentPojo pojo = new ComponentPojo();
        assertEquals("{\"resultCode\":null,\"resultMessage\":null}", pojo.toResultJsonString());
        assertEquals("{\"resultCode\":0,\"resultMessage\":\"say \\\"ok\\\"\"}", pojo.toResultJsonString(0, "say \"ok\""));
        // Only the code is given, so the message set by the previous call is kept.
        assertEquals("{\"resultCode\":-1,\"resultMessage\":\"say \\\"ok\\\"\"}", pojo.toResultJsonString(-1));
        // resultCode is -1 here whether this call sets it or keeps it.
        assertEquals("{\"resultCode\":-1,\"resultMessage\":\"fail\"}", pojo.toResultJsonString("fail"));
        // The extra key follows the two result fields; the map call below shows that this email is
        // not kept for later calls.
        assertEquals("{\"resultCode\":-1,\"resultMessage\":\"fail\",\"email\":\"a@b.c\"}", pojo.toResultJsonStringAddition("email", "a@b.c"));
        Map<String, Object> addition = new LinkedHashMap<String, Object>();
        // The LinkedHashMap keeps insertion order, so the expected string is fixed.
        addition.put("resultCode", 5L);
        addition.put("count", 3);
        // an addition never overrides the result code
        assertEquals("{\"resultCode\":-1,\"resultMessage\":\"fail\",\"count\":3}", pojo.toResultJsonStringAddition(addition));
    }
}
