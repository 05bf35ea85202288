// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// the builder of a header set, which keeps its name/value pairs in order.
package network;

import java.util.ArrayList;
import java.util.List;

public class Headers {
    public static class Builder {
        final List<String> namesAndValues = new ArrayList<String>();

        /** Splits a raw header line at its first ':'; a line without one has an empty name. */
        void addLine(String line) {
            int index = line.indexOf(':');
            if (index == -1) {
                addRaw("", line);
            } else {
                addRaw(line.substring(0, index).trim(), line.substring(index + 1).trim());
            }
        }

        /** Adds the pair as given, unchecked. */
        void addRaw(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value);
        }
    }
}
