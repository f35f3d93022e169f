package jsecdef;

import java.util.ArrayList;

/**
 * A list of security definitions, e.g. the contracts a definition query returned.
 */
public class Contract2 extends ArrayList<SecurityDefinition> {
}
