/*
 * A vertical stack layout whose component order comes from the owning ColumnContainer's item list
 * instead of the container's children.
 */
package scanner.sidecar.vehicle;

import java.awt.Container;
import java.util.List;

import scanner.sidecar.VerticalStackLayout;

class OwnerBackedLayout extends VerticalStackLayout {
     final ColumnContainer owner;

     OwnerBackedLayout(ColumnContainer owner, int gap) {
          super(gap);
          this.owner = owner;
     }

     protected List getLayoutComponents(Container container) {
          // The owner's live list is returned on every layout pass, so reordering or replacing
          // that list changes the layout order.
          return ColumnContainer.columnItemsOf(this.owner);
     }
}
