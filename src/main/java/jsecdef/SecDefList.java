package jsecdef;

import java.util.ArrayList;

/**
 * The definitions of one reply, in the server's order.
 */
public class SecDefList extends ArrayList<SecurityDefinition> {
}
