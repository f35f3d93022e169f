package trader.common;

public class MenuKey {

	public static final MenuKey ACCOUNT = new MenuKey();
	public static final MenuKey AGG = new MenuKey();
	public static final MenuKey CHAIN = new MenuKey();
	public static final MenuKey CHART = new MenuKey();
	public static final MenuKey CHART_MENU = new MenuKey();
	public static final MenuKey DATA = new MenuKey();
	public static final MenuKey DEPTH = new MenuKey();
	public static final MenuKey GRID = new MenuKey();
	public static final MenuKey LEVEL = new MenuKey();
	public static final MenuKey MARKET_DEPTH = new MenuKey();
	public static final MenuKey NEWS = new MenuKey();
	public static final MenuKey ORDER = new MenuKey();
	public static final MenuKey ORDER_ENTRY = new MenuKey();
	public static final MenuKey PAGE = new MenuKey();
	public static final MenuKey POSITION = new MenuKey();
	public static final MenuKey QUOTE = new MenuKey();
	public static final MenuKey SCANNER = new MenuKey();
	public static final MenuKey STATUS = new MenuKey();
	public static final MenuKey SUMMARY = new MenuKey();
	public static final MenuKey TABLE = new MenuKey();
	public static final MenuKey TIME = new MenuKey();
	public static final MenuKey WATCH = new MenuKey();

	public String get() {
		return null;
	}
}
