/*
 * Builds, from one descriptor, a wintab's context and its list of items.
 */
package veldaren.wintab;

import java.util.List;

public interface WintabContextFactory {

    WintabContext createContext(WintabDescriptor context);

    List createItems(WintabDescriptor context);

}
