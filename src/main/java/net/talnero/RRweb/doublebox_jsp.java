/*
 * Renders a two-list picker inside an HTML form: a left multi-select of available items, a middle
 * column of move buttons with a type-ahead box, a right multi-select of chosen items, and a hidden
 * input that carries the chosen values when the form is posted. Request parameters supply the
 * display texts and values for both sides, the form reference, the list height, the join delimiter
 * and optional headers. Each list string becomes a net.talnero.RRSupport.List through an avDefine
 * tag and is read back from the page context. Four checks can end the page early through an
 * avAbort tag. The page then writes JavaScript whose function and element names all end in the
 * name parameter; name=Cols, for example, yields AddtoSelectedFieldsCols and the form element
 * SelectedFieldsCols.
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

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSelect;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Page servlet whose whole output is written by _jspService; the four private helpers only run the
 * avAbort tag for the error checks.
 */
public final class doublebox_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Nothing in this class assigns this static, so getDependants returns null here.
   */
  private static List _jspx_dependants;

  /**
   * Part of JspSourceDependent: reports the files this page depends on, taken from the static
   * above.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request end to end: it reads the parameters, builds the lists, validates them,
   * writes the script and the table, and releases the page context in the finally block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The factory hands out the PageContext, and the finally block gives it back through the
      // same factory, so both steps must use this one instance.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page, a session is required, an 8192-character buffer, and auto-flush
      // on. Because output is buffered, the catch block below can still discard a partly written
      // page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

  // These four lists are parallel in pairs: fieldsList and VfieldsList hold the texts and values
  // of the available side, and SfieldsList and VSfieldsList hold the texts and values of the
  // chosen side. Every loop below indexes them together.
  net.talnero.RRSupport.List fieldsList;
  net.talnero.RRSupport.List VfieldsList;
  net.talnero.RRSupport.List SfieldsList;
  net.talnero.RRSupport.List VSfieldsList;
  String sizeCheck,fields,Vfields,Sfields,VSfields,delimiters,name,form,LHeader,RHeader,Header;
 
    
      out.write("\r\n\r\n");

// Raw request parameters. Any of them may be null, and the defaults below replace most nulls
// before use.
fields = request.getParameter("fields");
Vfields = request.getParameter("Vfields");
Sfields = request.getParameter("Sfields");
VSfields = request.getParameter("VSfields");
form = request.getParameter("form");
sizeCheck = request.getParameter("size");
delimiters = request.getParameter("delimiters");
LHeader = request.getParameter("Lheader");
RHeader = request.getParameter("Rheader");
Header = request.getParameter("header");

fields = (fields == null) ? "": fields;
// The list height defaults to "6" and is passed unchanged as a string to both avSelect tags.
sizeCheck = (sizeCheck == null) ? "6" : sizeCheck;
// The delimiter is used only by the client-side AddtoHidden function, which joins the chosen
// values with it. It defaults to a comma.
delimiters = (delimiters == null) ? "," : delimiters;
LHeader = (LHeader == null) ? "" : LHeader;
RHeader = (RHeader == null) ? "" : RHeader;
Header = (Header == null) ? "" : Header;
// When no value list is given, the available values default to the text list, so each option's
// value equals its label.
Vfields = (Vfields == null) ? fields : Vfields;
Sfields = (Sfields == null) ? "" : Sfields;
VSfields = (VSfields == null) ? "Sfields" : VSfields;

// The form reference is pasted after "document." in every script access, so the default resolves
// to document.forms[0], the first form on the page.
form = (form == null) ? "forms[0]" : form;

      out.write("\r\n\r\n");
      //  RR:declare
      avDefine _jspx_th_RR_declare_0 = new avDefine();
      // avDefine is given a name, the type "List" and the raw string. The List object is then
      // fetched by that same name right after the tag ends.
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);
      _jspx_th_RR_declare_0.setName("fieldsList");
      _jspx_th_RR_declare_0.setType("List");
      _jspx_th_RR_declare_0.setValue(fields);
      // If the tag's end returns SKIP_PAGE, the page stops here without writing anything else. The
      // same pattern follows every tag below.
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_0.release();
        return;
      }
      _jspx_th_RR_declare_0.release();
      // findAttribute searches the page, request, session and application scopes in that order and
      // returns the first attribute named fieldsList.
      fieldsList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("fieldsList");
      out.write("\r\n");
      //  RR:declare
      avDefine _jspx_th_RR_declare_1 = new avDefine();
      _jspx_th_RR_declare_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_1.setParent(null);
      _jspx_th_RR_declare_1.setName("VfieldsList");
      _jspx_th_RR_declare_1.setType("List");
      _jspx_th_RR_declare_1.setValue(Vfields);
      _jspx_th_RR_declare_1.doStartTag();
      if (_jspx_th_RR_declare_1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_1.release();
        return;
      }
      _jspx_th_RR_declare_1.release();
      // Value list of the available side. It must match fieldsList in size, which is checked
      // below.
      VfieldsList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("VfieldsList");
      out.write("\r\n");
      //  RR:declare
      avDefine _jspx_th_RR_declare_2 = new avDefine();
      _jspx_th_RR_declare_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_2.setParent(null);
      _jspx_th_RR_declare_2.setName("SfieldsList");
      _jspx_th_RR_declare_2.setType("List");
      _jspx_th_RR_declare_2.setValue(Sfields);
      _jspx_th_RR_declare_2.doStartTag();
      if (_jspx_th_RR_declare_2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_2.release();
        return;
      }
      _jspx_th_RR_declare_2.release();
      // Text list of the chosen side, shown in the right-hand select.
      SfieldsList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("SfieldsList");
      out.write("\r\n");
      //  RR:declare
      avDefine _jspx_th_RR_declare_3 = new avDefine();
      _jspx_th_RR_declare_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_3.setParent(null);
      _jspx_th_RR_declare_3.setName("VSfieldsList");
      _jspx_th_RR_declare_3.setType("List");
      _jspx_th_RR_declare_3.setValue(VSfields);
      _jspx_th_RR_declare_3.doStartTag();
      if (_jspx_th_RR_declare_3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_3.release();
        return;
      }
      _jspx_th_RR_declare_3.release();
      // Value list of the chosen side. It decides which available items are hidden and seeds the
      // hidden input's starting value.
      VSfieldsList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("VSfieldsList");
      out.write("\r\n\r\n\r\n");

// The name parameter is read only now. It becomes the suffix of every script function and form
// element name, and it appears in the error messages.
name = request.getParameter("name");

// The loops below read fieldsList and VfieldsList at the same index, so differing sizes are
// reported as text in the page. Rendering stops only if the abort tag's end returns SKIP_PAGE;
// otherwise the page carries on.
if(fieldsList.size() != VfieldsList.size())
{

      out.write("\r\n\tERROR : FIELDS and VFIELDS do not have the same length in ");
      out.print(name);
      out.write("\r\n\t");
      // A true result means the abort tag asked to skip the rest of the page, so the method
      // returns without writing more.
      if (_jspx_meth_RR_abort_0(_jspx_page_context))
        return;
      out.write("\r\n");

}

// The same parallel-size check for the chosen side, whose texts and values are paired the same way
// in the loops and in the right-hand select.
if(SfieldsList.size() != VSfieldsList.size())
{

      out.write("\r\n\tERROR : SFIELDS and VSFIELDS do not have the same length in ");
      out.print(name);
      out.write("\r\n\t");
      if (_jspx_meth_RR_abort_1(_jspx_page_context))
        return;
      out.write("\r\n");

}

// A name equal to "no" in any letter case counts as having no name, and the page reports it and
// tries to abort.
if ( request.getParameter("name").equalsIgnoreCase("no"))
{

      out.write("\r\n\tERROR: No name was defined\r\n\t");
      if (_jspx_meth_RR_abort_2(_jspx_page_context))
        return;
      out.write("\r\n");

}

// Only an explicit form=no triggers this error. A missing parameter short-circuits on the null
// test and has already defaulted to forms[0].
if (request.getParameter("form") !=null && request.getParameter("form").equalsIgnoreCase("no"))
{
	
      out.write("\r\n\tERROR: ERROR : No form was defined for ");
      out.print(name);
      out.write("\r\n\t");
      if (_jspx_meth_RR_abort_3(_jspx_page_context))
        return;
      out.write("\r\n");

}

      // The script opens with a lookup table: numValues starts at 1 because slot 0 is filled later
      // with the blank placeholder entry.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\n<!--\r\n\r\nvar numValues = 1;\r\nvar TextAry =new Array(");
      // The initial array length is the total number of items on both sides. JavaScript arrays
      // grow when written past their end, so the extra slot used by the placeholder still works.
      out.print(fieldsList.size() + SfieldsList.size());
      out.write(");\r\nvar ValueAry =new Array(");
      out.print(fieldsList.size() + SfieldsList.size());
      // getTextForValue scans ValueAry up to numValues and returns the text in the same slot. If
      // nothing matches, it shows an alert naming the value and returns undefined.
      out.write(");\r\n\r\nfunction getTextForValue");
      out.print(name);
      out.write("(val)\r\n{\r\n\tfor(var i=0; i < numValues; i++)\r\n\t{\r\n\t\tif(ValueAry[i] == val)\r\n\t\t{\r\n\t\t\treturn TextAry[i];\r\n\t\t\tbreak;\r\n\t\t}\r\n\t}\r\n\talert(\"error in getting value=\"+val+\", missed[0]=\"+TextAry[0]);\r\n}\r\n\r\nfunction unselectSelectedFields");
      out.print(name);
      // unselectSelectedFields clears every selection in the right list and empties the type-ahead
      // box. It is bound to the left list's onFocus, so focusing one list clears the other.
      out.write("()\r\n\t{\r\n\tlen_sf = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\t\t\t\t\r\n\tfor(idx=0; idx<len_sf; idx++)\r\n\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[idx].selected = false;\r\n\tdocument.");
      out.print(form);
      out.write(".txtList");
      out.print(name);
      out.write(".value ='';\r\n\t}\r\n\r\nfunction unselectFields");
      out.print(name);
      // unselectFields is the mirror case: it clears every selection in the left list and is bound
      // to the right list's onFocus.
      out.write("()\r\n\t{\r\n\tlen_f = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length\t\t\t\t\r\n\tfor(idx=0; idx<len_f; idx++)\r\n\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[idx].selected = false    \t\t\t\t\r\n\t}\r\n\t\r\nfunction AddtoSelectedFields");
      out.print(name);
      // AddtoSelectedFields does nothing when selectedIndex is -1, meaning no option is selected.
      // Otherwise it first removes the placeholders, then appends a copy of each selected left
      // option to the end of the right list, keeping their order.
      out.write("()\r\n\t{\r\n\t\t\r\n\r\n\t\t/*         add to SelectedFields         */\r\n\r\n\t\tidx = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".selectedIndex\r\n\t\tif(idx < 0 )\r\n\t\t\treturn;\r\n\t\t//delete spaces from SelectedFields\r\n\t\t\tdeleteSpaces");
      out.print(name);
      out.write("();\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t\tvar len_f = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length\r\n\r\n\t\tvar text,value, i\r\n\t\t\r\n\t\tfor(i = 0; i < len_f; i++)\r\n\t\t\tif(document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[i].selected == true)\r\n\t\t\t{\r\n\t\t\t\r\n\t\t\t\ttext = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[i].text;\r\n\t\t\t\tvalue = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[i].value;\r\n\t\t\t\toptionName");
      out.print(name);
      out.write(" = new Option(text, value)\r\n\r\n\t\t\t\tlen_sf = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\t\t\t\t\r\n\r\n\t\t\t\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[len_sf]=optionName");
      out.print(name);
      // Removing an option shifts the later ones down one place. So i is stepped back and the
      // length is re-read, which makes the loop test the same index again. Example: with A and B
      // selected in A, B, C, A is removed at i=0, i goes back to 0, and B is then removed, leaving
      // C.
      out.write("\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\r\n\r\n\t\t/*            remove from Fields         */\r\n\t\t\r\n\t\tfor(i = 0; i < len_f; i++)\r\n\t\t\tif(document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[i].selected == true)\r\n\t\t\t{\r\n\t\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[i] = null\r\n\t\t\t\ti--\r\n\t\t\t\tlen_f = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length\r\n\t\t\t}\r\n\t\t\t\r\n\t\tlen_f = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      // After the move, the first remaining left option is selected. The hidden value is then
      // rebuilt from the right list, and the right list's selection is cleared.
      out.write(".options.length\r\n\t\tif\t(len_f > 0)\r\n\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[0].selected = true;\r\n\tAddtoHidden");
      out.print(name);
      out.write("();\r\n\tunselectSelectedFields");
      out.print(name);
      // deleteSpaces removes every option whose value is "Spaces" from both lists. Each list is
      // rendered with one such blank option after its real items, so the first move drops it and
      // it never reaches the hidden value.
      out.write("();\r\n\t}\r\n\r\n\t\tfunction deleteSpaces");
      out.print(name);
      out.write("()\r\n\t{\r\n\t\tvar i;\r\n\t\twith(document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(")\r\n\t\t{\r\n\t\t\t\r\n\t\t\tif(document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length > 0)\r\n\t\t\t{\r\n\t\t\t\tfor(i=0; i<document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length; i++)\r\n\t\t\t\t\tif(document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].value == \"Spaces\")\r\n\t\t\t\t\t\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i] = null;\r\n\t\t\t\t\t\t\r\n\t\t\t}\t\t\r\n\t\t\t\t\r\n\t\t}\r\n\t\t\tvar x;\r\n\t\twith(document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(")\r\n\t\t{\r\n\t\t\t\r\n\t\t\tif(document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length > 0)\r\n\t\t\t{\r\n\t\t\t\tfor(x=0; x<document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length; x++)\r\n\t\t\t\t\tif(document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[x].value == \"Spaces\")\r\n\t\t\t\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      // The add-all action selects every left option and then reuses the single-add path, so the
      // placeholder removal and the hidden-value rebuild happen the same way.
      out.write(".options[x] = null;\r\n\t\t\t\t\t\t\r\n\t\t\t}\t\t\r\n\t\t\t\t\r\n\t\t}\r\n\t}\r\n\t\r\n\tfunction AddAlltoSelectedFields");
      out.print(name);
      out.write("()\t\r\n\t{\r\n\t\tselectAllFields");
      out.print(name);
      out.write("();\r\n\t\tAddtoSelectedFields");
      out.print(name);
      out.write("();\r\n\t}\r\n\t\r\n\r\nfunction selectAllFields");
      out.print(name);
      out.write("()\r\n\t{\r\n\t\tvar i;\r\n\t\tvar size = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length\r\n\t\tfor(i = 0 ; i < size; i++)\r\n\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      // AddtoHidden rebuilds the hidden input named by the name parameter from the right list's
      // option values. It prefixes each value with the delimiter and then drops the first
      // character. Example: with delimiter "," and values A and B, it builds ",A,B" and stores
      // "A,B". An empty right list leaves an empty value.
      out.write(".options[i].selected = true;\r\n\r\n\t}\r\nfunction AddtoHidden");
      out.print(name);
      out.write("()\r\n\t{\r\n\t document.");
      out.print(form);
      out.write('.');
      out.print(name);
      out.write(".value = ''\r\n\t size = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\r\n\t\tfor(i = 0 ; i < size; i++) {\r\n\t\t document.");
      out.print(form);
      out.write('.');
      out.print(name);
      out.write(".value =\t \t\t document.");
      out.print(form);
      out.write('.');
      out.print(name);
      // The delimiter is written inside single quotes in the script, so its characters become part
      // of a JavaScript string literal.
      out.write(".value + '");
      out.print(delimiters);
      out.write("'  +\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].value ;\r\n}\r\nnewsize");
      out.print(name);
      out.write(" = document.");
      out.print(form);
      out.write('.');
      out.print(name);
      out.write(".value.length\r\nnewvalue");
      out.print(name);
      out.write(" = document.");
      out.print(form);
      out.write('.');
      out.print(name);
      // substring(1, length) removes exactly one leading character, the first delimiter character
      // added by the loop above.
      out.write(".value\r\ndocument.");
      out.print(form);
      out.write('.');
      out.print(name);
      out.write(".value = newvalue");
      out.print(name);
      out.write(".substring(1,newsize");
      out.print(name);
      // RemovefromSelectedFields mirrors the add path in the other direction. Moved items are
      // appended to the end of the left list, not put back in their first position. It then
      // selects the first remaining right option and rebuilds the hidden value.
      out.write(")\r\n\t}\r\n\r\n\r\n\tfunction RemovefromSelectedFields");
      out.print(name);
      out.write("()\r\n\t{\t deleteSpaces");
      out.print(name);
      out.write("()\r\n\t\t\tvar len_f;\r\n\t\t\tvar idx\r\n\t\t/* add to Fields */\r\n\r\n\t\tidx = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".selectedIndex\r\n\t\tif(idx < 0 )\r\n\t\t\treturn;\r\n\t\t\r\n\t\t\r\n\t\tvar len_sf = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\r\n\r\n\t\tvar text,value, i\r\n\t\t\r\n\t\tfor(i = 0; i < len_sf; i++)\r\n\t\t\tif(document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].selected == true)\r\n\t\t\t{\r\n\t\t\t\ttext = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].text;\r\n\t\t\t\tvalue = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].value;\r\n\t\t\t\toptionName");
      out.print(name);
      out.write(" = new Option(text, value)\r\n\r\n\t\t\t\tlen_f = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length\t\t\t\t\r\n\r\n\t\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[len_f]=optionName");
      out.print(name);
      out.write("\r\n\t\t\t\r\n\t\t\t}\r\n\t\r\n\t\t\r\n\t\t\r\n\t\t/* remove from   SelectedFields */\r\n\r\n\t\tfor(i = 0; i < len_sf; i++)\r\n\t\t\tif(document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].selected == true)\r\n\t\t\t{\r\n\t\t\t\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      // Same index step-back as in the add path, because deleting from the right list shifts the
      // later options down.
      out.write(".options[i] = null\r\n\t\t\t\ti--\r\n\t\t\t\tlen_sf = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\r\n\t\t\t}\r\n\r\n\t\tlen_sf = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\r\n\t\tif\t(len_sf > 0)\r\n\t\t\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[0].selected = true;\r\n\t\t\tAddtoHidden");
      out.print(name);
      // The remove-all action selects every right option and then runs the single-remove path.
      out.write("()\r\n\r\n\t}\r\n\t\r\n\t\r\n\tfunction RemoveAllfromSelectedFields");
      out.print(name);
      out.write("()\r\n\t{\r\n\t\tselectAllSelectedFields");
      out.print(name);
      out.write("();\r\n\t\tRemovefromSelectedFields");
      out.print(name);
      out.write("();\r\n\t\r\n\t}\r\n\r\n\tfunction selectAllSelectedFields");
      out.print(name);
      out.write("()\r\n\t{\r\n\t\tvar i;\r\n\t\tvar size = document.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options.length\r\n\t\tfor(i = 0 ; i < size; i++)\r\n\t\t\tdocument.");
      out.print(form);
      out.write(".SelectedFields");
      out.print(name);
      out.write(".options[i].selected = true;\r\n\r\n\t}\r\n\r\n  \r\n  function selectListValue");
      out.print(name);
      // selectListValue is the type-ahead, bound to onKeyUp of the txtList box. For each left
      // option, it looks up the display text by value, cuts it to the typed length and compares
      // both in upper case.
      out.write("()\r\n  {\r\n    var strCompare = '';\r\n    var numEntryLen = document.");
      out.print(form);
      out.write(".txtList");
      out.print(name);
      out.write(".value.length;\r\n  \tvar numOptions = document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options.length;\r\n  \tvar TxtStrEntered = document.");
      out.print(form);
      out.write(".txtList");
      out.print(name);
      out.write(".value.toUpperCase();\r\n  \t\r\n  \t//alert(\"Txt emntered = \" + numEntryLen);\r\n  \t//alert(\"numoptions = \" + numOptions);\r\n    for (var i = 0; i < numOptions; i++)\r\n     {\r\n     \t\tstrCompare = getTextForValue");
      out.print(name);
      out.write("(document.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      // A match selects the option and any other case deselects it, so an empty box deselects
      // everything. Example: typing "na" selects "Name" and "NAT" but not "Number". The
      // placeholder's lookup succeeds because slot 0 holds the value "Spaces".
      out.write(".options[i].value).substring(0,numEntryLen).toUpperCase(); \r\n\t\t\t\tif(TxtStrEntered == strCompare && numEntryLen != 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      out.write(".options[i].selected = true;\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.");
      out.print(form);
      out.write(".Fields");
      out.print(name);
      // HandleReturn is bound to onkeydown of the text box. It reads the key code from e.keyCode
      // when window.event exists, otherwise from e.which. A carriage return moves the selected
      // items right and returns false, which cancels the key's default action; any other key
      // returns true.
      out.write(".options[i].selected = false;\r\n\t\t\t\t}\r\n\t\t\t}  \t\r\n  }\r\n\t\r\n\tfunction HandleReturn");
      out.print(name);
      out.write("(e)\r\n\t{\r\n\t\tvar keynum\r\n\t\tvar keychar\r\n\t\tvar numcheck\r\n\t\tif(window.event) // IE\r\n\t\t{\r\n\t\tkeynum = e.keyCode;\r\n\t\t}\r\n\t\telse if(e.which) // Netscape/Firefox/Opera\r\n\t\t{\r\n\t\tkeynum = e.which;\r\n\t\t}\r\n\t\tkeychar = String.fromCharCode(keynum);\r\n\t\tnumcheck = /\\r/;\r\n\t\tif (numcheck.test(keychar))\r\n\t\t\t\tAddtoSelectedFields");
      out.print(name);
      out.write("();\r\n\t\treturn !numcheck.test(keychar);\r\n\t}\r\n\r\n//-->\r\n</script>\r\n\r\n<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");

// The full-width header row is written only when the header text is non-blank after trimming.
if(! Header.trim().equals(""))
{

      out.write("\r\n<tr><td colspan=3 align=center>");
      out.print(Header);
      out.write("</td></tr>\r\n");

}

      out.write("\r\n\r\n");

// The side header row appears if either side header is non-blank. Its empty middle cell sits above
// the button column.
if(! LHeader.trim().equals("")  ||  ! RHeader.trim().equals(""))
{  

      out.write("\r\n<tr><td align=center>");
      out.print(LHeader);
      out.write("</td><td></td><td align=center>");
      out.print(RHeader);
      out.write("</td></tr>\r\n");

}

      // Slot 0 of the lookup arrays gets the placeholder value "Spaces" with blank text, which is
      // what getTextForValue returns for the placeholder option.
      out.write("\r\n\r\n\r\n<tr><td align=center>\r\n<script language=\"JavaScript\">\r\nValueAry[0]='Spaces';\r\nTextAry[0]='                          ';\r\n");
      //  RR:loop
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      // avLoop counts from "0" up to the list size minus one and stores the current index as a
      // string attribute named FieldsIndex.
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setFrom("0");
      _jspx_th_RR_loop_0.setTo(fieldsList.size()-1);
      _jspx_th_RR_loop_0.setIndex("FieldsIndex");
      // The doStartTag result sets the mode. SKIP_BODY writes nothing; EVAL_BODY_INCLUDE writes
      // straight to the page. Any other result sends the body into a pushed BodyContent, which the
      // tag handles before popBody restores the writer.
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String FieldsIndex = null;
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        // The index is re-read from the page context after the start and after each doAfterBody,
        // because the tag updates that attribute between passes. It is parsed with
        // Integer.parseInt at each use.
        FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
        int evalDoAfterBody;
        do {
          out.write('\r');
          out.write('\n');

	// Available items whose value already appears among the chosen values are left out, here and
	// in the left select. A value that begins on the chosen side therefore gets a single lookup
	// entry, from the next loop.
	if(! VSfieldsList.contains(VfieldsList.getELementAt(Integer.parseInt(FieldsIndex))))
	{

          out.write("\r\n\tValueAry[numValues]='");
          out.print(VfieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
          out.write("';\r\n  TextAry[numValues]='");
          out.print(fieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
          out.write("'; numValues++;\r\n");

	}

          out.write('\r');
          out.write('\n');
          // The body repeats for as long as the tag returns EVAL_BODY_AGAIN.
          evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write('\r');
      out.write('\n');
      //  RR:loop
      avLoop _jspx_th_RR_loop_1 = new avLoop();
      _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_1.setParent(null);
      _jspx_th_RR_loop_1.setFrom("0");
      // This second loop appends every chosen item with its value and text. The lookup arrays then
      // hold the remaining available items first and the chosen items after them.
      _jspx_th_RR_loop_1.setTo(SfieldsList.size()-1);
      _jspx_th_RR_loop_1.setIndex("FieldsIndex");
      int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
      if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String FieldsIndex = null;
        if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_1.doInitBody();
        }
        FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
        int evalDoAfterBody;
        do {
          out.write("\r\n\tValueAry[numValues]='");
          out.print(VSfieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
          out.write("';\r\n  TextAry[numValues]='");
          out.print(SfieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
          out.write("';numValues++;\r\n");
          evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
          FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_1.release();
        return;
      }
      _jspx_th_RR_loop_1.release();
      out.write("\r\n</script>\r\n\r\n");
      //  RR:select
      avSelect _jspx_th_RR_select_0 = new avSelect();
      _jspx_th_RR_select_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_0.setParent(null);
      // The element name must be "Fields" plus the name parameter, because every script function
      // above addresses the left list by exactly that name.
      _jspx_th_RR_select_0.setName("Fields"+name);
      _jspx_th_RR_select_0.setSize(sizeCheck);
      // The passthrough text adds the onFocus handler and makes the select multi-choice, which the
      // move functions rely on when they loop over selected options.
      _jspx_th_RR_select_0.setPassthrough("onFocus='unselectSelectedFields"+name+"()' multiple");
      int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
      if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_0.doInitBody();
        }
        int evalDoAfterBody;
        do {
          out.write("\r\n\r\n");
          //  RR:loop
          avLoop _jspx_th_RR_loop_2 = new avLoop();
          _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
          // The inner loop's parent is the enclosing select tag, so avLoop can find its ancestor
          // through the standard Tag parent chain.
          _jspx_th_RR_loop_2.setParent(_jspx_th_RR_select_0);
          _jspx_th_RR_loop_2.setFrom("0");
          _jspx_th_RR_loop_2.setTo(fieldsList.size()-1);
          _jspx_th_RR_loop_2.setIndex("FieldsIndex");
          int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
          if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            String FieldsIndex = null;
            if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_loop_2.setBodyContent((BodyContent) out);
              _jspx_th_RR_loop_2.doInitBody();
            }
            FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
            int evalDoAfterBody1;
            do {
              out.write('\r');
              out.write('\n');

		// This is the same exclusion as in the lookup loop, so the left list and the lookup arrays
		// agree on which available items exist.
		if(! VSfieldsList.contains(VfieldsList.getELementAt(Integer.parseInt(FieldsIndex))))
		{

              out.write("\r\n<option value=\"");
              out.print(VfieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
              out.write('"');
              out.write('>');
              out.print(fieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
              out.write('\r');
              out.write('\n');

		}	

              out.write('\r');
              out.write('\n');
              evalDoAfterBody1 = _jspx_th_RR_loop_2.doAfterBody();
              FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
            } while (evalDoAfterBody1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_loop_2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_loop_2.release();
            return;
          }
          _jspx_th_RR_loop_2.release();
          // The blank placeholder option with value "Spaces" comes after the real items.
          // deleteSpaces removes it on the first move.
          out.write("\r\n\r\n<option value=\"Spaces\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
          evalDoAfterBody = _jspx_th_RR_select_0.doAfterBody();
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_0.release();
        return;
      }
      _jspx_th_RR_select_0.release();
      out.write("\r\n</td>\r\n\r\n\t<td align=\"center\" valign=\"center\">\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_0 = new avInput();
      // The four buttons call, in order: add selected, add all, remove all, and remove selected.
      // Each function name carries the name suffix.
      _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_0.setParent(null);
      _jspx_th_RR_input_0.setType("BUTTON");
      _jspx_th_RR_input_0.setValue(" &gt; ");
      _jspx_th_RR_input_0.setPassthrough("onClick=javascript:AddtoSelectedFields"+name+"()");
      _jspx_th_RR_input_0.doStartTag();
      if (_jspx_th_RR_input_0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_0.release();
        return;
      }
      _jspx_th_RR_input_0.release();
      out.write("<br>\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_1 = new avInput();
      _jspx_th_RR_input_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_1.setParent(null);
      _jspx_th_RR_input_1.setType("BUTTON");
      _jspx_th_RR_input_1.setValue("&gt;&gt;");
      _jspx_th_RR_input_1.setPassthrough("onClick=javascript:AddAlltoSelectedFields"+name+"()");
      _jspx_th_RR_input_1.doStartTag();
      if (_jspx_th_RR_input_1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_1.release();
        return;
      }
      _jspx_th_RR_input_1.release();
      out.write("<br>\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_2 = new avInput();
      _jspx_th_RR_input_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_2.setParent(null);
      _jspx_th_RR_input_2.setType("BUTTON");
      _jspx_th_RR_input_2.setValue("&lt;&lt;");
      _jspx_th_RR_input_2.setPassthrough("onClick=javascript:RemoveAllfromSelectedFields"+name+"()");
      _jspx_th_RR_input_2.doStartTag();
      if (_jspx_th_RR_input_2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_2.release();
        return;
      }
      _jspx_th_RR_input_2.release();
      out.write(" <br>\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_3 = new avInput();
      _jspx_th_RR_input_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_3.setParent(null);
      _jspx_th_RR_input_3.setType("BUTTON");
      _jspx_th_RR_input_3.setValue(" &lt; ");
      _jspx_th_RR_input_3.setPassthrough("onClick=javascript:RemovefromSelectedFields"+name+"()");
      _jspx_th_RR_input_3.doStartTag();
      if (_jspx_th_RR_input_3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_3.release();
        return;
      }
      _jspx_th_RR_input_3.release();
      // The type-ahead box is named txtList plus the name suffix. unselectSelectedFields clears
      // it, and selectListValue reads it.
      out.write("<br>\r\n<input type=\"text\" name='txtList");
      out.print(name);
      out.write("' value=\"\" onKeyUp='Javascript:selectListValue");
      out.print(name);
      // Passing the event object lets HandleReturn fall back to e.which when window.event does not
      // exist.
      out.write("();' onkeydown='return HandleReturn");
      out.print(name);
      out.write("(event)'/>\r\n\r\n\t</td>\r\n<td  align=center>\r\n\r\n");
      //  RR:select
      avSelect _jspx_th_RR_select_1 = new avSelect();
      _jspx_th_RR_select_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_1.setParent(null);
      // The right list is named "SelectedFields" plus the name suffix, and its onFocus clears the
      // left list's selection.
      _jspx_th_RR_select_1.setName("SelectedFields"+name);
      _jspx_th_RR_select_1.setSize(sizeCheck);
      _jspx_th_RR_select_1.setPassthrough("onFocus='unselectFields"+name+"()' multiple");
      int _jspx_eval_RR_select_1 = _jspx_th_RR_select_1.doStartTag();
      if (_jspx_eval_RR_select_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_1.doInitBody();
        }
        int evalDoAfterBody;
        do {
          out.write("\r\n\r\n");
          //  RR:loop
          avLoop _jspx_th_RR_loop_3 = new avLoop();
          _jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
          // As on the left side, this loop's parent is the enclosing select, and it renders one
          // option per chosen item with its value and text.
          _jspx_th_RR_loop_3.setParent(_jspx_th_RR_select_1);
          _jspx_th_RR_loop_3.setFrom("0");
          _jspx_th_RR_loop_3.setTo(SfieldsList.size()-1);
          _jspx_th_RR_loop_3.setIndex("FieldsIndex");
          int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
          if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            String FieldsIndex = null;
            if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_loop_3.setBodyContent((BodyContent) out);
              _jspx_th_RR_loop_3.doInitBody();
            }
            FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
            int evalDoAfterBody1;
            do {
              out.write("\r\n<option value=\"");
              out.print(VSfieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
              out.write('"');
              out.write('>');
              out.print(SfieldsList.getELementAt(Integer.parseInt(FieldsIndex)));
              out.write('\r');
              out.write('\n');
              evalDoAfterBody1 = _jspx_th_RR_loop_3.doAfterBody();
              FieldsIndex = (String) _jspx_page_context.findAttribute("FieldsIndex");
            } while (evalDoAfterBody1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_loop_3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_loop_3.release();
            return;
          }
          _jspx_th_RR_loop_3.release();
          // The right list gets its own blank placeholder after the chosen items, and the first
          // move removes it as well.
          out.write("\r\n<option value=\"Spaces\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n\r\n");
          evalDoAfterBody = _jspx_th_RR_select_1.doAfterBody();
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_RR_select_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_1.release();
        return;
      }
      _jspx_th_RR_select_1.release();
      out.write("\r\n\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_4 = new avInput();
      // The hidden input takes the name parameter as its field name, so the chosen values are
      // posted under that name.
      _jspx_th_RR_input_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_4.setParent(null);
      _jspx_th_RR_input_4.setType("hidden");
      _jspx_th_RR_input_4.setName(name);
      // Its starting value is the raw VSfields string, so if nothing is moved the form posts that
      // string as given. The first move replaces it with the delimiter-joined values from
      // AddtoHidden.
      _jspx_th_RR_input_4.setValue(VSfields);
      _jspx_th_RR_input_4.doStartTag();
      if (_jspx_th_RR_input_4.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_4.release();
        return;
      }
      _jspx_th_RR_input_4.release();
      out.write("\r\n\r\n\r\n</td></tr>\r\n</table>\r\n");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. For any other error, the writer is reset to the
      // top-level one, because out may still point at a pushed BodyContent. Then the buffered
      // output is discarded and the error goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after SKIP_PAGE,
      // as long as the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * This helper runs the avAbort tag with no body. It returns true when the tag's end asks to skip
   * the page, telling _jspService to return at once, and false when rendering may continue.
   */
  private boolean _jspx_meth_RR_abort_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_0 = new avAbort();
    _jspx_th_RR_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_0.setParent(null);
    _jspx_th_RR_abort_0.doStartTag();
    if (_jspx_th_RR_abort_0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_0.release();
      return true;
    }
    _jspx_th_RR_abort_0.release();
    return false;
  }

  /**
   * This helper works the same way as the first abort helper and is used by the chosen-side size
   * check.
   */
  private boolean _jspx_meth_RR_abort_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_1 = new avAbort();
    _jspx_th_RR_abort_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_1.setParent(null);
    _jspx_th_RR_abort_1.doStartTag();
    if (_jspx_th_RR_abort_1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_1.release();
      return true;
    }
    _jspx_th_RR_abort_1.release();
    return false;
  }

  /**
   * This helper works the same way as the first abort helper and is used when the name parameter
   * equals "no".
   */
  private boolean _jspx_meth_RR_abort_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_2 = new avAbort();
    _jspx_th_RR_abort_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_2.setParent(null);
    _jspx_th_RR_abort_2.doStartTag();
    if (_jspx_th_RR_abort_2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_2.release();
      return true;
    }
    _jspx_th_RR_abort_2.release();
    return false;
  }

  /**
   * This helper works the same way as the first abort helper and is used when the form parameter
   * equals "no".
   */
  private boolean _jspx_meth_RR_abort_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_3 = new avAbort();
    _jspx_th_RR_abort_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_3.setParent(null);
    _jspx_th_RR_abort_3.doStartTag();
    if (_jspx_th_RR_abort_3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_3.release();
      return true;
    }
    _jspx_th_RR_abort_3.release();
    return false;
  }
}
