/*
 * Handles the submit of a folder detail form. It builds a full folder path from the subfolder and
 * folderName parameters, then either inserts a new folders row (when folderid is "0") or updates
 * an existing one, and finally redirects to folderlist.jsp for the parent folder. Each database
 * step drives an avSQL tag whose body receives the SQL text; its result is then read back from
 * page scope under the name given to setName. When an existing folder's name changes, every row
 * whose name lies under the previous path is rewritten through renamefolder before the folder's
 * own row is updated, so descendant paths keep their parent's new prefix.
 */
package net.talnero.RRweb;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class folderdetailact_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * @param foldertobereplaced - full folder path of the item to be renamed
	 * @param newfolderpath - new folder path for the folder
	 * @param prevfolderpath previous path passed in from the calling file
	 */
	String renamefolder(String foldertobereplaced,String newfolderpath,String prevfolderpath)
	{
		// Swaps the leading prevfolderpath part of a descendant's path for the new path by cutting
		// at the old prefix's length. For example, "/reports/sales/q1" with previous path
		// "/reports/sales" and new path "/reports/revenue" gives "/reports/revenue/q1".
		int startpos = prevfolderpath.length();
		// The prefix itself is not compared, only its length is used. The caller's LIKE query only
		// returns names that start with prevfolderpath plus "/", which keeps startpos within
		// bounds.
		String rightStr = foldertobereplaced.substring(startpos); 
	
		return newfolderpath + rightStr;
	}

	// doubles single quotes so the value can be placed inside a quoted SQL literal
	String sqlQuote(String value)
	{
		if (value == null)
		{
			return null;
		}
		// For example, "O'Brien" becomes "O''Brien". A null input returns null, which
		// JspWriter.print writes as the text "null".
		return value.replaceAll("'", "''");
	}
	
    private static List dependants;
    
    public Object getDependants() {
        return dependants;
    }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory factory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments are: no error page URL, the page joins the session, an 8192-byte buffer and
      // autoflush. The small amount of text written before the redirect fits in this buffer, so
      // sendRedirect can still set headers.
      pageContext = factory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Example Software Co.\r\n\u00c2\u00a9 2000 Example Software Co. All rights reserved.--->\r\n\r\n");
out.write("\r\n\r\n");

// datasrc comes from the session and names the data source that every avSQL tag below connects to.
String datasrc = (String) session.getAttribute("datasrc");
String folderid = request.getParameter("folderid");
String prevfolderpath = request.getParameter("prevfolderpath");
String foldername;
dataString folderdesc = new dataString(request.getParameter("folderdesc"));
// test if creating a folder in root i.e. "/"
if (request.getParameter("subfolder").trim().equals("/"))
{
	//treat it as non sub folder
	foldername = "/"+request.getParameter("folderName");
}
else
{
	// For example, subfolder "/reports" and folderName "q1" give "/reports/q1". The root branch
	// above avoids a double slash, so "/" and "q1" give "/q1". A missing subfolder parameter
	// throws NullPointerException, which the catch block at the end hands to handlePageException.
	foldername = request.getParameter("subfolder")+"/"+request.getParameter("folderName"); 
}

