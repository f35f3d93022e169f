package jcolumn;

/**
 * A column whose cells are buttons that make an order (buy or sell at the row's price); its header
 * shows no text.
 */
public class ButtonOrderColumn extends Column {

    public ButtonOrderColumn(int id) {
        super(id);
    }
}
