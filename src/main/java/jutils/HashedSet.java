package jutils;

import java.util.HashSet;

/**
 * A hash set.
 */
public class HashedSet extends HashSet {
}
