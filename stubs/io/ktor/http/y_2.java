// Stand-in for R8's short name of ktor-http's io.ktor.http.Parameters; each member hands on to
// the ktor Parameters it wraps.
package io.ktor.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class y_2 {
    public final Parameters parameters;

    public y_2(Parameters parameters) { this.parameters = parameters; }

    public boolean contains(String name) { return parameters.contains(name); }
    public String get(String name) { return parameters.get(name); }
    public List a(String name) { return parameters.getAll(name); }
    public Set<Map.Entry<String, List<String>>> entries() { return parameters.entries(); }
    public Set<String> names() { return parameters.names(); }
}
