/*
 * Dialog panel whose preferred width is its natural width plus 10, with a floor of 116, so a
 * natural 200 gives 210. Its minimum size is reported as the preferred size.
 */
package feature.optionhedger.rollover;

import feature.oats.dialog.DialogPanel;
import feature.oats.dialog.DialogPanelModel;

import java.awt.Dimension;

public final class RolloverWidePanel extends DialogPanel {
	public RolloverWidePanel(DialogPanelModel source) {
		super(source);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.width = Math.max(116, size.width + 10);
		return size;
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
}
