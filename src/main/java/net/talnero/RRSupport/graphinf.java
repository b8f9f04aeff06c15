package net.talnero.RRSupport;

import java.util.Hashtable;
import java.util.Iterator;

/**
/** The graph info class is used to hold graph information.  It represents 
/** what type of graph we are building and what values we want to use to build it.
 * the ciinf contains all the information for a given graph,
 	 * , GraphID INTEGER NOT NULL
  	 * , GraphUniqQual INTEGER NOT NULL
 	 * , RptID INTEGER NOT NULL
 	 * , GraphTitle VARCHAR(255)
 	 * , NameField VARCHAR(255)  -- can be one of:  label,ID
 	 * , NameFieldIndex int  -- can be one of:  label,ID
 	 * , DataField VARCHAR(255) 
 	 *  ,ValueFieldIndex  int
 	 * , RptFldID INTEGER  ** if specified, overide above
 	 * , SumValueFld INTEGER
 	 * , SortFldID INTEGER
 	 * , GraphType VARCHAR(255)
 	 * , GraphOrient VARCHAR(255)
 	 * , ShowLegend INTEGER
 	 * , BackgroundColor VARCHAR(255)
 	 * ,pieheight     varchar(10)
 	 * ,piewidth      varchar(10)
 	 * ,blocksize     varchar(10)
 	 * ,graphsize     varchar(10)
 	 
 **/

class graphinf
{
	/**
	 * Slot 0 holds the first value series and slot 1 the optional second one. Slot 1 is processed
	 * only when fiValueField[1] is set.
	 */
	int GraphID;
	int GraphUniqQual;
 	int RptID;
 	String GraphTitle;
 	String NameField = "Category";
 	String DataField[] = {"Data1", "Data2"};
 	int ValueRptFldID[] = new int[2];
	int NameRptFldID;
 	int SumValueFld;
 	int SortFldID;
 	String GraphType;
 	String GraphOrient;
 	int ShowLegend;
 	String BackgroundColor;
 	String pieheight;
 	String piewidth;
     String blocksize;
     String graphsize;

   	int NameFieldIndex;
 	int ValueFieldIndex[] = new int[2];
    GraphValue curr = null;
	/**
	 * One total per slot, with one column node per distinct name-field value.
	 */
	XItemHeader []tots = {new XItemHeader(),new XItemHeader()};
	FieldInfo []fiValueField = {null,null};
	FieldInfo fiNameField = null;
	int func[] = {0,0};
	int count = 0;
	int iGraphType = 0;
	/**
	 * Keyed by name value; each GraphValue holds the text result for each slot.
	 */
	Hashtable GraphResults = new Hashtable();	

	final static int  BAR_CHART = 1;
	final static int  PIE_CHART = 2;
	final static int  LINE_CHART= 3;

