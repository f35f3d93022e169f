/*
 * A toolbar bound to a ToolbarHost owner: it takes its background from the UI defaults, uses the
 * owner's component as its host, and keeps its target pointed at the owner's current target. The
 * target is refreshed before the base attach runs and is told to update after each tab change. The
 * toolbar cannot be configured, and a font setting that is not the default style switches to a
 * bold font of the configured name and size.
 */
package jclient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

import belvalio.ToolbarSetting;

import jtoolbar.JtsToolbar;

import trader.tab.TabModel;

public class ClientToolbar extends JtsToolbar {
   final ToolbarHost owner;

   protected ClientToolbar(ToolbarHost owner1, ToolbarSetting setting, boolean vertical) {
      super(setting, vertical);
      this.owner = owner1;
      this.setBackground(UIManager.getColor("AnchorWindow.background"));
   }

   @Override
   protected void configure(ClientApplication application) {
   }

   @Override
   public void onTabChanged(TabModel tabModel) {
      super.onTabChanged(tabModel);
      // The base class handles the tab switch first; the owner's current target is updated only
      // afterwards.
      this.owner.currentTarget().update();
   }

   @Override
   protected boolean isConfigurable() {
      return false;
   }

   /**
    * Width starts from the content width rather than the preferred width, while height keeps the
    * preferred height; both then grow by the insets, so content 200 wide with 2-pixel left and
    * right insets gives 204.
    */
   private Dimension computePreferredSize() {
      int w = this.getContentWidth();
      int h = this.getPreferredSize().height;
      Insets i = this.getInsets();
      w += i.left + i.right;
      h += i.top + i.bottom;
      return new Dimension(w, h);
   }

   @Override
   public JComponent getHostComponent() {
      return ToolbarHost.componentOf(this.owner);
   }

   @Override
   protected Font getToolbarFont() {
      Font font = super.getToolbarFont();
      if (!this.getFontSetting().usesDefaultStyle()) {
         font = new Font(this.getFontName(), 1, this.getFontSize());
      }

      return font;
   }

   @Override
   public void attach(ClientApplication application) {
      // Refreshing first means the target is already set when the base attach runs.
      this.refreshOwner();
      super.attach(application);
   }

   protected void refreshOwner() {
      this.target = this.owner.currentTarget();
   }

   static Dimension preferredSizeOf(ClientToolbar toolbar) {
      return toolbar.computePreferredSize();
   }
}
