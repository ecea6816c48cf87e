/* Stand-in for kongzue BaseFramework (com.kongzue.baseframework), which no registry here serves:
 * the values one screen hands to the next through BaseActivity.jump(cls, parameter); the target
 * reads them in initData(parameter). Values are kept as objects, so lists pass as they are. */
package com.kongzue.baseframework.util;

import java.util.HashMap;
import java.util.Map;

public class JumpParameter {
    private final Map<String, Object> values = new HashMap<>();

    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * The value as text (a number put here reads as its digits); null when the key is absent.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
