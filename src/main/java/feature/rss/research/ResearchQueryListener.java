/*
 * Callback for the research symbol definition lookup of a ResearchPanel. When it completes, it
 * records the run time for the refresh throttle and, when ResearchMode.state is 0, queues on the
 * Swing event thread either the selection of the first result or a refresh if there are no
 * results. When it is cancelled, it clicks the first selectable popup item and queues a refresh
 * only if none was clicked.
 */
package feature.rss.research;

import java.awt.Window;

import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import jclient.RequestError;
import jclient.RequestOperation;
import jclient.selectmenu.SelectMenuItem;

import jsecdef.SecDefDialogCallback;
import jsecdef.SecDefList;

final class ResearchQueryListener implements SecDefDialogCallback {
  final ResearchPanel owner;

  private ResearchQueryListener(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onCompleted(RequestOperation operation, SecDefList result, RequestError localError) {
    int mode = ResearchMode.state;
    // This is recorded before any branching, so both outcomes restart the DELAY_MS window checked
    // by isRefreshDue.
    ResearchPanel.markRun();
    if (mode == 0) {
	    // Expects a non-null result list; operation and localError are not read.
	    if (result.size() > 0) {
	      SwingUtilities.invokeLater(new ResearchSelectionTask(this, result));
	      if (mode == 0) return;
	    }
	    SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
	  }
    if (mode == 0) return;
    SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
  }

  @Override
  public Window getWindow() {
    return owner.getParentWindow();
  }

  @Override
  public void onCancel() {
    int mode = ResearchMode.state;
    // Scans the popup's sub-elements in order and clicks only the first SelectMenuItem. Leaving
    // block l2 right after the click ends the loop with check holding whether any click happened.
    final MenuElement[] subElements = ResearchPanel.getPopupMenu(owner).getSubElements();
    boolean clicked = false;
    MenuElement[] elements = subElements;
    int length = elements.length;
    int index = 0;
    boolean check;
    while (true) {
      l2: {
	      if (index < length) {
	        final MenuElement element = elements[index];
	        if (mode == 0) {
				      check = element instanceof SelectMenuItem;
				      if (mode != 0) break;
				      if (check) {
				        ((SelectMenuItem) element).doClick();
				        clicked = true;
				        if (mode == 0) break l2;
				      }
	        index++;
	        }
	        if (mode == 0) {
				      continue;
				    }
	      }
	    }
      check = clicked;
      break;
    }
    
    if (!check) {
      // if nothing is selected re-render
      SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
    }
  }

  ResearchQueryListener(ResearchPanel owner, ResearchRefresher unused) {
    this(owner);
  }
}
