package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import jclient.ErrorCodes;
import jclient.OrderRow;

import jtable.basic.TableCellModel;

import trader.common.ActionContext;

/**
 * Base of the columns drawn from a column context of the row: a cell visible for its context shows
 * the icon of the display type and getCellText of the rendered value; the tooltip is the HTML
 * tooltip.
 */
public class BaseColumn extends Column {
	/** The id of a column made without a tag. */
	public static final int NO_ID = -1;

	protected BaseColumn(trader.common.tag.ColumnTag tag) {
		super(NO_ID);
		if (tag != null) {
			setTitle(tag.text());
		}
	}

	protected ActionContext getDisplayType() {
		return null;
	}

	protected boolean isTableVisible() {
		return false;
	}

	protected String getCellText(String renderedValue, Layout displaySpecs, ColumnContext context, RenderContext renderContext) {
		return renderedValue;
	}

	protected boolean isVisibleFor(ColumnContext context, RenderContext renderContext) {
		return !context.isHidden();
	}

	protected String getRenderedValue(Layout displaySpecs, ColumnContext context, RenderContext renderContext) {
		Object value = valueOf(context.getCodes());
		return value == null ? "" : value.toString();
	}

	protected String getHtmlTooltip(Layout displaySpecs, ColumnContext context) {
		return null;
	}

	protected ColumnContext contextOf(Object row) {
		ErrorCodes codes = row instanceof OrderRow ? ((OrderRow) row).errorCodes() : row instanceof ErrorCodes ? (ErrorCodes) row : null;
		return new ColumnContext(codes, false, null);
	}

	public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
		if (!(cell instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) cell;
		ColumnContext context = contextOf(row);
		RenderContext renderContext = new RenderContext(isSelected, hasFocus);
		boolean visible = isVisibleFor(context, renderContext);
		ActionContext type = getDisplayType();
		label.setIcon(visible && type != null ? type.getIcon() : null);
		label.setText(visible ? getCellText(getRenderedValue(null, context, renderContext), null, context, renderContext) : "");
		applyStyle(label);
	}

	public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
		return getHtmlTooltip(null, contextOf(row));
	}
}
