package veldaren.plaf;

import javax.swing.border.Border;

public class StyledTitledBorder implements Border {

	public StyledTitledBorder() {
	}

	public StyledTitledBorder(String p0, BorderStyle p1) {
	}
}
