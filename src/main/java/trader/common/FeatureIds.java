package trader.common;

/**
 * The features the program's windows name.
 */
public class FeatureIds {

	public static final FeatureId TIME_AND_SALES = new FeatureId("TIME_AND_SALES");
}
