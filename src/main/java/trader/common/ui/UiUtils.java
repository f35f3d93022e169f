package trader.common.ui;

import java.awt.Component;
import javax.swing.SwingUtilities;

public class UiUtils {
	/** The root pane the component sits in (or is). */
	@SuppressWarnings("unchecked")
	public static <R> R findRootPane(Object a0) {
		return a0 instanceof Component ? (R) SwingUtilities.getRootPane((Component) a0) : null;
	}
}
