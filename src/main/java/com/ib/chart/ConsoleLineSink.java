/*
 * Message log that writes each line it receives to the given print stream, ending it with a line
 * separator through println.
 */
package com.ib.chart;

import java.io.PrintStream;

import obtator.jutils.MessageLog;

//@formatter:on
class ConsoleLineSink implements MessageLog
{
	@Override
	public void write( String line)
	{
		out.println( line);
	}
	
	/// /// /// PRIVATE ///
	
	private final PrintStream out;
	private final ChartSourceSimulationMgr$2 owner;
	
	ConsoleLineSink( ChartSourceSimulationMgr$2 owner, PrintStream out)
	{
		this.owner = owner;
		this.out = out;
	}
}
