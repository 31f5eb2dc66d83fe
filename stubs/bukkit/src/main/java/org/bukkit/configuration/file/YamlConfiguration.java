// Stand-in for the Bukkit API's YamlConfiguration: loads a file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<?, ?> root) {
        super(root);
    }

    /** The file's settings; a file that can't be read or parsed is logged and gives none. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(in);
            return new YamlConfiguration(data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap());
        } catch (IOException | YAMLException e) {
            Logger.getLogger(YamlConfiguration.class.getName()).log(Level.SEVERE, "Cannot load " + file, e);
            return new YamlConfiguration(Collections.emptyMap());
        }
    }
}
