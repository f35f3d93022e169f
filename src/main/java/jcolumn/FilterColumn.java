package jcolumn;

public class FilterColumn {
}
