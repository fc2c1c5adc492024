/*
 * Stand-in for the Garratra server, which can't be had here. It serves the lines of a class model
 * data file (see stubs/classmodel.txt) over HTTP with basic authentication, to the API client
 * stand-in in stubs/com/hp/garratra/api.
 *
 * java garratra.stub.standInServer <http port> <user> <password> <data file>
 */
package garratra.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class standInServer {

	private List<String> classModel;
	private HttpServer httpServer;

	public standInServer(String dataFile) throws IOException {
		classModel = new CopyOnWriteArrayList<String>(Files.readAllLines(Paths.get(dataFile)));
	}

	public void start(int httpPort, final String user, final String pass) throws IOException {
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
		httpServer.start();
	}

	public void stop() {
		httpServer.stop(0);
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		new standInServer(args[3]).start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Garratra stand-in: http://localhost:" + args[0] + "/classmodel");
	}
}
