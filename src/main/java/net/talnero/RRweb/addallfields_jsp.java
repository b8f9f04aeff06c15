package net.talnero.RRweb;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.talnero.RRSupport.tagResults;

public final class addallfields_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


    /**
     * Lists the tag library descriptor this page depends on, so the container can recompile the
     * page when it changes.
     */
    private static java.util.List dependants;
    static {
        dependants = new java.util.ArrayList(1);
        dependants.add("/RRSupport.tld");
    }

    public Object getDependants() {
        return dependants;
    }

    // Keeps only plain integer values, since they are written unquoted into SQL text
    private static String numericOrNull(String value) {
        return (value != null && value.matches("-?\\d+")) ? value : null;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String quoteEscape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException {

        javax.servlet.jsp.JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        javax.servlet.jsp.JspWriter out = null;
        Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Asks for a session, an 8192-character buffer and autoflush, so session is never null
            // below and output can still be discarded on error.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      //  Declare AvantStar objects (taglibs)
        net.talnero.RRSupport.avLoop loopTag;
        net.talnero.RRSupport.avSQL sqlTag;
        net.talnero.RRSupport.avStartApp startApp;


      	startApp = new net.talnero.RRSupport.avStartApp();
      	startApp.setPageContext(_jspx_page_context);
      	startApp.setParent(null);
      	startApp.setTitle("Add all Fields");
      	startApp.setSource((String)session.getAttribute("datasrc"));
      	startApp.doStartTag();
    // End of RRLib Application Tag


      if (startApp.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        startApp.release();
        return;
      }
      startApp.release();
      out.write("\r\n");
      out.write("<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n");
      out.write("\r\n");

String datasrc = (String)session.getAttribute("datasrc"); // Get the DSName
String tblid = numericOrNull(request.getParameter("tblid"));

 	tagResults fieldname = null;
    int cnt = 0;
    java.lang.String ChkColVal;
    java.lang.String FldDesc;
    java.lang.String FldSeq;
    java.lang.String FldType;
    java.lang.String FldFmt;

	// ***********************************************************        
	//  Select all table fields into a dataset
	// ***********************************************************
	
	out.write("\r\n");
	out.write("\t\t\r\n");
    
     sqlTag = new net.talnero.RRSupport.avSQL();
     sqlTag.setPageContext(_jspx_page_context);
     sqlTag.setParent(null);
     // The tag exposes its result set as a page attribute under this name, which is read back with
     // findAttribute once doEndTag has run.
     sqlTag.setName("fieldname");
     // Every query uses the data source name stored in the session under "datasrc", the same one
     // passed to the application tag above.
     sqlTag.setDbsource(datasrc);
    int sqlTagRC = sqlTag.doStartTag();
    if (sqlTagRC != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    	// When the tag asks for a buffered body, the SQL text written below goes into a
    	// BodyContent the tag reads, and out must be restored with popBody afterwards or later
    	// output would land in that buffer.
    	if (sqlTagRC != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        sqlTag.doInitBody();
      }
    
      do {
          		out.write("\r\n");
				out.write("\tSELECT  dbfields.Fldname as Fldname,\r\n");
				out.write("\t               dbfields.dbfid as dbfid\r\n");
				out.write("\tFROM   tblinfo,dbfields,dbtables\r\n");
				out.write("\tWHERE tblinfo.tblid =");
				out.print(tblid);
				out.write("\r\n");
				out.write("\tand tblinfo.dbtid=dbtables.dbtid\r\n");
				out.write("\tAND  dbtables.dbtid=dbfields.dbtid\r\n");
        int evalDoAfterBody = sqlTag.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (sqlTagRC != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // A SKIP_PAGE result ends the request at once; the tag is released on both paths so it holds
    // no state into the next use.
    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      sqlTag.release();
      return;
    }
    sqlTag.release();
            fieldname = (tagResults) _jspx_page_context.findAttribute ("fieldname");
    
	out.write('\r');
	out.write('\n');

	// Initialise current fieldid
	int currfldid=0;

	out.write("\r\n");
	out.write("\r\n");
   
     sqlTag = new net.talnero.RRSupport.avSQL();
     sqlTag.setPageContext(_jspx_page_context);
     sqlTag.setParent(null);
     sqlTag.setName("findmaxseq");
     sqlTag.setDbsource(datasrc);
    int sqlTagRC1 = sqlTag.doStartTag();
    if (sqlTagRC1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    	if (sqlTagRC1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        sqlTag.doInitBody();
      }
    
      do {
          		out.write("\r\n");
          		out.write(" \t\tselect max(seq) as seqnum from fldinfo\r\n");
				out.write("\t\twhere tblid = ");
				out.print(tblid);
				out.write('\r');
				out.write('\n');
        int evalDoAfterBody = sqlTag.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (sqlTagRC1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      sqlTag.release();
      return;
    }
    sqlTag.release();
            tagResults findmaxseq = (tagResults) _jspx_page_context.findAttribute ("findmaxseq");
    
	out.write(' ');
	out.write('\r');
	out.write('\n');

	// Initailse the current sequence number
	int currseq = 0;

	out.write('\r');
	out.write('\n');

	// if seqnum is empty then set currseq to 0
	if( findmaxseq.Field("seqnum").equals("") ) {
		currseq = 0;
	} else {
		// Set currseq to the max. sequence no. in the listing
        currseq = Integer.parseInt(findmaxseq.Field("seqnum"));
	}

	out.write('\r');
	out.write('\n');

	findmaxseq.close();

	out.write("\r\n");
	out.write("\r\n");

     loopTag        = new net.talnero.RRSupport.avLoop();
     loopTag.setPageContext(_jspx_page_context);
     loopTag.setParent(null);
     loopTag.setQuery("fieldname");
  int loopRC = loopTag.doStartTag(); 
  if (loopRC != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (loopRC != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      loopTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
      loopTag.doInitBody();
    }
    do {

				out.write('\r');
				out.write('\n');
				out.write('\t');

				// See if this field is already in fldinfo for this table
				 
		     sqlTag = new net.talnero.RRSupport.avSQL();
		     sqlTag.setPageContext(_jspx_page_context);
		     // Nesting under the loop tag lets this query run once per row of fieldname, reading
		     // that row's dbfid.
		     sqlTag.setParent(loopTag);
		     sqlTag.setName("CurrentFldList");
		     sqlTag.setDbsource(datasrc);
		    int sqlTagRC2 = sqlTag.doStartTag();
		    if (sqlTagRC2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		    	if (sqlTagRC2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		        out = _jspx_page_context.pushBody();
		        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		        sqlTag.doInitBody();
		      }
		    
		      do {
		          		out.write("\r\n");
						out.write("\t\tSELECT dbfid, fldid from fldinfo\r\n");
						out.write("\t\twhere tblid = ");
						out.print(tblid);
						out.write("\r\n");
						out.write("\t\tand dbfid = ");
						out.print(fieldname.Field("dbfid"));
						out.write('\r');
						out.write('\n');
						out.write('\t');
		        int evalDoAfterBody = sqlTag.doAfterBody();
		        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
		          break;
		      } while (true);
		      if (sqlTagRC2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		        out = _jspx_page_context.popBody();
		      }
		    }
		    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		      sqlTag.release();
		      return;
		    }
		    sqlTag.release();
		            tagResults CurrentFldList = (tagResults) _jspx_page_context.findAttribute ("CurrentFldList");
		    
				out.write('\r');
				out.write('\n');
				out.write('\t');

				// increment counter
				cnt = cnt + 1;

				// get values to fill out fldinfo table
				 ChkColVal = request.getParameter("Chk_Col"+cnt);
		        FldDesc = request.getParameter("FldDesc"+cnt);
				FldSeq = request.getParameter("FldSeq"+cnt);
				FldType = request.getParameter("FldType"+cnt);
				FldFmt = request.getParameter("FldFmt"+cnt);

		// if Chect box is clicked then we know that this fieldid is selected
		// thus add it to the list of fldinfo fields
			if(ChkColVal != null){
				// Now check if this field already exists in fldinfo
				if(CurrentFldList.RecordCount == 0){

				out.write("\r\n");
				out.write("\r\n");
				out.write("\t\t\t");
				     
				     sqlTag = new net.talnero.RRSupport.avSQL();
				     sqlTag.setPageContext(_jspx_page_context);
				     sqlTag.setParent(loopTag);
				     sqlTag.setName("findmax");
				     sqlTag.setDbsource(datasrc);
				    int sqlTagRC3 = sqlTag.doStartTag();
				    if (sqlTagRC3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				    	if (sqlTagRC3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				        out = _jspx_page_context.pushBody();
				        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				        sqlTag.doInitBody();
				      }
				    
				      do {
				          		out.write("\r\n");
								// The maximum is taken over all of fldinfo, not just this table,
								// so field ids stay unique across tables; it is queried again for
								// every insert so each new row sees the id written by the previous
								// one.
								out.write("\t\t\t\t\tselect max(fldid) as nfldid from fldinfo \r\n");
								out.write("\t\t\t");
				        int evalDoAfterBody = sqlTag.doAfterBody();
				        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				          break;
				      } while (true);
				      if (sqlTagRC3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				        out = _jspx_page_context.popBody();
				      }
				    }
				    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				      sqlTag.release();
				      return;
				    }
				    sqlTag.release();
				            tagResults findmax = (tagResults) _jspx_page_context.findAttribute ("findmax");
				    
				out.write(" \r\n");
				out.write("\t\t\t");

				// if the currentfldid is null (No records in table) then one
				if(findmax.Field("nfldid").equals("")){
					currfldid = 1;
				} else {
					// Add field id to the maximum available field id
					currfldid = Integer.parseInt(findmax.Field("nfldid")) + 1;
					}
				
				out.write("\r\n");
				out.write("\t\t    ");

				// Increment the sequence number
				currseq = currseq + 1;

				out.write("\r\n");
				out.write("\t\t\t");
				 
				     sqlTag = new net.talnero.RRSupport.avSQL();
				     sqlTag.setPageContext(_jspx_page_context);
				     sqlTag.setParent(loopTag);
				     sqlTag.setName("fieldADD");
				     sqlTag.setDbsource(datasrc);
				    int sqlTagRC4 = sqlTag.doStartTag();
				    if (sqlTagRC4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				    	if (sqlTagRC4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				        out = _jspx_page_context.pushBody();
				        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				        sqlTag.doInitBody();
				      }
				    
				      do {
				          		out.write("\r\n");
								// Values line up with the column list by position: Notes receives
								// the source field name, formulatext an empty string, Isdbfld 0,
								// format the FldType input, dispformat the FldFmt input and seq
								// the FldSeq input.
								out.write("\t\t\tINSERT INTO fldinfo (tblid,dbfid,fldid,flddesc,Notes,formulatext,Isdbfld,format, dispformat, seq)\r\n");
								out.write("\t\t\tVALUES (");
								out.print(tblid);
								out.write(',');
								out.print(fieldname.FieldDS("dbfid"));
								out.write(',');
								out.print(currfldid);
								out.write(',');
								out.write(' ');
								out.write('\'');
								out.print(quoteEscape(FldDesc));
								out.write('\'');
								out.write(',');
								out.write('\'');
								out.print(fieldname.FieldDS("Fldname"));
								out.write("','',0,\r\n");
								out.write("\t\t'");
								out.print(quoteEscape(FldType));
								out.write('\'');
								out.write(',');
								out.write('\'');
								out.print(quoteEscape(FldFmt));
								out.write('\'');
								out.write(',');
								out.write(' ');
								out.print(numericOrNull(FldSeq));
								out.write(")\r\n");
								out.write("\t\t\t");
				        int evalDoAfterBody = sqlTag.doAfterBody();
				        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				          break;
				      } while (true);
				      if (sqlTagRC4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				        out = _jspx_page_context.popBody();
				      }
				    }
				    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				      sqlTag.release();
				      return;
				    }
				    sqlTag.release();
				            tagResults fieldADD = (tagResults) _jspx_page_context.findAttribute ("fieldADD");
				    
				out.write('\r');
				out.write('\n');

						findmax.close();
						fieldADD.close();
					}
				}

				// Closed on every iteration, whether or not an insert ran, because a new
				// CurrentFldList is opened for the next row.
				CurrentFldList.close();

				out.write("\r\n");
				out.write("\r\n");
      int evalDoAfterBody = loopTag.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while(true);
    if (loopRC != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
    if (loopTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      loopTag.release();
	  return;
    }
    loopTag.release();
	
	out.write("\r\n");
	out.write("\r\n");

		// Once all fields are added we have to resequence the
		// displayed fields

		// Select all fields of this table in fldinfo
         
	     sqlTag = new net.talnero.RRSupport.avSQL();
	     sqlTag.setPageContext(_jspx_page_context);
	     sqlTag.setParent(null);
	     sqlTag.setName("Resequence");
	     sqlTag.setDbsource(datasrc);
	    int sqlTagRC5 = sqlTag.doStartTag();
	    if (sqlTagRC5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	    	if (sqlTagRC5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
	        out = _jspx_page_context.pushBody();
	        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	        sqlTag.doInitBody();
	      }
	    
	      do {
	          		out.write("\r\n");
					out.write("\t Select * from fldinfo \r\n");
					out.write("\t WHERE tblid=");
					out.print(tblid);
					out.write(" \r\n");
					// Rows with equal seq are ordered by fldid, so the renumbering below is
					// deterministic; for example seq values 1, 3, 3 on fldids 5, 9, 7 become 1, 3,
					// 2.
					out.write("\t order by seq, fldid\r\n");
	        int evalDoAfterBody = sqlTag.doAfterBody();
	        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	          break;
	      } while (true);
	      if (sqlTagRC5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
	        out = _jspx_page_context.popBody();
	      }
	    }
	    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	      sqlTag.release();
	      return;
	    }
	    sqlTag.release();
	            tagResults Resequence = (tagResults) _jspx_page_context.findAttribute ("Resequence");
	    
		out.write('\r');
		out.write('\n');

	// init sequence number
	int seqnum = 0;

	out.write('\r');
	out.write('\n');

			loopTag= new net.talnero.RRSupport.avLoop();
			loopTag.setPageContext(_jspx_page_context);
			loopTag.setParent(null);
			loopTag.setQuery("Resequence");

			int loopRC1 = loopTag.doStartTag(); 
			if (loopRC1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (loopRC1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			  out = _jspx_page_context.pushBody();
			  loopTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			  loopTag.doInitBody();
			}
				do {


				out.write('\r');
				out.write('\n');
				out.write('\t');

					// Increment the sequence number
					seqnum = seqnum + 1;

				out.write('\r');
				out.write('\n');
				out.write('\t');
				 
				     sqlTag = new net.talnero.RRSupport.avSQL();
				     sqlTag.setPageContext(_jspx_page_context);
				     sqlTag.setParent(loopTag);
				     sqlTag.setName("updateSeq");
				     sqlTag.setDbsource(datasrc);
				    int sqlTagRC6 = sqlTag.doStartTag();
				    if (sqlTagRC6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				    	if (sqlTagRC6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				        out = _jspx_page_context.pushBody();
				        sqlTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				        sqlTag.doInitBody();
				      }
				    
				      do {
				          		out.write("\r\n");
								out.write("\t\tupdate fldinfo \r\n");
								out.write("\t\tset seq = ");
								out.print(seqnum);
								out.write("\r\n");
								// Only fldid identifies the row here, which relies on fldid being
								// unique across all of fldinfo as the insert above keeps it.
								out.write("\t\twhere fldid = ");
								out.print(Resequence.Field("fldid"));
								out.write('\r');
								out.write('\n');
								out.write('\t');
				        int evalDoAfterBody = sqlTag.doAfterBody();
				        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				          break;
				      } while (true);
				      if (sqlTagRC6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				        out = _jspx_page_context.popBody();
				      }
				    }
				    if (sqlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				      sqlTag.release();
				      return;
				    }
				    sqlTag.release();
				            tagResults updateSeq = (tagResults) _jspx_page_context.findAttribute ("updateSeq");
				    
				out.write('\r');
				out.write('\n');
				out.write('\t');

					updateSeq.close();

				out.write('\r');
				out.write('\n');
				      int evalDoAfterBody = loopTag.doAfterBody();
				      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
				    } while(true);
				    if (loopRC1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				      out = _jspx_page_context.popBody();
				    }
			}
				    if (loopTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				      loopTag.release();
					  return;
				    }
				    loopTag.release();
				
				out.write('\r');
				out.write('\n');

				// Both result sets stay open until here because Resequence is read by the loop
				// above and fieldname by the first loop.
				Resequence.close();
				fieldname.close();

				out.write("\r\n");
				out.write("<p><p>\r\n");
				out.write("<center>\r\n");
				out.write("<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n");
				out.write("\r\n");
				out.write("The fields you selected have been succesfully added<br>\r\n");
				out.write("Please close this window by Pressing <b>DONE</b><br>\r\n");
				out.write("Button Return to main menu....!<br>\r\n");
				out.write("<p><p><p><p><form><input type=\"hidden\" value=\"addallcolumns\"></form>\r\n");
				out.write("<a Href=\"javascript:self.opener.location.reload();window.close()\">\r\n");
				out.write("<img src=\"images/tbl_donebutton.gif\" border=\"0\">\r\n");
				out.write("</a>\r\n");
				out.write("</center>\r\n");
				if( renderEndApp( _jspx_page_context ) ) return;
				out.write('\r');
				out.write('\n');
			} catch (Throwable t) {
				// SkipPageException is a normal way to stop a page and is not reported; any other
				// error discards buffered output before the page context handles it.
				if (!(t instanceof javax.servlet.jsp.SkipPageException)){
					out = _jspx_out;
					if (out != null && out.getBufferSize() != 0)
						out.clearBuffer();
					if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
				}
			} finally {
				// Runs on every path, including the early returns, so the page context is always
				// handed back to the factory.
				if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
			}
		}
	
	/**
	 * Returns true when the end tag asks for the rest of the page to be skipped, in which case the
	 * caller returns without writing more.
	 */
	private boolean renderEndApp( javax.servlet.jsp.PageContext _jspx_page_context ) throws Throwable {
				_jspx_page_context.getOut();
		
				//  end RRLib Application  
			  net.talnero.RRSupport.avEndApp endApp = new net.talnero.RRSupport.avEndApp();
			  endApp.setPageContext(_jspx_page_context);
			  endApp.setParent(null);
			  endApp.doStartTag();
			  // End of RRLib Application Tag
			
		if (endApp.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  endApp.release();
		  return true;
		}
		endApp.release();
				
		        return false;
		}
}
