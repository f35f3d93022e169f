package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.List;

import jutils.Logger;

/**
 * Edits which ratio fields a section shows: a comma separated list of field names.
 */
public class SectionConfigurator {
    /** Is told of a section whose fields were changed. */
    public interface Callback {
        void onConfigured(SectionConfig section);
    }

    public void configure(SectionConfig section, Callback callback) {
        String text = Logger.promptText(null, "Fields of " + section.getName(), String.join(", ", section.getFields()));
        if (text == null)
            return;
        apply(section, text);
        callback.onConfigured(section);
    }

    /** The fields of the text, in its order, blanks left out. */
    static void apply(SectionConfig section, String text) {
        List<String> fields = new ArrayList<String>();
        for (String field : text.split(",")) {
            if (field.trim().length() > 0)
                fields.add(field.trim());
        }
        section.setFields(fields);
    }
}
