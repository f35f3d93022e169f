/*
 * Holds a vertical stack with a header panel above a layered pane of draggable column panels, one
 * per column in the owner's template. Each column gets a ColumnFilterPanel wrapped in a
 * DraggableColumnPanel, and its button is wired to a remove action. The columnItems list, not the
 * layered pane's component order, decides the layout order, because OwnerBackedLayout reads it
 * through columnItemsOf. Sibling classes reach the private state through the static accessors, and
 * setColumnItems can swap the list wholesale. Registered ColumnOrderListeners are told when a
 * column is added, and destroy tears down every filter view.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import scanner.Column;
import scanner.sidecar.VerticalStackLayout;

import obtator.trader.common.FocusAware;

public class ColumnContainer extends JPanel implements FocusAware {
     private final ColumnContext owner;
     private final List listeners = new ArrayList();
     /**
      * The ordered list of DraggableColumnPanel items that the layered pane's layout reads. It is
      * not final so that setColumnItems can replace it.
      */
     private List columnItems = new ArrayList();
     private final JLayeredPane layers;

     public ColumnContainer(ColumnContext owner) {
          this.owner = owner;
          this.setOpaque(false);
          this.setLayout(new VerticalStackLayout(3));
          this.layers = new JLayeredPane();
          // The layout is given this container so it can look up columnItems on each layout pass.
          this.layers.setLayout(new OwnerBackedLayout(this, 3));
          this.layers.setOpaque(false);
          this.add(new VehicleHeaderPanel());
          this.add(this.layers);
          // A template with a null column list yields an empty iterator, so the container then
          // shows only the header.
          Iterator columns = this.owner.getTemplate().getColumns() == null ? Collections.emptyIterator() : this.owner.getTemplate().getColumns().iterator();

          while(columns.hasNext()) {
               Column column = (Column)columns.next();
               this.createColumnItem(column);
          }

     }

     public void refreshAll() {
          // The owner refreshes its columns first, then each item's filter view is refreshed.
          this.owner.refreshColumns();

          for(int index = 0; index < this.layers.getComponentCount(); ++index) {
               // Every child of the layered pane is cast to DraggableColumnPanel, so only such
               // panels may be added to it.
               DraggableColumnPanel item = (DraggableColumnPanel)this.layers.getComponent(index);
               item.getFilterView().refresh();
          }

     }

     public void addListener(ColumnOrderListener listener) {
          this.listeners.add(listener);
     }

     public Component addColumn(Column column) {
          Component item = this.createColumnItem(column);
          Iterator iterator = this.listeners.iterator();

          while(iterator.hasNext()) {
               ColumnOrderListener listener = (ColumnOrderListener)iterator.next();
               // The index passed is that of the item just appended. For example, adding a column
               // when two already exist makes size 3 and reports index 2.
               listener.onResized(column.getColId(), this.columnItems.size() - 1);
          }

          return item;
     }

     private Component createColumnItem(Column column) {
          ColumnFilterPanel filterPanel = new ColumnFilterPanel(this.owner, column);
          DraggableColumnPanel item = new DraggableColumnPanel(this, filterPanel);
          this.columnItems.add(item);
          this.layers.add(item);
          // Each item's own button removes that column. The action gets the container, the panel,
          // the item and the column so it can undo what this method set up.
          filterPanel.getButton().addActionListener(new RemoveColumnAction(this, filterPanel, item, column));
          return item;
     }

     public void destroy() {
          // Listeners are cleared first so none is notified while the items are being torn down.
          this.listeners.clear();

          DraggableColumnPanel item;
          // The loop's update clause runs destroy on the item assigned in the body, so the filter
          // view of every item in columnItems is destroyed in turn.
          for(Iterator iterator = this.columnItems.iterator(); iterator.hasNext(); item.getFilterView().destroy()) {
               item = (DraggableColumnPanel)iterator.next();
          }

     }

     /**
      * This and the following static methods expose private state to classes in the same package.
      */
     static List columnItemsOf(ColumnContainer container) {
          return container.columnItems;
     }

     static ColumnContext contextOf(ColumnContainer container) {
          return container.owner;
     }

     static JLayeredPane layersOf(ColumnContainer container) {
          return container.layers;
     }

     static List listenersOf(ColumnContainer container) {
          return container.listeners;
     }

     /**
      * Replaces the list that OwnerBackedLayout reads, and returns the new list so callers can
      * chain.
      */
     static List setColumnItems(ColumnContainer container, List columnItems) {
          container.columnItems = columnItems;
          return columnItems;
     }
}
