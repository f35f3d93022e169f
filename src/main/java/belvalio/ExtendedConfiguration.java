package belvalio;

/**
 * A configuration object kept with the settings; its transient fields are not saved.
 */
public class ExtendedConfiguration implements java.io.Serializable {
}
