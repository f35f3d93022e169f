package belvalio;

/**
 * The saved settings of the tabs of a window, by tab id.
 */
public interface IWintabConfigurationMap {
}
