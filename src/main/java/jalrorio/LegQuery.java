package jalrorio;

import jsecdef.SecurityDefinition;

/**
 * Which of a leg's definitions make its legs.
 */
interface LegQuery {

    boolean accepts( SecurityDefinition definition );
}
