/*
 * Lets the user pick the export file: a save chooser opens at the path typed in the dialog, or at
 * the configured export directory when the field is empty, and an accepted choice is written back
 * to the field.
 */
package feature.pricehistory.ui;

import jutils.Logger;

class ExportFileListener implements java.awt.event.ActionListener {
    final ExportDialog dialog;
    ExportFileListener(ExportDialog dialog) {
        this.dialog = dialog;
    }
    public void actionPerformed(java.awt.event.ActionEvent actionevent) {
        boolean debug = PriceHistoryActions.debugMode;
        String s = ExportDialog.getPathField(dialog).getText();
        if (!debug) {
            if (Logger.isNotEmpty(s)) {
                s = ExportDialog.getPathField(dialog).getText();
            } else {
                s = ExportDialog.getApplication().getSettings().getExportDirectory();
            }
        }
        if (Logger.isNotEmpty(s)) {
            java.io.File file = new java.io.File(s);
            if (!debug) {
                // A start path that does not exist is passed through Logger.adjustPath and
                // remembered before the chooser opens.
                if (!file.exists()) {
                    s = Logger.adjustPath(s);
                    ExportDialog.rememberPath(s);
                }
            } else {
                ExportDialog.rememberPath(s);
            }
        }
        obtator.veldaren.FileChooser filechooser = new obtator.veldaren.FileChooser(s);
        int i = filechooser.showSaveDialog(dialog);
        // 0 is taken as the user accepting a file; the chosen path goes through toExportPath
        // before it replaces the field text.
        if (i == 0) {
            s = filechooser.getSelectedFile().getPath();
            s = ExportDialog.toExportPath(dialog, s);
            ExportDialog.getPathField(dialog).setText(s);
        }
    }
}
