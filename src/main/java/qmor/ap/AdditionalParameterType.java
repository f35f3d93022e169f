package qmor.ap;

/**
 * Whether an order column's value is listed among the order's additional parameters.
 */
public enum AdditionalParameterType {
    INCLUDE,
    EXCLUDE
}
