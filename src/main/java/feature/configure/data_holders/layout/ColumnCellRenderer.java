/*
 * Renders each ColumnHolder row of a column list as a FilterHighlightLabel, which draws the column
 * with the filter text set through setFilterText highlighted, plus a check-mark icon on the right
 * for columns that have details. When a SelectorModel is given and its column filter disables a
 * column, the row is faded toward a UI-defined colour and its text brightened. The panel itself is
 * returned as the cell component, so one instance is reconfigured for every row.
 */
package feature.configure.data_holders.layout;

import feature.selector.SelectorModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.text.DefaultHighlighter;

import jcolumn.Column;

import ji18n.Language;

import veldaren.plaf.ColorSchemes;

import jutils.Logger;

import trader.common.Icons;
import trader.common.qfilter.FilterHighlightLabel;

import obtator.veldaren.plaf.ColorScheme;
import obtator.jutils.ColorUtils;

class ColumnCellRenderer extends JPanel implements ListCellRenderer {
   /**
    * Read once from the UI defaults key Feature.disabledFadeColor when the class loads.
    */
   private static Color disabledColor;
   static final String separatorLabel;
   static Icon checkedIcon;
   static Icon uncheckedIcon;
   private JLabel iconLabel;
   private final FilterHighlightLabel filterField;
   private final ColorScheme colors;
   private final DefaultHighlighter.DefaultHighlightPainter highlightPainter;
   private final SelectorModel selector;

   public void setFilterText(final String text) {
      this.filterField.setFilterText(text);
   }

   /**
    * A null selector means no row is ever drawn as disabled.
    */
   ColumnCellRenderer(final SelectorModel selector) {
      this.iconLabel = new JLabel();
      this.colors = ColorSchemes.current();
      this.highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(this.colors.getHighlightColor());
      this.filterField = new FilterHighlightLabel(new FilterChangeListener(this));
      this.selector = selector;
      this.setLayout(new BorderLayout());
      this.add(this.filterField);
      this.add(this.iconLabel, "East");
      this.setBackground(Color.white);
   }

   /**
    * The label renders the cell first, so disabled blending starts from its selection-aware
    * background; the panel then copies that background so the icon area matches the text area.
    */
   void configureRendering(final JList list, final Column column, final int index, final boolean isSelected, final boolean cellHasFocus, final boolean showCheckbox) {
      boolean flag = ConfigFlags.shortCircuit;
      this.filterField.getListCellRendererComponent(list, column, index, isSelected, cellHasFocus);
      // Columns without details get no icon.
      this.iconLabel.setIcon(showCheckbox?checkedIcon:null);
      ColumnCellRenderer target = this;
      if(!flag) {
         selectorCheck: {
            if(this.selector != null) {
               target = this;
               if(!flag) {
                  if(this.selector.getColumnFilter().isEnabled(column)) {
                     break selectorCheck;
                  }

                  // Blending the label's current background keeps selected and unselected disabled
                  // rows distinct.
                  this.filterField.setBackground(ColorUtils.blend(this.filterField.getBackground(), disabledColor));
                  this.setForeground(this.getForeground().brighter());
                  target = this;
               }
            } else {
               target = this;
            }
         }
      }

      target.setBackground(this.filterField.getBackground());
   }

   public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
      ColumnHolder holder = (ColumnHolder)value;
      // The value must be a ColumnHolder; the icon shows when the column's details pass
      // Logger.isNotEmpty.
      this.configureRendering(list, holder.getColumn(), index, isSelected, cellHasFocus, Logger.isNotEmpty(holder.getColumn().getDetails()));
      return this;
   }

   static DefaultHighlighter.DefaultHighlightPainter getHighlightPainter(final ColumnCellRenderer renderer) {
      return renderer.highlightPainter;
   }

   static ColorScheme getColors(final ColumnCellRenderer renderer) {
      return renderer.colors;
   }

   static {
      disabledColor = UIManager.getColor("Feature.disabledFadeColor");
      separatorLabel = "<" + Language.translate("Separator") + ">";
      checkedIcon = Icons.CHECK_MARK.icon();
      uncheckedIcon = Icons.CHECK_MARK.disabledIcon();
   }
}
