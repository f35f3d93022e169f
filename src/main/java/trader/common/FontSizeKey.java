package trader.common;

import java.awt.Font;

public class FontSizeKey {

	public FontSizeKey() {
	}

	public FontSizeKey(Font p0, int p1, boolean p2) {
	}
}
