package jclient;

public class OwnerColumnModel {
	public int findColumn(int a0) {
		return 0;
	}
}
