/*
 * Builds and shows the demo window. Connection forms for three credential types plus a credential
 * list go in one tabbedPane, and the API, JMX and RMI query panels each get their own. These are
 * nested as tabs of a main pane placed on the left. A single HashMap is reused to build every
 * tabbedPane and is cleared after each use.
 */
package garratra.population.tool.ui;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import garratra.population.tool.ui.panel.jmx.jmxPanel;
import garratra.population.tool.ui.panel.population.ciPanel;
import garratra.population.tool.ui.panel.population.connectionListPanel;
import garratra.population.tool.ui.panel.rmi.rmiPanel;

/*
 * Small UI demo.
*/
public class demoUI{
	 public static void main(String[] args) {
		 
		// Keys become tab titles; tabbedPane walks the keys in HashMap order, so tabs need not
		// appear in insertion order.
		HashMap<String, Component> components = new HashMap<String, Component>();
		components.put("JMX", new connectionsTab("JMX"));
		components.put("API", new connectionsTab("API"));
		components.put("RMI", new connectionsTab("RMI"));
		components.put("List", new connectionListPanel());
		tabbedPane connectionsPane = new tabbedPane(components);
		// tabbedPane keeps this same map object, so clearing it also empties that pane's map; its
		// tabs were already added in the constructor, so they stay.
		components.clear();
		
		components.put("CI", new ciPanel());
		tabbedPane apiTab = new tabbedPane(components);
		components.clear();
		
		components.put("CI", new ciPanel());
		@SuppressWarnings("unused")
		tabbedPane rmiTab = new tabbedPane(components);
		components.clear();
		
		components.put("JMX", new jmxPanel());
		tabbedPane jmxTab = new tabbedPane(components);
		components.clear();
		
		components.put("RMI", new rmiPanel());
		tabbedPane rmiqTab = new tabbedPane(components);
		components.clear();
		
		components.put("connections", connectionsPane);
		components.put("API", apiTab);
		components.put("JMX", jmxTab);
		components.put("RMI", rmiqTab);
		// Tabs sit on the left side and wrap into more rows when they do not fit.
		tabbedPane mainPane = new tabbedPane(components, JTabbedPane.LEFT, JTabbedPane.WRAP_TAB_LAYOUT);

	    JFrame f = new JFrame("GARRATRA remote invoke");
	    // Closing the window ends the whole program.
	    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    
	    Container container = f.getContentPane();
	    container.add(mainPane);
	    
	 f.setSize(750, 250);
	 f.setLocation(200,200);
	 f.setVisible(true);
	 }//main
	 
	 
}//demoUI
