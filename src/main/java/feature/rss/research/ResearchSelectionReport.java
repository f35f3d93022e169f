/*
 * Newswire table model for research that cannot be edited. Its columns and news mode come from a
 * ResearchMode and its multi mode from a ResearchReportFilter. It keeps a set of selected entries,
 * and destroy also destroys the underlying feed.
 */
package feature.rss.research;

import feature.rss.Catalog;
import feature.rss.newswire.NewswireHost;
import feature.rss.newswire.NewswireTableModel;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import jclient.ClientApplication;

public class ResearchSelectionReport extends NewswireTableModel {

  private final ResearchMode mode2;
  private final ResearchReportFilter filter;
  private final HashSet selection = new HashSet();

  @Override
  public boolean isMultiMode() {
    // When ResearchMode.state is 0, multi mode is the opposite of the filter's isAll result;
    // otherwise it equals that result.
    boolean all = ResearchReportFilter.isAll(filter);
    if (ResearchMode.state == 0)
      return !all;
    return all;
  }

  public boolean showsSource() {
    return mode2.showSource();
  }

  Catalog getSourceSettings() {
    return ClientApplication.instance().getNewsManager().getCatalog();
  }

  @Override
  public boolean isEditable() {
    return false;
  }

  /**
   * Returns the field itself, so changes made by callers change the model's selection.
   */
  public Set getSelection() {
    return selection;
  }

  public ResearchSelectionReport(NewswireHost host, ResearchMode mode, ResearchReportFilter filter, String sortingProfileKey) {
    super(mode.createColumns(), mode.newsMode(), host, sortingProfileKey);
    mode2 = mode;
    this.filter = filter;
  }

  @Override
  public void destroy() {
    super.destroy();
    getFeed().destroy();
  }

  /**
   * Clearing first makes the set equal to the collection's contents, with duplicates collapsed; a
   * null collection throws from addAll and leaves the set empty.
   */
  public void setSelection(Collection collection) {
    this.selection.clear();
    selection.addAll(collection);
  }

}
