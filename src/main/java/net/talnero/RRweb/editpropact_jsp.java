/*
 * Applies the submitted property form to a properties file and then redirects to listprops.jsp.
 * After the avStartApp tag, it reads propfile, proptype and count, opens the avPropEditor named by
 * the file and type under the web root, and sets PropHelpPrefix to proptype. It then copies each
 * prop_i/val_i pair written by the edit page into the editor and saves it with a header naming the
 * file and type. Field names and the count must match those written by editprop_jsp.
 */
package net.talnero.RRweb;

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

import net.talnero.RRSupport.avPropEditor;

public final class editpropact_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent
{

    private static java.util.List _jspx_includes;

    public Object getDependants() {
        return _jspx_includes;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      net.talnero.RRSupport.avStartApp _jspx_th_reporttab_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_reporttab_0.setPageContext(_jspx_page_context);
      _jspx_th_reporttab_0.setParent(null);
      _jspx_th_reporttab_0.setTitle("Properties");
      _jspx_th_reporttab_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      _jspx_th_reporttab_0.doStartTag();
      // On SKIP_PAGE nothing is saved, since the save comes after this return.
      if (_jspx_th_reporttab_0.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_reporttab_0.release();
        return;
      }
      _jspx_th_reporttab_0.release();

    String datasrc    = (String) session.getAttribute("datasrc");

    String propfile  = request.getParameter("propfile");
    String proptype  = request.getParameter("proptype");
    String action    = request.getParameter("act");
	int    count=0;

	try
	{
		// A missing or non-numeric count makes parseInt throw. The exception is swallowed, count
		// stays 0, no pairs are copied, and the editor is still saved.
		count = Integer.parseInt(request.getParameter("count"));
	} catch ( Exception e ) { };

	// retrieve the parsed properties for this item (or appllication)
   ServletContext sc = pageContext.getServletContext(); 
   String pth        = sc.getRealPath("/");

   avPropEditor PropEd = avPropEditor.getPropEditor(pth,propfile,proptype);
   // This is set before the loop, so a submitted pair named PropHelpPrefix would replace it.
   PropEd.setValue("PropHelpPrefix",proptype);

   // Indexes 0 to count-1 match the rows numbered on the edit page, so a count of 3 reads prop_0,
   // prop_1 and prop_2.
   for ( int i=0; i<count; i++ )
   {
	  String PropName  = request.getParameter("prop_" + i);
	  String PropValue = request.getParameter("val_" + i);
      PropEd.setValue(PropName,PropValue);
   }

   // For propfile a.properties and proptype report, the header text is "File : a.properties" plus
   // a newline and "#Type: report".
   PropEd.save("File : " + propfile + "\n" + "#Type: " + proptype );

 	// After saving, the browser is sent back to the property list page.
 	response.sendRedirect("listprops.jsp");

      out.write(13);
      out.write(10);
      if (callEndApp(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // Apart from a deliberate SkipPageException, any error clears buffered output and goes to
      // the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the avEndApp tag and returns true when its end tag returns SKIP_PAGE, telling the caller
   * to stop. It releases the tag before returning in both cases.
   */
  private boolean callEndApp(PageContext _jspx_page_context)
    throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    net.talnero.RRSupport.avEndApp _jspx_th_reporttab = new net.talnero.RRSupport.avEndApp();
    _jspx_th_reporttab.setPageContext(_jspx_page_context);
    _jspx_th_reporttab.setParent(null);
    _jspx_th_reporttab.doStartTag();
    if (_jspx_th_reporttab.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      _jspx_th_reporttab.release();
      return true;
    }
    _jspx_th_reporttab.release();
    return false;
  }
}
