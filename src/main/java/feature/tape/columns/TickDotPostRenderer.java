package feature.tape.columns;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import jcolumn.PriceTextRenderer;
import jtable.basic.IColumn;
import jtable.basic.PostRenderer;
import jtable.basic.TableCellModel;
import qmor.tickdot.TickDot;
import qmor.tickdot.TickDotLocation;

/**
 * Marks a tape price cell with a tick dot on its side while the row's price is a new one, that is
 * while the cell shows a price of its own.
 */
class TickDotPostRenderer implements PostRenderer {
	private final TickDot dot;

	TickDotPostRenderer(TickDotLocation location) {
		this.dot = new TickDot(location);
	}

	@Override
	public void render(TableCellModel model, Object row, Component cell, IColumn column) {
		if (!(cell instanceof PriceTextRenderer)) {
			return;
		}
		PriceTextRenderer label = (PriceTextRenderer) cell;
		if (dot.getLocation() != TickDotLocation.NONE && label.getText() != null && !label.getText().isEmpty()) {
			label.showTickDot();
		} else {
			label.setTickDotHidden();
		}
	}

	@Override
	public String getToolTip(TableCellModel model, Object row, MouseEvent event, IColumn column) {
		// the dot has no text of its own: the cell's tooltip is its column's
		return column == null ? null : column.getToolTipText(model, row, event);
	}

	@Override
	public void paintDot(Graphics g, Component cell) {
		dot.paintDot(g, cell);
	}
}
