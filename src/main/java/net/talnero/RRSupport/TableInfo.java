/*
 * Records one table's name, its data source and its field names in the order they were added, plus
 * an offset that is assigned from outside.
 */
package net.talnero.RRSupport;

import java.util.ArrayList;

public class TableInfo {
  public String TableName;
  public String DataSrcName;
  public int FieldCount = 0;
  public int Offset = 0;
  ArrayList<String> Fields = new ArrayList<String>();
 
  public TableInfo( 
    String TableName,
    String DataSrcName
  ) {
    this.TableName = TableName;
    this.DataSrcName = DataSrcName;
  }

  public int addField( String f ) {
    Fields.add(f);
    // Returns the zero-based index of the new field, which is the count before it is raised.
    return FieldCount++;
  }

  public boolean sameDataSrc( TableInfo t ) {
    return this.DataSrcName.equals( t.DataSrcName );
  }

  public String getFieldName( int i ) {
    return Fields.get( i );
  }

  public void setOffset( int Offset ) {
    this.Offset = Offset;
  }
  
}
