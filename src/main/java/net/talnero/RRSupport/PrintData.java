/*
 * Sends a server file named by a request parameter back to the client with a caller-chosen content
 * type, then deletes it. The file must lie under the JVM temporary directory. Its bytes are
 * buffered in memory first, so the response carries an exact Content-Length.
 */
package net.talnero.RRSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PrintData extends HttpServlet {


	public void doGet(HttpServletRequest req, HttpServletResponse res) 
					throws ServletException,IOException 
	{
		// Both values come straight from query parameters, and fname is a path on the server.
		String conttype =  req.getParameter("conttype");
		String fname =  req.getParameter("fname");
         

		res.setContentType(conttype);

       // only a file of the temporary folder is sent (and deleted)
       if (!new File(fname).getCanonicalPath().startsWith(new File(System.getProperty("java.io.tmpdir")).getCanonicalPath() + File.separator))
              throw new ServletException("File " + fname + " is not in the temporary folder");
       ServletOutputStream savedOutputStream=res.getOutputStream();

       FileInputStream    fin=new FileInputStream(fname);
       ByteArrayOutputStream bOut=new ByteArrayOutputStream();
       int i;
       // Buffering the whole file gives its total size before any body bytes are written.
       while( (i=fin.read()) != -1)
              bOut.write(i);

        byte[] content=bOut.toByteArray();
		res.setContentLength(content.length);
        savedOutputStream.write(content);

		savedOutputStream.flush();

       fin.close();
	   File f = new File(fname);
	   // Deletion comes only after the full content has been written and flushed.
	   f.delete(); // clean up  
	}
}
