/*
 * Builds the selector's filter field on a white background and wires it to the view. Text changes
 * reach the view's filtering through FilterChangeListener, Escape goes to FilterEscapeListener,
 * and the clear button empties the filter through FilterEnterListener.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import ji18n.Language;

import jutils.BaseTextField;

import scanner.sidecar.vehicle.SelectorButton;

import trader.common.qfilter.FilterPanel;

/**
 * Filter field for the selector view.
 */
class FilterBar extends FilterPanel {
    final SelectorView view;

    public FilterBar(SelectorView view) {
        super(new BaseTextField(Language.get("FilterText"), 12), Language.get("FilterText"));
        this.view = view;
        this.setBackground(Color.WHITE);
        this.setFieldBackground(Color.WHITE);
        this.addFilterListener(new FilterChangeListener(this));
        this.addEscapeListener(new FilterEscapeListener(this, view));
    }

    @Override
    protected JComponent createClearButton() {
        SelectorButton button = new SelectorButton();
        button.addActionListener(new FilterEnterListener(this));
        // Two pixels of right padding around the clear button.
        button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
        return button;
    }
}
