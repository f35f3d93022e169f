package obtator.feature.welcome;

import obtator.ji18n.Messages;

/** Shows a login step by its text key in the progress window. */
public class WelcomeSteps {
    public static void showStep(String key, String detail) {
        WelcomeScreen.setStatus(Messages.get(key) + (detail == null ? "" : " " + detail), false);
    }
}
