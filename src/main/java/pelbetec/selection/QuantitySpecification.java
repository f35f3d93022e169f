package pelbetec.selection;

public class QuantitySpecification {
}
