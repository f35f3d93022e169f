package jsecdef;

import java.util.ArrayList;

/**
 * A list of contracts (definitions, or combo definitions with their legs) in the order given.
 */
public class SecurityList extends ArrayList {
}
