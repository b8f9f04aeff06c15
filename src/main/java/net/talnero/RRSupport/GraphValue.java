package net.talnero.RRSupport;

/**
 * Holds one graph point as strings: index 0 is x, index 1 is y.
 */
class GraphValue
{

	// points used in graph
    String [] value = new String[2];// x,y values
}