// A folderid of "0" marks a new folder. Any other value is parsed as the id of an existing row
// further down.
if (folderid.equals("0")	// new folder
)
{
	out.write('\r');
	out.write('\n');
	out.write('\t');

	// get max folder id
	avSQL getObjId = null;
	getObjId = new avSQL();
	getObjId.setPageContext(_jspx_page_context);
	getObjId.setParent(null);
	getObjId.setName("findmax");
	getObjId.setDbsource(datasrc);

	// This is the standard body-tag protocol. If the tag does not skip its body and does not ask
	// for direct inclusion, a BodyContent is pushed so the SQL text written in the loop goes to
	// the tag rather than the page. popBody then restores the page writer into out. All later tags
	// repeat this sequence.
	int evalGetObjId = getObjId.doStartTag();
	if (evalGetObjId != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (evalGetObjId != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			getObjId.setBodyContent((BodyContent) out);
			getObjId.doInitBody();
		}
		do {
			out.write("\r\n\t\t\tselect max(folderid) as nfolderid from folders \r\n");
			out.write("\t");
			int evalDoAfterBody = getObjId.doAfterBody();

			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
				break;
			}
		} while (true);
		if (evalGetObjId != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}

	// A SKIP_PAGE result from doEndTag ends the request at once, without the redirect at the
	// bottom.
	if (getObjId.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		getObjId.release();
		return;
	}	// End avSQL findmax
	getObjId.release();

	tagResults getid = null;
	getid = (tagResults) _jspx_page_context.findAttribute("findmax");
	out.write("\r\n\t\r\n\t");

	int nfolderid;
	// An empty nfolderid value starts numbering at 1. Otherwise the maximum is parsed and
	// incremented, so a maximum of 7 gives 8. A non-numeric value throws NumberFormatException.
	if (getid.Field("nfolderid").equals(""))
	{
		nfolderid = 1;
	}
	else
	{
		nfolderid = Integer.parseInt(getid.Field("nfolderid")) + 1;
	}
	
	// Only the integer is needed, so the result is closed before the insert tag opens.
	getid.close();

	out.write("\r\n");
	out.write("\t\t\t\r\n");
	out.write("\t");

	// insert the new folder
	avSQL fileADD = null;
	fileADD = new avSQL();
	fileADD.setPageContext(_jspx_page_context);
	fileADD.setParent(null);
	fileADD.setName("fileADD");
	fileADD.setDbsource(datasrc);

	int evalFileADD = fileADD.doStartTag();
	if (evalFileADD != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (evalFileADD != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			fileADD.setBodyContent((BodyContent) out);
			fileADD.doInitBody();
		}
		do {
			// New rows always get Userid 0. The edit branch's UPDATE also filters on userid = 0,
			// so it matches rows created here.
			out.write("\r\n\t\tINSERT INTO folders (folderid, name, description, image, Userid)\r\n\t\tVALUES( ");
			out.print(nfolderid );
			out.write(",\r\n\t\t\t'");
			out.print(sqlQuote(foldername) );
			out.write("',\r\n\t\t\t'");
			out.print(folderdesc );
			out.write("',\r\n\t\t\t'");
			out.print(sqlQuote(request.getParameter("folderimage")) );
			out.write("', \r\n\t\t\t0)\r\n");
			out.write("\t");
			int evalDoAfterBody = fileADD.doAfterBody();

			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
				break;
			}
		} while (true);
		if (evalFileADD != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}

	if (fileADD.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		fileADD.release();
		return;
	}	// End avSQL fileADD
	fileADD.release();

	tagResults getfileADDrecs = null;
	getfileADDrecs = (tagResults) _jspx_page_context.findAttribute("fileADD");
	out.write("\r\n\r\n");
}
else
{
	// The comparison ignores case, so a change that only alters letter case skips the descendant
	// rename. The folder's own row is still updated below in both cases.
	if (request.getParameter("prevfoldername").equalsIgnoreCase(request.getParameter("foldername")))
	{
		//user has not changed the folder name, no further processing required, i.e. skip the rename folder part
		
	}
	else
	{
		out.write("\r\n");
		out.write("\t\t");

		// find the folders below the previous folder path
		avSQL getoldnames = null;
		getoldnames = new avSQL();
		getoldnames.setPageContext(_jspx_page_context);
		getoldnames.setParent(null);
		getoldnames.setName("getoldnames");
		getoldnames.setDbsource(datasrc);

		int evalGetoldnames = getoldnames.doStartTag();
		if (evalGetoldnames != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (evalGetoldnames != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				getoldnames.setBodyContent((BodyContent) out);
				getoldnames.doInitBody();
			}
			do {
				out.write("\r\n");
				// LIKE with prevfolderpath plus "/%" matches descendants at any depth but not the
				// path itself. The folderid filter also excludes the folder being edited.
				out.write("\t\t\tSELECT name as oldfolderpath , folderid\r\n");
				out.write("\t\t\tfrom folders\r\n");
				out.write("\t\t\twhere name like '");
				out.print(sqlQuote(request.getParameter("prevfolderpath")) );
				out.write("/%'\r\n");
				out.write("\t\t\tand folderid <> ");
				// Parsing folderid makes a non-numeric id fail with NumberFormatException before
				// any SQL runs.
				out.print(Integer.parseInt(folderid.trim()) );
				out.write("\r\n");
				out.write("\t\t");
				int evalDoAfterBody = getoldnames.doAfterBody();

				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
					break;
				}
			} while (true);
			if (evalGetoldnames != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.popBody();
			}
		}

		if (getoldnames.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			getoldnames.release();
			return;
		}	// End avSQL getoldnames
		getoldnames.release();

		tagResults getoldnamesresult = null;
		getoldnamesresult = (tagResults) _jspx_page_context.findAttribute("getoldnames");
		out.write("\r\n\t\t\r\n\t\t");

		// rename every folder found below the previous folder path
		avLoop getoldnamesloop = new avLoop();
		getoldnamesloop.setPageContext(_jspx_page_context);
		getoldnamesloop.setParent(null);
		getoldnamesloop.setQuery("getoldnames");

		int evalGetoldnamesloop = getoldnamesloop.doStartTag();
		if (evalGetoldnamesloop != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (evalGetoldnamesloop != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				getoldnamesloop.setBodyContent((BodyContent) out);
				getoldnamesloop.doInitBody();
			}
			do {
				out.write("\r\n");
				out.write("\t\t\t");

				// This pass's old path is re-rooted under the new foldername, using prevfolderpath
				// as the prefix to cut.
				String NewReplacedFoldername = renamefolder(getoldnamesresult.Field("oldfolderpath"),foldername,prevfolderpath);

				out.write("\r\n");
				out.write("\t\t\t");

				avSQL replacename = null;
				replacename = new avSQL();
				replacename.setPageContext(_jspx_page_context);
				// The update tag is nested under the loop tag as its parent. A fresh avSQL
				// instance is created for each row.
				replacename.setParent(getoldnamesloop);
				replacename.setName("replacename");
				replacename.setDbsource(datasrc);

				int evalReplacename = replacename.doStartTag();
				if (evalReplacename != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					if (evalReplacename != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						out = _jspx_page_context.pushBody();
						replacename.setBodyContent((BodyContent) out);
						replacename.doInitBody();
					}
					do {
						out.write("\r\n");
						out.write("\t\t\t\tUPDATE folders\r\n");
						out.write("\t\t\t\tset name = '");
						out.print(sqlQuote(NewReplacedFoldername) );
						out.write("'\r\n");
						out.write("\t\t\t\twhere folderid = ");
						out.print(getoldnamesresult.Field("folderid") );
						out.write("\r\n");
						out.write("\t\t\t");
						int evalDoAfterBody = replacename.doAfterBody();

						if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
							break;
						}
					} while (true);
					if (evalReplacename != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						out = _jspx_page_context.popBody();
					}
				}

				if (replacename.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					replacename.release();
					return;
				}	// End avSQL replacename
				replacename.release();

				tagResults getreplacenamers = null;
				getreplacenamers = (tagResults) _jspx_page_context.findAttribute("replacename");
				out.write('\r');
				out.write('\n');
				// Each pass stores its result under the same "replacename" attribute, so it is
				// closed before the next pass replaces it.
				getreplacenamers.close();

				out.write("\r\n\t\t");
				int evalDoAfterBody = getoldnamesloop.doAfterBody();

				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
					break;
				}
			} while (true);
			if (evalGetoldnamesloop != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.popBody();
			}
		}

		if (getoldnamesloop.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			getoldnamesloop.release();
			return;
		}
		getoldnamesloop.release();

		out.write('\r');
		out.write('\n');
		out.write('\t');
		// Closed only after the loop, since the loop reads its rows until it finishes.
		getoldnamesresult.close();
	}
	 // if      !request.getParameter("prevfoldername").equalsIgnoreCase(request.getParameter("foldername")))
	
	out.write("\r\n");
	out.write("\t\r\n");
	out.write("\r\n");
	out.write(" \t");

	// update the folder itself
	avSQL fileADD1 = null;
	// This runs for every existing folder, whether or not descendants were renamed, and stores the
	// new name, description and image.
	fileADD1 = new avSQL();
	fileADD1.setPageContext(_jspx_page_context);
	fileADD1.setParent(null);
	fileADD1.setName("fileADD1");
	fileADD1.setDbsource(datasrc);

	int evalFileADD1 = fileADD1.doStartTag();
	if (evalFileADD1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (evalFileADD1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			fileADD1.setBodyContent((BodyContent) out);
			fileADD1.doInitBody();
		}
		do {
			out.write("\r\n");
			out.write("\t\tUPDATE folders\r\n");
			out.write("\t\tSET name = '");
			out.print(sqlQuote(foldername) );
			out.write("',\r\n");
			out.write("\t\t\tdescription  = '");
			out.print(folderdesc );
			out.write("',\r\n");
			out.write("\t\t\timage = '");
			out.print(sqlQuote(request.getParameter("folderimage")) );
			out.write("'\r\n");
			out.write("\t\tWHERE userid = 0\r\n");
			out.write("\t\tAND folderid = ");
			out.print(Integer.parseInt(folderid.trim()) );
			out.write('\r');
			out.write('\n');
			out.write('\t');
			int evalDoAfterBody = fileADD1.doAfterBody();

			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
				break;
			}
		} while (true);
		if (evalFileADD1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}

	if (fileADD1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		fileADD1.release();
		return;
	}	// End avSQL fileADD1
	fileADD1.release();

	tagResults getfileADDrecs1 = null;
	getfileADDrecs1 = (tagResults) _jspx_page_context.findAttribute("fileADD1");
	out.write('\r');
	out.write('\n');
	getfileADDrecs1.close();
}

// Redirects to the folder list for the subfolder the folder was created in or moved under. The
// value is URL-encoded as UTF-8 so slashes and spaces survive as a query parameter.
response.sendRedirect ("folderlist.jsp"+"?folder="+UrlEncodeDecode.encode(request.getParameter("subfolder"), "UTF-8"));

      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is swallowed silently. Any other error discards the buffered output and
      // goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after SKIP_PAGE.
      if (factory != null) factory.releasePageContext(_jspx_page_context);
    }
  }
}
