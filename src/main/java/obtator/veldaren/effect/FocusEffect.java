package obtator.veldaren.effect;

import java.awt.event.FocusListener;

/**
 * The focus effect input fields get: their text is selected when they gain focus.
 */
public class FocusEffect {

    public static FocusListener getFocusListener() {
        return FocusEffects.getListener();
    }
}
