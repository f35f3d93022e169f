package pelbetec;

public class HotkeyDispatcher {

	public static int INSTANCE;
}
