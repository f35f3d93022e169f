package jcolumn.style;

import java.awt.Insets;

import javax.swing.JLabel;

import jclient.ErrorCodes;

/**
 * Label that shows contract descriptions. The static helpers give the description text: symbol,
 * then the contract's own description and exchange when known.
 */
public class StyleDecoratedRenderer extends JLabel {

    private Insets insets = new Insets(0, 0, 0, 0);
    private int columnWidth = Integer.MAX_VALUE;
    private int columnMargin;

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    @Override
    public Insets getInsets() {
        return insets;
    }

    /** Width in pixels the text may take before it is cut. */
    public void columnWidth(int width) {
        this.columnWidth = width;
    }

    /** Gap in pixels between text columns. */
    public void columnMarging(int margin) {
        this.columnMargin = margin;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public int getColumnMargin() {
        return columnMargin;
    }

    /** The text as html for a cell of the width (wider text is left to the cell to clip). */
    public String getStringValue(int width, String text) {
        String escaped = text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<html>" + escaped;
    }

    public static String getContractDesc(ErrorCodes contract) {
        return getTextContractDesc(contract);
    }

    public static String getTextContractDesc(ErrorCodes contract) {
        if (contract == null || ErrorCodes.isEmpty(contract)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        append(sb, contract.getSymbol());
        String description = contract.getDescription();
        if (description != null && !description.equals(contract.getSymbol())) {
            append(sb, description);
        }
        String exchange = contract.getExchange();
        if (exchange != null && exchange.length() > 0) {
            append(sb, "@" + exchange);
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part) {
        if (part == null || part.length() == 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(part);
    }
}
