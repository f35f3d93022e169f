package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLayeredPane;

import jutils.Logger;

/**
 * Opens and closes a filter's histogram under its editor: the chart's pane shows at its width
 * and the side window packs to the new size.
 */
class ExpandAnimation implements ResultListener {

	private final int width;
	private final JLayeredPane layers;
	private final int height;

	ExpandAnimation(int width, JLayeredPane layers) {
		this.width = width;
		this.layers = layers;
		this.height = layers.getPreferredSize().height;
	}

	/** The pane starts again from its full size. */
	void reset() {
		layers.setPreferredSize(new Dimension(width, height));
	}

	void setExpanded(boolean expanded) {
		layers.setVisible(expanded);
		layers.revalidate();
		Logger.invokeLater(new PackWindowTask(this));
	}

	public Component getComponent() {
		return layers;
	}
}
