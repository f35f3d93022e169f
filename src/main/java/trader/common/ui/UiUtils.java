package trader.common.ui;

public class UiUtils {
	public <R> R findRootPane(Object a0) {
		return null;
	}
}
