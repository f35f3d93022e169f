package jsecdef;

import java.util.ArrayList;

/**
 * Security definitions collected for one request.
 */
public class SecurityDefinitionList extends ArrayList<SecurityDefinition> {
}
