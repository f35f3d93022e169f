package obtator.trader.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import jtable.basic.FocusTarget;

public class UiConstants {

	public static Insets COMPACT_MARGIN;
	public static Dimension GAP;

	public static Color baseBackground() {
		return null;
	}

	public Object createSeparator() {
		return null;
	}

	public FocusTarget findFocusTarget(Component p0, boolean p1) {
		return null;
	}
}
