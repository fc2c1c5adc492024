package garratra.population.tool.ui.panel.population;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import garratra.population.tool.ui.standInRule;
import garratra.population.tool.ui.swingFinder;
import garratra.populationtool.classmodel;
import garratra.populationtool.classmodelLoader;
import garratra.populationtool.garratraConnector;

/**
 * The class model jobs against the stand-in server of stubs/.
 */
public class ciPanelTest {

	@ClassRule
	public static standInRule server = new standInRule();

	@Before
	public void freshStart() {
		standInRule.freshStart();
	}

	private static String[] row(JTable table, String name) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0).equals(name)) {
				return new String[] { (String) table.getValueAt(i, 1), (String) table.getValueAt(i, 2) };
			}
		}
		throw new AssertionError("no attribute " + name);
	}

	@Test
	public void loadShowsTheTreeAndClickShowsAttributes() throws Exception {
		// A JMX entry on the same host comes first; Load must take the API entry.
		standInRule.save("JMX", "localhost", "1", "PASSWORD");
		standInRule.save("API", "localhost", "8080", "PASSWORD");
		ciPanel panel = new ciPanel();
		JComboBox hosts = swingFinder.find(panel, JComboBox.class).get(0);
		assertEquals(2, hosts.getItemCount());
		hosts.setSelectedItem("localhost");
		swingFinder.button(panel, "Load").doClick();

		JTree tree = swingFinder.find(panel, JTree.class).get(0);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		assertEquals("root", root.toString());
		assertEquals("host", root.getChildAt(0).toString());
		assertEquals("network", root.getChildAt(1).toString());
		assertEquals("interface", root.getChildAt(0).getChildAt(0).toString());
		assertEquals("connection", root.getChildAt(1).getChildAt(0).toString());

		tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(0)).getPath()));
		JTable table = swingFinder.find(panel, JTable.class).get(0);
		assertEquals(3, table.getRowCount());
		assertEquals("computer", row(table, "DEFAULT_SHAPE")[1]);
		assertEquals("localhost", row(table, "hostname")[1]);
		assertEquals("Integer", row(table, "memory")[0]);
		assertEquals("", row(table, "memory")[1]);
	}

	@Test
	public void refusedLoginGivesNoConnectorUntilTheNextRightOne() throws Exception {
		// Load with a refused entry shows no tree and leaves the panel working.
		standInRule.save("API", "localhost", "8080", "wrong");
		ciPanel panel = new ciPanel();
		swingFinder.find(panel, JComboBox.class).get(0).setSelectedItem("localhost");
		swingFinder.button(panel, "Load").doClick();
		assertTrue(swingFinder.find(panel, JTree.class).isEmpty());

		assertNull(garratraConnector.getInstance("localhost", 8080, "USERNAME", "wrong"));
		assertNull(garratraConnector.getInstance("localhost", 8081, "USERNAME", "PASSWORD"));
		assertNotNull(garratraConnector.getInstance("localhost", 8080, "USERNAME", "PASSWORD").getGarratraService());
	}

	@Test
	public void loaderMarksLinkClassAndTakesStaticValuesAndDefaults() {
		classmodelLoader loader = new classmodelLoader("localhost", "8080", "USERNAME", "PASSWORD");
		loader.loadClassmodel();
		assertEquals(5, loader.getCm().size());
		classmodel host = loader.getCm().get(1);
		classmodel connection = loader.getCm().get(4);
		assertFalse(host.getIsLink());
		// interface has a non-static DEFAULT_SHAPE, which has no value.
		assertFalse(loader.getCm().get(2).getIsLink());
		assertTrue(connection.getIsLink());
		assertEquals("bandwidth", connection.getClassAttributes().get(1).getName());
		assertEquals("100", connection.getClassAttributes().get(1).getValue());
		assertEquals("localhost", host.getClassAttributes().get(1).getValue());
	}

	@Test
	public void consoleLoaderPrintsIndexDisplayNameAndParent() {
		String printed = standInRule.printed(() -> garratra.populationtool.test.main(new String[0]));
		assertTrue(printed.contains("0 Root - null\n"));
		assertTrue(printed.contains("2 Interface - host\n"));
		assertTrue(printed.contains("4 Connection - network\n"));
	}
}
