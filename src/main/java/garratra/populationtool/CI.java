/*
 * Holds one configuration item: a class model, attribute values seeded from that class's attribute
 * list, and a list of link–node pairs that connect it to other items.
 */
package garratra.populationtool;

import java.util.ArrayList;
import java.util.HashMap;

public class CI {

	private classmodel cm;
	private HashMap<String,String> attributes = new HashMap<String,String>(); 
	private ArrayList<CI[]> ci = new ArrayList<CI[]>();
	
	public CI(classmodel cm){
		this.cm = cm;
				attributeInitialization();	
	}

	
	private void attributeInitialization(){
		// Copies each class attribute's name and value. A later attribute with the same name
		// overwrites the earlier one in the map.
		for (int i=0; i<cm.getClassAttributes().size(); i++)
		{
			
			attributes.put(cm.getClassAttributes().get(i).getName(), cm.getClassAttributes().get(i).getValue());
			
		}
	}
	
	
	public void addAttributeValue(String key, String value){
		attributes.put(key, value);
	}
	
	public classmodel getCm() {
		return cm;
	}

	public void setCm(classmodel cm) {
		this.cm = cm;
	}

	public ArrayList<CI[]> getCi() {
		return ci;
	}

	public void setCi(ArrayList<CI[]> ci) {
		this.ci = ci;
	}

	/**
	 * Each pair is a two-element array with the link item at index 0 and the node at index 1.
	 */
	public void addTopology(CI link, CI node){
		CI[] temp = {link,node};
		   ci.add(temp);
		  
		
	}
	
}
