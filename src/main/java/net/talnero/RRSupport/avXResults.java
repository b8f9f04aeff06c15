/*
 * Builds a cross-tab report from records and prints it as markup whose delimiters come from an
 * avXFormatter. The constructor sorts the displayed fields into row levels, column levels and one
 * data field. update is called once per record and grows two trees: cols for the column headers,
 * and rows for the row headers. Below its deepest row nodes, the rows tree holds column nodes
 * linked back to the matching cols level through hdrList. print then writes the column header
 * rows, one table row per deepest row node, and the column total rows, in that order, and each
 * cell's link accumulates the conditions of every ancestor value.
 */
package net.talnero.RRSupport;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Stack;

public class avXResults {
    FieldInfo DatDef = null;
    FieldInfo[] fields;
    int fldCount;
    /**
     * Count of displayed row fields; also the colSpan of the cells that sit above or below the
     * row-label columns.
     */
    int rowLevels = 0;
    int colLevels = 0;
    /**
     * Index of the data field; if more than one displayed field is XDATA, the last one wins.
     */
    int datInx = 0;
    /**
     * Incremented for every column header cell printed, at any level.
     */
    int TotalColumns = 0;
	/**
	 * True between a printed row start and row end, so a row is opened only once however many
	 * cells go into it.
	 */
	boolean inRowDelim = false;
	/**
	 * Depth of the current printRows recursion.
	 */
	int RowLevelNum = 0;

    /**
     * Column-header tree: each node's valList is the next column level, and each level keeps its
     * own totals.
     */
    XItemHeader cols = new XItemHeader();
    /**
     * Row-header tree; below the deepest row nodes it continues with column nodes, whose data
     * elements supply the cells.
     */
    XItemHeader rows = new XItemHeader();
    PrintWriter out;
    avXFormatter xFormatter;
    String functionName;

    /**
     * Sized to fldCount, but only the first colLevels (or rowLevels) entries are filled, in field
     * order.
     */
    int[] ColFieldInfoInx;
    int[] RowFieldInfoInx;

        /**
         * Hidden fields (colDisplay 0) are left out of every level. Example: displayed types ROW,
         * ROW, COLUMN, DATA at indexes 0 to 3 give RowFieldInfoInx {0,1}, rowLevels 2,
         * ColFieldInfoInx {2}, colLevels 1 and datInx 3.
         */
        public avXResults(int fldCount, FieldInfo[] fields, avXFormatter xFormatter) {
            this.fields = fields;
            this.fldCount = fldCount;
            this.xFormatter=xFormatter;
            ColFieldInfoInx = new int[fldCount];
            RowFieldInfoInx = new int[fldCount];

            for (int i = 0; i < fldCount; i++) {
				if (fields[i].colDisplay == 0) continue;
                switch(fields[i].getXtabType()) {
                case FieldInfo.XROW:
                    RowFieldInfoInx[rowLevels] = i;
                    rowLevels++;
                    break;
                case FieldInfo.XCOLUMN:
                    ColFieldInfoInx[colLevels] = i;
                    colLevels++;
                    break;
                case FieldInfo.XDATA:
                    datInx = i;
                    break;
                }
            }
        }

    /**
     * Prints one header cell per node at this level. Each cell spans the node's row span in
     * columns and links to url plus the node's own condition; its label is HTML-escaped.
     */
    void printColumnHeader(XItemHeader h, String url) {
        XDataElement x = null;
        Iterator iter = h.iterator();
        while (iter.hasNext()) {
            x = (XDataElement) iter.next();
            out.print(xFormatter.getExpandedProp("HeadFieldStartDelim","colSpan",x.getRowSpan()));
            TotalColumns++;
            out.print(appendToUrl(url, x));
            out.print(xFormatter.HrefEndDelim);
            out.print(escapeText(x.toString()));
            out.print(xFormatter.SlashA);
            out.print(xFormatter.FieldEndDelim);
        }
    }

