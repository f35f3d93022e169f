package jclient;

public class Groups {
	public <R> R find(String a0) {
		return null;
	}
}
