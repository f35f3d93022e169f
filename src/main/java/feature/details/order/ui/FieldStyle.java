package feature.details.order.ui;

/**
 * How a field of an order panel shows its value: as a detail, or as a change (aligned right).
 */
public enum FieldStyle {
    DETAILS,
    CHANGE
}
