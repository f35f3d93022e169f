/*
 * Provides hotkey handling for the sidecar scope through a HotkeyMgr whose initHotkeys adds just
 * the Escape close action and which loads no user hotkeys. Columns, selection context and active
 * context return empty or unknown values, and refresh does nothing. getPageMap lists the grid cell
 * panels of the frame's selected sidecar scanner tab, each mapped to its title.
 */
package veldaren.sidecar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;

import jclient.ClientApplication;
import jclient.GridCellPanel;

import jcolumn.Columns;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import scanner.sidecar.SidecarScannerPanel;
import scanner.sidecar.SidecarScannerTab;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.HotkeyConfig;
import trader.order.HotkeyScope;
import trader.rebalance.menu.ListOrderComparator;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class SidecarHotkeyHandler extends HotkeyHandler {
   private final JFrame frame;
   private final HotkeyMgr hotkeyMgr;
   private final SidecarWindow sidecar;

   public SidecarHotkeyHandler( JFrame frame, SidecarWindow sidecar ) {
      super( HotkeyScope.SIDECAR );
      this.sidecar = sidecar;
      this.frame = frame;
      this.hotkeyMgr = new HotkeyMgr( HotkeyConfig.SIDECAR ) {
         @Override
         public void initHotkeys() {
            // Escape closes the sidecar
            this.addHotkey( new Hotkey( 27, 0, new CloseSidecarAction( SidecarHotkeyHandler.this ) ) );
         }

         @Override
         public void loadUserHotkeys() {
         }
      };
      // Attaching in the constructor makes the Escape binding active as soon as the handler
      // exists.
      this.hotkeyMgr.attach( ClientApplication.getInstance() );
   }

   @Override
   public JFrame getFrame() {
      return this.frame;
   }

   @Override
   public void refresh() {
   }

   @Override
   public HotkeyMgr getHotkeyMgr() {
      return this.hotkeyMgr;
   }

   @Override
   public Columns getColumns() {
      return new Columns();
   }

   @Override
   public Context getSelectionContext() {
      return Context.UNKNOWN;
   }

   @Override
   public Context getActiveContext() {
      return Context.UNKNOWN;
   }

   @Override
   protected Map getPageMap() {
      // The frame passed in must be a TabFrame or this cast throws ClassCastException; any
      // selected tab other than a sidecar scanner tab yields an empty map.
      TraderTab tab = ( ( TabFrame )this.frame ).getSelectedTab();
      if ( !( tab instanceof SidecarScannerTab ) ) {
         return new HashMap();
      }

      SidecarScannerTab scannerTab = ( SidecarScannerTab )tab;
      List panels = new ArrayList();
      for ( SidecarScannerPanel scannerPanel : ( List<SidecarScannerPanel> )scannerTab.getItems() ) {
         GridCellPanel panel = scannerPanel.getGridCellPanel();
         // Scanner panels without a grid cell panel are left out of the pages.
         if ( panel != null ) {
            panels.add( panel );
         }
      }

      // keeps the pages in the order the scanner tab lists them
      Map pages = new TreeMap( new ListOrderComparator( panels ) );
      for ( GridCellPanel panel : ( List<GridCellPanel> )panels ) {
         pages.put( panel, panel.getTitle() );
      }

      return pages;
   }

   /**
    * Static accessor that lets CloseSidecarAction reach the sidecar it dismisses.
    */
   static SidecarWindow getSidecar( SidecarHotkeyHandler handler ) {
      return handler.sidecar;
   }
}
