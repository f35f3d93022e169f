package trader.common;

import java.awt.Component;

import javax.swing.Box;

/**
 * Small layout pieces shared by settings panels.
 */
public class LayoutHelper {

	public static final int SPACER = 5;

	private LayoutHelper() {
	}

	/** A fixed gap between a label and its field. */
	public static Component createSpacer() {
		return Box.createRigidArea(new java.awt.Dimension(SPACER, SPACER));
	}
}
