/*
 * Shows every credential in credentials.xml, of any type, as a table of host, port, user and
 * password. A Refresh button rereads the file and rebuilds the table. The panel uses a
 * BorderLayout: column header at the top, table in the centre, button at the bottom.
 */
package garratra.population.tool.ui.panel.population;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialReader;

public class connectionListPanel extends JPanel implements ActionListener{
	JTable table;
	JButton buttonRefresh = new JButton("Refresh");
	JButton buttonRemove = new JButton("Remove");
	
	public connectionListPanel(){
		addTable();
		addRefreshButton();
	}
	
	private void addTable(){
		List<credential> cred = getCredential();
		Iterator<credential> iterator = cred.iterator();
		
		// Sized from the list, one row per credential and four columns.
		Object data[][] = new Object[cred.size()][4];
		
		int i = 0;
		while(iterator.hasNext()){
			credential c = iterator.next();
			data[i][0] = c.getHost();
			data[i][1] = c.getPort();
			data[i][2] = c.getUser();
			data[i][3] = c.getPass();
			i++;
		}
		
		String[] tableHeder = {"HOST", "PORT", "USER", "PASSWORD"};
		// Cells hold the values returned by the credential getters, in header order.
		table = new JTable(data, tableHeder);
		
		this.setLayout(new BorderLayout());

		// The table is not in a JScrollPane, so its header does not show unless it is added as a
		// component of its own.
		this.add(table.getTableHeader(), BorderLayout.PAGE_START);
		this.add(table, BorderLayout.CENTER);
	}// addTable
	
	private void addRefreshButton(){
		// The button goes in the bottom region, below the table.
		this.add(buttonRefresh, BorderLayout.PAGE_END);
		buttonRefresh.addActionListener(this);
		
	}
	
	private void addRemoveButton(){
		this.add(buttonRemove, BorderLayout.PAGE_END);
		buttonRemove.addActionListener(this);
	}// addRemoveButton
	
	/**
	 * The file is read again on every call, so a refresh sees credentials saved since the panel
	 * was built.
	 */
	private List<credential> getCredential(){
		credentialReader cr = new credentialReader();
		return cr.readConfig("credentials.xml");
	}// getCredential
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource().equals(buttonRefresh)){
			// The table and its header are removed. addTable then puts the new pair in their
			// places, and revalidate lays them out.
			this.remove(table.getTableHeader());
			this.remove(table);
			addTable();
			this.revalidate();
		}//if refresh has been clicked.
		if(ae.getSource().equals(buttonRemove)){
			System.out.println("remove");
		}// if
	}
}
