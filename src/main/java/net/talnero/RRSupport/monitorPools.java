/*
 * Runs a background loop that asks avConnectionManager to time out connections and then sleeps
 * waittime milliseconds, which is 1000 by default. With debug set, it first prints the pool
 * status.
 */
package net.talnero.RRSupport;

public class monitorPools extends Thread
{
	long waittime = 1000;
	boolean debug=false;
	public  monitorPools()
	{
	}
			
	public  monitorPools(long wt)
	{
		waittime = wt;
	}
	public  monitorPools(long wt,boolean dbg)
	{
		waittime = wt;
		debug = dbg;
	}
	
	public void run()
	{
		for(;;)
		{
			try
			{
				if (debug)
				{
					avConnectionManager.printConnectionStatus();
					System.out.println("Timing old out connections");
				}
				avConnectionManager.timeoutConnections(debug);
				sleep(waittime);
			}
			catch(Exception e)
			{
				System.out.println("Terminating Monitoring of thread pools. Error-" + e);
				// Any exception, including an interrupt during sleep, ends the loop and so ends
				// the thread.
				break;
			}
		}
	}
	
	
}
