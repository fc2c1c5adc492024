/*
 * Declares an empty class whose only constructor takes no arguments and sets nothing.
 */
package garratra.population.tool.ui.panel.population;

public class treeLeafs {

	public treeLeafs() {
	}
}
