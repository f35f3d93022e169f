package jclient;

import jclient.record.LineSink;

public class TickLogSink implements LineSink {
	public void write(String a0) {
	}
}
