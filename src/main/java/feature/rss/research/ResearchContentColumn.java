package feature.rss.research;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import feature.rss.NewsArticle;
import feature.rss.newswire.ContentColumn;
import feature.rss.newswire.NewswireTableModel;

/**
 * The report column of a research list: each row shows the report's title, its provider after it.
 */
class ResearchContentColumn extends ContentColumn {

  private static final TableCellRenderer columnRenderer = new ResearchColumnRenderer();

  private static final DefaultTableCellRenderer reportRenderer = new DefaultTableCellRenderer() {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      NewsArticle article = (NewsArticle) value;
      setText(article.getSource() == null ? article.getTitle() : article.getTitle() + "  (" + article.getSource().getLabel() + ")");
      return this;
    }
  };

  /** The renderer of one research report. */
  static TableCellRenderer getRenderer() {
    return reportRenderer;
  }

  @Override
  public TableCellRenderer getRenderer(NewswireTableModel newswireTableModel) {
    return columnRenderer;
  }
}
