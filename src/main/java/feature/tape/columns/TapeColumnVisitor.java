package feature.tape.columns;

import java.util.Map;

import com.ib.chart.timesales.columns.ColumnVisitor;
import com.ib.chart.timesales.columns.DateTimeColumn;

import feature.tape.TapeDirection;

import jclient.ErrorCodes;

import jhmds.settings.IConfigurableColumn;

/**
 * Gives the contract's columns the navigation settings of the tape: the date/time column takes
 * the saved direction.
 */
public class TapeColumnVisitor implements ColumnVisitor {
    private final ErrorCodes contract;
    private final Map settings;

    public TapeColumnVisitor(ErrorCodes contract, Map settings) {
        this.contract = contract;
        this.settings = settings;
    }

    public void configure(IConfigurableColumn column) {
        if (settings == null || ErrorCodes.isEmpty(contract))
            return;
        Object direction = settings.get("direction");
        if (direction != null && column instanceof DateTimeColumn)
            ((DateTimeColumn) column).setTopToBottom(TapeDirection.TOP_TO_BOTTOM.name().equals(direction));
    }
}
