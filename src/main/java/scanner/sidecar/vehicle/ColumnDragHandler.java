/*
 * Reorders column panels by dragging their title labels. A left press finds the enclosing
 * DraggableColumnPanel and opens a DragSession, and drags are forwarded to that session. A left
 * release computes the new order, ends the session and revalidates the container's layers. The new
 * order is written back to the container's item list and sent to each ColumnOrderListener.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * 列拖拽逻辑
 */
class ColumnDragHandler extends MouseInputAdapter {
	
	private ColumnDragHandler(ColumnContainer container) {
		this.owner= container;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1) return;
		final DraggableColumnPanel panel=
			(DraggableColumnPanel) SwingUtilities.getAncestorOfClass(
					DraggableColumnPanel.class, (Component) e.getSource());
		this.dragSession=new DragSession(this, panel, e.getPoint());
		this.dragging=true;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1) return;
		this.dragging= false;
		this.commitDragOrder();
		this.dragSession.end();
		ColumnContainer.layersOf(owner).revalidate();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (!this.dragging) return;
		if (this.dragSession == null) return;
		this.dragSession.drag(e);
	}

	/**
	 * Puts the dragged panel before the first other panel it has passed. When dragging up, the
	 * list is scanned from the top and the test is the first panel whose top lies below the
	 * dragged top. When dragging down, the list is reversed, bottoms are compared, and the list is
	 * reversed back. Example with A, B and C at y 0, 30 and 60, each 30 high: moving C to y 20
	 * gives A, C, B, and listeners get index 1. If no panel is passed, nothing changes.
	 */
	private void commitDragOrder() {
		if (dragSession == null) return;
		if (dragSession.isUnchanged()) return;
		final DraggableColumnPanel sourceOrder= dragSession.getPanel();
		final List<DraggableColumnPanel> opponents =
				new ArrayList<DraggableColumnPanel>(ColumnContainer.columnItemsOf(owner));		
		// The dragged panel is taken out so that only the other panels are compared and its slot
		// is worked out again.
		opponents.remove(DragSession.getPanelOf(dragSession));
		int order= 0;
		int statusOfOrderLoacation = 0;
		final int top= sourceOrder.getLocation().y;
		final int bottom= sourceOrder.getLocation().y + sourceOrder.getPreferredSize().height;
		
		if(dragSession.isDraggingDown()){
			Collections.reverse(opponents);
		}
		
		for (DraggableColumnPanel opponent : opponents) {
			final int topOpponent= opponent.getLocation().y;
			final int bottomOpponent= opponent.getLocation().y + opponent.getPreferredSize().height;
			//找到第一个被拖过的列
			if (dragSession.isDraggingUp() && top < topOpponent) {
				statusOfOrderLoacation = 1;
				break;
			}
			if (dragSession.isDraggingDown() && bottom > bottomOpponent) {
				statusOfOrderLoacation = 1;
				break;
			}
			order++;
		}
		if(statusOfOrderLoacation ==1){
			opponents.add(order, sourceOrder);
			statusOfOrderLoacation =dragSession.isDraggingDown()?1:0;
		}else{
			return;
		}
		
		if(statusOfOrderLoacation==1){
			Collections.reverse(opponents);
		}
		
		ColumnContainer.setColumnItems(owner, opponents);
		statusOfOrderLoacation = opponents.indexOf(sourceOrder);
		
		final int newOrder= statusOfOrderLoacation;
		for (ColumnOrderListener l : (List<ColumnOrderListener>) ColumnContainer.listenersOf(owner)) {
			l.onMoved(sourceOrder.getFilterView().getColumn().getColId(), newOrder);
		}
	}

	/**
	 * Package-visible entry point. The tag argument is ignored, and DraggableColumnPanel passes
	 * null.
	 */
	ColumnDragHandler(ColumnContainer container, ConstructorAccessTag tag) {
		this(container);
	}

	private DragSession dragSession;
	private boolean dragging= false;
	final ColumnContainer owner;
}
