package jclient;

public interface RowMatcher {
}
