package trader.common;

public class InputKind {

	public static int FILE_PATH;
}
