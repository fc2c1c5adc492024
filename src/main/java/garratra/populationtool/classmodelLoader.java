/*
 * Reads every class definition from the server's class model service and turns each one into a
 * classmodel with its attributes, collected in cm. The constructor takes the connection from the
 * shared garratraConnector instance, and each of the three load entry points returns early if that
 * connection is null. Those three entry points (loadClassmodel with a progress bar, loadClassmodel
 * without one, and run) use the same loop; only the first writes the loop index into the bar. Each
 * call appends to cm.
 */
package garratra.populationtool;

import com.hp.garratra.api.GarratraService;
import com.hp.garratra.api.classmodel.Attribute;
import com.hp.garratra.api.classmodel.ClassDefinition;
import com.hp.garratra.api.classmodel.ClassModelService;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JProgressBar;

import garratra.population.tool.credentials.credential;

public class classmodelLoader extends Thread {

	private garratraConnector connector;
	private ArrayList<classmodel> cm = new ArrayList<classmodel>();
	private JProgressBar instanceLoadProgressBar;

	public classmodelLoader(String host, String port, String user, String pass) {
		// The port string goes through new Integer, which throws NumberFormatException if it is
		// not numeric. If a connector already exists, these arguments are ignored.
		connector = garratraConnector.getInstance(host, new Integer(port), user,
				pass);
	}

	public classmodelLoader(credential cred) {
		connector = garratraConnector.getInstance(cred.getHost(), new Integer(
				cred.getPort()), cred.getUser(), cred.getPass());
	}

	private void setProgressBar(JProgressBar instanceLoadProgressBar) {
		this.instanceLoadProgressBar = instanceLoadProgressBar;

	}

	private void changeStatus(int status) {
		// The bar receives the raw class index, not a percentage. On a bar with the default 0–100
		// range, indexes above 100 are clamped to 100.
		this.instanceLoadProgressBar.setValue(status);

	}

	public void loadClassmodel(JProgressBar progressBar2) {
		// A refused or unreachable server leaves no connector; connect has printed why.
		if (connector == null) {
			return;
		}
		GarratraService garratraService = connector.getGarratraService();
		ClassModelService classModelService = garratraService.getClassModelService();
		int i = 0;
		setProgressBar(progressBar2);
		// cm.get(i) must address the entry just added. This holds because i counts from 0 and
		// rises by one per entry, provided cm is empty when the load starts.
		for (ClassDefinition def : classModelService.getAllClasses()) {

			changeStatus(i);

			Collection temp = null;
			// If there are no child classes, temp stays null and the classmodel keeps an empty
			// child list.
			if (def.getChildClasses() != null) {

				temp = def.getChildClasses();

			}

			cm.add(new classmodel(def.getName(), def.getDescription(), def
					.getDisplayName(), def.getParentClassName(), temp));

			for (Attribute attr : def.getAllAttributes().values()) {

				// A DEFAULT_SHAPE attribute (name in any case) whose value reads link (in any
				// case) marks the class as a link. The attribute is still added below like any
				// other.
				if (attr.getName().equalsIgnoreCase("DEFAULT_SHAPE")) {

					if (attr.getValue() != null && attr.getValue().toString().equalsIgnoreCase("link")) {

						cm.get(i).setIsLink(true);
					}

				}

				// The four tests choose the value source: a static attribute uses getValue, a
				// non-static one uses getDefaultValue, and a null source becomes the empty string.
				// Exactly one test matches each attribute, so each attribute is added once; for
				// example, a non-static attribute with default 5 is stored as "5".
				if (attr.isStatic() && attr.getValue() == null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), "");
				}
				if (!attr.isStatic() && attr.getDefaultValue() == null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), "");
				}

				if (attr.isStatic() && attr.getValue() != null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), attr.getValue()
							.toString());
				}
				if (!attr.isStatic() && attr.getDefaultValue() != null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(),
							attr.getDefaultValue().toString());
				}
			}

			i++;
		}

	}

	/**
	 * Runs the same loop as the progress-bar variant, without status updates.
	 */
	public void loadClassmodel() {
		if (connector == null) {
			return;
		}
		GarratraService garratraService = connector.getGarratraService();
		ClassModelService classModelService = garratraService.getClassModelService();
		int i = 0;
		for (ClassDefinition def : classModelService.getAllClasses()) {

			Collection temp = null;
			if (def.getChildClasses() != null) {

				temp = def.getChildClasses();

			}

			cm.add(new classmodel(def.getName(), def.getDescription(), def
					.getDisplayName(), def.getParentClassName(), temp));

			for (Attribute attr : def.getAllAttributes().values()) {

				if (attr.getName().equalsIgnoreCase("DEFAULT_SHAPE")) {

					if (attr.getValue() != null && attr.getValue().toString().equalsIgnoreCase("link")) {

						cm.get(i).setIsLink(true);
					}

				}

				if (attr.isStatic() && attr.getValue() == null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), "");
				}
				if (!attr.isStatic() && attr.getDefaultValue() == null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), "");
				}

				if (attr.isStatic() && attr.getValue() != null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), attr.getValue()
							.toString());
				}
				if (!attr.isStatic() && attr.getDefaultValue() != null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(),
							attr.getDefaultValue().toString());
				}
			}

			i++;
		}

	}

	@Override
	public void run() {
		// This runs once start is called. cm is a plain ArrayList filled without synchronization,
		// so getCm reflects the whole load only after this thread has ended.
		if (connector == null) {
			return;
		}
		GarratraService garratraService = connector.getGarratraService();
		ClassModelService classModelService = garratraService.getClassModelService();
		int i = 0;
		for (ClassDefinition def : classModelService.getAllClasses()) {

			Collection temp = null;
			if (def.getChildClasses() != null) {

				temp = def.getChildClasses();

			}

			cm.add(new classmodel(def.getName(), def.getDescription(), def
					.getDisplayName(), def.getParentClassName(), temp));

			for (Attribute attr : def.getAllAttributes().values()) {

				if (attr.getName().equalsIgnoreCase("DEFAULT_SHAPE")) {

					if (attr.getValue() != null && attr.getValue().toString().equalsIgnoreCase("link")) {

						cm.get(i).setIsLink(true);
					}

				}

				if (attr.isStatic() && attr.getValue() == null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), "");
				}
				if (!attr.isStatic() && attr.getDefaultValue() == null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), "");
				}

				if (attr.isStatic() && attr.getValue() != null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(), attr.getValue()
							.toString());
				}
				if (!attr.isStatic() && attr.getDefaultValue() != null) {
					cm.get(i).addClassAttribute(attr.getName(),
							attr.getType().toString(),
							attr.getDefaultValue().toString());
				}
			}

			i++;
		}

	}

	public void showClassmodel() {
		// Prints each class name, followed by its attribute names between separator lines.
		for (int i = 0; i < cm.size(); i++) {

			System.out.println(cm.get(i).getClassName());
			System.out
			.println("==============================================");
			for (int j = 0; j < cm.get(i).getClassAttributes().size(); j++) {

				System.out.println(cm.get(i).getClassAttributes().get(j)
						.getName());

			}
			System.out
			.println("==============================================");
		}

	}

	public void showParentClass() {
		// Prints the index, display name and parent class name of each loaded class.
		for (int i = 0; i < cm.size(); i++) {

			System.out.println(i + " "
					+ cm.get(i).getClassDisplayName() + " - "
					+ cm.get(i).getParentClass());

			System.out
			.println("==============================================");

		}

	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<classmodel> getCm() {

		return cm;
	}

}
