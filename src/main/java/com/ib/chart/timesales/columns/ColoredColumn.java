/*
 * Base for table columns that colour their cells by halted, past-limit, up, down or no-change
 * state. paintBackground resets a PriceTextRenderer's digit count, paints error rows red and
 * highlights rows marked for this column. applyColorState picks a foreground and stores the chosen
 * state as a ColoredColumn$ColorTag client property, which getColorTag reads back. The table's
 * entry points renderCell, getCellToolTip and cellClicked forward to renderCellObject,
 * getTooltipForRow and handleMouseClick, which subclasses override. The up, down and no-change
 * colours come only from the setters.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;

import jcolumn.PriceTextRenderer;
import jcolumn.ColumnStyled;

import jhmds.settings.ColumnDescription;
import jhmds.settings.IConfigurableColumn;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.RowFilter;
import jtable.basic.TableCellModel;

import jtable.jtsrow.TableRow;

import jutils.ColorUtils;

public abstract class ColoredColumn<T> extends NonEditableColumn implements IConfigurableColumn, RowFilter, ColumnStyled {
	/**
	 * Client-property key under which the colour tag is stored on a JComponent label.
	 */
	private static final String colorTagKey = "PROPERTY_NAME_COLOR_TAG";

	public static boolean bypassFlag;

	/**
	 * A colour left null leaves the foreground unchanged, while the matching tag is still set.
	 */
	private Color m_upColor;
	private Color m_downColor;
	private Color m_noChangeColor;

	/**
	 * A column names its description by one of the two names; each passes to the other.
	 */
	public ColumnDescription getColumnDescription() {
		return getDescription();
	}

	public ColumnDescription getDescription() {
		return getColumnDescription();
	}

	/**
	 * The column's id is its description's.
	 */
	public int getColumnId() {
		ColumnDescription description = getColumnDescription();
		// Without a description, the column falls back to NonEditableColumn's id.
		return description == null ? super.getColumnId() : description.getId();
	}

	public int getPreferredWidth() {
		// A null description makes this throw NullPointerException.
		return getColumnDescription().getWidth();
	}

	public void paintBackground(TableCellModel model, Tick2 row, Component label, boolean isSelected, boolean cellHasFocus) {
		if (label instanceof PriceTextRenderer) {
			((PriceTextRenderer)label).digitCount(-1);
		}
		if (row == null) {
			return;
		}
		// An error outranks highlighting: the background turns red and nothing else is applied.
		if (row.hasError()) {
			label.setBackground(Color.red);
			return;
		}
		boolean isBold = row.isHighlighted(this);
		if (!isBold) {
			return;
		}
		// The darker display setting is read from the application settings on every paint.
		boolean darker = ClientApplication.getInstance().getSettings().getDisplaySettings().isDarker();
		label.setBackground(ColorUtils.highlight(label.getBackground(), darker));
	}

	public String getHeaderText() {
		// The header text is the localized string for the description's name key.
		return Language.getString(getColumnDescription().getNameKey());
	}

	public void setUpColor(Color upColor) {
		this.m_upColor = upColor;
	}

	public void setDownColor(Color downColor) {
		this.m_downColor = downColor;
	}

	public void setNoChangeColor(Color noChangeColor) {
		this.m_noChangeColor = noChangeColor;
	}

	public void resetRowColors(Color fgColor) {
	}

	public boolean matchesName(String colName) {
		return false;
	}

	protected void applyColorState(Component label, boolean isUp, boolean isDown, boolean isPastLimit, boolean isHalted) {
		// States are checked in this order: halted, past limit, up, down, no change. For example,
		// isUp and isDown both true give up.
		if (isHalted) {
			label.setForeground(Color.white);
			Font lFont = label.getFont();
			// A label without a font is bolded from a fresh JLabel's default font.
			Font regularFont = lFont != null ? label.getFont() : new JLabel().getFont();
			Font boldFont = regularFont.deriveFont(Font.BOLD);
			label.setFont(boldFont);
			setColorTag(label, ColoredColumn$ColorTag.HALTED);
		} else if (isPastLimit) {
			label.setForeground(ColorUtils.PAST_LIMIT_COLOR);
			setColorTag(label, ColoredColumn$ColorTag.PAST_LIMIT);
		} else if(isUp) {
			if (m_upColor != null) {
				label.setForeground(m_upColor);
			}
			setColorTag(label, ColoredColumn$ColorTag.UP);
		} else if (isDown) {
			if (m_downColor != null) {
				label.setForeground(m_downColor);
			}
			setColorTag(label, ColoredColumn$ColorTag.DOWN);
		} else {
			if (m_noChangeColor != null) {
				label.setForeground(m_noChangeColor);
			}
			setColorTag(label, ColoredColumn$ColorTag.NO_CHANGE);
		}
	}

	protected void applyColorStateNoHalt(Component label, boolean isUp, boolean isDown, boolean isPastLimit) {
		applyColorState(label, isUp, isDown, isPastLimit, false);
	}

	protected void applyColorStateBasic(Component label, boolean isUp, boolean isDown) {
		applyColorState(label, isUp, isDown, false, false);
	}

	public static ColoredColumn$ColorTag getColorTag(Component label) {
		ColoredColumn$ColorTag tag = null;
		// A label that is not a JComponent yields null, the same as a label with no tag stored.
		if (label instanceof JComponent) {
			tag = (ColoredColumn$ColorTag) ((JComponent) label).getClientProperty(colorTagKey);
		}
		return tag;
	}

	public static void setColorTag(Component label, ColoredColumn$ColorTag tag) {
		// A label that is not a JComponent is left untagged.
		if (label instanceof JComponent) {
			((JComponent) label).putClientProperty(colorTagKey, tag);
		}
	}

	public boolean accept(TableRow tableRow) {
		// The row filter accepts every row.
		return true;
	}

	public void renderCellObject(TableCellModel model, Object value, Component label, boolean isSelected, boolean cellHasFocus) {
		paintBackground(model, (Tick2) value, label, isSelected, cellHasFocus);
	}

	/**
	 * The table paints a cell through renderCell and asks its tooltip through getCellToolTip; the
	 * columns answer under the names renderCellObject, getTooltipForRow and getTooltip.
	 */
	public void renderCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
		renderCellObject(model, row, cell, isSelected, hasFocus);
	}

	public String getCellToolTip(TableCellModel model, Object row, MouseEvent e) {
		return getTooltipForRow(model, row, e);
	}

	public String getTooltipForRow(TableCellModel model, Object row, MouseEvent e) {
		return getCellToolTipText(model, row, e);
	}

	/** The tooltip of a cell; a column may answer under this name. */
	public String getCellToolTipText(TableCellModel model, Object row, MouseEvent e) {
		// A row that is not a Tick2, including null, gets no tooltip.
		return row instanceof Tick2 ? getTooltip(model, (Tick2) row, e) : null;
	}

	/** Whether the (lower case) filter text names this column. */
	public boolean matchesFilter(String str) {
		String name = getHeaderText();
		// Only the header text is lowered, so str must already be lower case. For example, header
		// "Bid" matches "bid price" but not "Bid price".
		return str != null && name != null && name.length() > 0 && str.contains(name.toLowerCase());
	}

	public void cellClicked(TableCellModel model, Object row, MouseEvent e) {
		handleMouseClick(model, row, e);
	}

	/** A click on a cell of the column; a column without a click action ignores it. */
	public void handleMouseClick(TableCellModel model, Object row, MouseEvent e) {
	}

	/** A flagged cell is drawn on the highlight of its background. */
	protected void setFlagHighlight(Component label, boolean flagged) {
		// An unflagged cell keeps its background.
		if (!flagged) {
			return;
		}
		boolean darker = ClientApplication.getInstance().getSettings().getDisplaySettings().isDarker();
		label.setBackground(ColorUtils.highlight(label.getBackground(), darker));
	}

	public String getTooltip(TableCellModel model, Tick2 row, MouseEvent e) {
		return null;
	}

	public int getDefaultWidth() {
		// DEFAULT_WIDTH is inherited. getPreferredWidth uses the description's width instead.
		return DEFAULT_WIDTH;
	}

	/** Null: the table's own header renderer. */
	public TableCellRenderer getHeaderRenderer() {
		return null;
	}
}
