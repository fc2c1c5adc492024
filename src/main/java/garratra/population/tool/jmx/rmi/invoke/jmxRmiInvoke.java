package garratra.population.tool.jmx.rmi.invoke;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * Represents the jmx rmi Invoke class. The class itself provides different
 * functionalities such as creating a JMX RMI connection, creating the object
 * instances etc.
 */
public class jmxRmiInvoke {
	/**
	 * The RMI service hostname.
	 */
	private String hostName;
	/**
	 * The RMI service port.
	 */
	private int port;
	/**
	 * The user.
	 */
	private String user;
	/**
	 * The password.
	 */
	private String pass;
	/**
	 * The jmx service url instance - will be used to create an JMX-RMI
	 * connection.
	 */
	private JMXServiceURL jsu;
	/**
	 * The mbsc connection - represents a connection to an MBean server.
	 */
	private MBeanServerConnection mbsc;
	/**
	 * The jmx connector - provides us with the possibility to connect to a remote
	 * JMX Server.
	 */
	private JMXConnector jmxc;

	/**
	 * Standard constructor used to set the instance variables.
	 * 
	 * @param hostName
	 *            the host on which the RMI service is available
	 * @param port
	 *            the port on which the RMI service is available
	 */
	public jmxRmiInvoke(final String hostName, final int port) {
		this.hostName = hostName;
		this.port = port;
	}

	/**
	 * Standard constructor used to set the instance variables when connection
	 * requires username and password.
	 * 
	 * @param hostName
	 *            the host on which the RMI service is available
	 * @param port
	 *            the port on which the RMI service is available
	 * @param user
	 *            the user
	 * @param pass
	 *            the password
	 */
	public jmxRmiInvoke(final String hostName, final int port, final String user,
			final String pass) {
		this.hostName = hostName;
		this.port = port;
		this.user = user;
		this.pass = pass;
	}

	/**
	 * Create the connection to the remote MBeanServer instance on the specified
	 * address.
	 */
	public void createRmiConnection() {
		try {
			// Create the jmx service url instance.
			this.jsu = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://"
					+ this.hostName + ":" + this.port + "/jmxrmi");
			// Check if we have valid input for the variables.
			if ((this.user == null || this.user.equals(" "))
					&& (this.pass == null || this.pass.equals(" "))) {
				// Connect to jmx server
				this.jmxc = JMXConnectorFactory.connect(this.jsu, null);
			} else {
				// create hashmap that will contain the credentials
				final Map<String, String[]> env = new HashMap<String, String[]>();
				final String[] creds = { this.user, this.pass };
				env.put(JMXConnector.CREDENTIALS, creds);
				// Connect to jmx server
				this.jmxc = JMXConnectorFactory.connect(this.jsu, env);
			}
			this.mbsc = this.jmxc.getMBeanServerConnection();

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Close the connection to the remote MBeanServer, if one was made.
	 */
	public void closeRmiConnection() {
		try {
			if (this.jmxc != null) {
				this.jmxc.close();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Query all MBean object names available on the server.
	 * 
	 * @return A sorted set containing the Objectname of the MBeans available in
	 *         the mbsc
	 */
	public Set<ObjectName> getObjectNames() {
		try {
			final Set<ObjectName> objectNames = new TreeSet<ObjectName>(this.mbsc
					.queryNames(null, null));
			return objectNames;
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Get the object instance in the form of a String array containing the
	 * different methods belonging to the specified service or object instance
	 * name.
	 * 
	 * @param name
	 *            the object instance name
	 * @return the String array containing the names of various methods.
	 */
	public String[] getObjectInstance(final String name) {
		try {
			final ObjectName oName = new ObjectName(name);
			final Object[] oResult = this.mbsc.getMBeanInfo(oName).getOperations();
			final String operationNames[] = new String[oResult.length];

			for (int i = 0; i < oResult.length; i++) {
				operationNames[i] = oResult[i].toString().split(";")[0].split(":")[1];
			}

			return operationNames;

		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Get the parameter signature of the named operation of a service, parsed
	 * from the string form of its operation info.
	 * 
	 * @param ServiceName
	 *            the object instance name
	 * @param methodName
	 *            the operation name
	 * @return the trimmed signature entries, or null if the operation is not
	 *         found or an error occurs
	 */
	public String[] getObjectInstanceSignature(final String ServiceName,
			final String methodName) {
		try {
			final ObjectName oName = new ObjectName(ServiceName);
			final Object[] oResult = this.mbsc.getMBeanInfo(oName).getOperations();
			String signature = new String();

			for (int i = 0; i < oResult.length; i++) {
				signature = oResult[i].toString().split(";")[4].split(":")[1].trim();
				if (oResult[i].toString().split(";")[0].split(":")[1].equals(methodName)) {
					final String[] signatures = new String[signature.split(",").length];
					for (int j = 0; j < signature.split(",").length; j++) {

						signatures[j] = signature.split(",")[j].trim();
					}
					return signatures;
				}
			}
			return null;

		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
