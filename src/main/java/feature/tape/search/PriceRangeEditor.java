package feature.tape.search;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import jclient.Contract2;

/**
 * The from and to prices of the tape's price filter. An empty field is an open bound
 * (Double.MAX_VALUE); the prices read are those of the last commit.
 */
public class PriceRangeEditor extends JPanel {
    private final JTextField fromField = new JTextField(6);
    private final JTextField toField = new JTextField(6);
    private final JLabel dash = new JLabel("-");
    private double fromPrice = Double.MAX_VALUE;
    private double toPrice = Double.MAX_VALUE;
    private Contract2 contract;

    public PriceRangeEditor() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
        setOpaque(false);
        add(fromField);
        add(dash);
        add(toField);
    }

    public JTextField getFromField() {
        return fromField;
    }

    public JTextField getToField() {
        return toField;
    }

    /**
     * Each field is empty or a positive price, and a range with both bounds does not run
     * backwards.
     */
    public boolean isInputValid() {
        double from = parse(fromField);
        double to = parse(toField);
        boolean valid = !Double.isNaN(from) && !Double.isNaN(to)
                && (from == Double.MAX_VALUE || to == Double.MAX_VALUE || from <= to);
        Color fg = valid ? UIManager.getColor("TextField.foreground") : Color.RED;
        fromField.setForeground(fg);
        toField.setForeground(fg);
        return valid;
    }

    /** Takes the typed prices as the range; an invalid field leaves the range as it was. */
    public void commit() {
        if (!isInputValid())
            return;
        fromPrice = parse(fromField);
        toPrice = parse(toField);
    }

    public double getFromPrice() {
        return fromPrice;
    }

    public double getToPrice() {
        return toPrice;
    }

    public void clear() {
        fromField.setText("");
        toField.setText("");
        isInputValid();
    }

    /** Prices typed for another contract mean nothing for this one: a new contract clears them. */
    public void setContract(Contract2 contract) {
        if (contract == this.contract)
            return;
        this.contract = contract;
        clear();
        commit();
    }

    public Contract2 getContract() {
        return contract;
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        if (fromField != null) {
            fromField.setFont(font);
            toField.setFont(font);
            dash.setFont(font);
        }
    }

    /** MAX_VALUE for an empty field, NaN for text that is not a positive price. */
    private static double parse(JTextField field) {
        String text = field.getText().trim();
        if (text.length() == 0)
            return Double.MAX_VALUE;
        try {
            double value = Double.parseDouble(text);
            return value > 0 && !Double.isInfinite(value) ? value : Double.NaN;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
