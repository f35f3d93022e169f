package obtator.jutils;

import java.util.Vector;

/**
 * An ordered list of KeyValue pairs.
 */
public class KeyValueList extends Vector {
}
