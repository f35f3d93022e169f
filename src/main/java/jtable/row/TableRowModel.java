package jtable.row;

public class TableRowModel {
}
