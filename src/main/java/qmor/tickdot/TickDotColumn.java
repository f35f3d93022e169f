package qmor.tickdot;

import jtable.basic.TableCellModel;
import jtable.basic.TickDotComponent;

import veldaren.TimeSalesLabel;

/**
 * A column that marks new ticks with a dot. Its cell label is coloured for the row under one of
 * several names; each passes to the next, and the last gives the label its default colour.
 */
public interface TickDotColumn {
    TickDotComponent getTickDotComponent();

    TickDotRenderer createTickDotRenderer(TableCellModel model);

    boolean isTickDotVisible(TickDotData data);

    boolean isTickDotSelectable(TickDotData data);

    boolean isTickDotCompatible(TickDotData data);

    default void paintForeground(TimeSalesLabel label, TickDotData data) {
        colorTickDot(label, data);
    }

    default void colorTickDot(TimeSalesLabel label, TickDotData data) {
        paintTick(label, data);
    }

    default void paintTick(TimeSalesLabel label, TickDotData data) {
        setCellColors(label, data);
    }

    default void setCellColors(TimeSalesLabel label, TickDotData data) {
        onTickDotUpdate(label, data);
    }

    default void onTickDotUpdate(TimeSalesLabel label, TickDotData data) {
        label.setForeground(null);
    }
}
