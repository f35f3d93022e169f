package jtable.row;

public interface SummaryRow {
}
