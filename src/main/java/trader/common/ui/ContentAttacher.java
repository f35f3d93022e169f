package trader.common.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;

import feature.group.GroupWindow;

import jclient.Subscription;

import belvalio.AbstractContent;

/**
 * Attaches a content's message label over its view: the listener gets the label, is told when the
 * view is hidden or shown again, and refreshes the text whenever the view is shown or resized.
 */
public class ContentAttacher {

	public static final int DEFAULT_MODE = 0;
	public static final int DEFERRED_MODE = 1;

	private static final String LABEL_KEY = "ContentAttacher.label";

	public static Subscription attach(AbstractContent content, final JComponent view, GroupWindow window, final UpdateListener listener, int mode, boolean visible) {
		Subscription old = (Subscription) view.getClientProperty(LABEL_KEY);
		if (old != null) {
			view.remove(old);
		}
		final Subscription label = new Subscription();
		label.setVisible(visible);
		view.putClientProperty(LABEL_KEY, label);
		view.add(label);
		placeLabel(view, label);
		view.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				placeLabel(view, label);
				if (view.getClientProperty(LABEL_KEY) == label) {
					listener.onUpdate();
				}
			}
		});
		view.addHierarchyListener(new HierarchyListener() {
			public void hierarchyChanged(HierarchyEvent e) {
				if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0 || view.getClientProperty(LABEL_KEY) != label) {
					return;
				}
				if (view.isShowing()) {
					listener.onResume();
					listener.onUpdate();
				} else {
					listener.onSuspend();
				}
			}
		});
		if (window != null) {
			window.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					listener.onSuspend();
				}
			});
		}
		listener.onSubscribe(label);
		if (mode == DEFAULT_MODE) {
			listener.onUpdate();
		}
		return label;
	}

	private static void placeLabel(JComponent view, Subscription label) {
		label.setBounds(2, 0, Math.max(view.getWidth() - 4, 0), label.getFontMetrics(label.getFont()).getHeight() + 2);
	}
}
