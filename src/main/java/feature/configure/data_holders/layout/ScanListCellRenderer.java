/*
 * Renders ScanType and SimilarProductsScan entries with the default list rendering, then marks
 * those for which LayoutConfigProvider reports a custom layout by blending the background toward
 * the Feature.disabledFadeColor UI colour and brightening the text.
 */
package feature.configure.data_holders.layout;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.UIManager;

import scanner.ScanType;
import scanner.similarproducts.SimilarProductsScan;

import obtator.jutils.ColorUtils;

class ScanListCellRenderer extends DefaultListCellRenderer {
   /**
    * Read once at class load.
    */
   private static Color fadeColor = UIManager.getColor("Feature.disabledFadeColor");

   @Override
   public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
      boolean flag = ConfigFlags.shortCircuit;
      // Anything that is not a SimilarProductsScan is cast to ScanType, so other values throw
      // ClassCastException.
      boolean isCustom = value instanceof SimilarProductsScan;
      if(!flag) {
         isCustom = isCustom?LayoutConfigProvider.getInstance().hasCustomLayout((SimilarProductsScan)value):LayoutConfigProvider.getInstance().hasCustomLayout((ScanType)value);
      }

      Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      if(!flag) {
         if(!isCustom) {
            return comp;
         }

         comp.setBackground(ColorUtils.blend(comp.getBackground(), fadeColor));
      }

      comp.setForeground(comp.getForeground().brighter());
      return comp;
   }

   /**
    * The factory argument is ignored.
    */
   ScanListCellRenderer(final RendererFactory factory) {
      this();
   }

   private ScanListCellRenderer() {
   }
}
