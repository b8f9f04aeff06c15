/*
 * Produces a formatter-driven report in two phases. A start overload records the writer and path,
 * then loads the report definition, field, filter, sort, drill-down and graph settings. For styles
 * 8, 9, 14 and 15 without an external stream it also redirects output to a temporary file.
 * executeQuery then opens the results, pushes colours, names and the rebuilt input URL into the
 * formatter's properties, prints the table through print_report_table, adds the next-page or end
 * line and graphs, and closes the temporary output, so start must run before executeQuery.
 */
package net.talnero.RRSupport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class avXReport extends avReport implements ifReport
{
        /**
         * Accumulator for the rows of the most recent print_report_table call, created there from
         * the current field info and formatter.
         */
        avXResults rslt = null;

        public avXReport (String [] args, String datasrc, String sRptid) throws JspException {

                super (args, datasrc, sRptid);

        }

        public avXReport (Properties prop, String datasrc, String sRptid) throws JspException {
               super (prop, datasrc, sRptid);
        }

        public avXReport (Properties prop, String datasrc, String sRptid, String name) throws JspException {
               super (prop, datasrc, sRptid, name);
        }

        public avXReport (String [] args, String datasrc, String sRptid, String RptName) throws JspException {

               super (args, datasrc, sRptid, RptName);
        }

        /**
     *
     * Prepares the report and returns it's style
     * <ul>
     * <li>response - response object
     * <li>pth path to report xml file
     * <li> out - the Jspwriter
     * <li> throws JspException
     * </ul>
     */

    public int
        start (HttpServletResponse response, String pth, JspWriter out) throws JspException
        {
            // Casting to Writer sends every start overload into start(response, pth).
            return (start (response, pth, (Writer) out));
        }

     /**
     *
     * Prepares the report and returns it's style
     * <ul>
     * <li>response - response object
     * <li>pth path to report xml file
     * <li> out - the Writer
     * <li> throws JspException
     * </ul>
     */

        public int
        start (HttpServletResponse response, String pth, Writer out) throws JspException
        {

            setWriter (out);
            return (start (response, pth));

}


     /**
     *
     * Prepares the report and returns it's style
     * <ul>
     * <li> pth - path to report xml file
     * <li>throws JspException
     * </ul>
     */

        public int
        start (String pth) throws JspException
        {
            // Passes a null response, so gResponse is null for this run.
            return (start (null, pth));
        }


     /**
     *
     * Prepares the report and returns it's style
     * <ul>
     * <li>response - response object
     * <li>pth - path to report xml file
     * <li>throws JspException
     * </ul>
     */

    public int
        start (HttpServletResponse response, String pth) throws JspException
        {
                sPath = pth;
                gResponse = response;
            // Database properties are loaded only once per instance; later start calls reuse them.
            if (props == null)
                     props = new avProperties (sPath, DatabaseName + ".prop");

            PrintDebug("Getting report table info");

            get_report_tbl(rptid);

            RealRptStyle = RptStyle;

        // switch to mobile mode when MOBILE input is given
        if (!get_input_field_value("MOBILE").equals(""))
            setMobile (response);

            PrintDebug("building query delims");

            buildQueryDelims();

            PrintDebug("getting field info");

            get_field_info(rptid);

            PrintDebug("setting formatting fields");

            setFormattingFields();

            // Query-type reports take only the where clause; other types also gather join and
            // auxiliary filter clauses, each call receiving the clause built so far.
            if (!TblType.equalsIgnoreCase("Query")) {

                caWhere = "";
                caWhere = get_join_info(rptid, caWhere);
                caWhere = get_where_info(rptid, caWhere);
                caWhere = get_aux_filter_info(rptid, caWhere);

            }
            else {
                caWhere = "";
                caWhere = get_where_info(rptid, caWhere);
            }

            PrintDebug("getting sort info");

            caSort = get_sort_info(rptid);

           // Drill down?
            PrintDebug("getting drill info");

            get_drill_down_info(rptid);

            // Graph Info?
            PrintDebug("getting graph info");

            get_graph_info(rptid);

            String PrintReportFlag = null;

            // skip Report on 1st page if graph //
            if (GraphCount > 0 && isMobile == 0)
            {
                // When graphs exist outside mobile mode, the first page shows only graphs unless
                // PRINTREPORTYN is "1". Making startat equal endat makes print_report_table skip
                // printing the table while still reading every row for the graphs.
                PrintReportYN = 0;
                PrintReportFlag = get_input_field_value("PRINTREPORTYN");
                if (PrintReportFlag.equals("1"))
                    PrintReportYN = 1;
                else
                   startat = endat = 999999999;
            }

            if ((RealRptStyle == 8 || RealRptStyle == 9 || RealRptStyle == 14 || RealRptStyle == 15) && !bUseExternalStream) {
                // The original writer is kept in saveOut and output goes to a temporary .fop file;
                // executeQuery later passes it to closePrintStreams for styles 9 and 15 or to
                // closePdfFiles for 8 and 14.
                saveOut = out;
                try {
                    TmpFile = File.createTempFile("RRp", ".fop", null);
                    TmpFileName = TmpFile.getPath();
                    PrintDebug("Created temp file -- " + TmpFileName);
                    out = new PrintWriter (
                           new BufferedWriter (
                                new FileWriter (TmpFile)));

                } catch (IOException e) {
                    throw new JspException ("Error" + e);
                }
          }
            return RealRptStyle;

    }

    public void buildQuery (String env) throws JspException {

        super.buildQuery(env);
    }

    public long executeQuery() throws JspException {

            if (PrintWhereHeader)
                setValueArray("whereHeader", whereHeader.toString());
            else
                setValueArray("whereHeader", " ");
            if (isEmbbededQuery)
               println (EmbeddedReportStartDelim);
            else
               println (avParse.expandCmd(ReportStartDelim, varValues));
            // With a simple join the whole SQL runs as one result. Otherwise results come from
            // several generated statements, and adjustFieldInfo has to run after they exist and
            // before any row is read.
            if (TableJoins.SimpleJoin) {
                avProperties props = new avProperties (sPath, datasrc + ".prop");
                SqlResults = new tagResults (props, SqlCommand, 0, aInputVar, aInputVal);
            }
            else { // create each sql
                SqlResults = CreateExMultipleSQLs();
                adjustFieldInfo();
                SqlResults.AddRange(JoinWhere);
            }

            // These values must be stored before refresh so that formatter markup referring to
            // them expands with this report's colours and names.
            xFormatter.updateProps("RptColor", RptColor);
            xFormatter.updateProps("LineColor_0", LineColor[0]);
            xFormatter.updateProps("LineColor_1", LineColor[1]);
            xFormatter.updateProps("HdrColor", HdrColor);
            xFormatter.updateProps("color", RptColor);

            xFormatter.updateProps("preamble", preamble);
            xFormatter.updateProps("postamble", postamble);
            xFormatter.updateProps("EmbeddedReportEndDelim", EmbeddedReportEndDelim);
            xFormatter.updateProps("RptName", RptName);
            xFormatter.refresh();

            // Example: savedArgs {"RPT","5","STARTAT","20","X","a b"} with UrlContChar "&" gives
            // "RPT=5&X=a+b". STARTAT is dropped, the loop stops at the first null name, and a
            // value that fails to encode is left empty.
            if (savedArgs != null) {
                inputURL = new StringBuffer();
                boolean inserted = false;
                for (int i = 0; i < savedArgs.length && savedArgs[i] != null; i += 2) {
                        if (!savedArgs[i].equalsIgnoreCase("STARTAT")) {
                            if (inserted)
                                inputURL.append(UrlContChar);
                            inserted = true;
                            inputURL.append(savedArgs[i]);
                            inputURL.append ("=");
                            try {
                                 inputURL.append (URLEncoder.encode(savedArgs[i+1], "UTF-8"));
                            } catch (Exception e) {}
                        }
                }
                // Set after refresh, which still works because getProp reads the live properties,
                // so later lookups such as NextPage see it.
                xFormatter.updateProps("Input", inputURL.toString());
            }

          print (TableStartDelim);

          print_report_table (startat, endat);

          // Stored after the table so the NextPage and end-line markup read below can use the
          // number of rows read.
          xFormatter.updateProps("CurrentRow", Integer.toString(currentRow));

          print (TableEndDelim);

          if (moreData == 1) {
            print(xFormatter.getProp("NextPage"));
          }
          else
            if (dontPrint == 0) {
              if (isEmbbededQuery)
                println (xFormatter.getProp("EmbeddedEndLine"));
              else
                    println (xFormatter.getProp("EndLine"));
            }

            // Graphs are drawn only when no further page follows.
            if (moreData != 1)
                createGraphs();

            if (isEmbbededQuery)
              println( EmbeddedReportEndDelim);
            else
              println (ReportEndDelim);

            SqlResults.close();

            if ((RealRptStyle == 9 || RealRptStyle == 15) && !bUseExternalStream) {
            closePrintStreams();
            }
            else if ((RealRptStyle == 8  || RealRptStyle == 14 )&& !bUseExternalStream)
            closePdfFiles();

            return (currentRow);
    }

    /**
    *
    * Sets the maximum query time
    */

    public void setTimeout (double maxTime) {
        this.maxTime = maxTime;
    }

    public void print_report_table(int startat, int endat) throws JspException
    {

      if (TblType.equalsIgnoreCase("Query")) {

          // Map each field to its result column
        for (int i = 0; i < FieldCount; i++)  {
            // Result columns are numbered from 1. Each field takes the first column whose name
            // matches case-insensitively, and a field with no match keeps its previous
            // ColmnInfoInx.
            for (int j = 1; j <= SqlResults.numberOfColumns; j++) {
                if (SqlResults.colName[j].equalsIgnoreCase(apFieldInfo[i].fldname)) {
                    apFieldInfo[i].ColmnInfoInx = j;
                    break;
                }
            }
        }
      }

      rslt = new avXResults (FieldCount, apFieldInfo, xFormatter);

      currentRow=0;

      // Every row feeds the accumulator and all graphs whatever startat and endat are, so
      // currentRow counts all rows read.
      while(SqlResults.next(true)) {
          rslt.update(SqlResults);
          for (graphinf gi : Graphs)
              gi.update(SqlResults);
         currentRow++;
      }
      // the page of the graphs alone (startat = endat) holds the crosstab back
      if (startat < endat)
          rslt.print (out);

    }

}
