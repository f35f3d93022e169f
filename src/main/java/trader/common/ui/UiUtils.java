package trader.common.ui;

public class UiUtils {
	public static <R> R findRootPane(Object a0) {
		return null;
	}
}
