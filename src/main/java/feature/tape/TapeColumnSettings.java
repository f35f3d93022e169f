package feature.tape;

import jclient.ClientApplication;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;
import jhmds.settings.ColumnFilter;
import jhmds.settings.TapeColumnMode;
import jhmds.settings.TimeSalesConfig;

/**
 * The column mode of the tapes: choosing a mode shows its bid and ask columns, hides the others,
 * and tells the tapes that the time and sales configuration changed.
 */
public class TapeColumnSettings {

    public static final String CONFIGURATION = "Time-Sales";

    private final TimeSalesConfig config;

    public TapeColumnSettings(TimeSalesConfig config) {
        this.config = config;
    }

    public void setMode(TapeColumnMode mode) {
        ColumnDescription[] shown = mode.getColumns();
        ColumnDescription[] all = { ColumnDescriptions.NBBO_PRICE, ColumnDescriptions.NBBO_SIZE };
        for (ColumnDescription column : all) {
            boolean on = false;
            for (ColumnDescription s : shown) {
                on |= s == column;
            }
            for (Object filter : config.getColumns()) {
                if (((ColumnFilter) filter).getDescription() == column) {
                    ((ColumnFilter) filter).setActive(on);
                }
            }
        }
        ClientApplication.getInstance().getConfigurationManager().fireChanged(CONFIGURATION);
    }
}
