package jclient;

import jclient.record.LineSink;

/** The price histograms' tick log: its lines go to the program's log. */
public class TickLogSink implements LineSink {
	public void write(String line) {
		jutils.Logger.log(line);
	}
}
