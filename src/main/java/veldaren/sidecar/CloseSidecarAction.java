/*
 * Defines the hotkey action, registered under the CLOSE_SIDECAR tag for trading mode, that
 * dismisses the sidecar window held by its SidecarHotkeyHandler; the application and component
 * arguments are ignored.
 */
package veldaren.sidecar;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;

import trader.common.tag.DateTimeTags;

public class CloseSidecarAction extends HotkeyAction {
   final SidecarHotkeyHandler handler;

   protected CloseSidecarAction( SidecarHotkeyHandler handler ) {
      super( DateTimeTags.CLOSE_SIDECAR, ApplicationMode.TRADING );
      this.handler = handler;
   }

   @Override
   public void perform( ClientApplication application, Component component ) throws ActionException {
      SidecarHotkeyHandler.getSidecar( this.handler ).dismiss();
   }
}
