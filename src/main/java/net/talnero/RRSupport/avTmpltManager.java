package net.talnero.RRSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;

/**
 * Creates, downloads and uploads the report templates (templates/R&lt;rptid&gt;.xml)
 * and records the master template used for the report.
 */
public class avTmpltManager extends HttpServlet
{
	/**
	 * this is the servlet context
	 */
	ServletContext						context		= null;

	/**
	 * called by the servlet engine when the servlet is first loaded
	 * @param config This param contains the servet information
	 */
	@Override
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		this.context	= config.getServletContext();
	}


	/**
	 * Download the template
	 */
	public void handleDownload( String fname, HttpServletResponse res) throws ServletException
	{
		try
		{

			res.setContentType("application/msword");
			ServletOutputStream		savedOutputStream	= res.getOutputStream();


			//----------------
			// Open the file
			//----------------
			FileInputStream fin = new FileInputStream(fname);
			ByteArrayOutputStream bOut = new ByteArrayOutputStream();

			//----------------
			// Copy
			//----------------
			int i;
			// The whole file is copied into memory first so its length is known for
			// Content-Length, which has to be set before the body is written.
			while ((i = fin.read()) != -1)
				bOut.write(i);

			//---------------------------------------
			// Write the content to the output stream
			//---------------------------------------
			byte[] content = bOut.toByteArray();
			res.setContentLength(content.length);
			savedOutputStream.write(content);
			savedOutputStream.flush();
			fin.close();

		}
		catch(Exception e)
		{
			throw new ServletException(e);
		}
	}

	/**
	 * handles the create, download and upload of a template
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
						 throws ServletException
	{

		int rptid =0;
		String next="";
		boolean uploadFile=false;
		boolean downloadFile=false;

		HttpSession session = request.getSession();
		String pth = this.context.getRealPath("/")+"WEB-INF/";
		DiskFileUpload fu = new DiskFileUpload();

		// maximum size before a FileUploadException will be thrown
		fu.setSizeMax(1000000);

		// maximum size that will be stored in memory
		fu.setSizeThreshold(4096);
		// Uploaded items above the 4096-byte threshold are buffered on disk in WEB-INF/temp rather
		// than in memory.
		fu.setRepositoryPath(pth+"temp");
		FileItem fi = null;


		//---------
		// params
		//---------
		String action=null;
		String templateName=null;

		java.util.List fileItems = null;
		try
		{
			// Only multipart requests parse; a non-multipart body, or one over 1,000,000 bytes,
			// ends here with a ServletException.
			fileItems = fu.parseRequest(request);
		}
		catch (FileUploadException e)
		{
			e.printStackTrace();
			throw new ServletException("could not be uploaded--"+e);
		}

		Iterator iter = fileItems.iterator();

		while (iter.hasNext())
		{
			FileItem item = (FileItem) iter.next();
			String fieldName = item.getFieldName();

			if("action".equals(fieldName))
				action = item.getString();
			else if("template".equals(fieldName))
				templateName = item.getString();
			else if("rptid".equals(fieldName))
			{
				try
				{
					// A missing or non-numeric rptid leaves 0, so the file used is R0.xml.
					rptid = Integer.parseInt(item.getString());
				}
				catch (Exception e)
				{
				}
			}
			else if("filein".equals(fieldName))
			{
				fi = item;
			}
			else if("next".equals(fieldName))
			{
				next = item.getString();
			}
		}

		// One path serves as the create output, the download source and the upload target; for
		// rptid 42 it is WEB-INF/templates/R42.xml under the webapp root.
		String FileName = pth +"templates/R" +rptid +".xml";


		String datasrc= (String) session.getAttribute("datasrc");

		//---------------
		// Now create the file
		//---------------
		String uploadFileName=null;
		String downloadFileName = null;
		// only the file name part is used so the template stays in the master directory
		String TmpltFileName = pth +"templates/master/" +(templateName == null ? null : new File(templateName).getName());


		//----
		// CREATE IT
		//----
		if ("create".equals(action))
		{
			try
			{
				//------------------------------
				// generate the template
				//------------------------------
				tmpltMaker tmaker = new tmpltMaker(TmpltFileName, FileName, rptid,this.context.getRealPath("/"),datasrc);

				tmaker.gen();

				downloadFileName = FileName;
				downloadFile = true;
			}
			catch (Exception e)
			{
				throw new ServletException(e);
			}
		}
		else if ("download".equals(action))
		{
			downloadFileName = FileName;
			downloadFile = true;
		}
		else if ("upload".equals(action))
		{
			uploadFileName = FileName;
			uploadFile = true;
		}
		else
			throw new ServletException("invalid action --" +action);

		//---
		// UPLOAD THE FILE
		//---
		if (uploadFile)
		{
			try
			{
				File f = new File(uploadFileName);
				if (f == null)
					System.out.println("file is null");
				if (fi == null)
					throw new ServletException("no file to upload");
				// The old template is removed before the uploaded item is written to the same
				// path.
				f.delete();
				fi.write(f);
			}
			catch (Exception e)
			{
				throw new ServletException("Error=" +e);
			}


			try
			{
				// The redirect does not end the method; the RPTTBL update below still runs after
				// an upload, as it does after a create or download.
				response.sendRedirect(next);
			}
			catch (Exception e)
			{
				throw new ServletException(e);
			}

		}


		//---
		// DOWNLOAD THE FILE
		//---
		if (downloadFile)
		{
			handleDownload(downloadFileName,response);
		}

		try
		{
			avProperties props = new avProperties(this.context.getRealPath("/"), datasrc + ".prop");
			// Doubling single quotes keeps the name inside the SQL literal, so O'Neil becomes
			// O''Neil; a missing template name is stored as the text null.
			String safeTemplateName = (templateName == null) ? "null" : templateName.replace("'", "''");
			String upd = "UPDATE RPTTBL SET TEXT1='"+safeTemplateName+"' where rptid="+rptid;
			tagResults hstmt1 = new tagResults(props, upd, 0);
			hstmt1.close();
			hstmt1 = null;
		}
		catch (Exception e)
		{
			throw new ServletException(e);
		}

	}

}
