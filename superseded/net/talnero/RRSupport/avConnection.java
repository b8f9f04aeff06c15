package net.talnero.RRSupport;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

// this is called from avConnectionPool and generally only for use by avConnectionPool

/**
 *  This is an internal class used to manage a single connection used by a 
 *  connection pool.
 *  @see avConnectionPool
 */
public class avConnection  {

  private String driver;
  private int count = 0;
  private Connection con = null;
  public boolean inUse = true;
  private String url;
  private String user;
  private String pwd;
  private long starttime;
  private long closetime;
  boolean multiConn = true;
  int MaxStatements = 1;
  private Properties ConnProp;
  String AutoCommit;

  /**
   * Creates a connection<p>
   * With multiConn = true a connection can be shared by up to MaxStatements
   * concurrent statements. Statements sharing the same connection see each
   * other's changes, so searches and updates can affect each other.
   * <P>
   * Connections can also be configured to be Auto-Commit or not.  If the
   * "AutoCommit" property in ConnProp is "false", an explicit Commit must be performed.
   *@param url JDBC URL (jdbc:odbc:invoicing)
   *@param user JDBC username
   *@param pwd JDBC password
   *@param multiConn (true-DO Multi Conn/concurrency, false-DON'T do multi conn/concurrency)
   *@param MaxStatements Maximum number of concurrent statements on this connection
   *@param ConnProp Properties connection properties
   */
  public avConnection(String url, String user, String pwd,boolean multiConn, int MaxStatements, Properties ConnProp) throws SQLException {
    // User and password are written into the caller's ConnProp, so that object holds them
    // afterwards. AutoCommit is read only from ConnProp; without ConnProp the driver's default
    // stays.
    if (ConnProp == null)
      con = DriverManager.getConnection(url, user, pwd);
    else {
      ConnProp.setProperty("user",user); // put user/pwd into ConnProp
      ConnProp.setProperty("password",pwd);
      con = DriverManager.getConnection(url, ConnProp);
      AutoCommit=ConnProp.getProperty("AutoCommit");
      if (AutoCommit != null && AutoCommit.equalsIgnoreCase("false"))
	    con.setAutoCommit(false);
    }
    this.url       = url;
    this.user      = user;
    this.pwd       = pwd;
    this.multiConn = multiConn;
    this.MaxStatements = MaxStatements;
    this.ConnProp = ConnProp;
    starttime = System.currentTimeMillis();
    closetime = 0;
  }
  // reuse the connection
  public synchronized void reuse() {
      // Marks the entry idle and commits pending work. A failing commit, as happens in auto-commit
      // mode, is ignored here.
      inUse = false;
      try {
           con.commit();
      } catch (Exception x) {}

    // reset start (and close) time
      starttime = System.currentTimeMillis();
      closetime = 0;
  }
  public synchronized Statement createStatement() throws SQLException{
    inUse = true;       // mark connection as in-use
    // count is the number of open statements. close() lowers it, and isGoodConnection compares it
    // with MaxStatements.
    count++;   
    starttime = System.currentTimeMillis();
    closetime = 0;
    return con.createStatement();
  }

  public synchronized Statement createStatement(int scroll, int update) throws SQLException{
    inUse = true;       // mark connection as in-use
    count++;
    starttime = System.currentTimeMillis();
    closetime = 0;
    return con.createStatement(scroll,update);
  }

  public synchronized void close() {
    // leave the connection open 
    // (rather than calling con.close())
    // so that it can be reused by another Statement
    count--;
    // Without multiConn the entry stays in use after close(); only reuse() or delete() clears
    // inUse.
    if (!multiConn) return;
    closetime=System.currentTimeMillis();
    inUse = false;
  }
    
  // a connection is good if it connects up to the same 
  // specifications and, with multiConn, has room for another statement or is not in use
  public synchronized boolean isGoodConnection(String url, String user, String pwd) {    
    // With multiConn the entry matches when it has a free slot or is idle. For example, with
    // MaxStatements 1 and count 1 it matches only while idle.
    if (multiConn) 
      return ((count < MaxStatements || !inUse ) 
            && this.url.equals(url) 
            && this.user.equals(user) 
            && this.pwd.equals(pwd));
    else 
      return (this.url.equals(url) && this.user.equals(user) && this.pwd.equals(pwd));
  }
  // if too old
  public synchronized boolean isTooOld() {
    if (multiConn) return false; // with multiConn don't remove -ever-
    long now = System.currentTimeMillis();
    // 600000 ms is 10 minutes idle since close(). reuse() sets closetime to 0, so an entry left
    // idle by reuse() counts as too old at once. Below, 3600000 ms is one hour since the last
    // statement or reuse, even while in use.
    if (!inUse && (now - closetime) > (10 * 60 * 1000)) return true;
    if ((now - starttime) > (60 * 60 * 1000)) return true;
    return false;
  }
  // return the metaData of the connection
  DatabaseMetaData getMetaData() throws SQLException{
      return con.getMetaData();
  }  
    
  public synchronized void print() {
    System.out.println("Status=" + (inUse?"InUse":"Idle") + " URL=" + url + " CON=" + con + " Stmts=" + count);
  }
    
  public synchronized void delete() {
      // clear the connection data and close the connection immediately
      try {
        // Blanking the credentials keeps isGoodConnection from matching this entry again. If
        // con.close() throws, con stays set.
        url = "";
        user ="";
        pwd = "";
        inUse = false;
        con.close();
        con = null;
      } catch (Exception e) {
          System.out.println("Hard Close exception encountered,just diagnostics\n"+e);
      }
  }
  
  public synchronized void commit() {
      // A failed commit is rethrown only when AutoCommit was set to false. Otherwise it is only
      // printed, since JDBC commit fails in auto-commit mode.
      try { con.commit(); } catch (Exception e) {
      System.out.println("commit() exception encountered,just diagnostics\n"+e);
      if (AutoCommit != null && AutoCommit.equalsIgnoreCase("false"))
        throw new IllegalStateException("commit() failed", e);
      }
  }
    
  // prepare a statement 
  public PreparedStatement prepareStatement(String q) throws SQLException {
      // Prepared statements change neither count nor inUse, and this method is not synchronized.
      return con.prepareStatement(q);
  }
  
  public PreparedStatement prepareStatement(String q,int type,int conc) throws SQLException {
      return con.prepareStatement(q,type,conc);
  }
  
}
