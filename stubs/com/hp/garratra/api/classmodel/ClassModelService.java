/*
 * Stand-in for the Garratra API client, which can't be had here: reads the class model from the
 * Garratra server. The server answers with the lines of its data file (stubs/classmodel.txt
 * describes them); each class's children are the classes that name it as parent.
 */
package com.hp.garratra.api.classmodel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ClassModelService {

	private String url;
	private String credentials;

	public ClassModelService(String url, String credentials) {
		this.url = url;
		this.credentials = credentials;
	}

	public List<String> fetch() throws IOException {
		URLConnection connection = new URL(url).openConnection();
		connection.setRequestProperty("Authorization", credentials);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				connection.getInputStream(), StandardCharsets.UTF_8))) {
			return in.lines().collect(Collectors.toList());
		}
	}

	/**
	 * Fetches the classes from the server on every call, in the server's order.
	 */
	public Collection<ClassDefinition> getAllClasses() {
		Map<String, ClassDefinition> classes = new LinkedHashMap<String, ClassDefinition>();
		ClassDefinition last = null;
		try {
			for (String line : fetch()) {
				String[] field = line.split("\\|", -1);
				if (field[0].equals("class")) {
					last = new ClassDefinition(field[1], field[2],
							field[3].isEmpty() ? null : field[3], field[4]);
					classes.put(field[1], last);
				} else if (field[0].equals("attr")) {
					last.getAllAttributes().put(field[1], new Attribute(field[1], field[2],
							field[3].equals("static"), field[4].isEmpty() ? null : field[4]));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (ClassDefinition def : classes.values()) {
			ClassDefinition parent = classes.get(def.getParentClassName());
			if (parent != null) {
				parent.getChildClasses().add(def);
			}
		}
		return classes.values();
	}
}