	/**
	 * Returns url with a COND/DDF parameter pair (plus DDG for ranges) for x's report field
	 * appended; url itself is untouched, so callers reuse it for siblings. Example for range field
	 * 7 with rangeStart 0 and rangeEnd 100: a value of 150 gives COND7=GT with DDF7 set to 100,
	 * and a value of 40 whose nextVal is 50 gives COND7=BET1 with DDF7 40 and DDG7 50.
	 */
	String appendToUrl(String url,XDataElement x) {
		StringBuffer sb=new StringBuffer(url);
		// range type 1: the value falls into a numeric range
		if (x.fi.RangeType == FieldInfo.XRANGE) {
			if (x.dVal < x.fi.rangeStart) {
				sb.append("&COND");
				sb.append(x.fi.rptfldid);
				sb.append("=LT");

				sb.append("&DDF");
				sb.append(x.fi.rptfldid);
				sb.append("=");
				sb.append(x.fi.rangeStart);
			} else if (x.dVal > x.fi.rangeEnd) {
				sb.append("&COND");
				sb.append(x.fi.rptfldid);
				sb.append("=GT");

				sb.append("&DDF");
				sb.append(x.fi.rptfldid);
				sb.append("=");
				sb.append(x.fi.rangeEnd);

			} else {
				// Inside the range, the bucket runs from this value to the next one, capped at
				// rangeEnd: BET1 when the next value is below rangeEnd, otherwise BET2 with
				// rangeEnd as the upper bound.
				double nv=x.nextVal();
				if (nv < x.fi.rangeEnd) {
					sb.append("&COND");
					sb.append(x.fi.rptfldid);
					sb.append("=BET1");

					sb.append("&DDF");
					sb.append(x.fi.rptfldid);
					sb.append("=");
					sb.append(x.dVal);

					sb.append("&DDG");
					sb.append(x.fi.rptfldid);
					sb.append("=");
					sb.append(nv);
				} else {
					sb.append("&COND");
					sb.append(x.fi.rptfldid);
					sb.append("=BET2");

					sb.append("&DDF");
					sb.append(x.fi.rptfldid);
					sb.append("=");
					sb.append(x.dVal);
			
					sb.append("&DDG");
					sb.append(x.fi.rptfldid);
					sb.append("=");
					sb.append(x.fi.rangeEnd);
				}
			}
            // print individual values with the selection criteria appended to launch a detailed report
        } else {
				sb.append("&COND");
				sb.append(x.fi.rptfldid);
				sb.append("=EQ");

				sb.append("&DDF");
				sb.append(x.fi.rptfldid);
				sb.append("=");
				// The value is URL-encoded as UTF-8; if encoding throws, the DDF parameter is left
				// with no value.
				try {
					sb.append(URLEncoder.encode(x.toVal(), "UTF-8"));
				} catch (Exception e) {
				}
        }
		return sb.toString();
	}

    /**
     * Walks down the column tree to depth lvlToPrint, extending url with each ancestor's
     * condition, and prints only that depth, so a level-1 cell links with its parent's selection
     * as well as its own; level 0 prints the top nodes directly.
     */
    void printColumnHeader(int lvlToPrint, int myLevel, XItemHeader h, String url) {
        if (lvlToPrint == myLevel) {
            printColumnHeader(h, url);
            return;
        }
        XDataElement x = null;
        Iterator iter = h.iterator();
        while (iter.hasNext()) {
            x = (XDataElement) iter.next();
            if (lvlToPrint > myLevel) printColumnHeader(lvlToPrint, myLevel + 1, x.valList, appendToUrl(url,x) );
        }
    }

