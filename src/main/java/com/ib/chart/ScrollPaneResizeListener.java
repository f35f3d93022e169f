/*
 * Component listener that makes the wizard page's preferred height follow the preferred height of
 * the scrolled settings content. The first resize only records the content and page heights as a
 * baseline. A later resize with a changed content height shifts the page height by the same
 * amount, limiting growth to what the scroll pane still lacks. When that growth was needed, it
 * schedules a ResizeTask against the parent window, which is looked up once and read back through
 * getParentWindow.
 */
package com.ib.chart;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jutils.Logger;

/**
 * Takes care of automatic height adjustment to prevent too big growth or shrink of the dialog.
 *
 */
class ScrollPaneResizeListener extends ComponentAdapter {

  final ChartWindowWizard owner;
  /**
   * Content preferred height seen at the previous event; zero means no event has been seen, so the
   * next event only records a baseline.
   */
  private int lastContainerHeight;
  private Window parentWindow;
  private int lastPeerHeight;
  private int lastOwnerHeight;
  private final Container container;
  private final JScrollPane scrollPane;

  ScrollPaneResizeListener(
      ChartWindowWizard owner,
      Container container,
      JScrollPane scrollPane)
  {
    this.owner = owner;
    this.container = container;
    this.scrollPane = scrollPane;
  }

  @Override
  public void componentResized(ComponentEvent e) {
    int peerHeight = container.getPreferredSize().height;
    int ownerHeight = owner.getPreferredSize().height;
    boolean correctAfterLastResize = false;

    if (ChartWindow.flowControl != 0) {
      lastContainerHeight = peerHeight;
      return;
    }

    if ((lastContainerHeight > 0) || (ChartWindow.flowControl != 0))
    {
      if ((lastPeerHeight > 0) || (ChartWindow.flowControl != 0))
      {
        if ((lastOwnerHeight > 0) || (ChartWindow.flowControl != 0))
        {

          if ((lastContainerHeight == peerHeight) || (ChartWindow.flowControl != 0))
          {
            return;
          }

          // Once all recorded heights are positive, the baseline pair stays fixed, so each target
          // height is measured from the first sizes seen. For example, with a baseline of page 400
          // and content 300, content now 360 gives desired 460. If the page prefers 420 and the
          // scroll pane shows 330, the page may grow only by 360 − 330 = 30, so desired becomes
          // 450.
          int desiredHeight = lastOwnerHeight + peerHeight - lastPeerHeight;
          lastContainerHeight = peerHeight;

          Dimension newSize = owner.getPreferredSize();
          int scrollPaneHeight = scrollPane.getSize().height;

          if (newSize.height == desiredHeight || (ChartWindow.flowControl != 0)) {
            return;
          }

          if ((newSize.height < desiredHeight) && (scrollPaneHeight < peerHeight) || (ChartWindow.flowControl != 0)) {
            if ((desiredHeight - newSize.height > peerHeight - scrollPaneHeight) || (ChartWindow.flowControl != 0))
            {
              desiredHeight = newSize.height + peerHeight - scrollPaneHeight;
            }
            correctAfterLastResize = true; // the dialog grows at most by what the scroll pane lacks
          }

          newSize.height = desiredHeight;
          owner.setPreferredSize(newSize);

          // Only growth while the scroll pane is shorter than its content resizes the parent
          // window; any other change just sets the preferred size.
          if (correctAfterLastResize && (ChartWindow.flowControl == 0)) {
            if (parentWindow == null) {
              parentWindow = SwingUtilities.getWindowAncestor(owner.getContentPanel());
            }

            Logger.invokeLater(new ResizeTask(this));
          }
          return;
        }

        lastPeerHeight = peerHeight;
        lastOwnerHeight = ownerHeight;
      } // last peer height > 0
      else {
        lastPeerHeight = peerHeight;
        lastOwnerHeight = ownerHeight;
      }
    }
    else {
      lastPeerHeight = peerHeight;
      lastOwnerHeight = ownerHeight;
    }
    // remember last container height
    lastContainerHeight = peerHeight;

  }// componentResized

  static Window getParentWindow(ScrollPaneResizeListener listener) {
    return listener.parentWindow;
  }

}// ScrollPaneResizeListener
