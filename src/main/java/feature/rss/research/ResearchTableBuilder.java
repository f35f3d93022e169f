/*
 * Newswire table panel for a research table view. It wraps the table in a ColumnEntry scroll pane,
 * hides the vertical scroll bar when ResearchMode.state is 0 and the view has details, and stores
 * the pane in the view's tableScroller field.
 */
package feature.rss.research;

import feature.rss.newswire.NewswireTableModel;
import feature.rss.newswire.NewswireTablePanel;

import java.awt.Dimension;

import javax.swing.ScrollPaneConstants;

import jtable.basic.TableScrollPane;

import trader.common.ui.ProfilableJtsTable;

class ResearchTableBuilder extends NewswireTablePanel {
  final ResearchTableView owner;
  final ResearchReportPanel columns;

  ResearchTableBuilder(ResearchTableView owner, NewswireTableModel model, ResearchReportPanel columns) {
    super(model);
    this.owner = owner;
    this.columns = columns;
  }

  @Override
  protected TableScrollPane createTable(ProfilableJtsTable tableModel) {
    TableScrollPane table = new ColumnEntry(this,tableModel);
    if (ResearchMode.state == 0) {
	    if (ResearchTableView.getDetails(owner) != null) {
	      table.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
	    }
	  }
    // Set on every createTable call, so the view always holds the most recently built scroll pane.
    owner.tableScroller = table;
    return table;
    
  }

  @Override
  public Dimension getMaximumSize() {
    // The maximum size is capped at the preferred size, so layouts do not stretch the panel beyond
    // it.
    return super.getPreferredSize();
  }

}
