// Stand-in for an R8-renamed component registry (Firebase components, Google Maven): the
// components by class.
package components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public Object get(Class cls) {
        return components.get(cls);
    }
}
