/*
 * Builds a JTree from a flat list of class models. CreateCitTree finds the model named rootElement
 * ("root" unless set, case-insensitive). It then recurses through child class names, looking each
 * one up in the same list. getTree stays null until a root model is found.
 */
package garratra.population.tool.ui.panel.population;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import garratra.populationtool.classmodel;

public class citTree {
	private JTree tree;
	private String rootElement = "root"; 
	
	private ArrayList<classmodel> cm;
	
	public citTree(ArrayList<classmodel> cm){
		this.setCm(cm);
	}//
	
	public citTree(ArrayList<classmodel> cm, String rootElementName){
		this.setRootElement(rootElementName);
		this.setCm(cm);
	}
	
	public String getRootElement() {
		return rootElement;
	}

	public void setRootElement(String rootElement) {
		this.rootElement = rootElement;
	}

	public ArrayList<classmodel> getCm() {
		return cm;
	}
	public void setCm(ArrayList<classmodel> cm) {
		this.cm = cm;
	}

	public JTree getTree() {
		return tree;
	}

	private void setTree(JTree tree) {
		this.tree = tree;
	}

	/**
	 * The loop has no break, so if several models match rootElement the last one builds the tree;
	 * if none matches, tree keeps its earlier value.
	 */
	public void CreateCitTree(){
		for(int i = 0; i < cm.size(); i++){
			if(cm.get(i).getClassName().equalsIgnoreCase(rootElement)){
				
				DefaultMutableTreeNode root = recursiveProcessHierarchy(cm.get(i));
				this.tree = new JTree(root);
			}// if root element selected
		}//for
	}//
	
	/**
	 * Element 0 is the node label; each later element is a leaf or a nested array that becomes a
	 * subtree. For example, {"a", "b", {"c", "d"}} gives a with children b and c, and c with child
	 * d.
	 */
	private DefaultMutableTreeNode processHierarchy(Object[] hierarchy){
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(hierarchy[0]);
		DefaultMutableTreeNode child;
		
		for(int i = 1; i < hierarchy.length; i++){
			Object nodeSpecifier = hierarchy[i];
			if(nodeSpecifier instanceof Object[]){
				child = processHierarchy((Object[]) nodeSpecifier);
			}else{
				child = new DefaultMutableTreeNode(nodeSpecifier);
			}//if
			node.add(child);
		}// for
		return node;
	}//processHierarchy
	
	private classmodel getClassmodelByName(String className){
		classmodel tempCm = null;
		Iterator<classmodel> iterator = cm.iterator();
	
		while(iterator.hasNext()){
			tempCm = iterator.next();
			if(tempCm.getClassName().equalsIgnoreCase(className)){
				return tempCm;
			}// if
		}// while
		return null;
	}// getClassmodelByName
	
	/**
	 * Each child entry is turned to text and split on single quotes. Element 1 of the split is
	 * taken as the child's name, so "ref 'Foo' x" gives Foo. Text with no quote has no element 1
	 * and throws ArrayIndexOutOfBoundsException.
	 */
	private DefaultMutableTreeNode recursiveProcessHierarchy(classmodel cm){
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(cm.getClassName());
		
		DefaultMutableTreeNode child; 
		
		Iterator iterator = cm.getChildClass().iterator();
		while(iterator.hasNext()){
			// child class name is the part between the first pair of single quotes
			String tmp = iterator.next().toString().split("'")[1];
			
			// A child whose model has a child list is expanded recursively; otherwise it becomes a
			// leaf. A name missing from the list makes the lookup return null and throws
			// NullPointerException.
			if(getClassmodelByName(tmp).getChildClass() != null){
				child = recursiveProcessHierarchy(getClassmodelByName(tmp));
			}else{
				child = new DefaultMutableTreeNode(getClassmodelByName(tmp).getClassName());
			}//if
			
			node.add(child);
			
		}//while
		return node;
	}// recursiveProcessHierarchy
}// citTree
