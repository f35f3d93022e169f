/*
 * Shows a small form that exports the price history's prices to a CSV file between a start date
 * and an end date. The fields start with defaults: the first date of the price model, today's
 * market date, and a "prices.csv" path in the print-chart directory kept in the client settings.
 * The browse button opens a file chooser that writes the chosen path back into the field, saves
 * the chosen directory to the settings and creates that directory. On OK, the dates and path are
 * validated, the dates are converted to milliseconds, and the price model does the export.
 */
package feature.pricehistory.ui;

import feature.date.CalendarPicker;
import feature.pricehistory.PriceHistory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import jclient.ClientApplication;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.Logger;
import jutils.MarketCalendar;
import jutils.NumberUtils;

import trader.common.PriceException;
import trader.common.tag.Tag;
import trader.common.tag.TagButton;
import trader.order.entry.FormPanel;

/**
 * Dialog that prompts the user to choose prices settings
 */
public class ExportPricesDialog extends BaseDialog {

    /**
     * Width of each date picker's text field, in columns.
     */
    private final static int columnWidth = 7;
    private static final String csvExtension = ".csv";

    private final JTextField fileField = new JTextField(20);
    private final JButton browseButton = new TagButton(Tag.DEF_BROWSE_BUTTON);
    private final PriceHistory priceHistory;
    private final CalendarPicker endDatePicker = new CalendarPicker();
    private final CalendarPicker startDatePicker = new CalendarPicker();

    private static final ClientApplication getClient() {
        return ClientApplication.instance();
    }

    /**
     * The order matters: the fields must be filled before the browse listener is created, because
     * that listener's chooser preselects whatever path the file field holds at that moment.
     */
    public ExportPricesDialog(PriceHistory priceHistory) {
        super(priceHistory.getView().getWindow());
        this.priceHistory = priceHistory;
        setTitle(Language.getString("Export_Historical_Prices"));
        initFields();
        setContent(buildForm());
        addListeners();
        pack();
        setLocationRelativeTo(priceHistory.getView().getWindow());
    }

    private void initFields() {
        fileField.setText(getDefaultFilePath());
        endDatePicker.setValue(getDefaultDate());
        endDatePicker.getTextField().setColumns(columnWidth);
        // The start date defaults to the earliest date the price model holds, so the initial range
        // covers all loaded prices.
        startDatePicker.setValue(priceHistory.getPriceModel().getFirstDate());
        startDatePicker.getTextField().setColumns(columnWidth);
    }

    private String getDefaultDate() {
        MarketCalendar cal = new MarketCalendar();
        return cal.getDateString();
    }

    /**
     * If the settings return a null directory, the File(parent, child) constructor treats the name
     * alone as the path, so it resolves against the working directory.
     */
    private String getDefaultFilePath() {
        String dirPrintChart = getClient().getSettings().getPaths().getPrintChartDirectory();
        File file = new File(dirPrintChart, "prices.csv");
        return file.getAbsolutePath();
    }

    /**
     * Adds browse file button listener
     */
    private void addListeners() {
        browseButton.addActionListener(new ExportFileListener(this));
    }

    private JComponent buildForm() {
        FormPanel layout = new FormPanel(3);
        layout.addRow(Tag.DEF_START_TIME_LABEL, new Component[] { startDatePicker.getComponent(), new JPanel() });
        layout.addRow(Tag.DEF_END_TIME_LABEL, new Component[] { endDatePicker.getComponent(), new JPanel() });
        layout.addRow(Tag.DEF_FILE_LABEL, new Component[] { fileField, browseButton });
        layout.setBorder(BorderFactory.createEmptyBorder(15, 15, 20, 20));
        return layout;
    }

    /**
     * Nothing is created for an empty directory name; mkdirs also creates any missing parent
     * directories.
     */
    private static void makeDirectory(String dir) {
        if (Logger.isNotEmpty(dir)) {
            new File(dir).mkdirs();
        }
    }

    /**
     * Only names with no dot at all get ".csv" added: "prices" becomes "prices.csv", while
     * "prices.txt" is left as it is.
     */
    private String appendCsvExtension(String file) {
        if (file.indexOf(".") < 0) {
            file += csvExtension;
        }
        return file;
    }

