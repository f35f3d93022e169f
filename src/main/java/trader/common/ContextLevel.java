package trader.common;

public class ContextLevel {

	public static int DEFAULT;
}
