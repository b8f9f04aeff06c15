package net.talnero.RRSupport;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Generally only one instance of this is needed. First getConnection() method 
 * call creates the instance. Keeps one connection pool per JDBC driver.
 * This class should be used when db tags 
 * (avSQL, avTable and avDetail) are used multiple times within a single jsp or
 * for tags that span the entire web application. Reusing the same connection adds
 * some efficiency(speed).
 * 
 * @see net.talnero.RRSupport.avCancelStatementTimer
 * @see net.talnero.RRSupport.avCancelStatement 
 * @see net.talnero.RRSupport.avTimer
 * @see net.talnero.RRSupport.avCommit
 * @see net.talnero.RRSupport.avInclude
 * @see net.talnero.RRSupport.avSQL
 * @see net.talnero.RRSupport.avDetail
 * @see net.talnero.RRSupport.avTable
 * @see net.talnero.RRSupport.avConnection
 * @see net.talnero.RRSupport.avConnectionPool
 */
public class avConnectionManager {

    private Hashtable<String, avConnectionPool> connections;
    /**
     * Created lazily by getConnectionManager. Every static method below goes through it, so the
     * first call of any of them creates it.
     */
    private static avConnectionManager instance = null;
    /**
     * Incremented on every getConnectionManager call, including the internal calls made by the
     * static methods here.
     */
    private static int  count = 0;

    private avConnectionManager() {
        init();
    }

    /**
     * The class-level lock means two threads that arrive first together still build only one
     * instance.
     */
    public static synchronized avConnectionManager getConnectionManager () {
        if (instance == null) {
            instance = new avConnectionManager ();
        }
        count++;
        return instance;
    }
    
    private synchronized void init () {
        connections = new Hashtable<>();
    }
    
    /** returns a connection pool for a particular driver, the pool
      * is created and stored if one does not already exist
      *@param driver JDBC driver (sun.jdbc.odbc.JdbcOdbcDriver,., ,etc.)
      *@return the connection pool
      */
    public synchronized avConnectionPool getConnectionPool (String driver) throws ClassNotFoundException {
        avConnectionPool cp = null;  // connection pool for this particular driver
            synchronized (connections) {
                // Lookup and insert run under one lock, so callers with the same driver string
                // share a single pool. Strings that differ only in case get separate pools.
                if ((cp = connections.get(driver)) == null) {
                    cp = new avConnectionPool (driver);    // create connection pool
                    connections.put (driver, cp);               // put it in the hashtable
                }
            }
        return cp;
    }

    /** returns a connection (connection pool, multitasking safe)
      * a new pool is created if an existing connection pool isn't found
      *@param driver JDBC driver (sun.jdbc.odbc.JdbcOdbcDriver,., ,etc.)
      *@param url JDBC URL (jdbc:odbc:invoicing)
      *@param user JDBC username
      *@param pwd JDBC password
      *@return avConnection
      */
    public static synchronized avConnection getConnection (String driver, String url, String user, String pwd,boolean multiConn, int MaxStatements, Properties ConnProps) throws SQLException {
       // Static synchronized, so all threads share the class lock here. Pool lookup and any new
       // connection creation run one caller at a time.
       avConnectionManager cm = getConnectionManager ();
       avConnectionPool cp = null;
       try {
           cp = cm.getConnectionPool (driver);                // get connection pool, just uses driver
       } catch (Exception e) {
           // A driver that fails to load is never stored, so the next call tries to load it again.
           throw new SQLException ("Cannot get driver--"+e);
       }
       return cp.getConnection (url, user, pwd,multiConn,MaxStatements,ConnProps);  // get connection from pool
    }

    public static void timeoutConnections (boolean dbg) throws SQLException {
       avConnectionManager cm = getConnectionManager ();
       synchronized (cm.connections) {
          Enumeration<avConnectionPool> e = cm.connections.elements();
          while (e.hasMoreElements()) {
            avConnectionPool cp = e.nextElement();
            if (dbg) System.out.println("timeout connection pool");
            cp.timeoutConnections (dbg);
          }
       }
    }
    // method to Terminate and remove all connections
    public static void terminate (boolean dbg) throws SQLException {
       // Pools are emptied but stay in the table, so a later getConnection reuses the same pool
       // and opens new connections.
       avConnectionManager cm = getConnectionManager ();
       synchronized (cm.connections) {
          Enumeration<avConnectionPool> e = cm.connections.elements();
          while (e.hasMoreElements()) {
            avConnectionPool cp = e.nextElement();
            if (dbg) System.out.println("timeout connection pool");
            // The pool logs with the dbg value from its last timeoutConnections call, not with
            // this argument.
            cp.terminate ();
          }
       }
    }

    public static void printConnectionStatus () throws SQLException {
       avConnectionManager cm = getConnectionManager ();
       synchronized (cm.connections) {
          Enumeration<avConnectionPool> e = cm.connections.elements();
          while (e.hasMoreElements()) {
            avConnectionPool cp = e.nextElement();
            cp.printConnectionStatus ();
          }
       }
    }
}
