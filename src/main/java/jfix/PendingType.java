package jfix;

public class PendingType {

	public static int PENDING_PAGE;
}
