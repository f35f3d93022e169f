/*
 * Newswire renderer that uses the research content column's renderer for every article, whatever
 * the item.
 */
package feature.rss.research;

import feature.rss.NewsArticle;
import feature.rss.newswire.NewswireRenderer;

import javax.swing.table.TableCellRenderer;

class ResearchColumnRenderer extends NewswireRenderer {

    @Override
    protected TableCellRenderer getCellRenderer(NewsArticle item) {
      return ResearchContentColumn.getRenderer();
    }

}
