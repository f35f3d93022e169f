/*
 * Shows a button naming the current industry selection and a small link that clears it, both
 * backed by the template's filter value under INDUSTRY_KEY. Clicking the button runs
 * ResetFilterAction, and openPopup then opens a FilterDialog anchored to the enclosing frame or
 * dialog. After the popup returns, the button text is re-read from the template. Selections go
 * through applyFilter, which edits a copy of the template's filter, updates the button and link,
 * and stores the copy back on the template. The button is enabled only when the session provides a
 * filter under FILTER_NAME.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

import jclient.ClientApplication;

import veldaren.switchcomponent.SwitchComponent;

import jutils.ColorUtils;
import jutils.Logger;
import jutils.RelativeLocation;
import jutils.WindowFinder;

import scanner.AdvancedFilter;
import scanner.sidecar.Flags;

import trader.common.tag.TraderCommonResources;

import obtator.ji18n.LocaleFonts;

public class IndustrySelector extends JPanel {
     public static final int ROW_WIDTH = 220;
     public static final String INDUSTRY_KEY = "industryLike";
     public static final String FILTER_NAME = "SIC";
     private final JButton button;
     /**
      * Clear link; it is visible only while a non-empty industry value is stored.
      */
     private final SelectorButton infoLink;
     /**
      * Set each time openPopup runs. describeSelection checks whether it is showing.
      */
     private scanner.sidecar.vehicle.FilterDialog popup;
     private final SidecarScannerTemplate template;

    
    /**
     * Filters come from the running application's scanner flags, not from the template.
     */
    protected Flags getScannerSession() {
        return ClientApplication.getInstance().getScannerFlags();
    }

     public IndustrySelector(final SidecarScannerTemplate template) {
          this.setLayout(new BorderLayout());
          this.setOpaque(false);
          this.template = template;
        // The initial label is derived from the template's stored value, so a saved selection
        // shows its last level right away.
        this.button = this.createButton(this.describeSelection(template.ensureFilter().getValue(INDUSTRY_KEY)));
          // Without a filter under FILTER_NAME there is nothing to pick from, so the button starts
          // disabled.
          this.button.setEnabled(getScannerSession().getFilters().findFilter(FILTER_NAME) != null);
          this.infoLink = this.createInfoLink();
          this.infoLink.setVisible(this.hasSelection());
          JPanel buttonPanel = new JPanel(new FlowLayout(0, 0, 0));
          buttonPanel.setOpaque(false);
          buttonPanel.add(this.button);
          // FlowLayout alignment 0 is LEFT, with a 2-pixel horizontal gap and no vertical gap, so
          // the link sits just after the button.
          JPanel bottomPanel = new JPanel(new FlowLayout(0, 2, 0));
          bottomPanel.setOpaque(false);
          bottomPanel.add(this.button);
          bottomPanel.add(this.infoLink);
          this.add(bottomPanel, "North");
     }

     public void setButtonEnabled(final boolean enabled) {
          this.button.setEnabled(enabled);
     }

     private SelectorButton createInfoLink() {
          SelectorButton infoLink = new SelectorButton();
          infoLink.setOpaque(false);
          // Clicking the link runs ClearFilterAction for this selector.
          infoLink.addActionListener(new ClearFilterAction(this));
          infoLink.setToolTipText(TraderCommonResources.INFO_LINK_TOOLTIP.getText());
          return infoLink;
     }

     private void openPopup() {
          // The popup needs a window owner. The frame is used when one is found; otherwise the
          // dialog found for the button is used.
          RelativeLocation dpi = WindowFinder.find(this.button);
          if (dpi.getFrame() != null) {
               this.popup = new FilterDialog(this, dpi.getFrame(), null);
          } else {
               this.popup = new FilterDialog(this, dpi.getDialog(), null);
          }

          this.popup.setVisible(true);
        // The label is refreshed from the template after setVisible returns, so it reflects
        // whatever selection the popup stored.
        this.button.setText(this.describeSelection(this.template.ensureFilter().getValue(INDUSTRY_KEY)));
     }

     private void applyBorder(JComboBox box) {
          box.setBorder(new MatteBorder(1, 1, 1, 1, ColorUtils.COMBO_BORDER_COLOR));
     }

     private boolean applyFilter(final String filterValue) {
          // A copy of the filter is changed and then set on the template, so the template's
          // existing filter object is not modified in place.
          AdvancedFilter filter = this.template.ensureFilter().copy();
          // The result of setValue is returned to the caller unchanged. The button and link are
          // updated whatever it returns.
          boolean returnValue = filter.setValue(INDUSTRY_KEY, filterValue);
        this.button.setText(this.describeSelection(filterValue));
          this.infoLink.setVisible(Logger.isNotEmpty(filterValue));
          this.template.setFilter(filter);
          return returnValue;
     }

     // An empty selection gets a placeholder text; otherwise the last part of the pipe-separated value is shown.
     public String describeSelection(String selectionText) {
          // While the popup is showing, an empty value shows the first-level prompt instead of the
          // no-selection text.
          if (this.popup != null && this.popup.isVisible() && Logger.isEmpty(selectionText)) {
               return TraderCommonResources.FIRST_LEVEL_PROMPT.getText();
          }
          if (Logger.isEmpty(selectionText)) {
               return TraderCommonResources.NO_SELECTION_TEXT.getText();
          }
          // Splits on a literal pipe, so "A|B|C" shows "C". A value such as "|" splits into zero
          // tokens, because trailing empty strings are dropped, and is returned as it is.
          String[] tokens = selectionText.split("\\|");
          if (tokens.length <= 0) {
               return selectionText;
          } else {
               selectionText = tokens[tokens.length - 1];
               return selectionText;
          }
     }

     public JButton createButton(String text) {
          JButton button = new JButton();
          button.setText(text);
          button.setBackground(ColorUtils.BUTTON_BACKGROUND);
          button.setForeground(Color.white);
          // A custom button UI from this package paints the selection button. It gets this
          // selector as its first argument.
          button.setUI(new IndustrySelectionComponent$SelectionButtonUI(this, null));
          button.setFocusable(false);
          // The dialog font is used when the locale asks for it; otherwise Verdana.
          button.setFont(LocaleFonts.useDialogFont() ? SwitchComponent.FONT_DIALOG : SwitchComponent.FONT_VERDANA);
          // Every click on the selection button runs ResetFilterAction for this selector.
          button.addActionListener(new ResetFilterAction(this));
          return button;
     }

     private boolean hasSelection() {
          return Logger.isNotEmpty(this.template.ensureFilter().getValue(INDUSTRY_KEY));
     }

     /**
      * Static access to the private members for classes in the same package, such as
      * IndustryFilterPanel and the actions.
      */
     static boolean applyFilterFor(IndustrySelector selector, String filterValue) {
          return selector.applyFilter(filterValue);
     }

     static void openPopupFor(IndustrySelector selector) {
          selector.openPopup();
     }

     static JButton buttonOf(IndustrySelector selector) {
          return selector.button;
     }

     static SidecarScannerTemplate templateOf(IndustrySelector selector) {
          return selector.template;
     }

     static void applyBorderFor(IndustrySelector selector, JComboBox box) {
          selector.applyBorder(box);
     }

     static FilterDialog popupOf(IndustrySelector selector) {
          return selector.popup;
     }

     static boolean hasSelectionFor(IndustrySelector selector) {
          return selector.hasSelection();
     }
}
