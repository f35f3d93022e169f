package trader.configuration.data;

public class ConfigSection {
}
