package feature.configure;

public class ConfigEntry {
}
