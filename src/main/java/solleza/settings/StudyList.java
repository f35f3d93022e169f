package solleza.settings;

import java.util.ArrayList;

/**
 * The studies (indicators) a chart shows, by name.
 */
public class StudyList extends ArrayList
{
}
