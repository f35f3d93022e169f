package obtator.trader.common;

import jalrotor.AccountSelector;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import jtable.basic.FocusTarget;

public class UiConstants {

	public Object COMBO_INSETS;
	public static Insets COMPACT_MARGIN = new Insets(1, 2, 1, 2);
	public static Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);
	/** The background of a field whose text was refused. */
	public static final Color ERROR_BACKGROUND = new Color(255, 190, 190);
	public Object FIELD_INSETS;
	public static Dimension GAP = new Dimension(5, 5);
	public static final Insets INSETS = new Insets(2, 2, 2, 2);

	public static Object J() {
		return null;
	}

	/** Gives the field and the button one height, the larger of the two. */
	public static void alignSizes(JTextField p0, JButton p1) {
		java.awt.Dimension f = p0.getPreferredSize();
		java.awt.Dimension b = p1.getPreferredSize();
		int h = Math.max(f.height, b.height);
		p0.setPreferredSize(new java.awt.Dimension(f.width, h));
		p0.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, h));
		p1.setPreferredSize(new java.awt.Dimension(b.width, h));
	}

	/** The label takes the palette: opaque, on the panels' background. */
	public static void apply(JLabel p0) {
		p0.setOpaque(true);
		p0.setBackground(baseBackground());
	}

	/** The window's content and the panels in it take the background of the current palette. */
	public static void applyColors(RootPaneContainer p0) {
		applyTheme(p0);
		applyBackground(p0.getContentPane(), baseBackground());
	}

	private static void applyBackground(Container c, Color background) {
		for (Component child : c.getComponents()) {
			if (child instanceof JPanel)
				child.setBackground(background);
			if (child instanceof Container)
				applyBackground((Container) child, background);
		}
	}

	/** The window's content takes the background of the current palette. */
	public static void applyTheme(RootPaneContainer p0) {
		p0.getContentPane().setBackground(baseBackground());
	}

	/** The background of panels in the current palette. */
	public static Color baseBackground() {
		return veldaren.plaf.ThemeManager.currentPalette().defaultBackground();
	}

	/** Escape anywhere in the window runs the close listener. */
	public static void bindCloseAction(RootPaneContainer p0, final ActionListener p1) {
		p0.getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0), "action:close");
		p0.getRootPane().getActionMap().put("action:close", new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				p1.actionPerformed(e);
			}
		});
	}

	public static Object createBorder() {
		return null;
	}

	public static Object createGap() {
		return null;
	}

	/** A gap as high as the progress bar and as wide as given, set before it in a row. */
	public static Component createGap(JProgressBar p0, int p1) {
		return javax.swing.Box.createRigidArea(new Dimension(p1, p0.getPreferredSize().height));
	}

	/** A panel laying its components out along the BoxLayout axis given. */
	public static JPanel createPanel(int p0) {
		JPanel panel = new JPanel();
		panel.setLayout(new javax.swing.BoxLayout(panel, p0));
		return panel;
	}

	public static Object createRow(Component[] p0) {
		return null;
	}

	/** A row of components side by side, with a margin of the given width around it. */
	public static JPanel createRow(int p0) {
		JPanel row = createPanel(javax.swing.BoxLayout.X_AXIS);
		if (p0 > 0) {
			row.setBorder(javax.swing.BorderFactory.createEmptyBorder(p0, p0, p0, p0));
		}
		return row;
	}

	public static JSeparator createSeparator() {
		return new JSeparator();
	}

	/** A fixed gap of GAP's size between components of a box. */
	public static Component createSpacer() {
		return javax.swing.Box.createRigidArea(GAP);
	}

	public static Object createTopGap() {
		return null;
	}

	public static Object deriveFont(Font p0, int p1) {
		return null;
	}

	/** The focus target the component sits in (itself or its nearest parent that is one), or null. */
	public static FocusTarget findFocusTarget(Component p0, boolean p1) {
		for (Component c = p0; c != null; c = c.getParent()) {
			if (c instanceof FocusTarget) {
				return (FocusTarget) c;
			}
		}
		return null;
	}

	public static Object gap() {
		return null;
	}

	/** The background of panels. */
	public static Color getDefaultBackground() {
		Color c = javax.swing.UIManager.getColor("Panel.background");
		return c != null ? c : baseBackground();
	}

	/** The label font in the style given (Font.PLAIN, BOLD, ITALIC). */
	public static java.awt.Font getFont(int p0) {
		java.awt.Font f = javax.swing.UIManager.getFont("Label.font");
		return f != null ? f.deriveFont(p0) : null;
	}

	/** The background of information text: the look and feel's tooltip colour. */
	public static Color getInfoBackground() {
		Color c = javax.swing.UIManager.getColor("info");
		return c != null ? c : new Color(0xffffe1);
	}

	public static Object getPopupBackground() {
		return null;
	}

	/** The font of table cells. */
	public static Font getTableFont() {
		Font f = javax.swing.UIManager.getFont("Table.font");
		return f != null ? f : new Font(Font.DIALOG, Font.PLAIN, 12);
	}

	public static Object indent() {
		return null;
	}

	public static void makeTranslucent(JDialog p0) {
	}

	/** Enter in the dialog runs the listener. */
	public static void registerOkAction(JDialog p0, ActionListener p1) {
		p0.getRootPane().registerKeyboardAction(p1, javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0),
				javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** The font p1 points larger (smaller when negative). */
	public static Font resizeFont(Font p0, int p1) {
		return p0.deriveFont(p0.getSize2D() + p1);
	}

	/** The account selector shows on the panels' background, its list in the selector's font. */
	public static void style(AccountSelector p0) {
		p0.setBackground(baseBackground());
		p0.getSelectorComponent().setFont(p0.getFont());
	}

	/** The components and the panels in them take the background of the current palette. */
	public static void styleAll(Component[] p0) {
		for (Component c : p0) {
			c.setBackground(baseBackground());
			if (c instanceof Container)
				applyBackground((Container) c, baseBackground());
		}
	}

	public static void styleButton(JButton p0) {
		p0.setBackground(baseBackground());
	}

	public static void styleToolButton(AbstractButton p0) {
	}

	public static boolean supportsTranslucency(JDialog p0) {
		return false;
	}

	/** The bold variant of the font, as table headers show it. */
	public static Font toHeaderFont(Font p0) {
		return p0.deriveFont(Font.BOLD);
	}

	/** The font in the style (1 bold, 2 italic). */
	public static Font withStyle(Font p0, int p1) {
		return p0.deriveFont(p1);
	}

	/** True when the window's screen draws windows of see-through pixels. */
	public static boolean supportsTranslucency(java.awt.Window p0) {
		java.awt.GraphicsConfiguration gc = p0.getGraphicsConfiguration();
		return gc != null && gc.getDevice().isWindowTranslucencySupported(java.awt.GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT);
	}

	/** The window's background goes see-through, so only its content shows. */
	public static void makeTranslucent(java.awt.Window p0) {
		p0.setBackground(new java.awt.Color(0, 0, 0, 0));
	}

	/** The component is laid out again and repainted. */
	public static void relayout(Component p0) {
		if (p0 == null) return;
		p0.invalidate();
		p0.validate();
		p0.repaint();
	}

	/** The container and its children are laid out afresh. */
	public static void resetLayout(Container p0) {
		if (p0 == null) return;
		p0.invalidate();
		p0.validate();
	}

	/** The component in a panel of its own that keeps it at its preferred size. */
	public static JPanel wrap(Component p0) {
		JPanel panel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
		panel.setOpaque(false);
		panel.add(p0);
		return panel;
	}

	public static JPanel wrap(JLabel p0) {
		return wrap((Component) p0);
	}

	public static Container wrapContent(Container p0) {
		return null;
	}
}
