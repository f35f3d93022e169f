package jcolumn;

public class OrderValueColumn {
}
