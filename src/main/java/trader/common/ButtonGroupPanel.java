package trader.common;

import belvalio.WindowGroup;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import trader.common.tag.ColumnTag;

/**
 * A row (or column) of toggle buttons, one for each window group that populate adds; the button of
 * the given group starts selected. The panel goes into the container.
 */
public class ButtonGroupPanel {
	private final JPanel panel = new JPanel();
	private final ButtonGroup buttons = new ButtonGroup();
	private final WindowGroup selected;

	public ButtonGroupPanel() {
		this(null, null, null, true);
	}

	public ButtonGroupPanel(Container p0, WindowGroup p1, ColumnTag p2, boolean p3) {
		selected = p1;
		panel.setLayout(new BoxLayout(panel, p3 ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		populate();
		if (p0 != null)
			p0.add(panel);
	}

	/** A button named by the group's number. */
	public AbstractButton createButton(WindowGroup p0) {
		JToggleButton button = new JToggleButton(String.valueOf(p0.ordinal() - WindowGroup.GROUP_1.ordinal() + 1));
		button.setSelected(p0 == selected);
		buttons.add(button);
		return button;
	}

	public JComponent getContainer() {
		return panel;
	}

	protected void populate() {
	}
}