    /**
     * Prints one table row per column level, top level first. Upper levels start with a single
     * empty cell spanning rowLevels; the deepest level starts with one cell per row field, showing
     * its description. A trailing cell closes each row, and on the deepest level it shows the
     * formatter property named by functionName.
     */
    void printColumnHeaders() {
		String url = "";
		// If HrefStartDelim cannot be read, links start from an empty string.
		try {
			url = xFormatter.getProp("HrefStartDelim");
		} catch (Exception e) {
		}
        for (int i = 0; i < colLevels; i++) {
			checkNPrintRowStartDelim();
			if (i != colLevels-1) {
				printCellStart(xFormatter.getExpandedProp("HeadFieldStartDelim","colSpan",rowLevels));
				out.println(xFormatter.FieldEndDelim);

			} else {
				for (int j = 0; j < rowLevels; j++) {
					printCellStart(xFormatter.getExpandedProp("HeadFieldStartDelim","colSpan",1));
					out.print(fields[RowFieldInfoInx[j]].flddesc);
					out.println(xFormatter.FieldEndDelim);
				}
			}
            printColumnHeader(i,0,cols,url);
			printCellStart(xFormatter.getExpandedProp("HeadFieldStartDelim","colSpan",rowLevels));
			// functionName is only assigned in update, from the latest record's data element.
			if (i == colLevels-1 && !"".equals(functionName)) {
				try {
					out.print(xFormatter.getProp(functionName));
				} catch (RrException e) {
				}
			}
			out.println(xFormatter.FieldEndDelim);
	        printRowEndDelim();
        }
    }
	/**
	 * Like the header cells, but each cell shows the totals kept in the node's valList, and only
	 * when functionName is non-empty; a node with no valList gets a link with no text.
	 */
	void printColumnFooter(XItemHeader h, String url) {
        XDataElement x = null;
        Iterator iter = h.iterator();
        while (iter.hasNext()) {
            x = (XDataElement) iter.next();
            out.print(xFormatter.getExpandedProp("ColumnFieldStartDelim","colSpan",x.getRowSpan()));
            out.print(appendToUrl(url,x));
            out.print(xFormatter.HrefEndDelim);
			if (x.valList != null) {
				out.print(xFormatter.TotalsFieldStartDelim);
				if (!"".equals(functionName)) {
					out.print(x.valList.totals.getVal());
				}
				out.print(xFormatter.TotalsFieldEndDelim);
			}
            out.print(xFormatter.SlashA);
            out.print(xFormatter.FieldEndDelim);
        }
	}

    void printColumnFooter(int lvlToPrint, int myLevel, XItemHeader h, String url) {
        if (lvlToPrint == myLevel) {
            printColumnFooter(h, url);
            return;
        }
        XDataElement x = null;
        Iterator iter = h.iterator();
        while (iter.hasNext()) {
            x = (XDataElement) iter.next();
            if (lvlToPrint > myLevel) printColumnFooter(lvlToPrint, myLevel + 1, x.valList, appendToUrl(url,x) );
        }
    }
	/**
	 * Prints total rows from the deepest column level up to the top, the reverse of
	 * printColumnHeaders. Each row holds a leading cell with the function's property text, the
	 * per-node totals for that level, and a last cell with the grand total from cols.
	 */
	void printColumnTotals() {
		String url = "";
		try {
			url = xFormatter.getProp("HrefStartDelim");
		} catch (Exception e) {
		}
        for (int i = colLevels-1; i >=0 ; i--) {
			checkNPrintRowStartDelim();
			printCellStart(xFormatter.getExpandedProp("ColumnFieldStartDelim","colSpan",rowLevels));
			out.print(xFormatter.TotalsFieldStartDelim);
			if (!"".equals(functionName)) {
				try {
					out.print(xFormatter.getProp(functionName));
				} catch (RrException e) {
				}
			}
			out.print(xFormatter.TotalsFieldEndDelim);
			out.println(xFormatter.FieldEndDelim);
			printColumnFooter(i,0,cols,url);
			printCellStart(xFormatter.getExpandedProp("ColumnFieldStartDelim","colSpan",rowLevels));
			if (!"".equals(functionName)) {
				out.print(xFormatter.TotalsFieldStartDelim);
				out.print(cols.totals.getVal());
				out.print(xFormatter.TotalsFieldEndDelim);
			}
			out.println(xFormatter.FieldEndDelim);
	        printRowEndDelim();
		}
	}

