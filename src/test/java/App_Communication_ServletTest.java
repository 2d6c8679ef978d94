/*
 * Runs App_Communication_Servlet in memory through Spring mock request and response objects. send
 * wraps Parameter elements in a Root body encoded as euc-kr, calls service, and decodes the reply
 * with the same charset. The tests check the reply text for the result variables, the row count,
 * escaped cell values, an empty cell when PARAM2 is absent, and -1 for a malformed body.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class App_Communication_ServletTest
{
    private String send(String method, String parameters) throws Exception
    {
        MockHttpServletRequest request = new MockHttpServletRequest(method, "/");
        request.setContent(("<Root><Parameters>" + parameters + "</Parameters></Root>").getBytes("euc-kr"));
        MockHttpServletResponse response = new MockHttpServletResponse();
        new App_Communication_Servlet().service(request, response);
        return new String(response.getContentAsByteArray(), "euc-kr");
    }

    @Test
    public void postRepliesWithVariablesAndTenRows() throws Exception
    {
        String reply = send("POST", "<Parameter id=\"PARAM1\">한글</Parameter><Parameter id=\"PARAM2\">a&amp;b</Parameter>");
        assertTrue(reply.contains("<Parameter id=\"ErrorCode\" type=\"INT\">0</Parameter>\n"
                + "<Parameter id=\"ErrorMsg\" type=\"STRING\">조회 성공</Parameter>\n"
                + "<Parameter id=\"strOutParam\" type=\"STRING\">예시회사</Parameter>"));
        // Splitting on <Row> gives one leading piece plus one piece per row, so 11 pieces means
        // ten rows.
        assertEquals(11, reply.split("<Row>").length);
        assertTrue(reply.contains("<Col id=\"COL0\">NAME0</Col>\n<Col id=\"COL1\">한글</Col>\n<Col id=\"COL2\">a&amp;b</Col>"));
    }

    @Test
    public void getWithoutParam2OrWithBrokenXml() throws Exception
    {
        String reply = send("GET", "<Parameter id=\"PARAM1\">x</Parameter>");
        assertTrue(reply.contains("<Col id=\"COL0\">NAME9</Col>\n<Col id=\"COL1\">x</Col>\n<Col id=\"COL2\"></Col>"));
        // The unclosed tag makes the body malformed, and the test only requires some element
        // holding -1.
        assertTrue(send("GET", "<Parameter>").contains(">-1<"));
    }
}
