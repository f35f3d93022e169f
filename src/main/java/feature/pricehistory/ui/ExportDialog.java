package feature.pricehistory.ui;

import javax.swing.JTextField;

import jclient.ClientApplication;

import belvalio.Settings;

import feature.pricehistory.PriceHistoryModel;

/**
 * The export dialog the price history's Export action opens: the prices dialog, with the path
 * helpers its file listener uses.
 */
class ExportDialog extends ExportPricesDialog {

    ExportDialog(PriceHistoryModel priceHistory) {
        super(priceHistory);
    }

    static JTextField getPathField(ExportDialog dialog) {
        return fileFieldOf(dialog);
    }

    static ClientApplication getApplication() {
        return ClientApplication.getInstance();
    }

    /** The folder is kept as the one files were last exported to. */
    static void rememberPath(String path) {
        Settings.setDirectory(path);
    }

    /** The chosen file as a CSV file: ".csv" added to a name without an extension. */
    static String toExportPath(ExportDialog dialog, String path) {
        return csvPathOf(dialog, path);
    }
}
