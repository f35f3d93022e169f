package pelbetec.selection;

public class MenuContext {

	public static final MenuContext UNKNOWN = new MenuContext();
}
