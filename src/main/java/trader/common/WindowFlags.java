package trader.common;

public class WindowFlags {

	public static final WindowFlags DEFAULT = new WindowFlags();
}
