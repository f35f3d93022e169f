package feature.rss.research;

import feature.rss.newswire.ContentColumn;
import feature.rss.newswire.DateTimeColumn;
import feature.rss.newswire.NewsContractsSupplier;

import jtable.basic.TableColumns;

/**
 * How a research list shows its reports: for one contract or several, and whether each row names
 * its source.
 */
public class ResearchMode {
    /** Read by the research classes, never set. */
    public static int state;

    private final NewsContractsSupplier.Mode newsMode;
    private final boolean showSource;

    public ResearchMode(NewsContractsSupplier.Mode newsMode, boolean showSource) {
        this.newsMode = newsMode;
        this.showSource = showSource;
    }

    public NewsContractsSupplier.Mode newsMode() {
        return newsMode;
    }

    public boolean showSource() {
        return showSource;
    }

    /** The time and the report of each row. */
    public TableColumns createColumns() {
        TableColumns columns = new TableColumns();
        columns.add(new DateTimeColumn());
        columns.add(new ContentColumn());
        return columns;
    }
}
