package trader.common;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.Box;
import javax.swing.JComponent;

/** Keeps the filler's heights at the component's minimum, preferred and maximum heights plus tail. */
public class HeightFillerListener extends ComponentAdapter {

	private Box.Filler filler;
	private JComponent comp;
	private int tail;

	public HeightFillerListener() {
	}

	public HeightFillerListener(Box.Filler p0, JComponent p1, int p2) {
		filler = p0;
		comp = p1;
		tail = p2;
	}

	public void componentResized(ComponentEvent p0) {
		filler.changeShape(new Dimension(0, comp.getMinimumSize().height + tail),
				new Dimension(0, comp.getPreferredSize().height + tail),
				new Dimension(0, comp.getMaximumSize().height + tail));
	}
}
