/*
 * Serves charts as JPEG images built with JFreeChart, taking the data either from a text file in
 * the temporary folder or from graph info stored under a graph id through graphinf. doGet gathers
 * the title, type, orientation and labels and maps type and orientation to a numeric code.
 * createChart then picks the dataset builder and chart kind for that code, and draw renders the
 * chart into a BufferedImage, which doGet encodes to the response. A static image cache keyed by
 * graph id and guarded by graphLock lets requests with save=true reuse an image rendered earlier,
 * and removeGraphImage evicts an entry.
 */
package net.talnero.RRSupport;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class ChartServlet extends HttpServlet {
      /**
       * Rendered images shared by every instance of the servlet, keyed by graph id; doGet fills it
       * only when save is "true", and later requests with the same id read it back.
       */
      private static Hashtable<String, BufferedImage> graphData =new Hashtable<String, BufferedImage>();
      /**
       * Monitor held for every read and write of graphData, both here and in doGet.
       */
      private static Object graphLock = new Object();

      /**
       * Drops the cached image for a graph id so the next saved request renders it again; a key
       * with no entry leaves the table unchanged.
       */
      public static void removeGraphImage(String Key){
        synchronized(graphLock){
      	  graphData.remove(Key);
        }
      }

      // maps a color index (taken modulo 11) to a fixed palette
      protected Color getColor(int color){
        // In Java a negative index gives a negative remainder, e.g. -3 % 11 is -3, which falls to
        // the default and yields white; 13 gives 2, blue.
        switch(color%11){
           default:
           case 0: return Color.white;
           case 1: return Color.black;
           case 2: return Color.blue;
           case 3: return Color.green;
           case 4: return Color.red;
           case 5: return Color.yellow;
           case 6: return Color.gray;
           case 7: return Color.orange;
           case 8: return Color.cyan;
           case 9: return Color.magenta;
           case 10: return Color.pink;
       }
         
      }

	/**
	 * Pairs the comma-separated values in order with the comma-separated names, making each name a
	 * row key under the single empty column key. The literal filename "null" instead switches to
	 * the stored graph info for gGraphId.
	 */
	public CategoryDataset createCategoryDataSource(String gNameData, String gValueData, String gFilename, String gGraphId) {
	   if ("null".equals(gFilename)) {
                      return createCategoryDataSource(gGraphId);
                   }
		List series = new List(gNameData,",");
                List dataL   = new List(gValueData,",");
 
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

	      String s,cat;
              for (int j=0;j<dataL.size();j++){
                  try{
                       // The inner loop drains the value list until getNextElement returns null
                       // and advances j itself; a parse failure ends it early and is printed, and
                       // the outer loop re-enters while j is below the list size.
                       while((s=dataL.getNextElement())!=null){
            		// Values are parsed as floats and truncated toward zero, so "3.7" becomes 3
            		// and "-2.9" becomes -2.
            		Number data = new Integer((int)Float.parseFloat(s));
                        cat = series.getNextElement();
			dataset.addValue(data,cat, "");
                         j++;
                       }
                    }catch (Exception e){
                       System.out.println("Exception -- "+e);
                   }

              }
		return dataset;
	} 

        /**
         * Takes the graph info through graphinf.removeGraphInfo and adds each result to the
         * dataset. In bar charts each result name becomes a series; in other charts it becomes a
         * category, with the DataField names as series when there are two values.
         */
        public CategoryDataset createCategoryDataSource(String gGraphId) {
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            graphinf gi=graphinf.removeGraphInfo(gGraphId);

                Number data=new Integer(0),data2=new Integer(0);
                Enumeration keys = gi.GraphResults.keys();
                while(keys.hasMoreElements()){
                   String names = (String) keys.nextElement();
                   GraphValue gv=(GraphValue) gi.GraphResults.get(names);
                   try{
                     // A value that fails to parse counts as 0 rather than stopping the build.
                     data = new Integer((int)Float.parseFloat(gv.value[0]));
                   }catch (Exception e){data = new Integer(0);}
                   if (gi.iGraphType==graphinf.BAR_CHART){
                        // value needs at least two slots; a null second slot marks a result with a
                        // single value.
                        if (gv.value[1]==null){  // only one data point
                           dataset.addValue(data,names, "");
                           } else {               
                           dataset.addValue(data,names, gi.DataField[0]);                           
                           try{
                                data2=new Integer((int)Float.parseFloat(gv.value[1]));
                           }catch (Exception e){data2 = new Integer(0);}             
                           dataset.addValue(data2,names, gi.DataField[1]);
                        }

                   } else {
                        if (gv.value[1]==null){
                            // All single-value results share the series "", so each result name is
                            // one category of that one series.
                            dataset.addValue(data,"",names);
                        } else {
                           dataset.addValue(data,gi.DataField[0],names);
                           try {
                              data2=new Integer((int)Float.parseFloat(gv.value[1]));
                           }catch (Exception f){data2= new Integer(0);}
                           dataset.addValue(data2,gi.DataField[1],names);
                        }
                   }
                }
 
	             return dataset;
	   
	}
      
      // when creating from stored graph info
      public PieDataset createPieDataSource(String ChartId){
                       DefaultPieDataset dataset = new DefaultPieDataset();
                      graphinf gi=graphinf.removeGraphInfo(ChartId);
                     Number data;
                      Enumeration keys = gi.GraphResults.keys();
                      while(keys.hasMoreElements()){
                         String names = (String) keys.nextElement();
                         GraphValue gv=(GraphValue) gi.GraphResults.get(names);
                         // Unlike the category builder, a value that fails to parse here throws
                         // out of this method, and createChart then returns null.
                         data = new Integer((int)Float.parseFloat(gv.value[0]));
                         dataset.setValue(names,data);
                      }
		return dataset;
        }
        /**
         * Pie counterpart of the list-based category builder: names and values are paired in
         * order, and DefaultPieDataset.setValue replaces the value of a name already present, so a
         * repeated name keeps its last value.
         */
        public PieDataset createPieDataSource(String gGraphId,String gFilename,
                            String gNameData, String gValueData, String gTitle, String gType, String gOrient, String gBGColor){                     
                if ("null".equals(gFilename)){
                      return createPieDataSource(gGraphId);
                } else {    
                  List series = new List(gNameData,",");
                  List dataL   = new List(gValueData,",");
                 
		  DefaultPieDataset dataset = new DefaultPieDataset();

	           String s,cat;
                   for (int j=0;j<dataL.size();j++){
                      try{
                         while((s=dataL.getNextElement())!=null){
            		    Number data = new Integer((int)Float.parseFloat(s));
                            cat = series.getNextElement();
			    dataset.setValue(cat, data);
                            j++;
                         }
                       }catch (Exception e){
                          System.out.println("Exception -- "+e);
                       }
                   }
		return dataset;
              }    
	}

	private Date createDate(int year, int month, int day) {
		// GregorianCalendar months are zero-based, so month 0 is January.
		GregorianCalendar calendar = new GregorianCalendar(year, month, day);
		return calendar.getTime();
	}

	private Date createDateTime(int year, int month, int day, int hour, int minute) {
		GregorianCalendar calendar = new GregorianCalendar(year, month, day,
				hour, minute);
		return calendar.getTime();
	}

	// Create the chart of the given type; returns null for unknown types or on error
	protected synchronized JFreeChart createChart(int type, int initGradColor, int finalGradColor, 
                 String gGraphId, String gFilename,String gNameData,String gValueData, String gTitle, String gName, String gValueName,String gType,String gOrient,String gBGColor) {
                   // The method is synchronized on the servlet instance, so concurrent requests
                   // build their charts one at a time.
                   CategoryDataset categoryData = null;
                   PieDataset pieData = null;
		   try {
			JFreeChart chart = null;

			// Codes come from doGet: 1 vertical bar, 2 horizontal bar, 3 vertical line, 4
			// horizontal line, 6 pie; any other code leaves chart null.
			switch (type) {
			case 1:
                                categoryData = createCategoryDataSource(gNameData, gValueData,gFilename,gGraphId);
				chart = ChartFactory.createBarChart(gTitle, gName,
						gValueName, categoryData, PlotOrientation.VERTICAL,
						true, true, false);
				// The gradient runs horizontally from x 0 to x 1000 and is not cyclic, so beyond
				// 1000 pixels the final colour holds.
				chart.setBackgroundPaint(new GradientPaint(0,0,getColor(initGradColor),1000,0,getColor(finalGradColor))); 
				CategoryPlot bPlot = chart.getCategoryPlot();
				NumberAxis cAxis = (NumberAxis) bPlot.getRangeAxis();
				// Integer tick units fit the data, since the dataset builders truncate every value
				// to an int.
				cAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
				
                                chart.setTitle(gTitle);

				break;

			case 2:
                                categoryData = createCategoryDataSource(gNameData, gValueData,gFilename,gGraphId);
				chart = ChartFactory.createBarChart(gTitle, gName,
						gValueName, categoryData, PlotOrientation.HORIZONTAL,
						true, true, false);
				chart.setBackgroundPaint(new GradientPaint(0,0,getColor(initGradColor),1000,0,getColor(finalGradColor)));
				chart.setTitle(gTitle);
                                CategoryPlot plot = chart.getCategoryPlot();
                                // Keeps the value axis at the bottom once the plot is turned
                                // horizontal.
                                plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
				NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
			        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
				break;
			case 3:
                                categoryData = createCategoryDataSource(gNameData, gValueData,gFilename,gGraphId);
				chart = ChartFactory.createLineChart(gTitle, gName,
						gValueName, categoryData, PlotOrientation.VERTICAL,
						true, false, false);
				chart.setBackgroundPaint(new GradientPaint(0,0,getColor(initGradColor),1000,0,getColor(finalGradColor)));
				chart.setTitle(gTitle);
                                CategoryPlot plot3 = chart.getCategoryPlot();
                                plot3.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
				NumberAxis rangeAxis3 = (NumberAxis) plot3.getRangeAxis();
			        rangeAxis3.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
				break;
			case 4:
                                categoryData = createCategoryDataSource(gNameData, gValueData,gFilename,gGraphId);
				chart = ChartFactory.createLineChart(gTitle, gName,
						gValueName, categoryData, PlotOrientation.HORIZONTAL,
						true, false, false);
				chart.setBackgroundPaint(new GradientPaint(0,0,getColor(initGradColor),1000,0,getColor(finalGradColor)));
				chart.setTitle(gTitle);
                                CategoryPlot plot4 = chart.getCategoryPlot();
                                plot4.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
				NumberAxis rangeAxis4 = (NumberAxis) plot4.getRangeAxis();
			        rangeAxis4.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
				break;
			case 6:
                                     pieData = createPieDataSource(gGraphId,gFilename,gNameData, gValueData,gTitle,gType,gOrient, gBGColor);
				chart = ChartFactory.createPieChart(gTitle,
				                                       pieData,
								true, true, false);
				chart.setBackgroundPaint(new GradientPaint(0,0,getColor(initGradColor),1000,0,getColor(finalGradColor)));
				PiePlot plot6 = (PiePlot) chart.getPlot();
				// The pie plot shows this text when the dataset has no entries.
				plot6.setNoDataMessage("No data available");
		 		break;
			}
			

			return chart;
		} catch (Exception e) {

			// Any failure while building the dataset or chart, such as a parse error in the pie
			// builder, is swallowed, and the caller receives null.
			return null;
		}

	}

	ServletContext context = null;

	public void init(ServletConfig config) throws ServletException {
		// super.init must run first so the base class keeps the config for getServletConfig.
		super.init(config);
		this.context = config.getServletContext();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

              
              // Each default is overwritten either from the stored graph info or from the data
              // file below.
              String gFilename = new String();
              String gNameData = new String();
              String gValueData = new String();
              String gTitle = new String();
              String gType = new String();
              String gOrient = new String();
              String gBGColor = new String();
              String gName = new String();
              String gValueName = new String();
              boolean useFile=false;
              String GraphId=null;
              String doSave=null;
                     
		// The content type is set before any branch writes the body, including the cached-image
		// shortcut.
		response.setContentType("image/jpeg");

		int type= 1;
                gFilename = request.getParameter("filename");
	 
	      // Only the literal text "null" selects stored graph info; an absent filename parameter
	      // takes the file branch, where new File(null) throws and is rethrown as a
	      // ServletException.
	      if ("null".equals(gFilename)) {
                        GraphId = request.getParameter("graphid"); 
                        if (GraphId==null){
                            throw new ServletException("FileName is null and GraphId is not defined");
                        }
                               doSave=request.getParameter("save");
                               // With save=true, an image already cached for this id is sent as it
                               // is, with no graph lookup or rendering.
                               if ("true".equals(doSave)){
                                    BufferedImage img=null;
                                    synchronized(graphLock){
                                       img=graphData.get(GraphId);
                                    }
                                    if (img!=null){
                                       OutputStream out = response.getOutputStream();
       	                               JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
		                       JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(img);
		                       param.setQuality(1.0f, true);
		                       encoder.encode(img, param);
		                       out.close();
		                       return;
                                 }
                              }
                         // This lookup supplies only the title and labels; the dataset builders
                         // later take the same graph info through graphinf.removeGraphInfo.
                         graphinf gi=graphinf.getGraphInfo(GraphId);
                         if (gi==null){
                            throw new ServletException("GraphId "+GraphId+" does not exist");
                         }  
                         gTitle=gi.GraphTitle;
                         gType=gi.GraphType;
                         gOrient=gi.GraphOrient;
                         gName=gi.NameField;
                         gBGColor=gi.BackgroundColor;
                         gName=gi.NameField;
                         // Only the first data field names the value axis.
                         gValueName=gi.DataField[0];
              }  else {
                      useFile=true;
                      try {
                        // graph data files are kept in the temporary folder
                        if (!new File(gFilename).getCanonicalPath().startsWith(new File(System.getProperty("java.io.tmpdir")).getCanonicalPath() + File.separator))
                            throw new IOException("Graph file " + gFilename + " is not in the temporary folder");
                        // One item per line: names, values (both comma-separated), title, type,
                        // orientation, background colour, then the category and value axis labels.
                        // E.g. "a,b", "1,2", "Sales", "BarGraph", "Horiz" gives a horizontal bar
                        // chart, type 2.
                        BufferedReader in = new BufferedReader(new FileReader(gFilename));
                        gNameData= in.readLine();
                        gValueData= in.readLine();
                        gTitle=in.readLine();
                        gType=in.readLine();
                        gOrient=in.readLine();
                        gBGColor=in.readLine();
                        // readLine returns null at end of file rather than throwing, so these
                        // defaults apply only when reading itself fails.
                        try{
                            gName=in.readLine();  // can be blank
                            gValueName=in.readLine();                           
                        }catch (Exception e) {
                            gName="Category";
                            gValueName="Data";
                      }
                        in.close();
                      }  catch (Exception e){
                          throw new ServletException(e);
                      }
		  }
	
		// Matching ignores case; an unrecognised type keeps the default 1, a vertical bar chart,
		// and any orientation other than "Horiz" counts as vertical.
		if (gType.equalsIgnoreCase("BarGraph")){
			if (gOrient.equalsIgnoreCase("Horiz")){
				type =2;
			} else {
                                type = 1;
                        }
		}  else if(gType.equalsIgnoreCase("Piechart")){
                        type = 6;
                } else if(gType.equalsIgnoreCase("LineGraph")){
			if (gOrient.equalsIgnoreCase("Horiz")){
				type = 4;
			} else {
                                type =3;
                        }
                        
                }
		int initGradColor=0;
                int finalGradColor=0;
                // The parses run in order: if initGradColor is missing or bad, both stay 0
                // (white); if only finalGradColor fails, initGradColor keeps its parsed value.
                try {
                      initGradColor=Integer.parseInt(request.getParameter("initGradColor"));
                      finalGradColor=Integer.parseInt(request.getParameter("finalGradColor"));
                }  catch (Exception e) {}
                
                
		JFreeChart chart = createChart(type,initGradColor,finalGradColor,GraphId,gFilename,gNameData,gValueData,gTitle,gName,gValueName,gType,gOrient,gBGColor);
                int width=800;
                int height=600;
                // As with the colours, a missing or bad width leaves both at 800 by 600, while a
                // bad height alone keeps only the 600.
                try {
                      width=Integer.parseInt(request.getParameter("width"));
                      height=Integer.parseInt(request.getParameter("height"));
                }  catch (Exception e) {}
                                
                BufferedImage img=draw(chart,width,height);
                // Caches the fresh render under the graph id so later save=true requests for it
                // skip rendering.
                if ("true".equals(doSave)){
                   synchronized(graphLock){
                     graphData.put(GraphId,img);
                   }
                }

		OutputStream out = response.getOutputStream();
		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
		JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(img);

		// Quality 1.0 is the highest JPEG setting, and the true flag forces baseline quantization
		// tables.
		param.setQuality(1.0f, true);

		encoder.encode(img, param);

		out.close();

	}
        
        /**
         * Renders the chart into an opaque RGB image filling the whole width by height area, and
         * disposes the graphics context before returning the image.
         */
        protected BufferedImage draw(JFreeChart chart, int width, int height){
           	BufferedImage img = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);

		Graphics2D g2 = img.createGraphics();

		chart.draw(g2, new Rectangle2D.Double(0, 0, width, height));

		g2.dispose();
          return img;
        }
}
