package trader.tab;

public class TabInsertMode {

	public static int DEFAULT;
}
