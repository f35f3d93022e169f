package jibtypes;

/**
 * Where an order's attributes are shown and edited: the order ticket, an inline order bar, a
 * hedge order of a parent.
 */
public class AttributeContext {

    public static final AttributeContext TICKET = new AttributeContext("ticket");
    public static final AttributeContext INLINE = new AttributeContext("inline");

    private final String name;

    public AttributeContext(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
