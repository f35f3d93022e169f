package jclient;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

/**
 * A component laid over the whole root pane of the component it follows; it moves to the new root
 * pane when that component changes window.
 */
public class RootPaneOverlay extends JComponent {
	private final JComponent component;
	private JRootPane rootPane;
	private boolean attached;

	public RootPaneOverlay(JComponent component) {
		this.component = component;
		component.addHierarchyListener(new RootPaneTracker(this));
	}

	public static <R> R getComponent(RootPaneOverlay a0) {
		return (R) a0.component;
	}

	public static <R> R getRootPane(RootPaneOverlay a0) {
		return (R) a0.rootPane;
	}

	public static boolean isAttached(RootPaneOverlay a0) {
		return a0.attached;
	}

	/** Leaves the layered pane it was added to. */
	public void detach() {
		if (getParent() != null)
			getParent().remove(this);
		attached = false;
	}

	public static void setRootPane(RootPaneOverlay a0, JRootPane a1) {
		a0.rootPane = a1;
	}

	/** Goes on top of the stored root pane's content. */
	public void attach() {
		if (rootPane == null)
			return;
		rootPane.getLayeredPane().add(this, JLayeredPane.PALETTE_LAYER);
		attached = true;
	}

	public void relayout() {
		revalidate();
	}
}