	/**
	 * Replaces the five HTML-sensitive characters with entities; null passes through. Example: a<b
	 * & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private static String escapeText(String s) {
		if (s == null) return null;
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

	void checkNPrintRowStartDelim() {
		if (inRowDelim) return;
		inRowDelim = true;
		out.println(xFormatter.RowStartDelim);
	}
	void printRowEndDelim() {
		inRowDelim = false;
		out.println(xFormatter.RowEndDelim);
	}
	/**
	 * Opens a row on demand before writing the cell markup, so callers need not track whether a
	 * row is open.
	 */
	void printCellStart(String s) {
		if (!inRowDelim) checkNPrintRowStartDelim();
		out.println(s);
	}

	/**
	 * Writes the data cells for one row node. It walks every column value at this level, from
	 * dat.hdrList in column-tree order, and looks each one up among dat's own children, so cells
	 * stay aligned with the headers even where the row lacks some values.
	 */
	void printColumnCells(XDataElement dat,String url) {
        XItemHeader rowVals = dat.valList;
        XItemHeader colVals = dat.hdrList;
		XDataElement x = null;
		XDataElement v = null;

        Iterator iter = colVals.iterator();
		while (iter.hasNext()) {
            x = (XDataElement) iter.next();
            // No data for this column value: print as many blank cells as the value spans, at
            // least one. Example: a missing value that spans 3 leaf columns yields 3 blank cells.
            if ((v = rowVals.find(x)) == null) {
				int rs = x.getRowSpan();
				if (rs <= 0) rs = 1;
				for (int i = 0;i < rs; i++)
					printCellStart(xFormatter.BlankField);
				continue;
			}
			// At the deepest column level, print the formatted value as a link; an empty formatted
			// value gives a blank cell instead.
			if (v.lastColumn) {
				String s = v.datElement.getVal(xFormatter);
				if ("".equals(s)){
					printCellStart(xFormatter.BlankField);
				}else {
					printCellStart(xFormatter.FieldStartDelim);
					String PrintUrl = appendToUrl(url,x);
					out.print(appendToUrl(PrintUrl,v));
					out.print(xFormatter.HrefEndDelim);
					out.print(s);
					out.print(xFormatter.SlashA);
					out.print(xFormatter.FieldEndDelim);
				}
			} else {
				// Otherwise descend one column level, with v's condition added to the link.
				printColumnCells(v,appendToUrl(url,v));
			}
		}
	}

	/**
	 * Prints the cell for one row node, then continues into its children; column nodes go straight
	 * to printColumnCells. An upper row node's cell spans its row span in rows, so it appears only
	 * on the first table row it covers; a deepest-level node spans one.
	 */
	void printRowElement(XDataElement x,String url,Stack stack) {
		if (x.elementType == XDataElement.COL_ELEM) {
			printColumnCells(x,url);
			return;
		}
		if (x.elementType == XDataElement.ROW_ELEM && x.lastColumn != true) {
			printCellStart(xFormatter.getExpandedProp("RowFieldStartDelim","rowSpan",x.getRowSpan()));
		} else {
			printCellStart(xFormatter.getExpandedProp("RowFieldStartDelim","rowSpan",1));
		}
		out.print(url);
		out.print(xFormatter.HrefEndDelim);
		out.print(escapeText(x.toString()));
		out.print(xFormatter.SlashA);
		out.print(xFormatter.FieldEndDelim);

		if (x.valList == null) return;

		// At the deepest row level, the row's data cells come first, then its totals cell, then
		// the totals of every ancestor waiting on the stack, innermost first, and then the row is
		// closed. Example: for region > city, the first city row ends with the city total and then
		// the region total; later city rows of that region find the stack empty and end with their
		// own total only.
		if (x.elementType == XDataElement.ROW_ELEM) {
			if (x.lastColumn ) {
				printColumnCells(x,url);
				x.url = url;
				printTotalsAtEnd(x);
				while (!stack.empty()) {
					printTotalsAtEnd((XDataElement)stack.pop());
				}
				printRowEndDelim();
			} else {
				// An upper row node stores its url and waits on the stack until the first leaf row
				// below it prints its totals.
				x.url = url;
				stack.push(x);
				printRows(x.valList,url,stack);
			}
		}
	}

