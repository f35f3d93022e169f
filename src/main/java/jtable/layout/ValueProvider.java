package jtable.layout;

public interface ValueProvider {
}
