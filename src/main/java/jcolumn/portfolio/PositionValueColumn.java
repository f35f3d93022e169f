package jcolumn.portfolio;


import jcolumn.Column;

/**
 * Column showing the market value of a row's position.
 */
public class PositionValueColumn extends Column {

    public static final int ID = 43;

    public PositionValueColumn() {
        super(ID);
        setTitle("Market Value");
    }
}
