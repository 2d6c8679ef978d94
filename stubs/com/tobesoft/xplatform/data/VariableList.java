// Stand-in for the X-API library's VariableList: variables in the order they were added.
package com.tobesoft.xplatform.data;

import java.util.LinkedHashMap;

public class VariableList extends LinkedHashMap<String, Object>
{
    public void add(String id, int value)
    {
        put(id, value);
    }

    public void add(String id, String value)
    {
        put(id, value);
    }

    public String getString(String id)
    {
        Object value = get(id);
        return value == null ? null : value.toString();
    }
}
