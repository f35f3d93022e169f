package jclient;

public interface RowPredicate {
}
