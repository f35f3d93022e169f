package veldaren.question;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class QuestionPanelTest {

    /** Yes and no answer the question with their own answer, and the dialog closes. */
    @Test
    void buttonsAnswerTheQuestion() throws Exception {
        List<Question.Answer> answers = new ArrayList<>();
        QuestionData q = new QuestionData("Close the window?", "Close", "Keep", null);
        SwingUtilities.invokeAndWait(() -> {
            QuestionDialog yes = new QuestionDialog(null, q, (data, answer) -> answers.add(answer));
            yes.setVisible(true);
            ((QuestionPanel) yes.getContentPane().getComponent(0)).getYesButton().doClick();
            assertFalse(yes.isVisible());
            QuestionDialog no = new QuestionDialog(null, q, (data, answer) -> answers.add(answer));
            ((QuestionPanel) no.getContentPane().getComponent(0)).getNoButton().doClick();
        });
        assertEquals(List.of(Question.Answer.YES, Question.Answer.NO), answers);
    }

    /** A button whose text matches neither answer reports the question as canceled. */
    @Test
    void unknownButtonCancels() throws Exception {
        List<Question.Answer> answers = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            QuestionDialog d = new QuestionDialog(null, new QuestionData("?", "Yes", "No", null), (data, answer) -> answers.add(answer));
            QuestionPanel panel = (QuestionPanel) d.getContentPane().getComponent(0);
            panel.getYesButton().setText("Other");
            panel.getYesButton().doClick();
        });
        assertEquals(List.of(Question.Answer.CANCELED), answers);
    }
}
