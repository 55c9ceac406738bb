// Stand-in for the Bukkit API (see README), written from what TeamChat calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path) {
		// Dotted paths are one literal key here; Bukkit walks nested sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
