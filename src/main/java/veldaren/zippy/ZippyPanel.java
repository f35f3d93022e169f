package veldaren.zippy;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel whose content shows below its header only while it is expanded.
 */
public class ZippyPanel extends JPanel implements Zippy {

	private final Component header;
	private final Component content;
	private boolean expanded;

	public ZippyPanel(Component header, Component content, ZippyState state) {
		super(new BorderLayout());
		setOpaque(false);
		this.header = header;
		this.content = content;
		add(header, BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
		expanded = state == ZippyState.EXPANDED;
		content.setVisible(expanded);
	}

	public Component getContent() {
		return content;
	}

	public Component getHeader() {
		return header;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		content.setVisible(expanded);
		setPreferredSize(null);
		revalidate();
		repaint();
	}
}
