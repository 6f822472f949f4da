/*
 * Checks that the cycle exception's message lists each dependency's full class name in order, in
 * square brackets after a fixed prefix.
 */
package app.dependency;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class DependencyTest {

    @Test
    public void cycleMessageListsEachDependency() {
        DependencyCycleException e = new DependencyCycleException(Arrays.<Dependency<?>>asList(
                new Dependency<>(String.class), new Dependency<>(Integer.class)));
        assertEquals("Dependency cycle detected: [java.lang.String, java.lang.Integer]", e.getMessage());
    }
}
