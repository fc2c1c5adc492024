/*
 * Lets a user pick a stored RMI credential, connect over JMX, browse the MBean object names, list
 * their operations and show one parameter field per argument. Credentials are read from
 * credentials.xml during construction. Accept opens a connection into jri and fills the service
 * combo. Choosing a service asks jri for its method names, and choosing a method asks jri for that
 * method's signature and shows that many of the hidden parameter fields. All handlers share jri
 * and cred, so the service and method handlers depend on Accept having run first.
 */
package garratra.population.tool.ui.panel.rmi;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.ObjectName;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialReader;
import garratra.population.tool.jmx.rmi.invoke.jmxRmiInvoke;

public class rmiPanel extends JPanel implements ActionListener {

	private JLabel jmxServiceLable = new JLabel("Service:");
	private JLabel jmxServiceMethodLable = new JLabel("Method:");
	private JLabel jmxServiceMetodParamLable1 = new JLabel("Param1:");
	private JLabel jmxServiceMetodParamLable2 = new JLabel("Param2:");
	private JLabel jmxServiceMetodParamLable3 = new JLabel("Param3:");
	private JLabel jmxServiceMetodParamLable4 = new JLabel("Param4:");
	private JLabel jmxServiceMetodParamLable5 = new JLabel("Param5:");
	private JLabel jmxServiceMetodAmountLable = new JLabel("Amount:");
	private JLabel jmxCredentialLable = new JLabel("Cred:");
	private JComboBox credList = new JComboBox();
	private JComboBox jmxServiceComboBox = new JComboBox();
	private JComboBox jmxServiceMethodComboBox = new JComboBox();
	private JTextField jmxServiceMethod = new JTextField(30);
	private JTextField jmxServiceMethodParam1 = new JTextField(30);
	private JCheckBox jmxServiceMethodParamIsIterated1 = new JCheckBox();
	private JTextField jmxServiceMethodParam2 = new JTextField(30);
	private JCheckBox jmxServiceMethodParamIsIterated2 = new JCheckBox();
	private JTextField jmxServiceMethodParam3 = new JTextField(30);
	private JCheckBox jmxServiceMethodParamIsIterated3 = new JCheckBox();
	private JTextField jmxServiceMethodParam4 = new JTextField(30);
	private JCheckBox jmxServiceMethodParamIsIterated4 = new JCheckBox();
	private JTextField jmxServiceMethodParam5 = new JTextField(30);
	private JCheckBox jmxServiceMethodParamIsIterated5 = new JCheckBox();
	private JTextField jmxServiceMetodAmount = new JTextField(30);
	private JButton buttonAccept = new JButton("Accept");
	private JButton buttonClear = new JButton("Clear");
	private JButton buttonAddParamField = new JButton("Add");
	/**
	 * Holds every credential read from the file, of all types. readServices searches it again to
	 * map the selected host back to a credential.
	 */
	private List<credential> listCredentials;
	private Set<ObjectName> listServices;
	private credential cred;

	private jmxRmiInvoke jri;

	/**
	 * A pool of twenty parameter fields, created hidden by createPanel and shown one per signature
	 * entry by the method-combo handler.
	 */
	private JTextField methodParams[] = new JTextField[20];
	/**
	 * Create the panel.
	 */
	public rmiPanel() {
		createPanel();
	}

	private void createPanel(){

		readCredentials();
		// With the rows fixed at ten, GridLayout derives the column count from the component
		// count: 9 controls plus 20 fields makes 29, and ceil(29/10) = 3 columns. Hidden fields
		// still take up their cells.
		setLayout(new GridLayout(10, 3));
		add(jmxCredentialLable);
		add(credList);
		add(buttonAccept);
		add(jmxServiceLable);
		add(jmxServiceComboBox);
		add(buttonAddParamField);
		add(jmxServiceMethodLable);
		add(jmxServiceMethodComboBox);
		add(buttonClear);

		for (int i = 0; i< methodParams.length; i++){

			methodParams[i] = new JTextField(30);
			methodParams[i].setVisible(false);
			add(methodParams[i]);

		}

		// Every control reports to this same actionPerformed, which dispatches on the event
		// source.
		buttonAccept.addActionListener(this);
		buttonClear.addActionListener(this);
		buttonAddParamField.addActionListener(this);
		jmxServiceComboBox.addActionListener(this);
		jmxServiceMethodComboBox.addActionListener(this);
	}
	
