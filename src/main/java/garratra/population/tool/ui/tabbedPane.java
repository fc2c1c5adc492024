/*
 * A JTabbedPane filled from a map of title to component. Each key becomes both a tab title and its
 * tooltip, and each value becomes the tab's content. Tabs are added once, in the constructor, in
 * HashMap iteration order.
 */
package garratra.population.tool.ui;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTabbedPane;

public class tabbedPane extends JTabbedPane{
	private HashMap<String, Component> components = new HashMap<String, Component>();
	
	public tabbedPane(HashMap<String, Component> components){
		this.setComponents(components);
		addComponents();
	}
	
	public tabbedPane(HashMap<String, Component> components, int tabPlacement, int tabLayoutPolicy){
		super(tabPlacement, tabLayoutPolicy);
		this.setComponents(components);
		addComponents();
	}
	
	protected void setComponents(HashMap<String, Component> components){
		// Keeps the caller's map object itself, so later changes to it change this field but not
		// tabs already added.
		this.components = components;
	}
	protected void addComponents(){
		Set<String> temp = components.keySet();
		Iterator<String> iterator = temp.iterator();
		
		while(iterator.hasNext()){
			String next = iterator.next().toString();
			// No icon; the title is also used as the tooltip.
			addTab(next, null, components.get(next), next);
		}
	}
	
}// tabbedPane
