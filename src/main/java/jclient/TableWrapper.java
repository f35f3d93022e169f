package jclient;

public class TableWrapper {
	public Object table;
}
