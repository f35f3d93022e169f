package jclient;

public class LinkedTool {
	public <R> R open(Object a0, Object a1) {
		return null;
	}
}
