package feature.configure;

/**
 * A settings plugin the configurator keeps for a window's settings.
 */
public interface Plugin {
}
