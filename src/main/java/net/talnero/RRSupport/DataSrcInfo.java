/*
 * Keeps the tables of one named data source in two parallel lists, one of TableInfo objects and
 * one of their names, so a name's index also finds its table. Adding a table whose name is already
 * present changes nothing, which keeps TableCount equal to the list sizes.
 */
package net.talnero.RRSupport;

import java.util.ArrayList;

public class DataSrcInfo {
    public String DataSrcName;
    public int TableCount;

    ArrayList<TableInfo> TableList=new ArrayList<TableInfo>();

    ArrayList<String> TableNames = new ArrayList<String>();

    public DataSrcInfo(String DataSrcName){
      TableCount=0;
      this.DataSrcName=DataSrcName;      
    } 

    public void addTable(TableInfo t){
        if (TableNames.contains(t.TableName)){
            return;// already added
        }
        TableList.add(t);
        TableNames.add(t.TableName);
        TableCount++;
    }

    public int getTableInx(String TableName){
        // Returns -1 when no table has this name.
        return TableNames.indexOf(TableName);
    }

  public TableInfo getTable(String TableName){
    int i= TableNames.indexOf(TableName);
    if (i==-1) return null;
    return TableList.get(i);
  }     

  public TableInfo getTable(int i){
    return TableList.get(i);
  }
}
