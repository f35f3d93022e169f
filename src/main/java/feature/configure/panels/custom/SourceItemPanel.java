package feature.configure.panels.custom;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import feature.rss.newswire.NewsSource;

import trader.common.Colors;

/**
 * One news source of a newswire page's settings: a check box with its label; in filtered mode the
 * page asks for news of the checked sources only.
 */
class SourceItemPanel extends JPanel {
	private final NewsSource source;
	private final JCheckBox box;

	SourceItemPanel(NewswireConfigPanel owner, NewsSource source) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.source = source;
		this.box = new JCheckBox(source.getLabel());
		box.setActionCommand(source.getId());
		box.addActionListener(NewswireConfigPanel.sourceListenerOf(owner));
		add(Colors.indent());
		add(box);
	}

	static NewsSource sourceOf(SourceItemPanel panel) {
		return panel.source;
	}

	NewsSource getSource() {
		return source;
	}

	boolean isChecked() {
		return box.isSelected();
	}

	void setChecked(boolean checked) {
		box.setSelected(checked);
	}

	void setDetails(String details) {
		box.setToolTipText(details);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		box.setEnabled(enabled);
	}
}
