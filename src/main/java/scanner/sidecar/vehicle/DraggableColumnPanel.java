/*
 * Wraps a ColumnFilterPanel in a transparent left-flow panel with no gaps and a 1-pixel empty
 * border; this wrapper is the unit that ColumnDragHandler moves.
 */
package scanner.sidecar.vehicle;

import java.awt.Cursor;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class DraggableColumnPanel extends JPanel {

	public ColumnFilterPanel getFilterView() {
		return this.filterView;
	}

	public DraggableColumnPanel(ColumnContainer container,
			ColumnFilterPanel filterView) {
		super();
		this.owner = container;
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.setOpaque(false);
		this.filterView= filterView;
		this.add(filterView);
		this.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		//对于列本身的拖拽
		final ColumnDragHandler handler= new ColumnDragHandler(owner, null);
		this.filterView.getTitleLabel().addMouseListener(handler);
		this.filterView.getTitleLabel().addMouseMotionListener(handler);
		this.filterView.getTitleLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	private final ColumnFilterPanel filterView;
	final ColumnContainer owner;
}
