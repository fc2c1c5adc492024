package garratra.population.tool.jmx.http.invoke;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import java.util.Base64;

import garratra.population.tool.credentials.credential;

/**
 * Represents the jmx http invoke class. The class itself provides different
 * functionalities such as encoding, creating the URL instance, writing the
 * output etc.
 */
public class jmxHttpInvoke {
	/**
	 * The URL instance.
	 */
	private URL url;
	/**
	 * The data that will be written to the output stream of the URL.
	 */
	private String data;
	/**
	 * The encoded string.
	 */
	private String encoding;
	/**
	 * The credential instance.
	 */
	private credential cred;

	/**
	 * The amount of times that a service has to be invoked with the various
	 * parameters.
	 */
	private int amount;
	/**
	 * The url service.
	 */
	private String service;
	/**
	 * The method that has to be invoked.
	 */
	private String method;
	/**
	 * The parameter object array.
	 */
	private Object[] params;
	/**
	 * The boolean array, each value represents whether a parameter should
	 * get iterated.
	 */
	private boolean[] isIterate;

	/**
	 * Standard constructor used to set instance variables.
	 * 
	 * @param amount
	 *            the amount of times that a service has to be invoked with the
	 *            various parameters.
	 * @param service
	 *            the url service.
	 * @param method
	 *            the method that has to be invoked.
	 * @param params
	 *            the parameter object array.
	 * @param isIterate
	 *            the boolean array, each value represents whether a parameter
	 *            should get iterated.
	 * @param cred
	 *            the credential instance.
	 */
	public jmxHttpInvoke(final int amount, final String service, final String method,
			final Object[] params, final boolean[] isIterate, final credential cred) {
		this.amount = amount;
		this.service = service;
		this.method = method;
		this.params = params;
		this.isIterate = isIterate;
		this.cred = cred;
	}

	/**
	 * Start to create the URL.
	 */
	public void invokeUrl() {
		this.createUrl();
	}

	/**
	 * Create the URL with correct encodings. This method will write our url
	 * connection output.
	 */
	private void createUrl() {
		for (int count = 0; count < this.amount; count++) {
			this.data = "";
			try {
				// Encode the action.
				this.data += URLEncoder.encode("action", "UTF-8") + "="
						+ URLEncoder.encode("invokeOpByName", "UTF-8");
				// Encode the Service.
				this.data += "&" + URLEncoder.encode("name", "UTF-8") + "="
						+ URLEncoder.encode(this.service, "UTF-8");
				// Encode the method.
				this.data += "&" + URLEncoder.encode("methodName", "UTF-8") + "="
						+ URLEncoder.encode(this.method, "UTF-8");
				for (int i = 0; i < this.params.length; i++) {
					// Separate the parameters.
					this.data += "&";
					if (this.params[i].equals("")) {
						break;
					}
					String value = this.params[i].toString();
					// If parameter value needs Iterating we append the current count.
					if (this.isIterate[i]) {
						value = value + count;
						System.out.println("if: " + value);
					}
					// Encode the parameter.
					this.data += "arg" + i + "="
							+ URLEncoder.encode(value, "UTF-8");
				}
				// Create the new URL.
				this.url = new URL("http://" + this.cred.getHost() + ":"
						+ this.cred.getPort() + "/jmx-console/HtmlAdaptor");
				final String userPass = this.cred.getUser() + ":" + this.cred.getPass();
				// Encode the user:pass using the BASE64 encoder.
				this.encoding = Base64.getEncoder().encodeToString(userPass.getBytes());
				// Open a connection.
				final HttpURLConnection connection = (HttpURLConnection) this.url
						.openConnection();

				// Set basic authorization.
				connection.setRequestProperty("Authorization", "Basic " + this.encoding);
				// Enable output for the POST body.
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				System.out.println(this.data);
				// Write to output stream.
				final OutputStreamWriter wr = new OutputStreamWriter(
						connection.getOutputStream());
				wr.write(this.data);
				wr.flush();

				// Get server response.
				final InputStream content = connection.getInputStream();
				final BufferedReader in = new BufferedReader(new InputStreamReader(
						content));
				String line = "";
				System.out.println("###########");
				while ((line = in.readLine()) != null) {
					System.out.println(line);
				}
				System.out.println("###########");
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

}
