/*
 * Ordered list of strings split from delimited text. A cursor, position, is shared by the element
 * getters, so callers can walk the list with getNextElement.
 */
package net.talnero.RRSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class List
{
	public ArrayList<String> a = new ArrayList<String>();
    public int position=0;

	public List(){this("");}

	public List(String list)
	{
		this(list,",");
	};

	public List(String list,String delim)
	{
		// StringTokenizer drops empty tokens, so "a,,b" gives two elements and "" gives none.
		StringTokenizer st = new StringTokenizer(list, delim);
        while (st.hasMoreTokens()) 
			a.add(st.nextToken());
       st=null;  
	};

	public void addToList(String s) {a.add(s);};

    public void addAll(List l){a.addAll(l.a);}


    public String getELementAt(int i)
	{
       position=i;
       // The cursor moves even when i is past the end, in which case null is returned.
       if (position >= a.size()) return null;  	   
       return a.get(i);
    }

	public String getFirstElement()
	{
		return getELementAt(0);
	}
    public String getCurrentElement()
	{
       return this.getELementAt(position);
	}

	public String getNextElement()
	{
	   if (position >= a.size()) return null;
	   String s= getELementAt(position);
	   position++;
       return s;
	}

	public boolean contains(String s)
	{
	   Iterator it=a.iterator();
	   while(it.hasNext())
		if (( (String)it.next()).equals(s)) return true;
	   return false;
	}

	public String toString()
	{
	   // The cursor is restored after joining; an empty list yields null, not an empty string.
	   int savePos=position;
	   getFirstElement();
 	   String r=getNextElement();
	   String s;
	   while ((s=getNextElement())!=null)
		r += ","+s;
	   position=savePos;
	   return r;
	}

	public int size() {return a.size();};
}
