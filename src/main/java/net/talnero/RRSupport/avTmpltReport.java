/*
 * Renders a report by filling an XML template: executeQuery loads the template named after the
 * report id, runs the prepared SQL, and for each row copies formatted field values into the shared
 * variable table before expanding one record layout. Layouts cycle through the template's per-page
 * record count. The report start prints once even with no rows, and a partly filled last page is
 * padded with blank layouts before the report end.
 */
package net.talnero.RRSupport;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.jsp.JspException;

public class avTmpltReport extends avReport implements ifReport
{

        public avTmpltReport (String [] args, String datasrc, String sRptid) throws JspException {

                super (args, datasrc, sRptid);

        }

        public avTmpltReport (Properties prop, String datasrc, String sRptid) throws JspException {
               super (prop, datasrc, sRptid);
        }

        public avTmpltReport (Properties prop, String datasrc, String sRptid, String name) throws JspException {
               super (prop, datasrc, sRptid, name);
        }

        public avTmpltReport (String [] args, String datasrc, String sRptid, String RptName) throws JspException {

                super (args, datasrc, sRptid, RptName);

        }

    public void buildQuery (String env) throws JspException {

                super.buildQuery(env);
        }

    public long executeQuery() throws JspException {

        if (PrintWhereHeader)
            setValueArray("whereHeader", whereHeader.toString());
        else
            setValueArray("whereHeader", " ");


        tmpltWalker tw = null;
        try {
            // The path depends on sPath having been set earlier; a missing or unreadable template
            // surfaces as a JspException carrying the IOException text.
            tw = new tmpltWalker(sPath + "/WEB-INF/templates/R" +  rptid + ".xml");
        } catch (IOException e) {
                    throw new JspException ( "Template error-"  + e);
        }

        setValueArray("new record", "");

        avProperties props = new avProperties (sPath, datasrc + ".prop");
        SqlResults = new tagResults (props, SqlCommand, 0, aInputVar, aInputVal);

        int numRecsPerPage = tw.getRecordCount();
        int curRec = 0;
        boolean printedFirst = false;
        int cinx;

        // setup to do blank fields
        for (int i = 0; i < FieldCount; i++)
            setValueArray(apFieldInfo[i].flddesc, "");

        while (SqlResults.next(true)) {
            currentRow++;

            for (int i = 0; i < FieldCount; i++)  {
                cinx = apFieldInfo[i].ColmnInfoInx;
                setValueArray(apFieldInfo[i].flddesc, FormattedValue(SqlResults.FieldValue[cinx], i));
            }


            // The report start is expanded after the first row's values are set, so it can show
            // that row's fields; with no rows it is printed after the loop with blank values.
            if (!printedFirst){
                printedFirst = true;
                print(avParse.expandCmd(tw.getReportStart(), varValues, propErrorText));
            }
            print(avParse.expandCmd(tw.getRecLayout(curRec), varValues, propErrorText));

            // Example: with 3 records per page and 5 rows, layouts 0,1,2,0,1 are used and curRec
            // ends at 2, so layout 2 is printed once more with blank fields.
            if (++curRec >= numRecsPerPage)
                    curRec = 0;
        }
        if (!printedFirst){
            printedFirst = true;
            print(avParse.expandCmd(tw.getReportStart(), varValues, propErrorText));
        }
        if (curRec != 0) {
          // setup to do blank fields
          for (int i = 0; i < FieldCount; i++)
            setValueArray(apFieldInfo[i].flddesc, "");
          for (int i = curRec; i < numRecsPerPage; i++)
            print(avParse.expandCmd(tw.getRecLayout(i), varValues, propErrorText));
        }

        print(avParse.expandCmd(tw.getReportEnd(), varValues, propErrorText));


        SqlResults.close();

        // currentRow is incremented once per row here but not reset by this method.
        return currentRow;
       }

}
