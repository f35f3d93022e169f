package veldaren;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * A table view that paints its hint source's text over the view while the source is active.
 */
public abstract class HintOverlay extends TableView {

	private final HintSource source;

	public HintOverlay(Component view, HintSource source) {
		super(view);
		this.source = source;
	}

	public HintSource getHintSource() {
		return source;
	}

	@Override
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		if (source != null && source.isActive()) {
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				paintHint(g2);
			} finally {
				g2.dispose();
			}
		}
	}

	protected abstract void paintHint(Graphics2D g2);
}
