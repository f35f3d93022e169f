package jclient;

import jcolumn.portfolio.PositionValueColumn;

public class BaseRow {
    public double getValue(PositionValueColumn positionValueColumn, boolean enabled) {
        return 0.0;
    }
}
