package jfa.models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/** A model's targets are kept as its position string "key|percent;" and read back from it. */
class ModelPositionsTest {

	@Test
	void targetsSurviveTheirPositionString() {
		Model model = new Model();
		model.setName("Growth");
		model.setTargets(Arrays.asList(new PositionTarget("268084", 10), new PositionTarget("USD", 5.5),
				new PositionTarget("44475946", Double.MAX_VALUE)));
		String xml = XmlGenerator.getXml(model);

		Model read = new Model();
		XmlParser.parse(read, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		read.reloadTargets();
		assertEquals("Growth", read.getName());
		assertEquals(10, read.getPercentageFor("268084"));
		assertEquals(5.5, read.getPercentageFor("USD"));
		// a target without a percentage is not kept
		assertEquals(Double.MAX_VALUE, read.getPercentageFor("44475946"));

		List nonNumeric = new ArrayList();
		List numeric = new ArrayList();
		read.partitionTargets(nonNumeric, numeric);
		assertEquals("USD", ((PositionTarget) nonNumeric.get(0)).getKey());
		assertEquals(1, nonNumeric.size());
		assertEquals("268084", ((PositionTarget) numeric.get(0)).getKey());
		assertEquals(1, numeric.size());
	}

	@Test
	void targetsSurviveUnderADecimalComma() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Model model = new Model();
			model.setTargets(Arrays.asList(new PositionTarget("USD", 5.5)));
			Model read = new Model();
			XmlParser.parse(read, new ByteArrayInputStream(XmlGenerator.getXml(model).getBytes(StandardCharsets.UTF_8)));
			read.reloadTargets();
			assertEquals(5.5, read.getPercentageFor("USD"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
