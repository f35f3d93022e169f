package trader.configuration.data.button;

import java.util.ArrayList;

/**
 * The buttons of a window's button panel, in order.
 */
public class ArButton extends ArrayList<ConfigurableButton> {
}
