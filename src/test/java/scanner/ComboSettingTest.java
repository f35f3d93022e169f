package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfix.VolType;
import jxmlable.XmlParser;

/** The scanner's "Display volatility as" setting follows and sets the user's volatility type. */
class ComboSettingTest {

	@Test
	void volatilityToggleFollowsTheAnalyticsSettings() {
		ComboSetting setting = new ComboSetting();
		XmlParser.parse(setting, new ByteArrayInputStream(("<ComboSetting><id>vol</id><label>Display volatility as</label>"
				+ "<valueList><Value><value>false</value><label>Implied</label></Value><Value><value>true</value><label>Historical</label></Value></valueList>"
				+ "</ComboSetting>").getBytes(StandardCharsets.UTF_8)));
		ClientApplication app = ClientApplication.getInstance();
		app.getAnalyticsSettings().setVolType(VolType.VOL_TYPE_HISTORICAL);
		assertEquals("Historical", setting.getSelectedValue().getLabel());

		SettingValueList chosen = new SettingValueList();
		setting.applyValue(chosen, (Value) setting.getValueList().get(0));
		assertEquals("vol=false", chosen.get(0).toString());
		assertEquals(VolType.VOL_TYPE_IMPLIED, app.getAnalyticsSettings().getVolType());
		assertEquals("Implied", setting.getSelectedValue().getLabel());

		ComboSetting copy = (ComboSetting) setting.clone();
		copy.getValueList().clear();
		assertEquals(2, setting.getValueList().size());
	}
}
