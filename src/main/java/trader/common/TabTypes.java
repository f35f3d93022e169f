package trader.common;

/**
 * The tab types of the program's tabbed windows.
 */
public class TabTypes {

	public static final TabType SIDECAR_SCANNER = TabType.SIDECAR_SCANNER;
}
