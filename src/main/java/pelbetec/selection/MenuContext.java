package pelbetec.selection;

public class MenuContext {

	public static int UNKNOWN;
}
