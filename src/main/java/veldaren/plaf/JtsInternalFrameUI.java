package veldaren.plaf;

import feature.desktop.DragFriendlyInternalFrame;
import feature.desktop.FrameOwner;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class JtsInternalFrameUI extends BasicInternalFrameUI {

	public JtsInternalFrameUI(JInternalFrame p0) {
		super(p0);
	}

	protected JComponent createNorthPane(JInternalFrame p0) {
		return null;
	}

	/** The frame's root pane takes the program's root pane look. */
	public void installUI(JComponent c) {
		super.installUI(c);
		frame.getRootPane().setUI(new BladeRootPaneUI());
	}

	public MouseInputListener getMouseInputListener() {
		return borderListener;
	}

	public Insets getOuterInsets() {
		return null;
	}

	public Insets getResizeInsets() {
		return null;
	}

	/** The strip at the frame's top: its north pane. */
	public Component getTitlePanel() {
		return getNorthPane();
	}

	/** The frame takes its owner's blade. */
	public void installOwner(FrameOwner p0) {
		installBlade(p0);
	}

	/** Hook: the docked frames' UI (JtsDragFriendlyFrameUI) moves the owner's blade into its title strip. */
	public void installBlade(FrameOwner owner) {
	}

	public boolean isContentHit(Point p0) {
		return false;
	}

	public void uninstallUI(JComponent p0) {
		super.uninstallUI(p0);
	}

	protected boolean usesDefaultDrag() {
		return false;
	}
}
