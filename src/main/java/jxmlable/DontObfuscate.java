package jxmlable;

/**
 * Marks a class whose field and method names are read by reflection (XML mapping, settings).
 */
public interface DontObfuscate {
}
