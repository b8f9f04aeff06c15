package net.talnero.RRSupport;

import java.net.URLDecoder;
import java.util.Properties;
import java.util.StringTokenizer;

/*
* Input:
*<pre>
*             Query                 A url query string, no &#63; character
*</pre>
* Output:
*<pre>
*             prop                  a Parsed properties list
*</pre>
**/
public class avUrlQryString
{
    /**
    *
    * Parsed Properties list
    */

   public Properties prop  = new Properties();
   /*
    * Empty constructor
    */
    public avUrlQryString()
        {

       }
    /*
    * <p align="center"><b>avUrlQryString</b></p>
        <p>Parses the query string from a url and stores it in a property list</p>
        <p>&nbsp;</p>
        <div align="left">avUrlQryString (String query)</div>
        <p>&nbsp;</p>
        <pre><p>Ex:&nbsp; input: &quot;Name=Doe&amp;First=John&amp;Age=29&quot;
        <br>&nbsp;&nbsp;&nbsp; 1-call the constructor<br>
        <br>Ex:&nbsp; String NameStr = "";
        <br>&nbsp;&nbsp;&nbsp;&nbsp; avUrlQryString avq = new avUrlQryString(inputstr);
        <br>&nbsp;&nbsp;&nbsp;&nbsp; NameStr = avq.getField ("Name");
        <br>
        <br>java -&gt; avQrystr = new avUrlQryString(inputstr);
        <br>
        <br>To get the Last name from the query string above,</p>
        </pre>
        <pre>&nbsp;&nbsp;&nbsp; avQrystr.getField("Name");
        <br><br>returns
        <br><br>&quot;Doe&quot;
        <br></pre>
   *
   */

    public avUrlQryString(String Query)
    {
        try {
            String delim = "&";
            // StringTokenizer skips empty tokens, so "a=1&&b=2" gives two pairs and a leading or
            // trailing & is ignored.
            StringTokenizer st = new StringTokenizer(Query, delim);
            while (st.hasMoreTokens()) {
             String pair = st.nextToken();
             // Only the first = splits the pair: "x=a=b" stores x as "a=b". A pair with no =
             // stores its name with an empty value.
             int eq = pair.indexOf('=');
             // Only values are decoded, as UTF-8 with + read as a space; names are stored as
             // written, and a repeated name keeps its last value.
             prop.setProperty(eq < 0 ? pair : pair.substring(0, eq),
                 URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            }
            st = null;
        } catch (Exception e) {
                    // A null query or a bad escape such as "%zz" ends parsing here; pairs read
                    // before it stay in prop.
                    System.out.println("Query String Error:" + e);
        }

   }
   /*
    * <p align="center"><b>getField</b></p>
        <div align="left"><font face="Courier New"><b> String getField(String Fieldname)</b></font></div>
        <p align="left">Searches the property table for the property Fieldname, and<br>
        returns it&#39;s value.<br>
        &nbsp;</p>
        <div align="left">The avUrlQryString constructor expands the query string from a<br>
        url (name/value pairs separated by an &quot;=&quot;, and delimited<br>
        by &quot;&amp;&quot;), and stores them into a property list. Then<br>
        the getField method can be called later as many times as needed</div><br>
        <div align="left">ie: </div><br>
        <pre>&nbsp; Input: &quot;JobName=IT Jobs&amp;Sort1=AGY.NAME&amp;Filter2=111&amp;Filter3=bob&quot;</pre>

<ul>
  <li>java -&gt; avQrystr = new avUrlQryString(inputstr);<br>
    &nbsp;</li>
  <li>java -&gt; avQrystr.getField(&quot;JobName&quot;)<br>
    <br>
    will return<br>
    <br>
    IT Jobs</li>
  <li>java -&gt; avQrystr.getField(&quot;Sort1&quot;)<br>
    <br>
    will return<br>
    <br>
    AGY.NAME</li>
  <li>java -&gt; avQrystr.getField(&quot;Filter2&quot;)<br>
    <br>
    will return<br>
    <br>
    111</li>
  <li>java -&gt; avQrystr.getField(&quot;Filter3&quot;)<br>
    <br>
    will return<br>
    <br>
    bob</li>
</ul>

   *
   */

   public String getField(String Fieldname)
        {
           // Returns null, not an empty string, for a name that was never stored.
           return prop.getProperty(Fieldname);
        }

   /** <p align="center"><b>putField</b></p>
        <div align="left"><font face="Courier New"><b> putField(String Fieldname, String val)</b></font></div>
        <p align="left">Stores the property Fieldname and its value val in the property list.<br>
        This can be called later by getField</p>
*/

   public void putField(String Fieldname, String val)
        {
           prop.put(Fieldname, val);
        }
}
