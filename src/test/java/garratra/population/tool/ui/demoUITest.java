package garratra.population.tool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Frame;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialReader;
import garratra.population.tool.ui.panel.population.connectionListPanel;

public class demoUITest {

	@Before
	public void noCredentialsYet() {
		new File("credentials.xml").delete();
	}

	private static HashSet<String> titles(JTabbedPane pane) {
		HashSet<String> titles = new HashSet<String>();
		for (int i = 0; i < pane.getTabCount(); i++) {
			titles.add(pane.getTitleAt(i));
		}
		return titles;
	}

	@Test
	public void windowOpensItsTabsWithoutCredentialsFile() {
		demoUI.main(new String[0]);
		for (Frame frame : Frame.getFrames()) {
			if (frame.getTitle().equals("GARRATRA remote invoke") && frame.isVisible()) {
				JTabbedPane mainPane = (JTabbedPane) ((JFrame) frame).getContentPane().getComponent(0);
				assertEquals(new HashSet<String>(Arrays.asList("connections", "API", "JMX", "RMI")), titles(mainPane));
				JTabbedPane connections = (JTabbedPane) mainPane.getComponentAt(mainPane.indexOfTab("connections"));
				assertEquals(new HashSet<String>(Arrays.asList("JMX", "API", "RMI", "List")), titles(connections));
				frame.dispose();
				return;
			}
		}
		throw new AssertionError("no window");
	}

	private static void save(String credType, String host, String port) {
		connectionsTab form = new connectionsTab(credType);
		form.host.setText(host);
		form.port.setText(port);
		form.user.setText("USERNAME");
		form.pass.setText("PASSWORD");
		form.buttonAccept.doClick();
	}

	@Test
	public void saveAddsCredentialKeepingEarlierOnesAndClearEmptiesForm() {
		save("JMX", "localhost", "8080");
		save("RMI", "garratra-lab.example", "1099");
		List<credential> stored = new credentialReader().readConfig("credentials.xml");
		assertEquals(2, stored.size());
		assertEquals("JMX", stored.get(0).getAttributeValue("cred_type"));
		assertEquals("localhost", stored.get(0).getHost());
		assertEquals("RMI", stored.get(1).getAttributeValue("cred_type"));
		assertEquals("1099", stored.get(1).getPort());
		assertEquals("PASSWORD", stored.get(1).getPass());
		assertNotEquals(stored.get(0).getAttributeValue("id"), stored.get(1).getAttributeValue("id"));

		connectionsTab form = new connectionsTab("API");
		form.host.setText("localhost");
		form.pass.setText("PASSWORD");
		form.buttonClear.doClick();
		assertEquals("", form.host.getText() + form.port.getText() + form.user.getText() + form.pass.getText());
	}

	@Test
	public void listShowsEveryCredentialAndRefreshReadsTheFileAgain() {
		save("API", "localhost", "8080");
		connectionListPanel list = new connectionListPanel();
		JTable table = swingFinder.find(list, JTable.class).get(0);
		assertEquals(1, table.getRowCount());
		assertEquals("8080", table.getValueAt(0, 1));

		save("JMX", "garratra-dev.example", "9090");
		swingFinder.button(list, "Refresh").doClick();
		table = swingFinder.find(list, JTable.class).get(0);
		assertEquals(2, table.getRowCount());
		assertEquals("garratra-dev.example", table.getValueAt(1, 0));
		assertEquals("PASSWORD", table.getValueAt(1, 3));
	}
}
