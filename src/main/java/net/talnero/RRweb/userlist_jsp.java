/*
 * Renders the user list page. After the start-of-page tag and an included title page, it writes a
 * small script and runs an avSQL tag whose body selects every userauth row ordered by userid from
 * rptdb. It then fetches that result under the name userlist. An included floatwin_props.jsp gets
 * tab settings as query parameters. An avLoop tag bound to the same name then repeats its body,
 * writing one table row per pass with the id, login, group and data source passed through
 * htmlEscape. The result is closed after the table, and the end-of-page tag finishes the page.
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class userlist_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Never assigned in this class, so getDependants returns null.
     */
    private static List dependants;

    public Object getDependants() {
        return dependants;
    }

    /**
     * Writes the page in a fixed order for one request. Any tag whose doEndTag returns SKIP_PAGE
     * ends the request before userlist.close and the end tag run.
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
            // Lets the catch block recover the page writer if out was left on a pushed body
            // buffer.
            savedOut = out; 


            
            {
                net.talnero.RRSupport.avStartApp  _jspx_tag11 = new net.talnero.RRSupport.avStartApp();
                _jspx_tag11.setPageContext(_jspx_page_context);
                _jspx_tag11.setParent(null);
                _jspx_tag11.setTitle("Users");
                // If the session has no datasrc attribute, the tag is given null.
                _jspx_tag11.setSource((java.lang.String) (session.getAttribute("datasrc")));
                _jspx_tag11.doStartTag();
                if (_jspx_tag11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_tag11.release();
                    return;
                } else {
                    _jspx_tag11.release();
                    {out.write(13);out.write(10);}
                }
            }


            String datasrc;
            {
                datasrc = (String) session.getAttribute("datasrc");
                out.write("\r\n\r\n");
            }
            // Flushing first sends the buffered output ahead of the included page's output, so the
            // two keep their order in the response.
            out.flush();
            JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
            out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
            // The script's validate_it goes to lnk when datachange is false. Otherwise it asks for
            // confirmation and navigates only when the user picks Cancel. datachange starts false
            // and nothing on this page changes it.
            out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");
            tagResults userlist = null; 




            
            {
                net.talnero.RRSupport.avSQL  _jspx_tag13 = new net.talnero.RRSupport.avSQL();
                _jspx_tag13.setPageContext(_jspx_page_context);
                _jspx_tag13.setParent(null);
                _jspx_tag13.setName("userlist");
                // The list query always reads from rptdb, not from the session's datasrc.
                _jspx_tag13.setDbsource("rptdb");
                int _jspx_eval_tag13 = _jspx_tag13.doStartTag();
                // Unless the tag returns SKIP_BODY or EVAL_BODY_INCLUDE, the query text is written
                // into a pushed BodyContent handed to the tag instead of into the page.
                if (_jspx_eval_tag13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_tag13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_tag13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_tag13.doInitBody();
                    }
                    do {
                        // The aliases userid, username, userGroup and userdatasrc are the column
                        // names the row loop passes to Field.
                        out.write("\r\n\tSELECT userauth.userid as userid,\r\n\t\t   userauth.login as username,\r\n\t       userauth.groups as userGroup,\r\n\t\t   userauth.datasrc as userdatasrc\r\n\tFROM userauth\r\n\torder by userid\r\n");
                        int evalDoAfterBody = _jspx_tag13.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_tag13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        // Restores out to the page writer so the HTML below is not captured by the
                        // tag.
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_tag13.release();
                    return;
                } else {
                    _jspx_tag13.release();
                }
            }


            // Reads the object stored under the avSQL tag's name; the loop reads its fields, and
            // it is closed after the table.
            userlist=(tagResults)_jspx_page_context.findAttribute("userlist");
            out.write("\r\n\t\t");
            
            {

                String    CurrentTab  = "Users";


                out.flush();
                // The fixed name has no '?', so indexOf gives -1 and '?' is chosen. The URL
                // becomes
                // floatwin_props.jsp?CurrentTab=Users&Tab1=Users&Tab1URL=userlist.jsp&Tab2=Info,
                // with each name and value URL-encoded in the request's character encoding.
                JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" 
                                          + (("floatwin_props.jsp".indexOf('?')>0? '&': '?') 
                                             + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())
                                             + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())
                                             + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())
                                             + "=" + JspRuntimeLibrary.URLEncode("userlist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())
                                             + "=" + JspRuntimeLibrary.URLEncode("Info", request.getCharacterEncoding())), out, true);
                // The Add button links to userinfo.jsp with userid=0.
                out.write("\r\n\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify Users</font></strong></center>\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nUser profiles are used to provide access to the Right Reporter - Depending on the privileges granted, a user can perform some or \r\nall of the tasks of Right Reporter.<br>\r\n\r\nTo <b>Modify</b> or <b>Delete</b> a User, click on the User Name. To create a new User, click on the <b>Add</b> button.\r\n</font>\r\n\r\n<p>\r\n<a Href=\"userinfo.jsp?userid=0\"><img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t\r\n\t<tr valign=\"middle\">\r\n\t\r\n\t<td width=\"35%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">User Name</b></font><br></td>\r\n\t<td width=\"35%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">User Type</b></font><br></td>\r\n\t<td width=\"30%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Meta-Data Source</b></font><br></td>\r\n");
                out.write("\t\t\r\n\t</tr>\r\n\t\r\n\t");
                
                {

                    // Declared outside the loop so its value carries from one row to the next and
                    // the row colours alternate.
                    boolean flg = false;


                    out.write(13);
                    out.write(10);
                    out.write(9);
                    out.write(13);
                    out.write(10);
                    out.write(9);
                    
                    {
                        net.talnero.RRSupport.avLoop  _jspx_tag19 = new net.talnero.RRSupport.avLoop();
                        _jspx_tag19.setPageContext(_jspx_page_context);
                        _jspx_tag19.setParent(null);
                        // The query name matches the name given to the avSQL tag, so the loop
                        // walks the same result that userlist refers to.
                        _jspx_tag19.setQuery("userlist");
                        int _jspx_eval_tag19 = _jspx_tag19.doStartTag();
                        if (_jspx_eval_tag19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_tag19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                out = _jspx_page_context.pushBody();
                                _jspx_tag19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                _jspx_tag19.doInitBody();
                            }
                            // Each pass writes one table row. The loop ends when doAfterBody
                            // returns anything but EVAL_BODY_AGAIN.
                            do {
                                out.write(" \t\r\n\t\t");
                                
                                {

                                    // Trace: row one sees flg false and gets #E2E2E2, row two gets
                                    // #F2F2F2, and row three gets #E2E2E2 again.
                                    String bgc=flg?"#F2F2F2":"#E2E2E2";
                                    flg=!flg;


                                    out.write("\t\t\r\n\t\t\t\r\n\t\t<tr valign=\"middle\" bgcolor='");
                                    out.print(bgc);
                                    out.write("'>\r\n\t\t  <td align=\"left\">\r\n\t\t <font face=\"Verdana\" size=\"-1\" color=\"\"><A HREF='userinfo.jsp?userid=");
                                    // Every field goes through htmlEscape, because the id sits
                                    // inside a single-quoted href and the other values sit in
                                    // element text.
                                    out.print(htmlEscape(userlist.Field("userid")));
                                    out.write('\'');
                                    out.write('>');
                                    out.print(htmlEscape(userlist.Field("username")));
                                    out.write("</font></A>\r\n\t\t</td>\r\n\t\t<td>\r\n\t\t\r\n\t\t<font face=\"Verdana\" size=\"-1\"color=\"\">");
                                    out.print(htmlEscape(userlist.Field("usergroup")));
                                    out.write("</font></strong>\r\n\t\t</TD>\r\n\t\t<td>\r\n\t\t\r\n\t\t<font face=\"Verdana\" size=\"-1\"color=\"\">");
                                    out.print(htmlEscape(userlist.Field("userdatasrc")));
                                    out.write("</font></strong>\r\n\t\t</TD>\r\n\t\t</tr>\r\n\t\r\n\t");
                                }
                                int evalDoAfterBody = _jspx_tag19.doAfterBody();
                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                    break;
                            } while (true);
                            if (_jspx_eval_tag19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                // Restores out to the page writer after the loop's body buffer.
                                out = _jspx_page_context.popBody();
                            }
                        }
                        if (_jspx_tag19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _jspx_tag19.release();
                            return;
                        } else {
                            _jspx_tag19.release();
                        }
                    }


                }
            }
            out.write("\r\n</table>\r\n");
            // Closed only after the loop has finished reading rows.
            userlist.close(); 



            {out.write(13);out.write(10);}
            {out.write(13);out.write(10);}
            {out.write(13);out.write(10);}
            // A true result means the end tag asked to skip the rest of the page.
            if (renderEndApp(_jspx_page_context))
                return;
            out.write("\r\n\r\n");
        } catch (Throwable t) {
            // A SkipPageException is ignored as a normal stop. Any other error clears buffered
            // output and goes to the page context's error handling.
            if (!(t instanceof SkipPageException)){
                out = (JspWriter) savedOut;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Returns the page context to the factory on every exit path, including early returns.
            if (factory != null)
                factory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Replaces the five characters & < > " ' with entity references and copies every other
     * character unchanged. A null value becomes the text null through String.valueOf. Example:
     * O'Brien <a&b> becomes O&#39;Brien &lt;a&amp;b&gt;.
     */
    private static String htmlEscape(Object value) {
        String s = String.valueOf(value);
        // Sized to the input length as a starting capacity; each escape only makes the output
        // longer.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs the avEndApp tag once and releases it on both paths. Returns true on SKIP_PAGE so
     * _jspService returns at once, and false otherwise.
     */
    private boolean renderEndApp(PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        {
            net.talnero.RRSupport.avEndApp  _jspx_tag21 = new net.talnero.RRSupport.avEndApp();
            _jspx_tag21.setPageContext(_jspx_page_context);
            _jspx_tag21.setParent(null);
            _jspx_tag21.doStartTag();
            if (_jspx_tag21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tag21.release();
                return true;
            } else {
                _jspx_tag21.release();
                return false;
            }
        }

    }



}
