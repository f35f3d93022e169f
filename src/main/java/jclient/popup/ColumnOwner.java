package jclient.popup;

public class ColumnOwner {

	public static Object accessColumnKey(ColumnOwner p0) {
		return null;
	}
}
