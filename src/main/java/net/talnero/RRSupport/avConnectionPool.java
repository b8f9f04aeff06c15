package net.talnero.RRSupport;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Properties;

// this is only called from avConnectionManager
/**
 * Pool of connections for a single JDBC driver, created and kept by
 * avConnectionManager. Existing connections are reused when they match the
 * requested url, user and password; otherwise a new connection is created.
 * @see net.talnero.RRSupport.avConnection
 * @see net.talnero.RRSupport.avConnectionManager
 */
public class avConnectionPool {

    private String driver;
    private int count = 0;
    /**
     * A synchronized list still needs an explicit lock for iteration, hence the synchronized
     * (connections) blocks.
     */
    java.util.List<avConnection> connections = Collections.synchronizedList(new ArrayList<>());
    boolean dbg = false;

  // loads the JDBC driver for this pool
    public avConnectionPool(String driver) throws ClassNotFoundException {
        // Loading fails with ClassNotFoundException before the pool exists, so the manager never
        // stores a pool for a driver it cannot load.
        Class.forName (driver);
        this.driver = driver;
    }

  // get a connection from the pool (create new connection allowed)
  public synchronized avConnection getConnection (String url, String user, String pwd,boolean multiConn, int MaxStatements, Properties ConnProp) throws SQLException{
    avConnection con = null;
    synchronized (connections) {
      ListIterator<avConnection> i = connections.listIterator();
      // look for an existing connection good enough for this request
      while (i.hasNext()) {
        con = i.next();
        // Only url, user and password are compared. A reused connection keeps the multiConn,
        // MaxStatements and properties it was created with.
        if (con.isGoodConnection(url,user,pwd)) {
          con.reuse();      
          return con;
        }  
      }
      // we need to create one
      con = new avConnection(url, user, pwd,multiConn,MaxStatements,ConnProp);
      // The loop has run to the end, so the new connection is appended to the list.
      i.add(con);
      return con;
    }
  }

  public void timeoutConnections(boolean dbg) throws SQLException {
      // Kept so that later terminate and finalize calls log with the same setting.
      this.dbg = dbg;
      avConnection con = null;
      synchronized (connections) {
        Iterator<avConnection> i = connections.iterator();
        while (i.hasNext()) {
          con = i.next();
          if (con.isTooOld()) {
              if (dbg) {
                  System.out.print("\n***removing connection,");
                  con.print();
              }
              // If delete throws, the connection stays listed and the remaining connections are
              // not checked on this pass.
              con.delete();
              if (dbg) System.out.print("removed connection, now removing from list...");
              if (dbg) System.out.println("Done\n***");
              con = null;
              // Removing through the iterator keeps the iteration valid.
              i.remove();
          } else {
            if (dbg) {
                System.out.print("\n*** Not removing connection ");
                con.print();
            }
          }
        }
      }
  }
  // method to Terminate and remove connections
  public void terminate() throws SQLException {
      avConnection con = null;
      if (dbg) System.out.println("Deleting connections");
      synchronized (connections) {
        Iterator i = connections.iterator();
        while (i.hasNext()) {
          con = (avConnection)i.next();
          if (dbg) {
              System.out.print("\n***removing connection,");
              con.print();
          }
          con.delete();
          if (dbg) System.out.print("removed connection, now removing from list...");
          if (dbg) System.out.println("Done\n***");
          con = null;
          i.remove();
        }
      }
  }
  @Override
  public void finalize() {
      // Errors are dropped because a finalizer has no caller to report them to.
      try { terminate(); } catch (Exception e) {}
  }

  public void printConnectionStatus() throws SQLException {
      avConnection con = null;
      System.out.println("+++ Start Connections for Driver="+driver);
      synchronized (connections) {
        Iterator i = connections.iterator();
        while (i.hasNext()) {
          con = (avConnection)i.next();
          con.print();
        }
      }
      System.out.println("+++ End for Driver="+driver);
  }
}
