package garratra.population.tool.credentials;

import java.util.HashMap;

/**
 * One stored connection: host, port, user and password as typed into the connections form, and
 * the XML attributes of its credential element (id and cred_type).
 */
public class credential {

	private String host;
	private String port;
	private String user;
	private String pass;
	private HashMap<String, String> attributes = new HashMap<String, String>();

	public credential(String host, String port, String user, String pass) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.pass = pass;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public String getPass() {
		return pass;
	}

	/**
	 * Returns the live map, so credentialReader fills it in place.
	 */
	public HashMap<String, String> getAttributes() {
		return attributes;
	}

	public String getAttributeValue(String name) {
		return attributes.get(name);
	}
}
