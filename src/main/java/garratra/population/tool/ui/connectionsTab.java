/*
 * A form that collects host, port, user and password for one credential type and saves them as a
 * credential in credentials.xml. The type comes from the constructor and goes to a
 * credentialWriter on each Accept. Both buttons report to the one actionPerformed, which tells
 * them apart by event source: Accept saves, and Clear empties all four fields.
 */
package garratra.population.tool.ui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialWriter;

public class connectionsTab extends JPanel implements ActionListener{
	/**
	 * The type handed to every credentialWriter this panel creates; demoUI passes "JMX", "API" or
	 * "RMI".
	 */
	private String credType;
	JTextField host = new JTextField(30);
	JTextField port = new JTextField(30);
	JTextField user = new JTextField(30);
	JTextField pass = new JTextField(30);
	JButton buttonAccept = new JButton("Accept");
	JButton buttonClear = new JButton("Clear");
	
	public connectionsTab(String credType){
		this.credType = credType;
		
		// Six rows of two cells: a title row, four label and field rows, then the two buttons side
		// by side. Cells fill left to right and top to bottom in add order, so reordering the add
		// calls moves the widgets.
		this.setLayout(new GridLayout(6, 2, 6, 6));
		this.add(new JLabel("Form:"));
		// The title row shows this panel's own class name.
		this.add(new JLabel(this.getClass().getCanonicalName()));
		
		this.add(new JLabel("Host:"));
		this.add(host);
		this.add(new JLabel("Port:"));
		this.add(port);
		this.add(new JLabel("User:"));
		this.add(user);
		this.add(new JLabel("Pass:"));
		this.add(pass);
		
		this.add(buttonAccept);
		this.add(buttonClear);
		
		buttonAccept.addActionListener(this);
		buttonClear.addActionListener(this);
	}// connectionsTab

	@Override
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource().equals(buttonAccept)){
			credential cred = new credential(host.getText(), port.getText(), user.getText(), pass.getText());
			// A new writer is made on each Accept and pointed at the relative file name
			// credentials.xml.
			credentialWriter cw = new credentialWriter(credType);
			cw.setFile("credentials.xml");
			// On a failure the form keeps its values and a message tells the user.
			try{
			cw.addItem(cred);
			}catch(Exception e){
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "Not saved: " + e.getMessage());
			}
		}
		
		if(ae.getSource().equals(buttonClear)){
			host.setText("");
			port.setText("");
			user.setText("");
			pass.setText("");
		}
	}// actionPerformed
	
}// connectionsTab
