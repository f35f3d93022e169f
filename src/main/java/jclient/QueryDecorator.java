package jclient;

import jclient.record.RecordFilter;
import solleza.xml.Query;

public class QueryDecorator {
	public <R> R apply(Query a0, RecordFilter a1) {
		return null;
	}
}
