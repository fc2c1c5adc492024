/*
 * Stand-in for the Garratra API client, which can't be had here: logs in to the Garratra server
 * over HTTP with basic authentication.
 */
package com.hp.garratra.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.hp.garratra.api.classmodel.ClassModelService;

public class GarratraServiceProvider {

	private String url;

	GarratraServiceProvider(String url) {
		this.url = url;
	}

	/**
	 * The credentials are the value of the Authorization header that every request carries.
	 */
	public String createCredentials(String user, String pass) {
		return "Basic " + Base64.getEncoder()
				.encodeToString((user + ":" + pass).getBytes(StandardCharsets.UTF_8));
	}

	public String createClientContext(String name) {
		return name;
	}

	/**
	 * Asks the server once, so an unreachable server or a refused login throws here.
	 */
	public GarratraService connect(String credentials, String clientContext) throws IOException {
		ClassModelService classModelService = new ClassModelService(url, credentials);
		classModelService.fetch();
		return new GarratraService(classModelService);
	}
}
