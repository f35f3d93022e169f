package trader.common;

public class ToolTipStyle {

	public static int DEFAULT;
}
