package feature.configure.data_holders.layout;

import java.util.HashMap;

import jxmlable.DontObfuscate;

/**
 * Layout name to its ApplicableDescription.
 */
public class LayoutToDescription extends HashMap implements DontObfuscate {
}
