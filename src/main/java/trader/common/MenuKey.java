package trader.common;

public class MenuKey {

	public static final MenuKey ACCOUNT = new MenuKey("account");
	public static final MenuKey AGG = new MenuKey("agg");
	public static final MenuKey CHAIN = new MenuKey("chain");
	public static final MenuKey CHART = new MenuKey("chart");
	public static final MenuKey CHART_MENU = new MenuKey("chart_menu");
	public static final MenuKey DATA = new MenuKey("data");
	public static final MenuKey DEPTH = new MenuKey("depth");
	public static final MenuKey DIAG_STATUS = new MenuKey("diag_status");
	public static final MenuKey GRID = new MenuKey("grid");
	public static final MenuKey LEVEL = new MenuKey("level");
	public static final MenuKey MARKET_DEPTH = new MenuKey("market_depth");
	public static final MenuKey NEWS = new MenuKey("news");
	public static final MenuKey ORDER = new MenuKey("order");
	public static final MenuKey ORDER_ENTRY = new MenuKey("order_entry");
	public static final MenuKey PAGE = new MenuKey("page");
	public static final MenuKey POSITION = new MenuKey("position");
	public static final MenuKey QUOTE = new MenuKey("quote");
	public static final MenuKey SCANNER = new MenuKey("scanner");
	public static final MenuKey STATUS = new MenuKey("status");
	public static final MenuKey SUMMARY = new MenuKey("summary");
	public static final MenuKey TABLE = new MenuKey("table");
	public static final MenuKey TIME = new MenuKey("time");
	public static final MenuKey WATCH = new MenuKey("watch");
	public static final MenuKey WORKSPACE = new MenuKey("workspace");

	private final String name;

	MenuKey(String name) {
		this.name = name;
	}

	/** The name of the menu item, by which the menu registry finds it. */
	public String get() {
		return name;
	}
}
