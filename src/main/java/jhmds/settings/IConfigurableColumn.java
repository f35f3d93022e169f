package jhmds.settings;

import java.awt.Color;

import jclient.ErrorCodes;
import jmarketrules.MarketRules;

/**
 * A table column that takes the contract, its price rules and the table colours from the
 * window's settings. A column overrides the setters whose values it shows; the others keep
 * their defaults.
 */
public interface IConfigurableColumn {

    /** Whether the column answers to that name; by default none. */
    default boolean matches(String name) {
        return false;
    }

    /** The colour of a highlighted cell; a column without highlights ignores it. */
    default void setHighlightColor(Color color) {
    }

    /** The column's description; a column without one answers null. */
    default ColumnDescription getDescription() {
        return null;
    }

    default void setContext(ErrorCodes contract, MarketRules rules) {
        setMarketContext(contract, rules);
    }

    default void setMarketContext(ErrorCodes contract, MarketRules rules) {
    }

    /** The colours of a cell by the move of its row: up, down and unchanged. */
    default void setUptickColor(Color color) {
        setUpColor(color);
    }

    default void setDowntickColor(Color color) {
        setDownColor(color);
    }

    default void setUnchangedColor(Color color) {
        setNoChangeColor(color);
    }

    /** A column that colours its cells by the move keeps these; the others ignore them. */
    default void setUpColor(Color color) {
    }

    default void setDownColor(Color color) {
    }

    default void setNoChangeColor(Color color) {
    }

    default void setBackground(Color color) {
    }

    default void setAlternateRowColor(Color color) {
    }

    default void setNoDistinctEgBg(boolean same) {
    }

    default void setRotationBase(int rows) {
    }

    default void setUseRotationBase(boolean use) {
    }

    /** The background of the row by the column's row colours; null leaves the row's shading to the table. */
    default Color getRowBackground(int row, Color background) {
        return null;
    }
}
