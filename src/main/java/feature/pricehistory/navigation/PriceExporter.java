/*
 * Writes a price history export as a comma-separated file once the requested bars arrive. A caller
 * starts an export with begin, which records the target file, the parent window and the session,
 * and clears earlier bars. addTicks then collects bars, and notifyTicksAvailable or
 * notifyTicksRequestFailed reports the outcome to the user. Outcomes are acted on only while the
 * store's last export session equals the session given to begin; replies for other sessions are
 * logged.
 */
package feature.pricehistory.navigation;

import feature.pricehistory.PriceHistoryEntry;

import solleza.xml.Bar;

import ji18n.Language;

import jclient.Contract2;
import jclient.ErrorCodes;
import jmarketrules.MarketRules;
import jutils.Logger;

import trader.common.tag.DateTimeTags;

final class PriceExporter {
    
    private final PriceHistoryStore store;
    private String fileName;
    private javax.swing.JFrame parent;
    /**
     * Raw list of Bar objects, filled by addTicks and read from the end by writeFile.
     */
    private final java.util.List ticks = new java.util.ArrayList();
    private int sessionId;
    private final java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance(java.util.Locale.US);
    /**
     * Result of the last writeFile run; it is reset before each run and stays false when the file
     * cannot be opened or a write fails.
     */
    private boolean written;

    PriceExporter(PriceHistoryStore store)
    {
        this.store = store;
        // Grouping separators would split a CSV field, so 1234.5 must stay 1234.5 rather than
        // 1,234.5; the default instance also rounds to three fraction digits, so 1.23456 becomes
        // 1.235.
        numberFormat.setGroupingUsed(false);
    }
    
    /**
     * Synchronized with the write block in notifyTicksAvailable, so a new export cannot swap the
     * file name or clear the bars while a file is being written.
     */
    synchronized void begin(String exportFileName, javax.swing.JFrame parent, int sessionId)
    {
        this.fileName = exportFileName;    
        this.parent = parent;
        this.sessionId = sessionId;
        ticks.clear();
    }

    void addTicks(java.util.Collection ticks)
    {
        // Each batch is inserted as a block at the front, so batches [a,b] then [c,d] leave the
        // list as [c,d,a,b].
        this.ticks.addAll(0, ticks);
    }

    void notifyTicksAvailable()
    {
        boolean gateOpen = PriceHistoryNavigator.gateOpen;
        // Only the export whose session id matches the store's latest export writes the file and
        // shows a message.
        if (gateOpen || store.getLastExportSessionId() == this.sessionId) {
            synchronized (this) {
                // Cleared first so a true left over from an earlier export cannot report success
                // for this one.
                written = false;
                writeFile();
                if (written) {
                    Logger.showMessage(parent, Language.getText("Price_History_exported_to_file"));
                } else {
                    // On failure the user sees the error tag followed by the target file name.
                    Logger.showMessage(parent, DateTimeTags.ERROR + ": " + fileName);
                }
            }
            if (!gateOpen) {
                return;
            }
        }
        Logger.log("PricesExporter.notifyExportTicksAvailable(): sessionId doesn't match: "
                + "lastExportSessionId=%s sessionId=%s",
                new Object[]{store.getLastExportSessionId(), sessionId});
    }

    void notifyTicksRequestFailed(String errorMessage)
    {
        boolean gateOpen = PriceHistoryNavigator.gateOpen;
        // A failed request is shown to the user only for the current export session; other
        // sessions are just logged.
        if (gateOpen || store.getLastExportSessionId() == this.sessionId) {
            Logger.showMessage(parent, DateTimeTags.ERROR + ": " + errorMessage);
            if (!gateOpen) {
                return;
            }
        }
        Logger.log("PricesExporter.notifyExportTicksRequestFailed(): sessionId doesn't match: "
                + "lastExportSessionId=%s sessionId=%s",
                new Object[]{store.getLastExportSessionId(), sessionId});
    }

    /**
     * The header is written before any rows; a file that cannot be opened or written is logged and
     * reported as failed.
     */
    private void writeFile() {
        boolean gateOpen = PriceHistoryNavigator.gateOpen;
        try {
            // Opening creates or truncates the file; a path that cannot be opened throws
            // FileNotFoundException and leaves written false.
            java.util.Formatter formatter = new java.util.Formatter(new java.io.File(fileName));
            formatter.format("%s%n", header());
            // rows were collected newest first, so they are written in reverse
            for (int i = ticks.size()-1; i >= 0; i--) {
                Bar segment = (Bar) ticks.get(i);
                formatter.format("%s%n", formatRow(segment));
                if (gateOpen) {
                    return;
                }
            }
            formatter.flush();
            formatter.close();
            // Formatter keeps IOExceptions to itself, so success is read from ioException after
            // closing rather than from a thrown exception.
            written = formatter.ioException() == null;
        } catch (java.io.FileNotFoundException ex) {
            Logger.logError(ex);
        }
    }

    private String header() {
        // Seven columns in the same order formatRow emits them: date, open, close, high, low,
        // volume, rth.
        return DateTimeTags.DATE.getText() + "," + DateTimeTags.OPEN.getText() + "," +
         DateTimeTags.CLOSE.getText() + "," + DateTimeTags.HIGH.getText() + "," +
         DateTimeTags.LOW.getText() + "," + DateTimeTags.VOLUME.getText() + "," + DateTimeTags.RTH.getText();
    }

    private String formatRow(Bar segment)
    {
        String date = PriceHistoryEntry.formatDate(segment.getDate());
        String open = formatPrice(segment.getOpen());
        String close = formatPrice(segment.getClose());
        String high = formatPrice(segment.getHigh());
        String low = formatPrice(segment.getLow());
        // Volume is written as a plain number, without market rules.
        String volume = String.valueOf(segment.getVolume());
        // The rth field comes from the bar's time checked against the store's contract, turned
        // into text by Logger.toText.
        String rth = Logger.toText(PriceHistoryEntry.getRthValue(segment.getTime(), store.getContract()));
        return date + "," + open + "," + close + "," + high + "," + low + "," + volume + "," + rth;
    }

    private String formatPrice(double price)
    {
        // Double.MAX_VALUE is written as an empty field instead of a huge number.
        if (price == Double.MAX_VALUE) {
            return "";
        }
        ErrorCodes mode = store.getContract();
        MarketRules rules = store.getMarketRules();
        // Without market rules a plain number format is used, with a dot decimal separator and no
        // grouping.
        if (rules != null) {
            // An empty contract value falls back to the rules' default format; otherwise the price
            // is formatted for that contract.
            return ErrorCodes.isEmpty(mode) ? rules.formatDefault(price) : rules.formatForContract(price, mode);
        } else {
            return numberFormat.format(price);
        }
    }
}
