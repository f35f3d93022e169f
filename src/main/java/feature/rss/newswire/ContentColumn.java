/*
 * Headerless, wide column that draws news content through one shared NewswireRenderer and uses
 * tooltip requests to pass mouse events to the article. Its formatValue returns null, leaving the
 * text to the renderer.
 */
package feature.rss.newswire;

import feature.rss.IEventEntry$Column;
import feature.rss.NewsArticle;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.TableCellModel;

public class ContentColumn extends AbstractNewswireColumn {

	/**
	 * One static renderer for all instances and models; getRenderer ignores its model argument.
	 */
	private static final TableCellRenderer renderer = new NewswireRenderer();
	private static final int preferredWidth = 900;

	@Override
	public String getHeaderText() {
		return null;
	}

	@Override
	public int getPreferredWidth() {
		return preferredWidth;
	}

	@Override
	public TableCellRenderer getCellRenderer(TableCellModel tableModel) {
		return getRenderer((NewswireTableModel)tableModel);
	}

	public TableCellRenderer getRenderer(NewswireTableModel newswireTableModel) {
		return renderer;
	}

	@Override
	public String formatValue(NewsArticle event) {
		return null;
	}

	@Override
	public String getToolTipText(TableCellModel tableModel, Object value, MouseEvent evt) {
		return handleContentClick((NewswireTableModel)tableModel, (NewsArticle) value, evt);
	}

	/**
	 * Passes the mouse event to the article's click handling for the content column, skipping
	 * hidden or blocked articles; no tooltip text is ever returned.
	 */
	public String handleContentClick(NewswireTableModel ntm, NewsArticle event, MouseEvent evt) {
		if (!event.isHidden() && !event.isBlocked()) {
			event.handleClick(evt, ntm, IEventEntry$Column.CONTENT);
		}
		return null;
	}
}
