package scanner.sidecar.vehicle;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

/**
 * One drag of a column panel: the panel follows the mouse up and down over the others, on the
 * drag layer, until the drag ends.
 */
class DragSession {

	private final ColumnDragHandler handler;
	private final DraggableColumnPanel panel;
	private final int startY;
	private final int grabY;
	private int lastY;

	DragSession(ColumnDragHandler handler, DraggableColumnPanel panel, Point grab) {
		this.handler = handler;
		this.panel = panel;
		this.startY = panel.getLocation().y;
		this.lastY = startY;
		this.grabY = grab.y;
		JLayeredPane layers = ColumnContainer.layersOf(handler.owner);
		layers.setLayer(panel, JLayeredPane.DRAG_LAYER.intValue());
	}

	DraggableColumnPanel getPanel() {
		return panel;
	}

	static DraggableColumnPanel getPanelOf(DragSession session) {
		return session.panel;
	}

	void drag(MouseEvent e) {
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), panel.getParent());
		int y = Math.max(0, Math.min(p.y - grabY, panel.getParent().getHeight() - panel.getHeight()));
		lastY = y;
		panel.setLocation(panel.getX(), y);
	}

	boolean isUnchanged() {
		return lastY == startY;
	}

	boolean isDraggingDown() {
		return lastY > startY;
	}

	boolean isDraggingUp() {
		return lastY < startY;
	}

	void end() {
		ColumnContainer.layersOf(handler.owner).setLayer(panel, JLayeredPane.DEFAULT_LAYER.intValue());
	}
}
