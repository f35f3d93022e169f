package trader.common;

public class WindowFlags {

	public static int DEFAULT;
}
