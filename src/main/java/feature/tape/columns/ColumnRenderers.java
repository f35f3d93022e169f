package feature.tape.columns;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jcolumn.MaxColumnWidthPriceTextRenderer;

import jtable.basic.PostRenderer;

import qmor.tickdot.TickDotLocation;

/**
 * The renderer of a cell that shows an ask and a bid side, with a separator between them ("/" for
 * prices, "x" for sizes), crossed as NBBOPriceColumn pairs them: the first renderer is painted by
 * the ask column, the second by the bid column. Each side is painted by its side column and keeps the
 * widest text it has shown, so the sides line up down the column.
 */
public class ColumnRenderers implements TableCellRenderer {
	private final MaxColumnWidthPriceTextRenderer bidRenderer = new MaxColumnWidthPriceTextRenderer();
	private final MaxColumnWidthPriceTextRenderer askRenderer = new MaxColumnWidthPriceTextRenderer();
	private final PostRenderer bidPostRenderer = new TickDotPostRenderer(TickDotLocation.LEFT);
	private final PostRenderer askPostRenderer = new TickDotPostRenderer(TickDotLocation.RIGHT);
	private final PostRenderer postRenderer = new TapeCellStyler(this);
	private final JLabel separator;
	private final JPanel cell = new JPanel(new BorderLayout());
	private NBBOPriceColumn column;

	public ColumnRenderers(String separator) {
		this.separator = new JLabel(separator, SwingConstants.CENTER);
		askRenderer.setHorizontalAlignment(SwingConstants.LEFT);
		cell.add(bidRenderer, BorderLayout.WEST);
		cell.add(this.separator, BorderLayout.CENTER);
		cell.add(askRenderer, BorderLayout.EAST);
	}

	/** The column whose cell is painted next. */
	public void setColumn(NBBOPriceColumn column) {
		this.column = column;
	}

	public MaxColumnWidthPriceTextRenderer getFirstRenderer() {
		return bidRenderer;
	}

	public MaxColumnWidthPriceTextRenderer getSecondRenderer() {
		return askRenderer;
	}

	public PostRenderer getPostRenderer() {
		return postRenderer;
	}

	/**
	 * Each side is painted by its side column; its width is the widest the column has needed, so
	 * a narrower price keeps its place.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		if (column == null)
			return bidRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		bidRenderer.currentColumn(column.getAskColumn());
		askRenderer.currentColumn(column.getBidColumn());
		bidRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		askRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		postRenderer.render(null, value, bidRenderer, column);
		postRenderer.render(null, value, askRenderer, column);
		// measured by their text, not by the width set for the cell before
		bidRenderer.setPreferredSize(null);
		askRenderer.setPreferredSize(null);
		Dimension bid = bidRenderer.getPreferredSize();
		Dimension ask = askRenderer.getPreferredSize();
		bidRenderer.setPreferredSize(new Dimension(column.updateMaxBid(bid.width), bid.height));
		askRenderer.setPreferredSize(new Dimension(column.updateMaxAsk(ask.width), ask.height));
		separator.setFont(table.getFont());
		separator.setForeground(bidRenderer.getForeground());
		cell.setBackground(bidRenderer.getBackground());
		return cell;
	}

	static MaxColumnWidthPriceTextRenderer bidRendererOf(ColumnRenderers renderers) {
		return renderers.bidRenderer;
	}

	static MaxColumnWidthPriceTextRenderer askRendererOf(ColumnRenderers renderers) {
		return renderers.askRenderer;
	}

	static PostRenderer bidPostRendererOf(ColumnRenderers renderers) {
		return renderers.bidPostRenderer;
	}

	static PostRenderer askPostRendererOf(ColumnRenderers renderers) {
		return renderers.askPostRenderer;
	}

	static NBBOPriceColumn columnOf(ColumnRenderers renderers) {
		return renderers.column;
	}
}
