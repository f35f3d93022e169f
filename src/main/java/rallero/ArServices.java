package rallero;

import java.util.ArrayList;

/** The quote services of the account. */
public class ArServices extends ArrayList<Service> {
}
