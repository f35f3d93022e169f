package feature.greekportfolio;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

/**
 * A greek portfolio column that shows one number of a row, in the portfolio's number format; its
 * header is the translated name and its tooltip the explanation.
 */
abstract class GreekColumns$AbstractNumberColumn extends NonEditableColumn
{
	private final String name;
	private final String explanation;

	GreekColumns$AbstractNumberColumn(final String name)
	{
		this(name, null);
	}

	GreekColumns$AbstractNumberColumn(final String name, final String explanation)
	{
		this.name = name;
		this.explanation = explanation;
	}

	/** The row's number in this column. */
	abstract double getNumber(PortfolioRow row);

	/** The number as shown; blank while the row has none. */
	String getText(final PortfolioRow row)
	{
		double value = getNumber(row);
		return Double.isNaN(value) ? "" : GreekFormats.getNumberFormat().format(value);
	}

	@Override
	public String getHeaderText()
	{
		return Language.get(name);
	}

	@Override
	public String getCellToolTip(final TableCellModel model, final Object row, final MouseEvent event)
	{
		return explanation;
	}

	@Override
	public void customizeRenderer(final TableCellModel model, final Object row, final Component cell, final boolean isSelected, final boolean hasFocus)
	{
		if (cell instanceof JLabel && row instanceof PortfolioRow)
		{
			((JLabel) cell).setText(getText((PortfolioRow) row));
			((JLabel) cell).setHorizontalAlignment(SwingConstants.RIGHT);
		}
	}
}
