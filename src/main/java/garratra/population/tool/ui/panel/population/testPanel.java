/*
 * Builds a fixed-position Swing form: a label, a combo box, a button, a progress bar, a split pane
 * with a tree on the left and a table on the right, a second label and a text area. Only the table
 * is kept in a field. The other components can be reached only through the panel's child list. No
 * listener is registered, so none of these controls ever calls actionPerformed.
 */
package garratra.population.tool.ui.panel.population;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;

public class testPanel extends JPanel implements ActionListener {
	private JTable table;

	/**
	 * Create the panel.
	 */
	public testPanel() {
		// With a null layout each child must get explicit bounds through setBounds, or it keeps a
		// zero size and does not show.
		setLayout(null);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 331, 470, -319);
		add(scrollPane);
		
		JLabel lblNewLabel = new JLabel("New label");
		lblNewLabel.setBounds(10, 11, 46, 14);
		add(lblNewLabel);
		
		JComboBox comboBox = new JComboBox();
		comboBox.setBounds(66, 8, 111, 20);
		add(comboBox);
		
		JButton btnNewButton = new JButton("New button");
		btnNewButton.setBounds(10, 36, 89, 23);
		add(btnNewButton);
		
		JProgressBar progressBar = new JProgressBar();
		progressBar.setBounds(229, 11, 146, 19);
		add(progressBar);
		
		JSplitPane splitPane = new JSplitPane();
		splitPane.setBounds(10, 70, 470, 359);
		add(splitPane);
		
		JTree tree = new JTree();
		splitPane.setLeftComponent(tree);
		
	    table = new JTable();
		splitPane.setRightComponent(table);
		
		JLabel lblNewLabel_1 = new JLabel("New label");
		lblNewLabel_1.setBounds(10, 59, 46, 14);
		add(lblNewLabel_1);
		
		JTextArea textArea = new JTextArea();
		textArea.setBounds(66, 450, 416, 67);
		add(textArea);
		
		  String col[] = {"attr","val"};
				
		  String row[][] = {{"attr1","val1"},{"attr2","val3"}};
	    
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		
	}

}
