/*
 * Transparent header row that places two date-time tag labels, left and right, in the header
 * colour and the sidecar window font.
 */
package scanner.sidecar.vehicle;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.sidecar.SidecarWindow;
import jutils.ColorUtils;
import trader.common.tag.DateTimeTags;

/**
 * sidecar 航控车结果面版顶部的文本header
 */
class VehicleHeaderPanel extends JPanel {

	public VehicleHeaderPanel() {
		this.setOpaque(false);
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// A 132-pixel indent comes before the left label and a 30-pixel gap sits between the two
		// labels. The FlowLayout adds no gaps of its own.
		this.add(Box.createHorizontalStrut(132));
		this.add(createLabel(DateTimeTags.LEFT_HEADER.getText()));
		this.add(Box.createHorizontalStrut(30));
		this.add(createLabel(DateTimeTags.RIGHT_HEADER.getText()));
	}
	private JLabel createLabel(final String labelText) {
		final JLabel label= new JLabel(labelText);
		label.setForeground(ColorUtils.HEADER_FOREGROUND);
		label.setFont(SidecarWindow.FONT);
		return label;
	}
}
