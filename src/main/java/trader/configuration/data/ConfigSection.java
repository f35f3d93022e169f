package trader.configuration.data;

public class ConfigSection extends TraderConfig {
	public ConfigSection() {
		super((trader.configuration.data.ConfigType) null);
	}
}
