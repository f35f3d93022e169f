package jutils;

import java.util.HashMap;

/**
 * Values by account: the value of one account field for each account that reported it.
 */
public class ValueMap extends HashMap<String, Double> {
}
