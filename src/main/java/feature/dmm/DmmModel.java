package feature.dmm;

import java.awt.Window;

import jclient.ErrorCodes;

import ji18n.Language;

import jcolumn.QuoteMonitorPanel;

import jutils.Logger;

/**
 * The market depth dialog of the program: View > Market Depth opens it for the row selected in
 * a quote monitor.
 */
public class DmmModel {
    private final DmmController controller = new DmmController();

    public DmmController getController() {
        return controller;
    }

    /**
     * Opens the dialog for the selected quote monitor row; without a selected row, or for a row
     * whose contract has no depth, it says so instead.
     */
    public void open() {
        final ErrorCodes row = selectedRow();
        if (row == null) {
            Logger.showError(null, Language.get("Depth_Select_Row"));
            return;
        }
        if (!controller.isEnabledFor(row)) {
            Logger.showError(null, Language.get("Depth_Not_Available", new String[] { row.getSymbol() }));
            return;
        }
        controller.scheduleDialog(row);
    }

    /** The selected row of the focused quote monitor, else of the first one that has one. */
    public static ErrorCodes selectedRow() {
        ErrorCodes found = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof QuoteMonitorPanel.QuoteWindow && w.isVisible()) {
                QuoteMonitorPanel panel = ((QuoteMonitorPanel.QuoteWindow) w).getPanel();
                ErrorCodes row = panel != null ? panel.selectedContract() : null;
                if (row != null && (found == null || w.isFocused())) {
                    found = row;
                }
            }
        }
        return found;
    }
}
