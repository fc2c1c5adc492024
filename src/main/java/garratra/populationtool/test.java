/*
 * Loads the class model from a fixed server and prints each class's index, display name and
 * parent.
 */
package garratra.populationtool;

public class test {

	public static void main(String[] args) {
		classmodelLoader cl = new classmodelLoader("garratra-dev.example","8080", "USERNAME", "PASSWORD");
			
		cl.loadClassmodel();
		cl.showParentClass();
	}

}