	private void readCredentials(){
		listCredentials = new credentialReader().readConfig("credentials.xml");
		for (Iterator<credential> iterator = listCredentials.iterator(); iterator
				.hasNext();) {
			credential cred = iterator.next();
			// Only credentials whose cred_type is RMI, ignoring case, are offered. The combo shows
			// the host, and readServices later uses that host as the lookup key.
			if (cred.getAttributeValue("cred_type").equalsIgnoreCase("RMI")) {
				credList.addItem(cred.getHost().toString());
			}

		}
	}

	/**
	 * The last RMI credential whose host matches the selection, ignoring case, wins. If none
	 * matches, cred keeps its earlier value. The service combo is cleared and filled anew.
	 */
	private void readServices(){
		// With no RMI credential stored there is nothing to connect to.
		if (credList.getSelectedItem() == null){
			return;
		}

		for (Iterator<credential> iterator = listCredentials.iterator(); iterator
				.hasNext();) {
			credential cred = iterator.next();
			System.out.println(credList.getSelectedItem());
			if (cred.getAttributeValue("cred_type").equalsIgnoreCase("RMI") && cred.getHost().equalsIgnoreCase(credList.getSelectedItem().toString())) {
				this.cred = cred;

				System.out.println(this.cred.getHost()+" "+new Integer(this.cred.getPort())+" "+this.cred.getUser());
			}

		}

		// jri must be assigned before the first addItem below, because adding to an empty combo
		// selects that item and fires the handler that calls jri. The connection of an earlier
		// Accept is closed first.
		if (jri != null){
			jri.closeRmiConnection();
		}
		jri = new jmxRmiInvoke(cred.getHost(), new Integer(cred.getPort()), cred.getUser(), cred.getPass());
		jri.createRmiConnection();
		jmxServiceComboBox.removeAllItems();
		listServices = jri.getObjectNames();
		for (Iterator<ObjectName> iterator = listServices.iterator(); iterator
				.hasNext();) {
			ObjectName nextObj = iterator.next();
			jmxServiceComboBox.addItem(nextObj);
			
		}


	}

	@Override
	public void actionPerformed(ActionEvent ae){
		// The sources are tested one after another rather than with else-if. Because they are
		// distinct components, an event matches at most one branch.
		if (ae.getSource().equals(buttonAccept)){
			readServices();

		}
		
		// Clear and Add print a marker to standard output and change nothing else.
		if (ae.getSource().equals(buttonClear)){
			System.out.println("C");
		}

		if (ae.getSource().equals(buttonAddParamField)){
			System.out.println("C");
		}
		if (ae.getSource().equals(jmxServiceComboBox)){
			System.out.println("jmxServiceComboBox: " +jmxServiceComboBox.getSelectedItem());
			if (jmxServiceComboBox.getSelectedItem()!=null && jmxServiceComboBox.getSelectedItem().toString()!=" "){
				// The selected ObjectName is passed in its string form. The returned method names
				// replace the method combo's items, and the first addItem into the emptied combo
				// fires the method branch below.
				String[] methodNames = jri.getObjectInstance(jmxServiceComboBox.getSelectedItem().toString());



				jmxServiceMethodComboBox.removeAllItems();
				for (int i=0; i< methodNames.length; i++){
					jmxServiceMethodComboBox.addItem(methodNames[i]);
				}
			}
		}


		if (ae.getSource().equals(jmxServiceMethodComboBox)){
			System.out.println("jmxServiceMethodComboBox: " +jmxServiceMethodComboBox.getSelectedItem());
			if (jmxServiceMethodComboBox.getSelectedItem()!=null && jmxServiceMethodComboBox.getSelectedItem().toString()!=" "){
				// The signature lookup needs both the current service string and the current
				// method string.
				String[] signatures = jri.getObjectInstanceSignature(jmxServiceComboBox.getSelectedItem().toString(), jmxServiceMethodComboBox.getSelectedItem().toString());
				// All twenty fields are hidden first, so fields left over from a longer earlier
				// signature disappear; for example, a 3-argument method followed by a 1-argument
				// method leaves only field 0 visible.
				if (methodParams!=null && methodParams.length>0)
				{
					for (int i=0; i<methodParams.length; i++){
						methodParams[i].setVisible(false);
					}
				}
				

				if (signatures!= null && signatures.length>0){
			    for (int i=0; i<signatures.length;i++){
			        // Field i is shown for signature entry i, so the visible fields are the first
			        // signatures.length fields.
			        methodParams[i].setVisible(true);
				}
			}
		}
		
	}
}
}
