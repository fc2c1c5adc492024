/*
 * Holds an ordered list of CI objects. addCi appends to it, and getCis returns the live list.
 */
package garratra.populationtool;

import java.util.ArrayList;

public class topology {

	private ArrayList<CI> cis = new ArrayList<CI>();
	
	
	public ArrayList<CI> getCis() {
		return cis;
	}

	public void setCis(ArrayList<CI> cis) {
		this.cis = cis;
	}

	public void addCi(CI ci){
		
		cis.add(ci);
		
	}

	
	
}