	/**
	 * Prints a totals cell for x using the url that printRowElement saved on it, with the same
	 * rowSpan rule as x's label cell; every node reaching here has a non-null valList.
	 */
	void printTotalsAtEnd(XDataElement x) {
		if (x.elementType == XDataElement.ROW_ELEM && x.lastColumn != true) {
			printCellStart(xFormatter.getExpandedProp("RowFieldStartDelim","rowSpan",x.getRowSpan()));
		} else {
			printCellStart(xFormatter.getExpandedProp("RowFieldStartDelim","rowSpan",1));
		}
		out.print(x.url);
		out.print(xFormatter.HrefEndDelim);
		out.print(xFormatter.TotalsFieldStartDelim);
		if (!"".equals(functionName)) {
			out.print(x.valList.totals.getVal());
		}
		out.print(xFormatter.TotalsFieldEndDelim);
		out.print(xFormatter.SlashA);
		out.print(xFormatter.FieldEndDelim);
		x.printed = true;
	}

	/**
	 * Opens a row for each node if none is open, and prints the node with the url extended by its
	 * condition; all siblings start from the same url.
	 */
	void printRows(XItemHeader r,String url,Stack stack) {
		RowLevelNum++;
        XDataElement x = null;
        Iterator iter = r.iterator();
		boolean FirstItem = true;
        while (iter.hasNext()) {
            x = (XDataElement) iter.next();
			checkNPrintRowStartDelim();
			FirstItem = false;
			printRowElement(x,appendToUrl(url,x),stack);
        }
		RowLevelNum--;
	}

	/**
	 * The stack collects row ancestors whose totals cells are still to be printed.
	 */
	void printRows() {
		String url = "";
		try {
			url = xFormatter.getProp("HrefStartDelim");
		} catch (Exception e) {
		}
		Stack stack = new Stack();
		printRows(rows,url,stack);
	}

    /**
     * out is set here before any other print method runs; the trees and functionName are only
     * filled by update, so records are added before printing.
     */
    void print(PrintWriter out) {
        this.out = out;
        printColumnHeaders();
        printRows();
        printColumnTotals();
    }

    /**
     * Returns the index of the next field that either has a different xtab type or is displayed,
     * or fldCount if there is none; a hidden field of another type still counts. Example: for
     * types ROW, ROW (hidden), COLUMN, DATA, the search from 0 skips 1 and returns 2.
     */
    int nextFieldId(int cinx) {
        for (int i = cinx + 1; i < fldCount; i++) {
			if (fields[i].getXtabType() != fields[cinx].getXtabType()) return i;
			if (fields[i].colDisplay == 1) return i;
        }
        return fldCount;
    }

