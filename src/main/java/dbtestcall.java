/*
 * Tests a driver in the same way as the plain-query version, but through a stored-procedure call.
 * It connects, prepares a fixed call escape with literal arguments and executes it. It then steps
 * through the returned results until it reaches a result set, and prints that result set's column
 * metadata. Everything runs in the constructor, which main calls; an exception prints the URL and
 * driver and exits.
 */
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
*
*This program takes a classname,jdbc url , username and password as an argument so it can be used for testing connecting to various jdbc connections
*
*
**/

public class dbtestcall  {
	
	public Connection             con     = null;
	public ResultSet              rs      = null;

	String                        tableName;
    boolean                       debug   = true;
    java.sql.DatabaseMetaData     dbm     = null;
	public java.sql.CallableStatement     stmt    = null;

	public dbtestcall(String driver,String url, String user, String pwd)
    {
		try {
			System.out.println ("testing for driver - " + driver);

			Class.forName(driver);
				
			con = java.sql.DriverManager.getConnection (url, user, pwd);
			System.out.println ("testing statement");
			// The braces form the JDBC call escape, which the driver translates into its own
			// procedure syntax.
			stmt =  con.prepareCall("{ call club100 7,'2004','47'}");
			
			System.out.println ("testing execute");
			// A false return means the first result is an update count or nothing at all, so the
			// loop below moves on to later results.
			if(stmt.execute()==false)
			{
				System.out.println ("Exec statement failed will try more results");
				boolean uc=true;
				boolean gm=true;
				int ucount=0;
				// The loop ends when getMoreResults reports a result set, or when it does not and
				// getUpdateCount is -1, meaning no results remain. For example, with results count
				// 3, count 5, then a result set, execute returns false and the second pass breaks
				// with rs set.
				while((uc==true)||(gm==true)){
					System.out.println ("calling getMoreResults()");

					gm=stmt.getMoreResults();
					if(gm==true){
						System.out.println ("Getting next result set");

						rs = stmt.getResultSet();
						break;}
					ucount=stmt.getUpdateCount();
					System.out.println ("ucount="+ucount);
					uc=ucount!=-1;
					if(uc==true){
						System.out.println ("Its not -1");
					}
				}//try again
				System.out.println ("done");
			}
			else
			{
				System.out.println ("Exec statement passed");
				rs = stmt.getResultSet();
			}
			System.out.println ("getting resultset metadata");
			ResultSetMetaData rsmd = rs.getMetaData();
			int numberOfColumns = rsmd.getColumnCount();
			System.out.println ("number of columns=" + numberOfColumns);
			for (int i = 1; i <= numberOfColumns; i++) {
				String columnName = rsmd.getColumnName(i);
				System.out.println ("columnname=" + columnName);

				String getTableName = rsmd.getTableName(i);
				System.out.println ("getTableName=" + getTableName);
				int getColumnType = rsmd.getColumnType(i);
				System.out.println ("getColumnType=" + getColumnType);
				boolean isCaseSensitive = rsmd.isCaseSensitive(i);
				System.out.println ("isCaseSensitive=" + isCaseSensitive);
				boolean isWritable= rsmd.isWritable(i);
				System.out.println ("isWritable=" + isWritable);
			}

			rs.close();
			con.close(); 
			rs=null;
			con=null;
			
			
		}
		
		catch (Exception ex) {
    			rs=null;
			con=null;
			
			System.out.println (" Error url=" + url + " Driver=" + driver + "\n" + ex );
			System.exit(0);
		}
		
	}

	public static void main(String[] arg) {

		if(arg.length != 4) {
			System.out.println("Usage - driver url usercode password");
			System.exit(0);
		}
		System.out.println("Starting test");
		new dbtestcall(arg[0],arg[1], arg[2], arg[3]);

	}

}
