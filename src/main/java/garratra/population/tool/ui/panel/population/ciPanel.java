/*
 * Browses the class model of an API instance. The combo lists hosts of API credentials; Load finds
 * the matching credential and has a classmodelLoader fill cm, reporting into the progress bar.
 * citTree then turns cm into a tree rooted at the class named "root", shown on the left of a split
 * pane. Selecting a tree node builds a citTable of that class's attributes on the right. cm, tree
 * and tableScrollPane are shared between the Load handler and the tree listener.
 */
package garratra.population.tool.ui.panel.population;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import garratra.population.tool.credentials.credential;
import garratra.population.tool.credentials.credentialReader;
import garratra.populationtool.classmodel;
import garratra.populationtool.classmodelLoader;

public class ciPanel extends JPanel implements ActionListener,TreeSelectionListener{
	/**
	 * All credentials from credentials.xml, read once when the panel is built.
	 */
	private List<credential> list;
	
	/**
	 * Class models from the latest Load; valueChanged reads them to build each table.
	 */
	private ArrayList<classmodel> cm;
	
	private JLabel instanceLabel;
	private JComboBox instanceComboBox;
	private JButton instanceLoadButton;
	private JProgressBar instanceLoadProgressBar;
	
	private JSplitPane splitPane;
	private JTree tree;
	private JScrollPane treeScrollPane;
	private JTable table;
	private JScrollPane tableScrollPane;
	private JTextArea textArea;
	//progress bar min/max values
	private static final int PROGRASS_BAR_MINIMUM = 0;
	private static final int PROGRASS_BAR_MAXIMUM = 1000;
	
	@SuppressWarnings("unchecked")
	public ciPanel(){
		// With no layout manager, every component is placed by its setBounds pixels; one added
		// without bounds has zero size and is not seen.
		setLayout(null);
		
		instanceLabel = new JLabel("Instance:");
		instanceLabel.setBounds(10, 11, 46, 14);
		add(instanceLabel);
		
		instanceComboBox = new JComboBox();
		instanceComboBox.setBounds(66, 8, 111, 20);
		add(instanceComboBox);
		loadInstances();
		
		instanceLoadButton = new JButton("Load");
		instanceLoadButton.setBounds(10, 36, 89, 23);
		add(instanceLoadButton);
		
		instanceLoadProgressBar = new JProgressBar();
		instanceLoadProgressBar.setBounds(229, 11, 146, 19);
		instanceLoadProgressBar.setMinimum(PROGRASS_BAR_MINIMUM);
		instanceLoadProgressBar.setMaximum(PROGRASS_BAR_MAXIMUM);
		add(instanceLoadProgressBar);
		
		splitPane = new JSplitPane();
		// The split pane is not added here; loadCit adds it after the first Load that yields a
		// tree.
		splitPane.setBounds(10, 75, 800, 500);
		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		// A placeholder tree that is not shown; loadCit replaces it.
		tree = new JTree(root);
		
		table = new JTable();
		//action listeners
		instanceComboBox.addActionListener(this);
		instanceLoadButton.addActionListener(this);
	}// ciPanel
	
	/**
	 * The bar's range is 0 to 1000; the model clamps values outside it, so 1500 shows as 1000.
	 */
	public void updateProgressBar(int newValue){
		instanceLoadProgressBar.setValue(newValue);
	}// updateProgressBar
	
	@SuppressWarnings("unchecked")
	private void loadInstances(){
		list = new credentialReader().readConfig("credentials.xml");
		Iterator<credential> iterator = list.iterator();
		
		// The empty first entry is selected at start, so the combo never returns a null selection.
		instanceComboBox.addItem("");
		
		while(iterator.hasNext()){
			credential cred = iterator.next();
			if(cred.getAttributeValue("cred_type").equalsIgnoreCase("API")){
				instanceComboBox.addItem(cred.getHost().toString());
			}// if
		}// while
	}// loadInstances
	
	/**
	 * Returns the first API credential whose host matches case-insensitively, or null if there is
	 * none.
	 */
	private credential getSelectedinstance(){
		String instanceName = instanceComboBox.getSelectedItem().toString();
		credential cred = null;
		
		Iterator<credential> iterator = list.iterator();
		
		while(iterator.hasNext()){
			credential temp = iterator.next();
			if(temp.getAttributeValue("cred_type").equalsIgnoreCase("API") && temp.getHost().equalsIgnoreCase(instanceName)){
				cred = temp;
				break;
			}//if
		}// while
		return cred;
	}// getSelectedinstance()
	
	private void loadCit(){
		credential cred = getSelectedinstance();
		
		classmodelLoader cmLoader = new classmodelLoader(cred);
		// The loader gets the bar itself so it can show progress while loading.
		cmLoader.loadClassmodel(instanceLoadProgressBar);
		cm =cmLoader.getCm();
		
		citTree treeBuilder = new citTree(cm); 
		// getTree stays null when the model has no class named "root" (case-insensitive), as after a
		// refused login; then nothing is shown.
		treeBuilder.CreateCitTree();
		if(treeBuilder.getTree() == null){
			return;
		}
		tree = treeBuilder.getTree();
		// Each Load builds a new tree, so the selection listener is attached again here.
		tree.addTreeSelectionListener(this);
		treeScrollPane = new JScrollPane(tree);
		splitPane.setLeftComponent(treeScrollPane);
		splitPane.repaint();
		// Re-adding the same split pane does not duplicate it, because AWT first removes a
		// component from its current parent.
		add(splitPane);
		// Components added after the panel is on screen need a new layout and paint to appear.
		this.revalidate();
		this.repaint();
	}//loadCit
	@Override
	public void actionPerformed(ActionEvent ae){
		if(ae.getSource().equals(instanceLoadButton)){
			if(tree != null){
				splitPane.remove(tree);
			}
			loadCit();
		}// if click LOAD
	}// actionPerformed

	@Override
	public void valueChanged(TreeSelectionEvent event) {
		System.out.println(tree.getLastSelectedPathComponent());
		
		try{
			// A cleared selection gives a null path component, and a node name with no class model
			// makes citTable throw. Either NullPointerException is caught below and an empty table
			// is shown.
			table = new citTable(cm, tree.getLastSelectedPathComponent().toString()).getTable();
		}catch(NullPointerException npe){
			table = new JTable();
		}
		// The previous table's scroll pane is removed before the new one becomes the right
		// component.
		if(tableScrollPane != null){
			splitPane.remove(tableScrollPane);
		}
		tableScrollPane = new JScrollPane(table);
		
		splitPane.setRightComponent(tableScrollPane);
		splitPane.repaint();
	}// valueChanged
	
}
