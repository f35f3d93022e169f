package veldaren.plaf;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

/**
 * The decoration of a window whose root pane the program draws itself (BladeRootPaneUI): its
 * title bar's padding and colour.
 */
public class RootPaneDecorator {

	private final JRootPane root;
	private final BladeRootPaneUI ui;
	private final TitleBar titleBar = new TitleBar();

	private RootPaneDecorator(JRootPane root, BladeRootPaneUI ui) {
		this.root = root;
		this.ui = ui;
	}

	/** The decorator of the window, or null when its root pane has the plain look. */
	public static RootPaneDecorator of(RootPaneContainer container) {
		JRootPane root = container == null ? null : container.getRootPane();
		if (root == null || !(root.getUI() instanceof BladeRootPaneUI)) {
			return null;
		}
		Object cached = root.getClientProperty(RootPaneDecorator.class);
		if (cached instanceof RootPaneDecorator && ((RootPaneDecorator) cached).ui == root.getUI()) {
			return (RootPaneDecorator) cached;
		}
		RootPaneDecorator decorator = new RootPaneDecorator(root, (BladeRootPaneUI) root.getUI());
		root.putClientProperty(RootPaneDecorator.class, decorator);
		return decorator;
	}

	public TitleBar titleBar() {
		return titleBar;
	}

	/** The bar along the top of the window: its border colour and the space inside it. */
	public class TitleBar {

		private int padding;
		private Color color;

		public void setPadding(int padding) {
			this.padding = padding;
			apply();
		}

		public void setBackgroundColor(Color color) {
			this.color = color;
			apply();
		}

		private void apply() {
			Color c = color != null ? color : ui.getTitleColor();
			root.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createLineBorder(c, ui.getBorderWidth()),
					BorderFactory.createEmptyBorder(padding, padding, padding, padding)));
		}
	}
}