    /**
     * Adds one record to both trees by walking the displayed fields in order, stepping c down the
     * column tree and r down the row tree one level per field. Row fields come before column
     * fields and the data field comes last, because the column and data branches use RowNodeElem
     * and ColNodeElem, which only earlier fields set.
     */
    void update(tagResults tg) {
        XItemHeader c = cols;
        XItemHeader r = rows;
        XItemHeader saveHdr = null;
        // currElem is reused for every field of the record and reloaded with that field's value
        // each time.
        XDataElement currElem = new XDataElement();

        XDataElement ColNodeElem = null;
        XDataElement RowNodeElem = null;
        boolean insertedHrdPtr = false;

		XDataElement dataElem = new XDataElement();
		XDataElement ParentTotals = null;
		// The data value is loaded once per record and added into the totals of every level it
		// passes through.
		dataElem.setValue(tg,fields[datInx]);

		functionName = dataElem.getFunction();
		boolean gotcolumn = false;
        for (int i = 0;i < fldCount; i++) {
			if (fields[i].colDisplay == 0) continue;
            int nextFieldType;
            int cinx = fields[i].ColmnInfoInx;
            currElem.setValue(tg, fields[i]);
            switch(fields[i].getXtabType()) {
            // Reached after the deepest column field. c is then that field's child list, and
            // RowNodeElem and ColNodeElem are the matching nodes in the row and column trees; both
            // receive the value.
            case FieldInfo.XDATA:		// Data Field
                c.HeaderType = 2;
				// For this percent function, the totals element returned by updateTotals becomes
				// the data's parent; for other functions ParentTotals keeps any earlier value.
				if (dataElem.func == ifReport.V_PCNT_FUNCTION) {
					ParentTotals = c.updateTotals(dataElem);
				} else {
					c.updateTotals(dataElem);
				}
				dataElem.parent = ParentTotals;
				currElem.parent = dataElem.parent;
				RowNodeElem.updateDataElem(currElem); ColNodeElem.updateDataElem(currElem);
                break;

            case FieldInfo.XCOLUMN:		// Column Field
                // A node marks the deepest column level when the next field is not a column field.
                nextFieldType = fields[nextFieldId(i)].getXtabType();
                c.HeaderType = 2;
				if (dataElem.func == ifReport.V_PCNT_FUNCTION) {
					ParentTotals = c.updateTotals(dataElem);
				} else {
					c.updateTotals(dataElem);
				}
                // Finds this column value at the current level or adds it; count tallies the
                // records that reach it.
                if ((ColNodeElem = c.find(currElem)) == null) {
                    ColNodeElem = c.add(currElem);
					if (nextFieldType != FieldInfo.XCOLUMN) {
						ColNodeElem.lastColumn = true;
					}
					ColNodeElem.changeToNode(XDataElement.COL_ELEM);
				}
				ColNodeElem.count++; ColNodeElem.elementType = XDataElement.COL_ELEM;

// Keep track of parents of data element
                saveHdr = c;
                // Points the previous row-tree node at this column level so printColumnCells can
                // iterate all its values; a later column field overwrites it with the next level.
                RowNodeElem.hdrList = c; insertedHrdPtr=true;

                c = ColNodeElem.valList;

                // The same column value is also added under the current row path, so each row gets
                // its own column subtree with its own totals.
                r.HeaderType = 1;
				if (dataElem.func == ifReport.H_PCNT_FUNCTION) {
					ParentTotals = r.updateTotals(dataElem);
				} else {
					r.updateTotals(dataElem);
				}
				dataElem.parent = ParentTotals;

                if ((RowNodeElem = r.find(currElem)) == null) {
                    RowNodeElem = r.add(currElem);
                    if (nextFieldType != FieldInfo.XCOLUMN) {
                        RowNodeElem.lastColumn = true;
                    }
					RowNodeElem.changeToNode(XDataElement.COL_ELEM);
                }
				RowNodeElem.count++; RowNodeElem.elementType = XDataElement.COL_ELEM;
                RowNodeElem.hdrList = saveHdr;
                r = RowNodeElem.valList;
                break;

            case FieldInfo.XROW:		// Row Field
				// Only the first displayed row field of a record is flagged firstColumn.
				if (!gotcolumn) currElem.firstColumn = true;
				gotcolumn = true;
                nextFieldType = fields[nextFieldId(i)].getXtabType();
                r.HeaderType = 1;
				if (dataElem.func == ifReport.H_PCNT_FUNCTION) {
					ParentTotals = r.updateTotals(dataElem);
				} else {
					r.updateTotals(dataElem);
				}
                if ((RowNodeElem = r.find(currElem)) == null) {
                    RowNodeElem = r.add(currElem);
					RowNodeElem.changeToNode(XDataElement.ROW_ELEM);
                    // Deepest row level when the next field is not a row field; such nodes go on
                    // to hold the column subtree.
                    if (nextFieldType != FieldInfo.XROW) {
                        RowNodeElem.lastColumn = true;
                    }
                }
				RowNodeElem.count++; RowNodeElem.elementType = XDataElement.ROW_ELEM;

                r = RowNodeElem.valList;
                break;
            }
        }
    }
}
