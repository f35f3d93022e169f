package pelbetec;

public class HotkeySource {

	public static Object current() {
		return null;
	}
}
