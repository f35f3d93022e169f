package jclient.popup;

public class SortType {

	public Object description() {
		return null;
	}
}