 public graphinf() {
 }
 /**
  * Copies only the settings. The FieldInfo objects are shared by reference, while totals, results
  * and iGraphType start fresh, so init() must run again.
  */
 public graphinf(graphinf g) { 
	    GraphID				 =  g.GraphID	;
		GraphUniqQual		 =  g.GraphUniqQual	;
		RptID				 =  g.RptID	;
		GraphTitle			 =  g.GraphTitle	;
		NameField			 =  g.NameField	;
		DataField[0]   		 =  g.DataField[0]	;
		DataField[1]   		 =  g.DataField[1]	;
		NameRptFldID		 =  g.NameRptFldID	;
		ValueRptFldID[0]	 =  g.ValueRptFldID[0]  ;
		ValueRptFldID[1]	 =  g.ValueRptFldID[1]  ;
		SumValueFld			 =  g.SumValueFld		;
		SortFldID			 =  g.SortFldID			;
		GraphType			 =  g.GraphType			;
		GraphOrient			 =  g.GraphOrient		;
		ShowLegend			 =  g.ShowLegend		;
		BackgroundColor		 =  g.BackgroundColor	;
		pieheight			 =  g.pieheight		;
		piewidth			 =  g.piewidth			;
		blocksize			 =  g.blocksize			;
		graphsize			 =  g.graphsize			;
		NameFieldIndex		 =  g.NameFieldIndex	;
		ValueFieldIndex[0]   =  g.ValueFieldIndex[0]  ;
		ValueFieldIndex[1]   =  g.ValueFieldIndex[1]  ;

 		fiNameField			= g.fiNameField;
 		fiValueField[0]    = g.fiValueField[0];
 		fiValueField[1]    = g.fiValueField[1];
 		func[0] = g.func[0];
 		func[1] = g.func[1];
 }
    /**
     * GraphType must be non-null. Matching is case-sensitive, and any other text leaves iGraphType
     * at 0.
     */
    public void init()
    {
          if (GraphType.equals("BarGraph"))
             iGraphType = BAR_CHART;
          else if (GraphType.equals("LineGraph"))
             iGraphType = LINE_CHART;
          else if (GraphType.equals("Piechart"))
             iGraphType = PIE_CHART;
	}
	public void setNameField(FieldInfo f) {
		this.NameRptFldID = f.fldid;
		fiNameField = f;
	}
	public void setValueField(FieldInfo f) {
		ValueRptFldID[0] = f.fldid;
		fiValueField[0] = f;
	}
	public void setValueField2(FieldInfo f) {
		ValueRptFldID[1] = f.fldid;
		fiValueField[1] = f;
	}
	public void setFunction(int func) {
		this.func[0] = func;  
	}
	public void setFunction2(int func) {
		this.func[1] = func;  
	}
	/**
	 * Without a value field, the graph counts rows: the dummy reuses the name field's ids and sums
	 * with format "#".
	 */
	public void createDummyValueField(int i) {
		// need to create a dummy field for the counts
		  fiValueField[i] = new FieldInfo();
		  fiValueField[i].rptfldid  = fiNameField.rptfldid;
		  fiValueField[i].seq  = -1;
		  fiValueField[i].flddesc  = "";
		  fiValueField[i].Totals  = ifReport.SUM_FUNCTION;
		  fiValueField[i].colDisplay  = 1;
		  fiValueField[i].colFmt  = "#";
		  fiValueField[i].fldid  = fiNameField.fldid;
		  fiValueField[i].RptFmt  = "#";
		  fiValueField[i].ColmnInfoInx  = fiNameField.ColmnInfoInx;
		  fiValueField[i].XtabType  = "3";
		  fiValueField[i].RangeType  = FieldInfo.XSIMPLE
		  ;
	}
	public void update(tagResults tg) throws javax.servlet.jsp.JspException {
		update(0,tg);
		if (fiValueField[1]  != null) {
			update(1,tg);
		}
	}
	/**
	 * For each row, the value is first added to the slot's grand total. It is then added to the
	 * node for this name value, which is created on the first occurrence, so repeated names
	 * aggregate.
	 */
	public void update(int i, tagResults tg) throws javax.servlet.jsp.JspException {
		XItemHeader c = tots[i];
		XDataElement currElem = new XDataElement();
		XDataElement ColNodeElem = null;
		XDataElement dataElem = new XDataElement();

		if (fiValueField[i]  == null) {
			 createDummyValueField(i);
		}
		dataElem.setValue(tg, fiValueField[i]);
		dataElem.func = func[i];
		currElem.setValue(tg,fiNameField);
     	currElem.setFunction(func[i]);
     	currElem.firstColumn = true;
      	c.HeaderType = 2;
      	// update grand value for column
      	c.updateTotals(dataElem);

		if (( ColNodeElem = c.find(currElem)) == null ) {
    		   ColNodeElem = c.add(currElem);
    		   ColNodeElem.lastColumn = true;
    	 	   ColNodeElem.changeToNode(XDataElement.COL_ELEM);
        }

        // update the totals for data field
        ColNodeElem.count++;
        ColNodeElem.elementType = XDataElement.COL_ELEM;
        c = ColNodeElem.valList;
      	c.HeaderType = 2;
      	c.updateTotals(dataElem);
        // update the totals for data field
        ColNodeElem.updateDataElem(currElem);
	}
	/**
	 * The first slot written creates the entry, and a later slot fills its own index in the same
	 * entry.
	 */
	private void insertUpdateHash(String key, String val, int num) {
		GraphValue gv;
		gv = (GraphValue) GraphResults.get(key);
		if (gv == null) {
			gv = new GraphValue();
			GraphResults.put(key, gv);
		}
		gv.value[num] = val;
	}
	public void updateUsingX() {
		updateUsingX(0);
		if (fiValueField[1]  != null) {
			updateUsingX(1);
		}
	}
	public void updateUsingX(int i) {
		for(Iterator iter = tots[i].iterator(); iter.hasNext();) {

			XDataElement d =  (XDataElement) iter.next();
            // Counts are taken as plain text, while other functions use the decimal form.
            if (func[i] == ifReport.COUNT_FUNCTION) {
				insertUpdateHash(d.toVal(), d.valList.toString(), i);
			}	else {
				insertUpdateHash(d.toVal(), d.valList.toDecValue(), i);
			}
		}
	}
	private static int graphnum = 0;
	private static Object graphLock = new Object();
	/**
	 * The lock keeps ids unique within the JVM. They start at 1 and restart with each JVM.
	 */
	public static  int getGraphId()
	{
		synchronized(graphLock)	{
			 return (++graphnum);
		}
	}
	/**
	 * Shared across all requests; an entry stays until removeGraphInfo is called.
	 */
	static private Hashtable<String, graphinf> graphData = new Hashtable<String, graphinf>();
	public static  void saveGraphInfo(String Key, graphinf gi)
	{
		synchronized(graphLock)	{
			graphData.put(Key, gi);
		}
	}
	public static  graphinf  getGraphInfo(String Key)
	{
		synchronized(graphLock)	{
			return(graphData.get(Key));
		}
	}
	public static  graphinf  removeGraphInfo(String Key)
	{
		synchronized(graphLock)	{
			return(graphData.remove(Key));
		}
	}
}
