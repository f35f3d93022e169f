package jfix;

/**
 * An order as the model investment's order lists and update queue hold it.
 */
public interface Order {
}
