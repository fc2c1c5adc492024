/*
 * Stand-in for the Garratra server and the JMX host beside it, which can't be had here. It serves
 * the lines of a class model data file (see stubs/classmodel.txt) over HTTP with basic
 * authentication, to the API client stand-in in stubs/com/hp/garratra/api. The class model is kept
 * in this object, which is registered as a model MBean (addClass) in an MBeanServer of its own;
 * that MBeanServer answers a jmx-console HtmlAdaptor (action=invokeOpByName) on the same HTTP port
 * and a JMX RMI connector at service:jmx:rmi:///jndi/rmi://localhost:<rmi port>/jmxrmi.
 *
 * java garratra.stub.standInServer <http port> <rmi port> <user> <password> <data file>
 */
package garratra.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.JMException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.management.modelmbean.RequiredModelMBean;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.security.auth.Subject;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class standInServer {

	private List<String> classModel;
	private HttpServer httpServer;
	private MBeanServer mbeanServer = MBeanServerFactory.newMBeanServer();
	private Registry registry;
	private JMXConnectorServer rmiConnector;

	public standInServer(String dataFile) throws IOException {
		classModel = new CopyOnWriteArrayList<String>(Files.readAllLines(Paths.get(dataFile)));
	}

	/**
	 * The operation of the model MBean: a class with the given name under the named parent.
	 */
	public String addClass(String name, String parent) {
		classModel.add("class|" + name + "|" + name + "|" + parent + "|");
		return "Class " + name + " added under " + parent;
	}

	public void start(int httpPort, int rmiPort, final String user, final String pass)
			throws Exception {
		RequiredModelMBean model = new RequiredModelMBean(new ModelMBeanInfoSupport(
				getClass().getName(), "The class model", null, null,
				new ModelMBeanOperationInfo[] { new ModelMBeanOperationInfo("Adds a class",
						getClass().getMethod("addClass", String.class, String.class)) },
				null));
		model.setManagedResource(this, "ObjectReference");
		mbeanServer.registerMBean(model, new ObjectName("garratra:type=ClassModel"));

		BasicAuthenticator login = new BasicAuthenticator("garratra") {
			@Override
			public boolean checkCredentials(String name, String password) {
				return name.equals(user) && password.equals(pass);
			}
		};
		httpServer = HttpServer.create(new InetSocketAddress(httpPort), 0);
		httpServer.createContext("/classmodel",
				exchange -> answer(exchange, 200, String.join("\n", classModel)))
				.setAuthenticator(login);
		httpServer.createContext("/jmx-console/HtmlAdaptor", this::invokeOpByName)
				.setAuthenticator(login);
		httpServer.start();

		registry = LocateRegistry.createRegistry(rmiPort);
		Map<String, Object> env = new HashMap<String, Object>();
		env.put(JMXConnectorServer.AUTHENTICATOR, (JMXAuthenticator) credentials -> {
			if (!Arrays.equals(new Object[] { user, pass }, (Object[]) credentials)) {
				throw new SecurityException("Login refused");
			}
			return new Subject();
		});
		rmiConnector = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL(
				"service:jmx:rmi:///jndi/rmi://localhost:" + rmiPort + "/jmxrmi"), env, mbeanServer);
		rmiConnector.start();
	}

	public void stop() throws IOException {
		httpServer.stop(0);
		rmiConnector.stop();
		UnicastRemoteObject.unexportObject(registry, true);
	}

	/**
	 * A form of action, name (an ObjectName), methodName and arg0...argN invokes the operation of
	 * that name and argument count, with the arguments as text.
	 */
	private void invokeOpByName(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] field = pair.split("=", 2);
			if (field.length == 2) {
				form.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
			}
		}
		List<String> args = new ArrayList<String>();
		while (form.containsKey("arg" + args.size())) {
			args.add(form.get("arg" + args.size()));
		}
		try {
			if (!"invokeOpByName".equals(form.get("action"))) {
				throw new IllegalArgumentException("Unknown action " + form.get("action"));
			}
			ObjectName name = new ObjectName(form.get("name"));
			for (MBeanOperationInfo op : mbeanServer.getMBeanInfo(name).getOperations()) {
				if (op.getName().equals(form.get("methodName"))
						&& op.getSignature().length == args.size()) {
					String[] signature = Arrays.stream(op.getSignature())
							.map(parameter -> parameter.getType()).toArray(String[]::new);
					answer(exchange, 200, String.valueOf(
							mbeanServer.invoke(name, op.getName(), args.toArray(), signature)));
					return;
				}
			}
			throw new IllegalArgumentException("No operation " + form.get("methodName") + " with "
					+ args.size() + " arguments on " + name);
		} catch (JMException | RuntimeException e) {
			answer(exchange, 500, "Error: " + e);
		}
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws Exception {
		new standInServer(args[4]).start(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
				args[2], args[3]);
		System.out.println("Garratra stand-in: http://localhost:" + args[0]
				+ "/classmodel, /jmx-console/HtmlAdaptor and service:jmx:rmi:///jndi/rmi://localhost:"
				+ args[1] + "/jmxrmi");
	}
}
