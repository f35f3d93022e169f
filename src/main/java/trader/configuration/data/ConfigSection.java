package trader.configuration.data;

public interface ConfigSection {
}
