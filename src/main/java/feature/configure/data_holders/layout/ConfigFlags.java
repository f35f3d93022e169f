package feature.configure.data_holders.layout;

/**
 * The layout settings page's owner of the column filter.
 */
public class ConfigFlags {
   // Read by the page's classes and never set.
   public static boolean shortCircuit;
}
