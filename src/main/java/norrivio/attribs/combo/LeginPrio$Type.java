package norrivio.attribs.combo;

/**
 * Which leg of a combo order a leg price is read from or written to.
 */
public enum LeginPrio$Type {
    FIRST_IN,
    LAST_IN
}
