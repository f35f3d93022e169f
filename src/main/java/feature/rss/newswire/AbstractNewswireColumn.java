/*
 * Base for newswire columns: customizeCell casts the generic model and row to NewswireTableModel
 * and NewsArticle and passes them to renderCell, which subclasses override and extend. By default,
 * rendering brightens a JLabel's background when the row is the model's selected item and bolds
 * the font of marked rows.
 */
package feature.rss.newswire;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import feature.rss.NewsArticle;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

import trader.common.Colors;

import obtator.jutils.ColorUtils;

abstract class AbstractNewswireColumn extends NonEditableColumn {

	public abstract String formatValue(NewsArticle event);

	@Override
	public void customizeCell(TableCellModel tableModel, Object rowValue, Component cell, boolean isSelected, boolean hasFocus) {
		renderCell((NewswireTableModel)tableModel, (NewsArticle)rowValue, cell, isSelected, hasFocus);
	}

	public void renderCell(NewswireTableModel ntm, NewsArticle event, Component cell, boolean isSelected, boolean hasFocus) {
		if (cell instanceof JLabel) {
			JLabel label = (JLabel) cell;
			// Reference comparison: only the exact selected object is highlighted, not an equal
			// copy.
			if (ntm.getSelectedItem() == event) {
				label.setBackground(adjustColor(label.getBackground()));
			}
		}

		boolean shouldBold = ntm.isMarked(event);
		if (shouldBold) {
			cell.setFont(Colors.boldCondensedFont(cell.getFont()));
		}
	}

	static Color adjustColor(Color color) {
		return ColorUtils.highlight(color);
	}

}
