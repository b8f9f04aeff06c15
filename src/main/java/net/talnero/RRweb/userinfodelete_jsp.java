/*
 * Handles a request to delete one user. After the start-of-page tag runs, it reads the data source
 * name from the session and the userid request parameter. Two avSQL tags then receive DELETE
 * statements as their bodies: one against the fixed rptdb source for the userauth row, and one
 * against the session's data source for the objgrp rows with typeofobject 5 and that id. Each
 * tag's result is fetched from the page context under its own name and closed, the browser is
 * redirected to userlist.jsp, and the end-of-page tag runs.
 */
package net.talnero.RRweb;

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

import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class userinfodelete_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Never assigned in this class, so getDependants returns null.
     */
    private static List dependants;

    public Object getDependants() {
        return dependants;
    }

    /**
     * Runs the whole page for one request. Every tag's doEndTag result is checked for SKIP_PAGE,
     * which returns at once, so later deletes, the redirect and the end tag do not run.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        JspFactory     factory = null;
        PageContext    pageContext = null;
        HttpSession    session     = null;
        ServletContext application = null;
        ServletConfig  config      = null;
        JspWriter            out = null;
        Object         page = this;
        Object         savedOut = null;  
        PageContext _jspx_page_context = null;

        try {
            factory = JspFactory.getDefaultFactory(); 

            response.setContentType("text/html");
            pageContext 
            = factory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config      = pageContext.getServletConfig();
            session     = pageContext.getSession();
            out = pageContext.getOut();
            // Kept so the catch block can return to the page writer even if out was left pointing
            // at a pushed body buffer.
            savedOut = out; 


            
            {
                net.talnero.RRSupport.avStartApp  _jspx_tag1 = new net.talnero.RRSupport.avStartApp();
                _jspx_tag1.setPageContext(_jspx_page_context);
                _jspx_tag1.setParent(null);
                _jspx_tag1.setTitle("User Info");
                // If the session has no datasrc attribute, the tag is given null.
                _jspx_tag1.setSource((java.lang.String) (session.getAttribute("datasrc")));
                _jspx_tag1.doStartTag();
                if (_jspx_tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_tag1.release();
                    return;
                } else {
                    _jspx_tag1.release();
                    {out.write(13);out.write(10);}
                }
            }


            String datasrc; 



            
            {
                
                datasrc = (String) session.getAttribute("datasrc");
                {out.write(13);out.write(10);}
            }


            String    userid; 



            
            {
                
                // Trace: userid=42 keeps 42, userid=-7 keeps -7, and userid=42;x fails the pattern
                // and becomes null. An absent parameter is already null, and a null id is later
                // printed as the text null in both statements.
                userid = request.getParameter("userid");
                // the id goes straight into the SQL text, so anything but a number is dropped
                if (userid != null && !userid.matches("-?\\d+"))
                    userid = null;
                out.write("\r\n\r\n");
            }


            tagResults userdelete = null; 




            
            {
                // The userauth delete always targets rptdb, whatever the session's datasrc holds.
                net.talnero.RRSupport.avSQL  _jspx_tag3 = new net.talnero.RRSupport.avSQL();
                _jspx_tag3.setPageContext(_jspx_page_context);
                _jspx_tag3.setParent(null);
                _jspx_tag3.setName("userdelete");
                _jspx_tag3.setDbsource("rptdb");
                int _jspx_eval_tag3 = _jspx_tag3.doStartTag();
                // SKIP_BODY leaves the statement text unwritten, and EVAL_BODY_INCLUDE writes it
                // straight to the page. Any other value pushes a BodyContent buffer that the tag
                // receives through setBodyContent, so the SQL text goes to the tag rather than the
                // response.
                if (_jspx_eval_tag3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_tag3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_tag3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_tag3.doInitBody();
                    }
                    // Repeats the body for as long as doAfterBody returns EVAL_BODY_AGAIN.
                    do {
                        out.write("\r\n\t      Delete from userauth\r\n\t     Where userid=");
                        out.print(userid);
                        {out.write(13);out.write(10);}
                        int evalDoAfterBody = _jspx_tag3.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_tag3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        // Popping restores out to the page writer; without it, later writes would
                        // land in this tag's buffer.
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_tag3.release();
                    return;
                } else {
                    _jspx_tag3.release();
                }
            }


            // Searches all scopes for the name passed to setName; userdelete is null if nothing
            // was stored under it.
            userdelete=(tagResults)_jspx_page_context.findAttribute("userdelete");
            out.write("\r\n\r\n <!-- delete from objgrp added by lee 08/21/02 -->\r\n\r\n");
            tagResults usersecdelete = null; 




            
            {
                net.talnero.RRSupport.avSQL  _jspx_tag5 = new net.talnero.RRSupport.avSQL();
                _jspx_tag5.setPageContext(_jspx_page_context);
                _jspx_tag5.setParent(null);
                _jspx_tag5.setName("usersecdelete");
                // Unlike the first delete, this one uses the session's data source, which may
                // differ from rptdb.
                _jspx_tag5.setDbsource(datasrc);
                int _jspx_eval_tag5 = _jspx_tag5.doStartTag();
                if (_jspx_eval_tag5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_tag5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_tag5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_tag5.doInitBody();
                    }
                    do {
                        // Targets only objgrp rows whose typeofobject is 5 and whose objectid
                        // equals the filtered id.
                        out.write("\r\n\t      Delete from objgrp\r\n\t     Where typeofobject = 5 and\r\n                 objectid = ");
                        out.print(userid);
                        out.write("\r\n\t  ");
                        int evalDoAfterBody = _jspx_tag5.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_tag5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_tag5.release();
                    return;
                } else {
                    _jspx_tag5.release();
                }
            }


            usersecdelete=(tagResults)_jspx_page_context.findAttribute("usersecdelete");
            out.write("\r\n\r\n <!-- end delete from objgrp added by lee 08/21/02 -->\r\n\r\n");
            // Both results are closed only after both statements have been handed to their tags.
            userdelete.close(); 



            out.write("\r\n\r\n<!-- added by lee 08/21/02 -->\r\n\r\n");
            usersecdelete.close(); 



            out.write("\r\n\r\n<!-- end added by lee 08/21/02 -->\r\n\r\n");
            
            {

                // Sends the browser to the user list; the writes and end tag below still run
                // afterwards.
                response.sendRedirect("userlist.jsp");

            }


            {out.write(13);out.write(10);}
            // A true result means the end tag asked to skip the rest of the page.
            if (renderEndApp(_jspx_page_context))
                return;
            {out.write(13);out.write(10);}
        } catch (Throwable t) {
            // A SkipPageException counts as a normal early stop and is ignored. Any other error
            // clears buffered output and goes to the page context's error handling.
            if (!(t instanceof SkipPageException)){
                out = (JspWriter) savedOut;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Returns the page context to the factory on every exit path; the null check covers a
            // failure inside getDefaultFactory.
            if (factory != null)
                factory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the avEndApp tag once and releases it on both paths. Returns true when its doEndTag
     * gives SKIP_PAGE, so _jspService returns at once, and false otherwise.
     */
    private boolean renderEndApp(PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        {
            net.talnero.RRSupport.avEndApp  _jspx_tag7 = new net.talnero.RRSupport.avEndApp();
            _jspx_tag7.setPageContext(_jspx_page_context);
            _jspx_tag7.setParent(null);
            _jspx_tag7.doStartTag();
            if (_jspx_tag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tag7.release();
                return true;
            } else {
                _jspx_tag7.release();
                return false;
            }
        }

    }



}
