package trader.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Small marks drawn beside an item: RESTRICTED marks a choice the account may not use.
 */
public class Markers {

	public static final Icon RESTRICTED = new Icon() {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(Color.ORANGE);
			g.fillOval(x + 1, y + 1, 6, 6);
		}

		public int getIconWidth() {
			return 8;
		}

		public int getIconHeight() {
			return 8;
		}
	};
}
