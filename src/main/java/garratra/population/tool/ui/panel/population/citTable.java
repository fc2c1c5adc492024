/*
 * Builds a JTable listing the attributes of one class model, found by name in a list. The
 * constructor builds the table at once, and getTable returns it.
 */
package garratra.population.tool.ui.panel.population;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;

import garratra.populationtool.attribute;
import garratra.populationtool.classmodel;

public class citTable {
	
	private ArrayList<classmodel> cm;
	private String className;
	
	private JTable table;
	
	/**
	 * Four headers, matching the four cells filled for each row.
	 */
	private Object[] tableColumn = {"Name:","Type:","Value:", "Is iterate"}; 
	
	public citTable(ArrayList<classmodel> cm, String name){
		this.cm = cm;
		this.className = name;
		
		createTable();
	}

	/**
	 * Returns the first model whose name matches case-insensitively, or null when none does.
	 */
	public classmodel getClassmodelByName(String className){
		classmodel tempCm = null;
		Iterator<classmodel> iterator = cm.iterator();
	
		while(iterator.hasNext()){
			tempCm = iterator.next();
			if(tempCm.getClassName().equalsIgnoreCase(className)){
				return tempCm;
			}//if
		}//while
		return null;
	}
	public void createTable(){
		
		// With no matching class, node is null and the next line throws NullPointerException;
		// ciPanel.valueChanged catches it.
		classmodel node = getClassmodelByName(className);
		
		ArrayList<attribute> attrs = node.getClassAttributes();
		Iterator<attribute> iterator = attrs.iterator();
		
		// The array is sized from the attribute count, one row per attribute.
		Object[][] row = new Object[attrs.size()][4];
		int i = 0;
		while(iterator.hasNext()){
			
			// one row per attribute: name, type, value, is iterate
			attribute attr = iterator.next();
			row[i][0] = attr.getName();
			row[i][1] = attr.getType();
			row[i][2] = attr.getValue();
			// The fourth column always starts as the text "false".
			row[i][3] = "false";
			i++;
		}// while
		this.table = new JTable(row, tableColumn);
	}// createTable
	public JTable getTable() {
		return table;
	}
}// citTable
