package feature.rss.research;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import feature.mt.client.rss.TopListener;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.ReutersStory;
import feature.news.NewsSession;
import feature.rss.ContractSet;
import feature.rss.NewsArticle;
import feature.rss.newswire.HeadlineLoader;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewswireHost;
import feature.rss.newswire.SourceCapability;


/**
 * The research reports of a view's contracts: a choice of research source (or all) and the list
 * of reports, newest first, which the session's news requests find.
 */
public class ResearchReportPanel extends JPanel {

  /** The choice of filter. */
  static class FilterChooser extends JComboBox {

    FilterChooser(List filters) {
      super(filters.toArray());
    }

    Object getSelectedValue() {
      return getSelectedItem();
    }
  }

  private final ReportView view;
  private final FilterChooser filterChooser;
  private final JPanel resultsPanel = new JPanel(new BorderLayout());
  private final JLabel status = new JLabel(" ");
  private final ResearchSelectionReport report;

  public ResearchReportPanel(ReportView view, NewswireHost host) {
    super(new BorderLayout());
    this.view = view;
    List sources = ClientApplication.getInstance().getServices().getNewsSources().getSources(SourceCapability.RESEARCH);
    filterChooser = new FilterChooser(ResearchReportFilter.forSources(sources));
    filterChooser.addActionListener(new ResearchFilterActionListener(this));
    report = new ResearchSelectionReport(host, new ResearchMode(NewsContractsSupplier.Mode.MULTI, true), ResearchReportFilter.ALL, null);
    ResearchTableBuilder table = new ResearchTableBuilder(new ResearchTableView(null), report, this);
    table.install();
    resultsPanel.add(table, BorderLayout.CENTER);
    JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
    top.add(filterChooser);
    top.add(status);
    add(top, BorderLayout.NORTH);
    add(resultsPanel, BorderLayout.CENTER);
  }

  public ResearchSelectionReport getReport() {
    return report;
  }

  /** Asks for the reports of the view's contracts that the filter takes. */
  public void loadReports(ReportView view, ResearchReportFilter filter) {
    NewsSession session = HeadlineLoader.session();
    if (session == null) {
      status.setText("Research is not available");
      return;
    }
    final ResultListener results = new ResearchResultsHandler(this, view, filter);
    final Collection contracts = view.getContracts();
    Properties p = new Properties();
    StringBuilder symbols = new StringBuilder();
    for (Iterator it = contracts.iterator(); it.hasNext();) {
      symbols.append(symbols.length() > 0 ? "," : "").append(((ErrorCodes) it.next()).getSymbol());
    }
    p.setProperty("symbols", symbols.toString());
    p.setProperty("providers", providers(filter));
    p.setProperty("count", "20");
    status.setText("Loading...");
    try {
      session.requestTop(new NewsListRequest(p), new TopListener() {
        public void onStory(ReutersStory story) {
          results.onResults(HeadlineLoader.toArticles(story, contracts));
        }

        public void onError(String message) {
          results.onResults(new ArrayList());
        }
      });
    } catch (Exception e) {
      status.setText(String.valueOf(e.getMessage()));
    }
  }

  /** The source codes a request names: the filter's source, else every research source. */
  private String providers(ResearchReportFilter filter) {
    if (!ResearchReportFilter.isAll(filter)) {
      return filter.getSource().getCode();
    }
    StringBuilder codes = new StringBuilder();
    for (int i = 1; i < filterChooser.getItemCount(); i++) {
      NewsSource source = ((ResearchReportFilter) filterChooser.getItemAt(i)).getSource();
      codes.append(codes.length() > 0 ? "," : "").append(source.getCode());
    }
    return codes.toString();
  }

  /** Shows the reports the filter takes, in the list. */
  private void showReports(ReportView view, ResearchReportFilter filter, Collection items) {
    ContractSet feed = new ContractSet("research");
    List shown = new ArrayList();
    for (Iterator it = items.iterator(); it.hasNext();) {
      NewsArticle article = (NewsArticle) it.next();
      if (filter == null || filter.accepts(article)) {
        shown.add(article);
      }
    }
    feed.getContracts().addAll(view.getContracts());
    feed.addArticles(shown);
    report.setFeed(feed);
    status.setText(shown.size() + " reports");
  }

  static void accessShowReports(ResearchReportPanel panel, ReportView view, ResearchReportFilter filter, Collection items) {
    panel.showReports(view, filter, items);
  }

  static JPanel accessResultsPanel(ResearchReportPanel panel) {
    return panel.resultsPanel;
  }

  static ReportView accessView(ResearchReportPanel panel) {
    return panel.view;
  }

  static FilterChooser accessFilterChooser(ResearchReportPanel panel) {
    return panel.filterChooser;
  }
}
