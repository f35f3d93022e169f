package jclient.prodchooser;

public class Item extends Report {
	public <R> R getContract() {
		return null;
	}
}
