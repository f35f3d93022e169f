package jclient;

import java.util.ArrayList;

/**
 * The security definitions the server sent for a request.
 */
public class SecurityDefinitions extends ArrayList<jsecdef.Contract2> {
}
