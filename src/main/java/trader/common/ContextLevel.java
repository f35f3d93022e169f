package trader.common;

public class ContextLevel {

	public static final ContextLevel DEFAULT = new ContextLevel();
}
