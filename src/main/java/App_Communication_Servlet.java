import com.tobesoft.xplatform.data.DataSet;
import com.tobesoft.xplatform.data.DataSetList;
import com.tobesoft.xplatform.data.PlatformData;
import com.tobesoft.xplatform.data.VariableList;
import com.tobesoft.xplatform.tx.PlatformRequest;
import com.tobesoft.xplatform.tx.PlatformResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that reads a PlatformXml request in euc-kr and replies with an "output" dataset of ten
 * rows built from PARAM1 and PARAM2, plus ErrorCode and ErrorMsg variables.
 */
@WebServlet("/App_Communication_Servlet")
public class App_Communication_Servlet extends HttpServlet
{


    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // GET is handled like POST, so both read the request body and reply the same way.
        doPost(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // 인코딩 
        String enc = "euc-kr";
        // 클라이언트에서 전달받은 조회입력변수 컬럼리스트 및 데이터셋 리스트 
        PlatformData reqData = new PlatformData(); 
        Exception readError = null;

        // xml 인코딩 및 포멧 정의 
        PlatformRequest req = new PlatformRequest(request.getInputStream(), "PlatformXml", enc);

        try
        {
            // receiveData parses the stream and must run before getData.
            req.receiveData();
            reqData = req.getData();
        }
        catch(Exception e)
        {
            System.out.println(e);
            readError = e;
        }

        // 클라이언트에서 전달받은 조회입력변수 컬럼리스트 선언 
        VariableList varList = reqData.getVariableList(); 

        // 클라이언트에서 전달받은 조회입력변수 컬럼리스트 및 메모리 파라미터 설정 
        String strInParam1 = varList.getString("PARAM1");
        String strInParam2 = varList.getString("PARAM2");

        // 전송 데이터 
        // 스트링이 인코딩된 데이터를 put 하면서 클라이언트에게 전송합니다.
        PlatformResponse res = new PlatformResponse(response.getOutputStream(), "PlatformXml", enc);

        // 요청 데이터 객체를 송신 데이터로 재사용 
        PlatformData resData = req.getData();

        // 클라이언트로 전송하기 전에 변수값과 데이터셋을 저장할 변수 선언 
        VariableList varListOut = new VariableList();
        DataSetList dsListOut = new DataSetList();


        try
        {
            if (readError != null)
            {
                throw readError;
            }

            DataSet dsout = new DataSet("output");  // "output" 이란 텍스트를 데이터셋명으로 변경 시 클라이언트에 전송되는 

                                                    // 데이터셋명이 output에서 변경된 값이 남습니다.  
            dsout.addColumn("COL0", 2, 5);
            dsout.addColumn("COL1", 2, 100);
            dsout.addColumn("COL2", 2, 200);

            // 데이터셋의 내용입니다. 
            
                for(int i=0; i<10; i++)
                {
                    // Each pass appends one row, giving NAME0 to NAME9 in COL0; COL1 and COL2
                    // repeat the same two parameters in every row.
                    int row  = dsout.newRow();
                    dsout.set(row,"COL0" , "NAME" + i);
                    dsout.set(row,"COL1" , strInParam1);
                    dsout.set(row,"COL2" , strInParam2);
                }

            dsListOut.add(dsout);


            // ErrorCode 0 marks success; the catch path adds -1 with the exception text.
            varListOut.add("ErrorCode", 0);

            varListOut.add("ErrorMsg","조회 성공");

            varListOut.add("strOutParam","예시회사");

        }
        catch (Exception e)
        {

            varListOut.add("ErrorCode", -1);

            varListOut.add("ErrorMsg",e.toString());
        }
        finally
        {               
            // 송신 데이터에 tx 전송단위로 데이터 설정합니다. 
            resData.setDataSetList(dsListOut);
            // Set in finally so a reply is sent after success and after failure.
            resData.setVariableList(varListOut);   
            res.setData(resData);
            try{
                // A failed send is only printed, because the response stream is the only channel
                // back to the client.
                res.sendData();
            }
            catch(Exception e)
            { 
                System.out.println(e);
            }
        }
    }
}
