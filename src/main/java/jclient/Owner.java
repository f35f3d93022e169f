package jclient;

public class Owner {
	public OwnerColumnModel getColumnModel() {
		return null;
	}
}
