/*
 * Builds a form for calling one JMX service method over HTTP. The user picks a JMX credential by
 * host, then gives a service, a method, up to five parameter strings each with an "is iterated"
 * box, and an amount. Construction reads credentials.xml once into list and fills the host box
 * from the JMX entries. Accept gathers the form, finds the matching credential in that same list
 * and hands everything to jmxHttpInvoke. Credentials saved after the panel is built do not appear
 * until a new panel is made.
 */
package garratra.population.tool.ui.panel.jmx;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialReader;
import garratra.population.tool.jmx.http.invoke.jmxHttpInvoke;

public class jmxPanel extends JPanel implements ActionListener{
	
	private JLabel jmxServiceLable = new JLabel("Service:");
	private JLabel jmxServiceMethodLable= new JLabel("Method:");
	private JLabel jmxServiceMetodParamLable1= new JLabel("Param1:");
	private JLabel jmxServiceMetodParamLable2= new JLabel("Param2:");
	private JLabel jmxServiceMetodParamLable3= new JLabel("Param3:");
	private JLabel jmxServiceMetodParamLable4= new JLabel("Param4:");
	private JLabel jmxServiceMetodParamLable5= new JLabel("Param5:");
	private JLabel jmxServiceMetodAmountLable= new JLabel("Amount:");
	private JLabel jmxCredentialLable= new JLabel("Cred:");
	
	/**
	 * Holds host strings, not credential objects; Accept maps the chosen host back to a credential
	 * by a case-insensitive search of list.
	 */
	private JComboBox credList = new JComboBox();
	private JTextField jmxService = new JTextField(30);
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
	 * Every credential in the file, of any type; it is filtered by cred_type both when filling
	 * credList and on Accept.
	 */
	private List<credential> list;
	
	public jmxPanel(){
		createPanel();
	}//
	
	private void createPanel(){
		// Credentials are read first, which fills credList before it is laid out.
		readCredentials();
		// Ten rows of three cells: credential, service, method, five parameter rows, amount, then
		// the buttons. Each row is label, input and a checkbox or filler, giving exactly 30 add
		// calls.
		setLayout(new GridLayout(10,3));
		
		add(jmxCredentialLable);
		add(credList);
		// Heading for the third column, which holds the per-parameter checkboxes.
		add(new JLabel("  is iterated"));
		add(jmxServiceLable);
		add(jmxService);
		add(new JLabel(""));
		add(jmxServiceMethodLable);
		add(jmxServiceMethod);
		add(new JLabel(""));
		add(jmxServiceMetodParamLable1);
		add(jmxServiceMethodParam1);
		add(jmxServiceMethodParamIsIterated1);
		add(jmxServiceMetodParamLable2);
		add(jmxServiceMethodParam2);
		add(jmxServiceMethodParamIsIterated2);
		add(jmxServiceMetodParamLable3);
		add(jmxServiceMethodParam3);
		add(jmxServiceMethodParamIsIterated3);
		add(jmxServiceMetodParamLable4);
		add(jmxServiceMethodParam4);
		add(jmxServiceMethodParamIsIterated4);
		add(jmxServiceMetodParamLable5);
		add(jmxServiceMethodParam5);
		add(jmxServiceMethodParamIsIterated5);
		add(jmxServiceMetodAmountLable);
		add(jmxServiceMetodAmount);
		
		// Filler that completes the amount row, so the three buttons start the last row.
		add(new JLabel(""));

		//button list
		add(buttonAccept);
		add(buttonClear);
		add(buttonAddParamField);

		buttonAccept.addActionListener(this);
		buttonClear.addActionListener(this);
		buttonAddParamField.addActionListener(this);
	}// createPanel
	
	@SuppressWarnings("unchecked")
	private void readCredentials(){
		list = new credentialReader().readConfig("credentials.xml");
		Iterator<credential> iterator = list.iterator();
		
		while(iterator.hasNext()){
			credential cred = iterator.next();
			// Only entries whose cred_type attribute equals "JMX", ignoring case, are offered.
			if(cred.getAttributeValue("cred_type").equalsIgnoreCase("JMX")){
				// Several entries may share a host; Accept then uses the first one in file order.
				credList.addItem(cred.getHost().toString());
			}
		}
	}

	/**
	 * new Integer(String) is deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void actionPerformed(ActionEvent ae){
		
		if(ae.getSource().equals(buttonAccept)){
			
			int amount;
			
			// An empty or blank field means 1. Any other text, less surrounding spaces, must parse
			// as an int; for example "3.0" makes new Integer throw NumberFormatException.
			if(!jmxServiceMetodAmount.getText().trim().equalsIgnoreCase("")){
				amount = new Integer(jmxServiceMetodAmount.getText().trim());
			}else{
				amount = 1;
				}//if
			
			String service = jmxService.getText();
			String method = jmxServiceMethod.getText();
			// Always five strings, empty ones included, in field order.
			Object[] params = {
				jmxServiceMethodParam1.getText(),
				jmxServiceMethodParam2.getText(),
				jmxServiceMethodParam3.getText(),
				jmxServiceMethodParam4.getText(),
				jmxServiceMethodParam5.getText()};
			
			// isIterate[k] belongs to params[k].
			boolean []isIterate = {
					jmxServiceMethodParamIsIterated1.isSelected(),
					jmxServiceMethodParamIsIterated2.isSelected(),
					jmxServiceMethodParamIsIterated3.isSelected(),
					jmxServiceMethodParamIsIterated4.isSelected(),
					jmxServiceMethodParamIsIterated5.isSelected()
			};//isIterate
			
			// The first JMX credential whose host matches the selection runs the invocation, once.
			// A selection must exist, since getSelectedItem returns null when the box is empty.
			Iterator<credential> iterator = list.iterator();
			credential cred= null;
			
			while(iterator.hasNext()){
				credential temp = iterator.next();
				if( temp.getAttributeValue("cred_type").equalsIgnoreCase("JMX") && temp.getHost().equalsIgnoreCase(credList.getSelectedItem().toString()) ){
					cred = temp;
					System.out.println(credList.getSelectedItem());
					
					// The loop breaks right after this, so one click makes at most one invocation.
					// If no JMX credential matches the host, nothing is invoked and no message is
					// shown.
					jmxHttpInvoke jhi = new jmxHttpInvoke(amount, service, method, params, isIterate, cred);
					jhi.invokeUrl();
					break;
				}//if
			}// while
			
		}//if
		
		if(ae.getSource().equals(buttonClear)){
			System.out.println("C");
		}
		
		if(ae.getSource().equals(buttonAddParamField)){
			System.out.println("C");
		}
	}//actionPerformed
	
}
