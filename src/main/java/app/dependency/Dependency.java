package app.dependency;

/**
 * A component's dependency on a type; toString names the type.
 */
public final class Dependency<T> {
    public final Class<T> type;

    public Dependency(Class<T> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
