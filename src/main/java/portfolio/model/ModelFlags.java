package portfolio.model;

/**
 * Flags the model wizards' columns read.
 */
class ModelFlags {

	static boolean bypass;
}
