// Stand-in for the X-API library's PlatformResponse: writes variables and datasets as PlatformXml.
package com.tobesoft.xplatform.tx;

import com.tobesoft.xplatform.data.DataSet;
import com.tobesoft.xplatform.data.PlatformData;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

public class PlatformResponse
{
    private final OutputStream out;
    private final String charset;
    private PlatformData data;

    /**
     * The format argument is ignored, and the output is always XML, unlike the library, which also
     * writes other formats.
     */
    public PlatformResponse(OutputStream out, String format, String charset)
    {
        this.out = out;
        this.charset = charset;
    }

    public void setData(PlatformData data)
    {
        this.data = data;
    }

    public void sendData() throws Exception
    {
        Writer w = new OutputStreamWriter(out, charset);
        w.write("<?xml version=\"1.0\" encoding=\"" + charset + "\"?>\n"
                + "<Root xmlns=\"http://www.tobesoft.com/platform/Dataset\" ver=\"4000\">\n<Parameters>\n");
        for (Map.Entry<String, Object> v : data.getVariableList().entrySet())
        {
            w.write("<Parameter id=\"" + v.getKey() + "\" type=\"" + (v.getValue() instanceof Integer ? "INT" : "STRING")
                    + "\">" + escape(v.getValue()) + "</Parameter>\n");
        }
        w.write("</Parameters>\n");
        for (DataSet ds : data.getDataSetList())
        {
            w.write("<Dataset id=\"" + ds.name + "\">\n<ColumnInfo>\n");
            for (Map.Entry<String, Integer> c : ds.columns.entrySet())
            {
                // Every column is written as STRING with its stored size; the type given to
                // addColumn is dropped, unlike the library.
                w.write("<Column id=\"" + c.getKey() + "\" type=\"STRING\" size=\"" + c.getValue() + "\"/>\n");
            }
            w.write("</ColumnInfo>\n<Rows>\n");
            for (Map<String, String> row : ds)
            {
                w.write("<Row>\n");
                for (String c : ds.columns.keySet())
                {
                    w.write("<Col id=\"" + c + "\">" + escape(row.get(c)) + "</Col>\n");
                }
                w.write("</Row>\n");
            }
            w.write("</Rows>\n</Dataset>\n");
        }
        w.write("</Root>\n");
        w.flush();
    }

    private static String escape(Object value)
    {
        return value == null ? "" : value.toString().replace("&", "&amp;").replace("<", "&lt;");
    }
}
