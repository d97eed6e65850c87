/*
 * One module's definitions, whose entries ServiceLocator copies into its own table.
 */
package app.inject;

import java.util.HashMap;

public final class DefinitionMap {
    public final HashMap entries = new HashMap();
}
