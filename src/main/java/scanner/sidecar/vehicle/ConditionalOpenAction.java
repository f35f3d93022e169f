/*
 * Runs the export of the sidebar's current content names through the host's action executor when
 * content is shown, and otherwise shows an "action unavailable" message.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;

import jutils.Logger;

import trader.action.BaseAction;
import trader.common.ActionContext;
import trader.common.tag.ColumnTag;
import trader.common.tag.TraderCommonResources;

class ConditionalOpenAction extends BaseAction {
     final ScannerSidebarPanel owner;

     ConditionalOpenAction(ScannerSidebarPanel owner, ColumnTag tag, ActionContext context) {
          super(tag, context);
          this.owner = owner;
     }

     public void perform(ActionEvent event) {
               // With no content shown there is nothing to export, so the user gets a message
               // instead of an empty export.
               if (ScannerSidebarPanel.isContentShown(this.owner)) {
                    this.owner.getHost().getActionExecutor().execute(this.owner.getHost().getWindow(), new VehicleContentExporter(this.owner.getContentNames()));
               } else {
                    Logger.showMessage(ScannerSidebarPanel.hostOf(this.owner), TraderCommonResources.ACTION_UNAVAILABLE_MESSAGE.getText());
               }

     }
}
