package jtable.basic;

public class TableContext {
}
