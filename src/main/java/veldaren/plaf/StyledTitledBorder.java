package veldaren.plaf;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * A titled frame around a panel, drawn in the look of its style.
 */
public class StyledTitledBorder extends TitledBorder {

	private final BorderStyle style;

	public StyledTitledBorder() {
		this("", null);
	}

	public StyledTitledBorder(String p0, BorderStyle p1) {
		super(BorderFactory.createEtchedBorder(), p0 == null ? "" : p0);
		style = p1;
	}

	public BorderStyle getStyle() {
		return style;
	}
}
