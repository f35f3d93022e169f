package trader.common;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.Box;
import javax.swing.JComponent;

/** Keeps the filler's widths at the component's minimum, preferred and maximum widths plus tail. */
public class WidthFillerListener extends ComponentAdapter {

	private Box.Filler filler;
	private JComponent comp;
	private int tail;

	public WidthFillerListener() {
	}

	public WidthFillerListener(Box.Filler p0, JComponent p1, int p2) {
		filler = p0;
		comp = p1;
		tail = p2;
	}

	public void componentResized(ComponentEvent p0) {
		filler.changeShape(new Dimension(comp.getMinimumSize().width + tail, 0),
				new Dimension(comp.getPreferredSize().width + tail, 0),
				new Dimension(comp.getMaximumSize().width + tail, 0));
	}
}
