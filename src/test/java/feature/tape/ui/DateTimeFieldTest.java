package feature.tape.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import obtator.trader.common.UiConstants;
import trader.action.ActionCallback;

/** The tape's date and time field reads shorthand dates and times and refuses what it cannot read. */
class DateTimeFieldTest {
	final List<Long> accepted = new ArrayList<>();
	long reference;
	boolean refuse;

	private DateTimeField field() throws Exception {
		DateTimeField[] made = new DateTimeField[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> made[0] = new DateTimeField((ActionCallback) null, new JLabel(), true));
		made[0].setListener(new DateTimeListener() {
			public long getReferenceTime() {
				return reference;
			}

			public boolean acceptTime(long millis) {
				accepted.add(millis);
				return !refuse;
			}
		});
		return made[0];
	}

	private static Calendar at(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		return c;
	}

	@Test
	void shorthandDatesAndTimesAreReadAndABareHourFollowsTheReferenceHalfOfTheDay() throws Exception {
		DateTimeField f = field();
		Calendar afternoon = Calendar.getInstance();
		afternoon.set(2024, Calendar.MARCH, 1, 15, 0, 0);
		reference = afternoon.getTimeInMillis();
		DateTimeField.dateFieldOf(f).setText("3/5/24");
		DateTimeField.timeFieldOf(f).setText("9:30");
		f.commitText();
		Calendar c = at(accepted.get(0));
		assertEquals(2024, c.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
		assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(9, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, c.get(Calendar.MINUTE));

		DateTimeField.timeFieldOf(f).setText("4");
		f.commitText();
		assertEquals(16, at(accepted.get(1)).get(Calendar.HOUR_OF_DAY), "a bare 4 in the afternoon is 16:00");
	}

	@Test
	void anUnreadableTimeIsNotPassedOnAndARefusedTimeMarksTheFields() throws Exception {
		DateTimeField f = field();
		DateTimeField.dateFieldOf(f).setText("3/5/24");
		DateTimeField.timeFieldOf(f).setText("25:00");
		f.commitText();
		assertTrue(accepted.isEmpty());
		JTextField time = DateTimeField.timeFieldOf(f);
		assertEquals(UiConstants.ERROR_BACKGROUND, time.getBackground());

		refuse = true;
		time.setText("10:00");
		f.commitText();
		assertEquals(1, accepted.size());
		assertEquals(UiConstants.ERROR_BACKGROUND, time.getBackground());
		assertEquals(UiConstants.ERROR_BACKGROUND, DateTimeField.dateFieldOf(f).getBackground());
	}
}
