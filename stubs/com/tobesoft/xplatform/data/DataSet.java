// Stand-in for the X-API library's DataSet: columns and rows of string cells.
package com.tobesoft.xplatform.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataSet extends ArrayList<Map<String, String>>
{
    public final String name;
    // Column name to size.
    public final Map<String, Integer> columns = new LinkedHashMap<>();

    public DataSet(String name)
    {
        this.name = name;
    }

    public void addColumn(String name, int type, int size)
    {
        columns.put(name, size);
    }

    public int newRow()
    {
        add(new HashMap<>());
        return size() - 1;
    }

    public void set(int row, String column, String value)
    {
        get(row).put(column, value);
    }
}
