package jcolumn;

public class AggregateColumn {
}
