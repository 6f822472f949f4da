/*
 * Exception raised for a dependency cycle; the message renders the given list with
 * Arrays.toString, and the same list stays readable on a public field.
 */
package app.dependency;

import common.BaseException;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends BaseException {

    public final List<Dependency<?>> dependencies;

    public DependencyCycleException(List<Dependency<?>> dependencies) {
        super(
                new StringBuilder("Dependency cycle detected: ").append(Arrays.toString(dependencies.toArray())).toString());
        this.dependencies = dependencies;
    }
}
