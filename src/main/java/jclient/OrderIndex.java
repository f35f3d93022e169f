package jclient;

public class OrderIndex {
	public <R> R find(int a0) {
		return null;
	}
}
