package jcolumn;

public class ColumnDialog {
}
