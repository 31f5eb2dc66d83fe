// Stand-in for the Bukkit API's FileConfiguration: reads a loaded YAML tree by dotted paths.
package org.bukkit.configuration.file;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FileConfiguration {
    private final Map<?, ?> root;

    FileConfiguration(Map<?, ?> root) {
        this.root = root;
    }

    /** The top-level keys in file order; the plug-ins never ask for a deep listing. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Object key : root.keySet()) {
            keys.add(String.valueOf(key));
        }
        return keys;
    }

    /** The number at the path, or 0. */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The value at the path as text, or null. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    private Object get(String path) {
        Object node = root;
        for (String part : path.split("\\.")) {
            Object child = null;
            if (node instanceof Map) {
                // Keys are matched by their text, so a numeric key such as 1: is found as "1".
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                    if (String.valueOf(entry.getKey()).equals(part)) {
                        child = entry.getValue();
                    }
                }
            }
            node = child;
        }
        return node;
    }
}
