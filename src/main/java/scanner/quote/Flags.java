package scanner.quote;

/**
 * A static flag the quote classes read and nothing sets.
 */
class Flags {
    static boolean stats;
}
