package garratra.population.tool.ui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.rules.ExternalResource;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialWriter;
import garratra.populationtool.garratraConnector;
import garratra.stub.standInServer;

/**
 * Runs the stand-in server of stubs/ with its data file on HTTP port 8080 and RMI port 1099 as
 * USERNAME / PASSWORD, fresh for each test class; each test starts with no credentials.xml and no
 * shared connector.
 */
public class standInRule extends ExternalResource {

	private standInServer server;

	@Override
	protected void before() throws Exception {
		server = new standInServer(System.getProperty("basedir") + "/stubs/classmodel.txt");
		server.start(8080, 1099, "USERNAME", "PASSWORD");
	}

	@Override
	protected void after() {
		try {
			server.stop();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void freshStart() {
		new File("credentials.xml").delete();
		garratraConnector.closeConnect();
	}

	public static void save(String credType, String host, String port, String pass) throws Exception {
		credentialWriter writer = new credentialWriter(credType);
		writer.setFile("credentials.xml");
		writer.addItem(new credential(host, port, "USERNAME", pass));
	}

	/**
	 * What the job prints on the console, standard output and error together.
	 */
	public static String printed(Runnable job) {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}
}
