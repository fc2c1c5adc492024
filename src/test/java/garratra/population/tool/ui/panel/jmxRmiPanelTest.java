package garratra.population.tool.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import garratra.population.tool.jmx.rmi.invoke.jmxRmiInvoke;
import garratra.population.tool.ui.standInRule;
import garratra.population.tool.ui.swingFinder;
import garratra.population.tool.ui.panel.jmx.jmxPanel;
import garratra.population.tool.ui.panel.population.citTree;
import garratra.population.tool.ui.panel.rmi.rmiPanel;
import garratra.populationtool.classmodelLoader;

/**
 * The JMX and RMI tabs against the stand-in server of stubs/.
 */
public class jmxRmiPanelTest {

	@ClassRule
	public static standInRule server = new standInRule();

	@Before
	public void freshStart() {
		standInRule.freshStart();
	}

	/**
	 * Fills the JMX tab: service, method, Param1 (iterated), Param2 and Amount, then Accept.
	 */
	private static String invoke(String method, String param1, String amount) {
		jmxPanel panel = new jmxPanel();
		List<JTextField> fields = swingFinder.find(panel, JTextField.class);
		fields.get(0).setText("garratra:type=ClassModel");
		fields.get(1).setText(method);
		fields.get(2).setText(param1);
		swingFinder.find(panel, JCheckBox.class).get(0).setSelected(true);
		fields.get(3).setText("root");
		fields.get(7).setText(amount);
		return standInRule.printed(() -> swingFinder.button(panel, "Accept").doClick());
	}

	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	public void acceptInvokesAmountTimesWithTheIteratedParameter() throws Exception {
		// An API entry on the same host comes first; only the JMX entry invokes.
		standInRule.save("API", "localhost", "8080", "PASSWORD");
		standInRule.save("JMX", "localhost", "8080", "PASSWORD");
		String printed = invoke("addClass", "node", "3");
		assertEquals(3, count(printed, "added under root"));
		assertTrue(printed.contains("Class node2 added under root"));
		assertEquals(1, count(invoke("addClass", "extra", ""), "Class extra0 added under root"));

		classmodelLoader loader = new classmodelLoader("localhost", "8080", "USERNAME", "PASSWORD");
		loader.loadClassmodel();
		citTree tree = new citTree(loader.getCm());
		tree.CreateCitTree();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getTree().getModel().getRoot();
		assertEquals(6, root.getChildCount());
		assertEquals("node0", root.getChildAt(2).toString());
		assertEquals("extra0", root.getChildAt(5).toString());
	}

	@Test
	public void refusedLoginAndUnknownOperationAddNothing() throws Exception {
		standInRule.save("JMX", "localhost", "8080", "wrong");
		assertTrue(invoke("addClass", "node", "").contains("response code: 401"));
		standInRule.freshStart();
		standInRule.save("JMX", "localhost", "8080", "PASSWORD");
		String printed = invoke("removeClass", "node", "");
		assertTrue(printed.contains("response code: 500"));
		assertFalse(printed.contains("added"));
	}

	@Test
	public void acceptListsMBeansAndChoicesShowOperationsAndParameterFields() throws Exception {
		// An API entry on the same host comes last; Accept must take the RMI entry.
		standInRule.save("RMI", "localhost", "1099", "PASSWORD");
		standInRule.save("API", "localhost", "8080", "PASSWORD");
		rmiPanel panel = new rmiPanel();
		List<JComboBox> boxes = swingFinder.find(panel, JComboBox.class);
		swingFinder.button(panel, "Accept").doClick();
		swingFinder.button(panel, "Accept").doClick();
		JComboBox services = boxes.get(1);
		assertEquals(2, services.getItemCount());
		assertEquals("garratra:type=ClassModel", services.getItemAt(1).toString());

		services.setSelectedIndex(1);
		JComboBox methods = boxes.get(2);
		assertEquals(1, methods.getItemCount());
		assertEquals("addClass", methods.getItemAt(0).toString().trim());
		int shown = 0;
		for (JTextField field : swingFinder.find(panel, JTextField.class)) {
			shown += field.isVisible() ? 1 : 0;
		}
		assertEquals(2, shown);
	}

	@Test
	public void refusedRmiLoginListsNoMBeans() {
		jmxRmiInvoke jri = new jmxRmiInvoke("localhost", 1099, "USERNAME", "wrong");
		jri.createRmiConnection();
		assertNull(jri.getObjectNames());
	}
}
