package norrivio;

/**
 * An order attribute whose value is an object of one type (an order type, a hedge contract),
 * chosen from the values the order allows.
 */
public interface TypedAttribute {

    Class getValueType();

    Object getValue();

    void setValue(Object value);
}
