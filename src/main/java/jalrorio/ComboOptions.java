package jalrorio;

/**
 * The choices of the combo editors' boxes.
 */
public class ComboOptions {

    /** The sides of a leg, as SideComboBox offers them. */
    public static final String[] SIDES = { "Buy", "Sell" };
}