    @Override
    public boolean onOk() {
        // OK is disabled while the input is checked and enabled again only if a check fails, so
        // the user can correct the fields and retry.
        getOkButton().setEnabled(false);
        String startTime = startDatePicker.getValue();
        String endTime = endDatePicker.getValue();
        String filePath = fileField.getText();
        try {
            // Both dates must parse as integers, because they are later compared as integers and
            // parsed by MarketCalendar.
            if (!NumberUtils.isInteger(startTime)) {
                throw PriceException.invalidValue(startTime, startDatePicker.getComponent());
            }
            if (!NumberUtils.isInteger(endTime)) {
                throw PriceException.invalidValue(endTime, endDatePicker.getComponent());
            }
            if (Logger.isEmpty(filePath)) {
                throw PriceException.invalidValue(filePath, fileField);
            }

            // The start must be strictly earlier than the end, so equal values are rejected as
            // well.
            if (Integer.parseInt(startTime) >= Integer.parseInt(endTime)) {
                throw new PriceException(Language.getString("Warn_Start_After_End_Time"), startDatePicker.getComponent());
            }
        } catch (PriceException pe) {
            getOkButton().setEnabled(true);
            pe.showMessage();
            return false;
        }

        // The range is only converted to milliseconds after every check has passed.
        long endDateTime = MarketCalendar.parse(endTime).getTimeInMillis();
        long startDateTime = MarketCalendar.parse(startTime).getTimeInMillis();

        priceHistory.getPriceModel().exportPrices(endDateTime, startDateTime, filePath, priceHistory.getView().getWindow());
        return true;
    }

    static JTextField fileFieldOf(ExportPricesDialog dialog) {
        return dialog.fileField;
    }

    static String csvPathOf(ExportPricesDialog dialog, String file) {
        return dialog.appendCsvExtension(file);
    }

    /**
     * Listens to filesystem window and transfers file path to exportFile edit
     * field.
     */
    private class ExportFileListener implements ActionListener {
        /**
         * One chooser is kept for the whole life of the dialog, so it remembers the last folder
         * the user browsed.
         */
        private final JFileChooser chooser;

        public ExportFileListener(ExportPricesDialog exportPricesDialogue) {
            chooser = new JFileChooser();
            chooser.setDialogTitle(Language.getString("To_CSV_File"));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            CsvFileFilter filter = new CsvFileFilter();
            chooser.setFileFilter(filter);
            chooser.setSelectedFile(new File(fileField.getText()));
        }

        public void actionPerformed(ActionEvent e) {
            int res = chooser.showDialog(ExportPricesDialog.this, Language.getString("Export"));
            if (res == JFileChooser.APPROVE_OPTION) {
                // The path is rebuilt from the current directory plus the selected name, so that
                // the CSV extension can be added to the name alone.
                File chosenDirectory = chooser.getCurrentDirectory();
                String chosenFile = chooser.getSelectedFile().getName();
                chosenFile = appendCsvExtension(chosenFile);
                File suggestedFile = new File(chosenDirectory, chosenFile);
                fileField.setText(suggestedFile.getAbsolutePath());
                String dirPrintChart = chosenDirectory.getAbsolutePath();
                // The chosen directory becomes the new print-chart directory in the settings,
                // which makes it the default for later exports.
                getClient().getSettings().getPaths().setPrintChartDirectory(dirPrintChart);
                //Creates the directory if it is missing
                makeDirectory(dirPrintChart);
            }
            // Focus returns to OK whether the chooser was approved or cancelled.
            getOkButton().requestFocus();
        }
    }

    /**
     * CSV file filter
     */
    private class CsvFileFilter extends FileFilter {

        /**
         * Directories are always shown so the user can navigate. Files are shown only when the
         * name ends with ".csv" in lowercase, so "PRICES.CSV" is hidden.
         */
        public boolean accept(File f) {
            return (f.isFile() && f.getName().endsWith(csvExtension)) || f.isDirectory();
        }

        public String getDescription() {
            return "*.csv";
        }
    }


}
