// Stand-in for the X-API library's PlatformRequest: reads the Parameter elements of a PlatformXml body.
package com.tobesoft.xplatform.tx;

import com.tobesoft.xplatform.data.PlatformData;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PlatformRequest
{
    private final InputStream in;
    private final String charset;
    private final PlatformData data = new PlatformData();

    public PlatformRequest(InputStream in, String format, String charset)
    {
        this.in = in;
        this.charset = charset;
    }

    public void receiveData() throws Exception
    {
        // Only Parameter elements are read, each as a string; the library also reads Dataset
        // elements and honours the format argument.
        NodeList parameters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new InputStreamReader(in, charset))).getElementsByTagName("Parameter");
        for (int i = 0; i < parameters.getLength(); i++)
        {
            Element parameter = (Element) parameters.item(i);
            data.getVariableList().add(parameter.getAttribute("id"), parameter.getTextContent());
        }
    }

    public PlatformData getData()
    {
        return data;
    }
}
