package trader.common;

import java.awt.Font;

/** The sized font cache's key: the base font, the size and whether the size is absolute. */
public class FontSizeKey {

	private Font font;
	private int size;
	private boolean absolute;

	public FontSizeKey() {
	}

	public FontSizeKey(Font p0, int p1, boolean p2) {
		font = p0;
		size = p1;
		absolute = p2;
	}

	public boolean equals(Object o) {
		if (!(o instanceof FontSizeKey)) {
			return false;
		}
		FontSizeKey k = (FontSizeKey) o;
		return java.util.Objects.equals(font, k.font) && size == k.size && absolute == k.absolute;
	}

	public int hashCode() {
		return java.util.Objects.hash(font, size, absolute);
	}
}
