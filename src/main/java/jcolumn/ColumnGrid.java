package jcolumn;

public class ColumnGrid {
}
