package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ClassResolverTest {

    @Test
    void renamedClassResolvesToItsNewName() throws Exception {
        assertEquals("trader.alert.action.ClearAlertsHotkey",
                ClassResolver.loadClass("trader.alert.action.TrashAlertHotkey").getName());
    }

    @Test
    void existingClassLoadsDirectly() throws Exception {
        assertEquals(String.class, ClassResolver.loadClass("java.lang.String"));
    }

    @Test
    void unknownClassWithoutAliasFails() {
        assertThrows(ClassNotFoundException.class, () -> ClassResolver.loadClass("no.such.Thing"));
    }
}
