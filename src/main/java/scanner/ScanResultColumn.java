package scanner;

import java.awt.Component;

import javax.swing.JLabel;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

/**
 * A column of a scan's result table: the row's rank, its contract's symbol (the conid until the
 * definition arrives) or the scan's value of it.
 */
public class ScanResultColumn extends NonEditableColumn
{
    public static final int RANK = 0;
    public static final int SYMBOL = 1;
    public static final int VALUE = 2;

    private final int kind;
    private String header;

    public ScanResultColumn(int kind, String header)
    {
        this.kind = kind;
        this.header = header;
    }

    public String getHeaderText()
    {
        return header;
    }

    public void setHeaderText(String header)
    {
        this.header = header;
    }

    public int getKind()
    {
        return kind;
    }

    public String getText(Object row)
    {
        if (!(row instanceof ContractRow))
            return "";
        ContractRow r = (ContractRow) row;
        Contract c = r.getScanContract();
        switch (kind) {
        case RANK:
            return String.valueOf(c.getRank() + 1);
        case SYMBOL:
            return r.getSymbol() != null ? r.getSymbol() : String.valueOf(c.getContractID());
        default:
            return c.getDistance() == null ? "" : c.getDistance();
        }
    }

    public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus)
    {
        if (cell instanceof JLabel)
            ((JLabel) cell).setText(getText(row));
    }
}
