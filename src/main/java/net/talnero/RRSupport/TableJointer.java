/*
 * Collects report fields grouped first by data source and then by table, both in first-seen order,
 * and gives each table a flat offset so that a field's position across all tables can be found.
 * SimpleJoin stays true while only one data source has been seen. Call setAllTableOffsets after
 * the last addField, since offsets are running sums of field counts.
 */
package net.talnero.RRSupport;

import java.util.ArrayList;

public class TableJointer {
  public boolean SimpleJoin = true;
  int DataSrcCount = 0;
  int CurrDataSrcInx = -1;
  String LastTableName;
  String LastDataSrcName;
  ArrayList<DataSrcInfo> DataSrcList = new ArrayList();
  ArrayList<String> DataSrcNames = new ArrayList();
  DataSrcInfo CurrDataSrc;
  TableInfo CurrTableInfo;

    // returns the index of the added field within its table
  public int addField( String FieldName, String TableName, String DataSrcName ) {

    // CurrDataSrcInx is left at -1 for a new source, so getLastDataSrcInx falls back to searching
    // by name.
    if ( (CurrDataSrcInx = DataSrcNames.indexOf( DataSrcName )) == -1) {
      DataSrcCount++;
      if (DataSrcCount>1) {
        SimpleJoin = false;
      }
      CurrDataSrc = new DataSrcInfo( DataSrcName );
      DataSrcList.add( CurrDataSrc );
      DataSrcNames.add(DataSrcName);
    } else {
      CurrDataSrc = DataSrcList.get( CurrDataSrcInx );
    }
    
    if ( (CurrTableInfo = CurrDataSrc.getTable( TableName )) == null ) {
      CurrTableInfo = new TableInfo( TableName, DataSrcName );
      CurrDataSrc.addTable( CurrTableInfo );
    }

    LastDataSrcName = DataSrcName;
    LastTableName = TableName;

    return CurrTableInfo.addField( FieldName );

  }


  public DataSrcInfo getDataSrcInfo( int i ) {
    return DataSrcList.get( i );
  }

  public int getLastDataSrcInx() {
    if (CurrDataSrcInx != -1) {
      return CurrDataSrcInx;
    } else {
      return DataSrcNames.indexOf( LastDataSrcName );
    }
  }

  public int getLastTblInx() {
    if (CurrDataSrc == null) {
      return -1;
    } else {
      return CurrDataSrc.getTableInx(LastTableName);
    }
  }


  // must call this method after all fields have been retrieved
  public void setAllTableOffsets() {
    // Offsets run across sources: tables of 2 and 3 fields in the first source and a table of 4 in
    // the second get offsets 0, 2 and 5.
    int offset = 0;
    for (DataSrcInfo di : DataSrcList) {
      for (TableInfo ti : di.TableList) {
        ti.setOffset( offset );
        offset += ti.FieldCount;
      }
    }
  }

  int getTableOffset(  int DataSrcInx, int TableInx ) {
    return getDataSrcInfo( DataSrcInx ).getTable(TableInx).Offset;
  }

}
